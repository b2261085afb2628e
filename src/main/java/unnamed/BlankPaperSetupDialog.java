/*
 * Shows a setup dialog for blank-paper printing. The dialog has a header, a white main area
 * holding a printer selector for the settings' standard paper, and a footer with OK and Cancel.
 * Construction builds the Swing components first, then places the selector, then sets the
 * localized texts and focus keys through a progress-wait helper tied to the owner window. The
 * settings object passed in is kept so that OK can save it before the base dialog's accept runs;
 * Cancel leaves it unsaved.
 */
package unnamed;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public class BlankPaperSetupDialog extends BaseDialog {


    /**
     * Logger
     */
    private static final Logger logger = Logger.getLogger(BlankPaperSetupDialog.class.getName());

    /**
     * Settings edited by the dialog; they supply the standard paper to the selector and are saved
     * only when OK is pressed.
     */
    private BlankPaperSettings model;
    private PrinterSetupPanel printerSelector;
    private JPanel contentPanel;
    private DialogHeaderPanel header;
    private SeparatedPanel footer;
    private JPanel footerPanel;
    private StyledButton okButton;
    private StyledButton cancelButton;
    private JPanel mainPanel;

    public BlankPaperSetupDialog(JFrame parent, BlankPaperSettings model) {
        super(parent);
        initialize(model);
    }

    public BlankPaperSetupDialog(BaseDialog parent, BlankPaperSettings model) {
        super(parent);
        // Only this constructor copies the parent's title; the frame constructor leaves the title
        // to the base dialog.
        setTitle(parent.getTitle());
        initialize(model);
    }

    private void initialize(BlankPaperSettings model) {
        // Must run first: it creates header, mainPanel and the buttons, so the calls below would
        // hit null fields if it were moved later.
        checkSizes();
        this.model = model;
        header.setTitle(localize("MainTitle"));
        header.setDescription(localize("HeaderBlankPaper"));

        printerSelector = new PrinterSetupPanel(null, model.getStandardPaper(), PaperTrayMode.SELECT);
        printerSelector.setShowSeparator(false);
        printerSelector.setShowIndent(false);
        // mainPanel uses BorderLayout, so the selector fills its whole centre inside the white,
        // padded area.
        mainPanel.add(printerSelector.buildPanel(), BorderLayout.CENTER);
        // Runs last, after every component exists, because refreshTexts writes to the buttons.
        invokeOnOwner();
    }

    /**
     * Makes a UI layout of the dialog.
     *
     * @return container of dialogs UI
     */
    @Override
    protected JComponent  createMainPanel() {
        // Packs the dialog to its preferred size before handing back the panel that checkSizes
        // built.
        pack();
        return contentPanel;
    }

    /**
     * Chooses a progress-wait helper that matches the owner type, and its doWork calls
     * refreshTexts. If the owner is neither a JFrame nor a JDialog, no texts are set and a warning
     * is logged with a new Exception so that the call stack appears in the log.
     */
    private void invokeOnOwner() {
        if (getOwner() instanceof JFrame) {
            new FrameProgressWait(getOwner()) {
                @Override
                protected void doWork() {
                    BlankPaperSetupDialog.this.refreshTexts();
                }
            }.showAndWait();
        } else if (getOwner() instanceof JDialog) {
            new DialogProgressWait((JDialog) getOwner()) {
                @Override
                protected void doWork() {
                    BlankPaperSetupDialog.this.refreshTexts();
                }
            }.showAndWait();
        } else {
            logger.log(Level.WARNING, "Unexpected.", new Exception());
        }
    }

    /**
     * Installs the extra focus keys and replaces the buttons' initial bracketed texts with
     * localized labels.
     */
    void refreshTexts() {
        initDialog();
        okButton.setText(localize("btnOK"));
        cancelButton.setText(localize("btnCancel"));
    }

    /**
     * Creates a border for the main panel.
     *
     * @return border; null if no border is required
     */
    @Override
    protected Border createBorder() {
        return null;
    }

    private void initDialog() {
        //  Configure forward focus traversal keys.
        Set forwardKeys = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set newForwardKeys = new HashSet(forwardKeys);
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        newForwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newForwardKeys);

        //  Configure backward focus traversal keys.
        Set backwardKeys = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        Set newBackwardKeys = new HashSet(backwardKeys);
        // Shift+Tab and Shift+Enter move focus backwards, mirroring the forward keys.
        newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK));
        newBackwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newBackwardKeys);
    }

    static String localize(String id) {
        // Prefixes the id with this dialog's key space in the Framework bundle; for example, id
        // btnOK is looked up as dlgPrinterSetup.btnOK.text.
        return Messages.getString("Framework", "dlgPrinterSetup." + id + ".text");
    }

    private void onOk(ActionEvent e) {
        accept();
    }

    private void onCancel(ActionEvent e) {
        cancel();
    }

    @Override
    public void accept() {
        // Saving comes before the base accept, so the settings are already stored when the base
        // class handles acceptance.
        model.save();
        super.accept();
    }

    private void checkSizes() {
        // Creates every component and builds the layout; initialize and refreshTexts depend on
        // these fields existing.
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
            // Three rows: the header at the top, mainPanel in the middle taking any extra height,
            // and the footer at the bottom.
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
                Container panelOriginalFooterContainer = footer.getContentContainer();
                panelOriginalFooterContainer.setLayout(new FormLayout(
                    "default:grow",
                    "fill:default"));

                //======== footerPanel ========
                {
                    footerPanel.setOpaque(false);
                    footerPanel.setName("footerPanel");
                    // Columns expand to seven: 1 default, 2 gap, 3 growing filler, 4 gap, 5
                    // default, 6 gap, 7 default. The growing column 3 pushes the buttons to the
                    // right, and the group {5, 7} gives Cancel (column 5) and OK (column 7) the
                    // same width.
                    footerPanel.setLayout(new FormLayout(
                        "default, $lcgap, default:grow, 2*($lcgap, default)",
                        "fill:default:grow"));
                    ((FormLayout)footerPanel.getLayout()).setColumnGroups(new int[][] {{5, 7}});

                    //---- okButton ----
                    okButton.setText("[btnOK]");
                    okButton.setStyle(ButtonStyle.PRIMARY);
                    okButton.setName("btnOK");
                    // OK goes through onOk to accept, which saves the model.
                    okButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onOk(e);
                        }
                    });
                    footerPanel.add(okButton, cc.xy(7, 1));

                    //---- cancelButton ----
                    cancelButton.setText("[btnCancel]");
                    cancelButton.setName("btnCancel");
                    cancelButton.addActionListener(new ActionListener() {
                        @Override
						public void actionPerformed(ActionEvent e) {
                            onCancel(e);
                        }
                    });
                    footerPanel.add(cancelButton, cc.xy(5, 1));
                }
                panelOriginalFooterContainer.add(footerPanel, cc.xy(1, 1));
            }
            contentPanel.add(footer, cc.xy(1, 3));

            //======== mainPanel ========
            {
                mainPanel.setBackground(Color.white);
                // Empty padding in dialog units, in JGoodies order top, left, bottom, right: 7dlu
                // on three sides and 11dlu at the bottom.
                mainPanel.setBorder(Borders.createEmptyBorder("7dlu, 7dlu, 11dlu, 7dlu"));
                mainPanel.setName("mainPanel");
                mainPanel.setLayout(new BorderLayout());
            }
            contentPanel.add(mainPanel, cc.xy(1, 2));
        }


    }
}
