/*
 * Supplies a print dialog layout without a header: a white main panel that takes the spare height,
 * above a DialogFooter. init creates contentPanel and its nested panels. The overrides then give
 * the base dialog contentPanel, mainPanel, the footer's content panel and a UIFButton, and
 * setMainTitle puts the title in the window's title bar. Apart from the button, these fields are
 * assigned only in init, so the overrides return null until init has run.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.uif.component.UIFButton;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Druckdialog mit Fußbereich.
 *
 */
public class UifFooterDialog extends PrintOriginalsDialog {

    private static final Logger logger = Logger.getLogger(UifFooterDialog.class.getName());

    public UifFooterDialog(InstanceContext context) {
        // Uses false for the indent flag passed to the base dialog.
        this(context, false);
    }

    public UifFooterDialog(InstanceContext context, boolean indent) {
        super(context, indent);
    }

    @Override
    protected void setMainTitle(String title) {
        // With no header panel, the title is shown in the window's title bar.
        setTitle(title);
    }

    @Override
    protected JPanel initDialog() {
        return contentPanel;
    }

    @Override
    protected JPanel checkSizes() {
        return mainPanel;
    }

    @Override
    protected JPanel getUsableScreenArea() {
        return footer.getContentPanel();
    }

    @Override
    protected JButton getCloseButton() {
        return button;
    }

    // ===================================================================================================

    // @formatter:off
    private DialogFooter footer;
    private UIFButton button = new UIFButton();
    private JPanel contentPanel;
    private JPanel footerPanel;
    private JPanel mainPanel;

    @Override
    protected void init() {
        contentPanel = new JPanel();
        footer = new DialogFooter();
        footerPanel = new JPanel();
        mainPanel = new JPanel();
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setName("contentPanel");
            // Two rows: the main panel filling and taking all spare height, then the footer at its
            // natural height.
            contentPanel.setLayout(new FormLayout(
                    "default:grow",
                    "fill:default:grow, default"));

            //======== footer ========
            {
                footer.setName("dialogFooter");
                // The layout is set on the footer's content panel, which also holds footerPanel,
                // rather than on the DialogFooter itself.
                Container footerContent = footer.getContentPanel();
                footerContent.setLayout(new FormLayout(
                        "default:grow",
                        "default"));

                //======== footerPanel ========
                {
                    // Transparent so that the footer background shows behind whatever is placed in
                    // footerPanel.
                    footerPanel.setOpaque(false);
                    footerPanel.setName("footerPanel");
                    footerPanel.setLayout(new BorderLayout());
                }
                footerContent.add(footerPanel, cc.xy(1, 1));
            }
            contentPanel.add(footer, cc.xy(1, 2));

            //======== mainPanel ========
            {
                mainPanel.setBackground(Color.white);
                mainPanel.setName("mainPanel");
                mainPanel.setLayout(new BorderLayout());
            }
            // Row 1, the growing row. It is added after the footer, but cell constraints decide
            // the position, not the order of the add calls.
            contentPanel.add(mainPanel, cc.xy(1, 1));
        }
    }
    // @formatter:on
}
