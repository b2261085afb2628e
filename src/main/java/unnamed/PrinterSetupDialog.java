/*
 * Dialog for editing the forms printer, the listings printer and the layout shift, all held in one
 * PrintSettings instance shared with the dialog that opens it. Both constructors go through
 * initialize, which calls the subclass's initComponents and configureWindow and then builds the
 * printer panels inside a wait task chosen by the owner's type. setupPrinters creates the panels
 * and then lays them out into the panel from createFormPanel. accept saves the settings before
 * closing.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public abstract class PrinterSetupDialog extends BaseDialog {
    private static final Logger logger = Logger.getLogger(PrinterSetupDialog.class.getName());

    static ImageIcon shiftIcon = IconLoader.load("Verschiebungen.icon");
    static ImageIcon arrowLeftIcon = IconLoader.load("ArrowLeft.icon");
    static ImageIcon arrowRightIcon = IconLoader.load("ArrowRight.icon");
    static ImageIcon arrowUpIcon = IconLoader.load("ArrowUp.icon");
    static ImageIcon arrowDownIcon = IconLoader.load("ArrowDown.icon");

    private PrinterSetupPanel listingsPrinter;
    private PrinterSetupPanel formsPrinter;
    private PositionPanel layoutShift;

    /**
     * Shared with the opener, which reads changes back through its own updateControls; dispose
     * sets it to null.
     */
    PrintSettings settings;

    public PrinterSetupDialog(JFrame owner, PrintSettings _settings) {
        super(owner);
        initialize(_settings);
    }

    /**
     * Takes over the owning dialog's title.
     */
    public PrinterSetupDialog(BaseDialog owner, PrintSettings _settings) {
        super(owner);
        setTitle(owner.getTitle());
        initialize(_settings);
    }

    @Override
    public void dispose() {
        super.dispose();
        settings = null;
    }

    /**
     * settings must be assigned before setupPrinters reads them, and the subclass's buttons must
     * exist before setupPrinters sets their texts.
     */
    private void initialize(PrintSettings _settings) {
        this.settings = _settings;

        initComponents();
        configureWindow();

        initOwnerWindow();
    }

    @Override
    protected Border createBorder() {
        return null;
    }

    // builds the printer panels while a wait indicator is shown over the owner
    private void initOwnerWindow() {
        if (getOwner() instanceof JFrame) {
            new FrameProgressWait(getOwner()) {
                @Override
                protected void doWork() {
                    setupPrinters();
                }
            }.showAndWait();

        } else if (getOwner() instanceof JDialog) {
            new DialogProgressWait((JDialog) getOwner()) {
                @Override
                protected void doWork() {
                    setupPrinters();
                }
            }.showAndWait();

        } else {
            // If the owner is neither a frame nor a dialog, setupPrinters does not run, so the
            // printer panels are not built; a warning is logged with a stack trace.
            logger.log(Level.WARNING, "Unexpected.", new Exception());
        }
    }

    /**
     * Focus keys are set first. The listings panel hides the paper tray, while the forms panel
     * gets a configure action. The layout is built last because it uses both printer panels and
     * the shift panel.
     */
    void setupPrinters() {
        setupFocusKeys();
        listingsPrinter = new PrinterSetupPanel(getMessage("ListingsPrinter"),
                settings.getPrinterStd(), PaperTrayMode.HIDE);

        formsPrinter = new PrinterSetupPanel(getMessage("FormsPrinter"),
                settings.getPrinterOrg(), PaperTrayMode.CONFIG);

        // The configuration flag picks which settings dialog opens; both edit the same settings
        // object.
        formsPrinter.addConfigListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PrintSettingsDialog dlg = null;
                if (AppConfig.getInstance().isKantonVersion()) {
                    dlg = new DuplexA3Dialog(PrinterSetupDialog.this, settings);
                } else {
                    dlg = new PrinterDialog(PrinterSetupDialog.this, settings);
                }
                dlg.open();
            }
        });

        layoutShift = new PositionPanel(settings.getGlobalOffset());

        getOkButton().setText(getMessage("btnOK"));
        getCancelButton().setText(getMessage("btnCancel"));

        createLayoutPanel();
    }

    @Override
    protected void prepareDialog() {
        super.build(false);
    }

    @Override
    public void accept() {
        // Settings are saved before the base accept closes the dialog.
        settings.save();
        super.accept();
    }

    @Override
    protected JComponent createMainPanel() {
        // Packs the window, then returns the subclass's content panel.
        pack();
        return createContentPanel();
    }

    /**
     * row advances by 2 to skip the gap rows, placing the forms printer, the shift separator, the
     * indented shift panel and the listings printer in rows 1, 3, 5 and 7.
     */
    private JComponent createLayoutPanel() {

        FormLayout layout = new FormLayout(
                "250dlu:grow",
                "pref, 10dlu, pref, 4dlu, pref, 6dlu, pref, 10dlu, pref"
        );

        PanelBuilder builder = new PanelBuilder(layout, createFormPanel());
        builder.setBorder(Borders.DLU7_BORDER);
        CellConstraints cc = new CellConstraints();

        int row = 1;

        builder.add(formsPrinter.buildPanel(), cc.xy(1, row));

        row += 2;
        builder.addSeparator(getMessage("LayoutShift"), cc.xy(1, row));
        row += 2;
        builder.add(wrapComponent(layoutShift.createPanel()), cc.xy(1, row));
        row += 2;
        builder.add(listingsPrinter.buildPanel(), cc.xy(1, row));

        return builder.getPanel();
    }


    /**
     * Indents the given component by a 20dlu empty first column.
     */
    private JComponent wrapComponent(JComponent comp) {
        FormLayout layout = new FormLayout(
                "20dlu, pref:grow",
                "pref"
        );

        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        builder.add(comp, cc.xy(2, 1));
        
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }

    /**
     * Looks up "dlgPrinterSetup.<key>.text" in the Framework bundle; for example, "btnOK" becomes
     * "dlgPrinterSetup.btnOK.text".
     */
    static String getMessage(String key) {
        final String rawKey = "dlgPrinterSetup." + key;
        return Messages.getString("Framework", rawKey + ".text");
    }

    /**
     * Copies the current traversal key sets, because the sets getFocusTraversalKeys returns cannot
     * be modified. It then adds Enter to forward and Shift+Enter to backward traversal, next to
     * Tab and Shift+Tab.
     */
    private void setupFocusKeys() {

        Set newForward = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set newKeys = new HashSet(newForward);
        newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);

        Set newBackward = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        newKeys = new HashSet(newBackward);
        newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
        newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK));
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);
    }

    /**
     * Goes through accept, so OK saves the settings.
     */
    protected void onOk() {
        accept();
    }

    protected void onCancel() {
        cancel();
    }

    protected abstract void initComponents();

    protected abstract void configureWindow();

    protected abstract JPanel createContentPanel();

    protected abstract JPanel createFormPanel();

    protected abstract JButton getOkButton();

    protected abstract JButton getCancelButton();

}
