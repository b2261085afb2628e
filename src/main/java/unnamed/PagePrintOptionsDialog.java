/*
 * An abstract Swing dialog for editing the print offsets of one page, held in a PrintSettings
 * model. Construction runs the subclass hook initSettings, then initControls, which builds two
 * variant tabs from the model's offsets, and then the subclass hook initListeners. The selected
 * tab is written back to the model as its variant. createMainPanel later lays the tabs into the
 * subclass's base panel, and accept saves the model before closing.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.KeyboardFocusManager;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/*
 * Dialog to choose the options of Print.
 **/
public abstract class PagePrintOptionsDialog extends BaseDialog {
    private static final Logger LOGGER = Logger.getLogger(PagePrintOptionsDialog.class.getName());

    FlatTabbedPane variants;
    PrintSettings model;
    private String pageId;
    private String pageTitle;
    private int page;

    public PagePrintOptionsDialog(BaseDialog owner, PrintSettings model, String pageId, String pageTitle, int page) {
        super(owner);
        setTitle(owner.getTitle());
        initialize(model, pageId, pageTitle, page);
    }

    public PagePrintOptionsDialog(MainFrame owner, PrintSettings model, String pageId, String pageTitle, int page) {
        super(owner);
        initialize(model, pageId, pageTitle, page);
    }

    /**
     * The caller passes a one-based page number. For example, 3 is stored as 2 and later used as
     * the page index in model.getOffset.
     */
    private void initialize(PrintSettings model, String pageId, String pageTitle, int page) {
        this.model = model;
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        // stored zero-based
        this.page = page - 1;
        initSettings(); // from derived class
        initControls();
        initListeners(); // from derived class
    }

    abstract protected void initSettings();

    abstract protected void initListeners();

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPageNumber() {
        return page + 1;
    }

    @Override
    public void dispose() {
        super.dispose();
        // After dispose, any method here that reads model, such as accept or initDialog, would
        // throw NullPointerException.
        model = null;
    }

    /**
     * Saves the model without closing the dialog.
     */
    final protected void initDialog() {
        model.save();
    }

    final protected void checkSizes() {
        accept();
    }

    final protected void getUsableScreenArea() {
        cancel();
    }

    @Override
    protected Border createBorder() {
        return null;
    }


    void initControls() {
        setupFocusKeys();

        variants = new FlatTabbedPane();
        variants.setTopLineVisible(true);
        // Always creates exactly two tabs, labelled with the localized "Variant" text plus 1 and
        // 2, each editing the offset for variant index 0 or 1.
        for (int i = 0; i < 2; i++) {
            PrintOffset offset = model.getOffset(pageId, page, i);
            PositionPanel positionPanel = new PositionPanel(offset);
            variants.addTab(localize("Variant") + " " + (i + 1),
                    clearEscapeBindings(positionPanel.createPanel()));
        }
        // The listener is attached only after the initial selection is set, so restoring the
        // stored variant does not write it back to the model.
        variants.setSelectedIndex(model.getVariant());
        variants.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                model.setVariant(variants.getSelectedIndex());
            }
        });

        getSaveButton().setText(localize("btnSave"));
        getCancelButton().setText(localize("btnCancel"));
        getPrintButton().setText(localize("btnPrint"));
    }


    /**
     * Centers the component in a transparent panel with 10dlu of space above and below, placing it
     * in the middle row.
     */
    private JComponent clearEscapeBindings(JComponent component) {
        FormLayout layout = new FormLayout("center:pref:grow", "10dlu, pref, 10dlu");
        PanelBuilder builder = new PanelBuilder(layout);
        builder.add(component, new CellConstraints().xy(1, 2));
        builder.getPanel().setOpaque(false);
        return builder.getPanel();
    }


    @Override
    protected JComponent createMainPanel() {
        // buildListPanel fills getBasePanel in place, so its return value is not needed. It relies
        // on variants already having been created by initControls.
        buildListPanel();
        pack();
        return getContentPanel();
    }


    private JComponent buildListPanel() {
        FormLayout layout = new FormLayout("250dlu:grow","pref");

        PanelBuilder builder = new PanelBuilder(layout, getBasePanel());
        builder.setBorder(Borders.DLU7_BORDER);
        CellConstraints cc = new CellConstraints();
        builder.add(variants, cc.xy(1, 1));
        return builder.getPanel();
    }


    @Override
    protected void prepareDialog() {
        super.build(false);
        setSize(initialSize);
        // pack after setSize resizes the window to its preferred layout size, so initialSize
        // mainly matters before packing.
        pack();
    }

    @Override
    public void accept() {
        model.save();
        super.accept();
    }

    final protected String localize(String shortKey) {
        // For example, "btnSave" is looked up as "dlgPagePrintOptions.btnSave.text" in the
        // "Framework" messages.
        return Messages.getString("Framework", "dlgPagePrintOptions." + shortKey + ".text");
    }

    private void setupFocusKeys() {
        // Tab and Enter are added to the forward keys and the result becomes the forward keys,
        // so either key moves focus forward; the shifted keys are handled the same way for
        // backward focus.
        Set focusKeys = getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
        Set newKeys = new HashSet(focusKeys);
        newKeys.add(KeyStroke.getKeyStroke("TAB"));
        newKeys.add(KeyStroke.getKeyStroke("ENTER"));
        setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);

        focusKeys = getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
        newKeys = new HashSet(focusKeys);
        newKeys.add(KeyStroke.getKeyStroke("shift TAB"));
        newKeys.add(KeyStroke.getKeyStroke("shift ENTER"));
        setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);
    }

    /**
     * initControls calls the three button getters during construction, so subclasses must return
     * usable buttons by then.
     */
    abstract protected JPanel getContentPanel();

    abstract protected JPanel getBasePanel();

    abstract protected JButton getPrintButton();

    abstract protected JButton getSaveButton();

    abstract protected JButton getCancelButton();
}
