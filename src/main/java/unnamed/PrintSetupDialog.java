/*
 * Supplies the widgets and header texts that the inherited PrinterSetupDialog hooks ask for.
 * initComponents builds a content panel with the header on top, a white form panel in a growing
 * middle row and a footer with Cancel then OK, and the getters hand those widgets back. Button
 * clicks are forwarded to the inherited onOk and onCancel. configureWindow writes into the header,
 * so it only works once initComponents has created it.
 */
package unnamed;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Variant of PrinterSetupDialog that supplies its own header texts and widgets through the
 * overridden hooks.
 */
public class PrintSetupDialog extends PrinterSetupDialog {
    private static final Logger logger = Logger.getLogger(PrintSetupDialog.class.getName());

    private JPanel contentPanel;
    private DialogHeaderPanel header;
    private SeparatedPanel footer;
    private JPanel footerPanel;
    private StyledButton okButton;
    private StyledButton cancelButton;
    private JPanel mainPanel;

    /**
     * No widgets are built here; every widget field stays null until initComponents runs.
     */
    public PrintSetupDialog(final JFrame parent, final PrintSettings model) {
        super(parent, model);
    }

    public PrintSetupDialog(final BaseDialog parent, final PrintSettings model) {
        super(parent, model);
    }

    /**
     * Sets the header title and the "HeaderOriginal" description.
     */
    @Override
    protected void configureWindow() {
        // Both texts come from the inherited getMessage, keyed "MainTitle" and "HeaderOriginal";
        // header is null before initComponents, so calling this earlier would fail.
        header.setTitle(getMessage("MainTitle"));
        header.setDescription(getMessage("HeaderOriginal"));
    }

    /**
     * Makes a UI layout of the dialog.
     *
     * @return container of dialogs UI
     */
    @Override
    protected JPanel createContentPanel() {
        return contentPanel;
    }

    @Override
    protected JPanel createFormPanel() {
        // This is the middle row of contentPanel, the only row set to grow, so it absorbs any
        // extra dialog height.
        return mainPanel;
    }

    @Override
    protected JButton getOkButton() {
        return okButton;
    }

    @Override
    protected JButton getCancelButton() {
        return cancelButton;
    }

    /**
     * OK calls onOk and Cancel calls onCancel, both inherited.
     */
    private void onOk(ActionEvent e) {
        // The event is dropped; the inherited no-argument onOk does the actual work.
        onOk();
    }

    private void onCancel(ActionEvent e) {
        onCancel();
    }

    /**
     * Builds the widgets returned by the panel and button getters. Those getters return null until
     * this method has run.
     */
    @Override
    protected void initComponents() {
        contentPanel = new JPanel();
        header = new DialogHeaderPanel();
        footer = new SeparatedPanel();
        footerPanel = new JPanel();
        okButton = new StyledButton();
        cancelButton = new StyledButton();
        mainPanel = new JPanel();
        CellConstraints cc = new CellConstraints();

        //======== contentPanel ========
        {
            contentPanel.setName("panelContent");
            // Three rows: header at row 1, form panel at row 2 (fill and grow), footer at row 3.
            contentPanel.setLayout(new FormLayout(
                    "default:grow",
                    "default, fill:default:grow, default"));

            //======== header ========
            {
                header.setName("dialogHeader");
            }
            contentPanel.add(header, cc.xy(1, 1));

            //======== footer ========
            {
                footer.setName("dialogFooter");
                // Children go into the footer's content container rather than the footer itself,
                // so they sit inside whatever the SeparatedPanel draws around them.
                Container panelOriginalFooterContainer = footer.getContentContainer();
                panelOriginalFooterContainer.setLayout(new FormLayout(
                        "default:grow",
                        "fill:default"));

                //======== footerPanel ========
                {
                    footerPanel.setOpaque(false);
                    footerPanel.setName("footerPanel");
                    // Columns are 1 a growing filler, 2 a gap, 3 Cancel, 4 a gap, 5 OK, so the
                    // filler pushes both buttons to the right edge with OK last.
                    footerPanel.setLayout(new FormLayout(
                            "default:grow, 2*($lcgap, default)",
                            "fill:default:grow"));
                    ((FormLayout) footerPanel.getLayout()).setColumnGroups(new int[][]{{3, 5}});

                    //---- okButton ----
                    okButton.setText("[btnOK]");
                    okButton.setStyle(ButtonStyle.PRIMARY);
                    okButton.setName("btnOK");
                    okButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onOk(e);
                        }
                    });
                    footerPanel.add(okButton, cc.xy(5, 1));

                    //---- cancelButton ----
                    cancelButton.setText("[btnCancel]");
                    cancelButton.setName("btnCancel");
                    cancelButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onCancel(e);
                        }
                    });
                    footerPanel.add(cancelButton, cc.xy(3, 1));
                }
                panelOriginalFooterContainer.add(footerPanel, cc.xy(1, 1));
            }
            contentPanel.add(footer, cc.xy(1, 3));

            //======== mainPanel ========
            {
                mainPanel.setBackground(Color.white);
                mainPanel.setName("mainPanel");
                // With BorderLayout, a component added to the center of mainPanel takes up all of
                // its space.
                mainPanel.setLayout(new BorderLayout());
            }
            contentPanel.add(mainPanel, cc.xy(1, 2));
        }

    }
}
