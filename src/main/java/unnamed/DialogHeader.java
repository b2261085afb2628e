/*
 * Dialog header on a gradient background with a bold title, an optional description below it and
 * an icon at the right, separated from the body by a line. The constructor builds the components,
 * then replaces their placeholder texts through setTitle, setDescription and setIcon; the same
 * setters can change the header later.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.swing.panels.GradientBackgroundPanel;
import com.beltavia.app.tool.StringUtils;

import java.awt.Font;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * 对话框头部
 */
public class DialogHeader extends GradientBackgroundPanel {
    @SuppressWarnings({"UNUSED_SYMBOL", "UnusedDeclaration"})
    private static final Logger logger = Logger.getLogger(DialogHeader.class.getName());

    public DialogHeader() {
        // Delegates with all nulls, so the header starts with an empty title, a hidden description
        // and no icon.
        this(null, null, null);
    }

    public DialogHeader(String title, String description, Icon icon) {
        super(true);
        buildComponents();
        // buildComponents gives the icon label the placeholder text "[iconLabel]"; clearing it
        // here leaves only the icon.
        iconLabel.setText("");
        setTitle(title);
        setDescription(description);
        setIcon(icon);
    }

    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    public void setDescription(String description) {
        descriptionLabel.setText(description);
        // The description is visible only for non-blank text, so null, empty or whitespace-only
        // input hides it.
        descriptionLabel.setVisible(StringUtils.isNotBlank(description));
    }

    public void setIcon(Icon icon) {
        iconLabel.setIcon(icon);
    }

    public JLabel getIconLabel() {
        return iconLabel;
    }

    private void buildComponents() {
        topPanel = new JPanel();
        textPanel = new JPanel();
        titleLabel = new HtmlTextPane();
        descriptionLabel = new HtmlTextPane();
        iconLabel = new JLabel();
        separator = new JSeparator();

        CellConstraints cc = new CellConstraints();

        setName("this");
        // Row 1 holds the text and icon; it fills its cell, is at least 70 pixels high and grows.
        // Row 2 holds the separator.
        setLayout(new FormLayout(
                "[300px,default]:grow",
                "fill:[70px,pref]:grow, pref"));

        topPanel.setOpaque(false);
        topPanel.setBorder(Borders.DLU7_BORDER);
        topPanel.setName("panel1");
        // Text column that grows, a 7dlu gap, then an icon column at its preferred width.
        topPanel.setLayout(new FormLayout(
                "default:grow, 7dlu, pref",
                "default:grow"));

        textPanel.setOpaque(false);
        textPanel.setName("panel2");
        // The title spans both columns, while the description sits only in column 2, so it is
        // indented 7dlu below the title.
        textPanel.setLayout(new FormLayout(
                "7dlu, default:grow",
                "pref, $lgap, pref"));

        titleLabel.setText("[titleLabel] asdf asdf asdf asdf asdf");
        // Adds bold to the existing font style instead of replacing the style.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD));
        titleLabel.setFocusable(false);
        titleLabel.setName("titleLabel");
        textPanel.add(titleLabel, cc.xywh(1, 1, 2, 1));

        descriptionLabel.setEditable(false);
        descriptionLabel.setFocusable(false);
        descriptionLabel.setText("[descriptionLabel] asdf asdf asdf asdf asdf asdf");
        descriptionLabel.setName("descriptionLabel");
        textPanel.add(descriptionLabel, cc.xy(2, 3));
        // The text block is centered vertically in the header, while the icon is aligned to the
        // top.
        topPanel.add(textPanel, cc.xy(1, 1, CellConstraints.DEFAULT, CellConstraints.CENTER));

        iconLabel.setText("[iconLabel]");
        iconLabel.setFocusable(false);
        iconLabel.setVerticalAlignment(SwingConstants.TOP);
        iconLabel.setName("iconLabel");
        topPanel.add(iconLabel, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));

        add(topPanel, cc.xy(1, 1));

        separator.setName("separator1");
        add(separator, cc.xy(1, 2));
    }

    // JFormDesigner - Variables declaration - DO NOT MODIFY  //GEN-BEGIN
    private JPanel topPanel;
    private JPanel textPanel;
    private HtmlTextPane titleLabel;
    private HtmlTextPane descriptionLabel;
    private JLabel iconLabel;
    private JSeparator separator;
}
