/*
 * Supplies a print dialog layout with a header on top, a white main panel that takes the spare
 * height, and a separated footer at the bottom. init creates contentPanel and its nested panels.
 * The overrides then give the base dialog contentPanel, mainPanel, the footer's content container
 * and okButton, and setMainTitle sends the title to the header panel. All of these except okButton
 * are assigned only in init, so the overrides return null until init has run.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.InstanceContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Druckdialog mit Kopf- und Fußbereich.
 *
 */
public class HeaderFooterDialog extends PrintOriginalsDialog {

    private static final Logger logger = Logger.getLogger(HeaderFooterDialog.class.getName());

    /**
     * Uses false for the indent flag passed to the base dialog.
     */
    public HeaderFooterDialog(InstanceContext context) {
        this(context, false);
    }

    public HeaderFooterDialog(InstanceContext context, boolean indent) {
        super(context, indent);
    }

    @Override
    protected void setMainTitle(String title) {
        // The title goes to the header panel rather than to the window title bar, so it appears
        // inside the dialog body.
        headerPanel.setTitle(title);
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
        return footer.getContentContainer();
    }

    @Override
    protected JButton getCloseButton() {
        return okButton;
    }

    // ===================================================================================================

    // @formatter:off
    private SeparatedPanel footer;
    private StyledButton okButton = new StyledButton();
    private JPanel contentPanel;
    private DialogHeaderPanel headerPanel;
    private JPanel footerPanel;
    private JPanel mainPanel;

    @Override
    protected void init() {
        contentPanel = new JPanel();
        headerPanel = new DialogHeaderPanel();
        footer = new SeparatedPanel();
        footerPanel = new JPanel();
        mainPanel = new JPanel();
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setName("contentPanel");
            // Three rows: the header at its natural height, the main panel filling and taking all
            // spare height, and the footer at its natural height.
            contentPanel.setLayout(new FormLayout(
                    "default:grow",
                    "default, fill:default:grow, default"));

            //---- headerPanel ----
            headerPanel.setName("dialogHeader");
            contentPanel.add(headerPanel, cc.xy(1, 1));

            //======== footer ========
            {
                footer.setName("dialogFooter");
                // The layout is set on the footer's content container, not on the SeparatedPanel
                // itself, and footerPanel is added to that container.
                Container footerContent = footer.getContentContainer();
                footerContent.setLayout(new FormLayout(
                        "default:grow",
                        "default"));

                //======== footerPanel ========
                {
                    // Transparent so that the footer's own background shows through behind
                    // whatever is placed in footerPanel.
                    footerPanel.setOpaque(false);
                    footerPanel.setName("footerPanel");
                    footerPanel.setLayout(new BorderLayout());
                }
                footerContent.add(footerPanel, cc.xy(1, 1));
            }
            contentPanel.add(footer, cc.xy(1, 3));

            //======== mainPanel ========
            {
                mainPanel.setBackground(Color.white);
                mainPanel.setName("mainPanel");
                mainPanel.setLayout(new BorderLayout());
            }
            // Placed in row 2, the growing row, although it is added after the footer; cell
            // constraints decide the position, not the order of the add calls.
            contentPanel.add(mainPanel, cc.xy(1, 2));
        }
    }
    // @formatter:on
}
