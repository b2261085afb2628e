/*
 * Panel that wraps a transparent content container in 12px side margins and a 16px top gap, and
 * paints a two-line separator across its top. refresh reads the window background and frame border
 * color from the active theme and derives a faint copy of the border color for the second line.
 * The constructor runs refresh once, and paintComponent uses both cached colors.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JPanel;

import com.beltavia.app.tool.ColorUtils;

/**
 * A panel with a content container in it and a separator line at the top.
 */
public class SeparatedPanel extends JPanel implements ThemeRefreshable {

    private static final Logger logger = Logger.getLogger(SeparatedPanel.class
            .getName());
    private Color borderColor;
    private Color darkerBorderColor;
    private JPanel contentContainer;

    public SeparatedPanel() {
        initComponents();
        refresh();
    }

    public JPanel getContentContainer() {
        return contentContainer;
    }

    @Override
    public void refresh() {
        setBackground(ThemeManager.getActiveTheme().getColor(
                ThemeResource.WINDOW, ColorResource.BACKGROUND));
        borderColor = ThemeManager.getActiveTheme().getColor(
                ThemeResource.FRAME_BORDER, ColorResource.BORDER);
        // Derived from the border color with 0.2 alpha and drawn as the second, lower separator
        // line.
        darkerBorderColor = ColorUtils.withAlpha(borderColor, 0.2);
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int width = getWidth();
        int height = getHeight();
        // Skips drawing until the panel has been laid out with a nonzero size.
        if (width > 0 && height > 0) {
            Graphics g2 = g.create();
            g2.setColor(borderColor);
            // The lines sit at y=1 and y=2, leaving row 0 as background; both fall inside the 16px
            // top gap above the content.
            g2.drawLine(0, 1, width, 1);
            g2.setColor(darkerBorderColor);
            g2.drawLine(0, 2, width, 2);
            g2.dispose();
        }
    }

    private void initComponents() {
        contentContainer = new JPanel();
        CellConstraints cc = new CellConstraints();
        setBackground(Color.white);
        setName("this");
        setLayout(new FormLayout("12px, default:grow, 12px",
                "16px, fill:[32px,pref], 12px"));
        // === BEGIN ===
        // content container
        contentContainer.setOpaque(false);
        contentContainer.setName("contentContainer");
        contentContainer.setLayout(new FormLayout("default:grow",
                "fill:default:grow"));
        add(contentContainer, cc.xy(2, 2));
        // === END ===
    }
}
