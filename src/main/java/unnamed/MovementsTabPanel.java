/*
 * Abstract tab panel for one security. A slim tab strip switches a single-visible panel below a
 * details editor. Tab 0 shows the subclass view. Tab 1 shows, for investment groups, a movements
 * table with a closing-balance section and a revenue table, each bound to the holdings controller
 * through a Refreshable2 and an ErtragBinding. isResizable asks the user whether to copy one
 * balance into another, applies it through clear or reset, and on cancel reselects tab 1. onReset
 * disposes everything built by createMainComponent.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.beltavia.app.tool.MessageBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

abstract class MovementsTabPanel extends PanelBase implements LabelSource {

    private static final Logger logger = Logger.getLogger(MovementsTabPanel.class.getName());

    /**
     * Tab header strip only; its selected index chooses which entry of tabComponents tabbedPane
     * shows.
     */
    FlatTabbedPane content;
    SingleVisiblePanel tabbedPane;
    /**
     * Kept index-aligned with the tabs in content, since addTab appends to both in one step.
     */
    List<JComponent> tabComponents;

    private SecurityDetailsPanel2 detailsPanel;

    private Refreshable2 ertragRefreshable;
    private ErtragBinding ertragBinding;
    private Refreshable2 movementsRefreshable;
    /**
     * Also read by the closing-balance listener and by getMovementsComponent, so it must exist
     * whenever the movements section was built.
     */
    private ErtragBinding movementsBinding;
    private ClosingBalancePanel closingBalancePanel;
    private ViewModelBase closingBalance;

    /**
     * Read by createErtragTable, so it must be set before createMainComponent runs.
     */
    private boolean gratisMode;

    protected MovementsTabPanel(SecurityWorkbenchDialog dlg, TitelArt sectype, KurslisteOption2 option) {
        super(dlg, option, sectype);
    }

    @Override
    protected final void onReset() {
        disposeView();
        disposeEditor();
        if (closingBalancePanel != null) {
            closingBalancePanel.dispose();
            closingBalancePanel = null;
        }
        if (closingBalance != null) {
            closingBalance.dispose();
            closingBalance = null;
        }
        if (movementsBinding != null) {
            movementsBinding.release();
            movementsBinding = null;
        }
        if (movementsRefreshable != null) {
            movementsRefreshable.dispose();
            movementsRefreshable = null;
        }
        if (ertragBinding != null) {
            ertragBinding.release();
            ertragBinding = null;
        }
        if (ertragRefreshable != null) {
            ertragRefreshable.dispose();
            ertragRefreshable = null;
        }
        if (tabComponents != null) {
            for (JComponent component: tabComponents) {
                // Only tab components that implement Disposable2 are disposed; the rest are just
                // dropped.
                if (component instanceof Disposable2) {
                    ((Disposable2) component).dispose();
                }
            }
            tabComponents.clear();
            tabComponents = null;
        }
        content = null;
    }

    protected abstract void disposeView();

    protected abstract JComponent createView();

    private final void initEditor() {
        disposeEditor();
        detailsPanel = new SecurityDetailsPanel2(this);
        // The editor is editable only when the panel uses the cache.
        detailsPanel.setEditable(usesCache());
    }

    private final void disposeEditor() {
        if (detailsPanel != null) {
            detailsPanel.dispose();
            detailsPanel = null;
        }
    }

    @Override
    protected final Component createMainComponent() {
        // The editor must exist before the layout below adds it via getDetailsPanel.
        initEditor();
        
        tabComponents = new ArrayList<JComponent>();

        tabbedPane = new SingleVisiblePanel();
        tabbedPane.setOpaque(false);

        content = new FlatTabbedPane(false);
        content.setDensity(TabDensity.SLIM);
        content.setOpaque(true);
        content.setOutlineHeight(0);
        content.setTopLineVisible(false);
        content.setBorder(new MatteBorder(0, 0, 1, 0, ThemeManager.getActiveTheme().getColor(ThemeResource.FRAME_BORDER, ColorResource.BORDER)));
        content.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The tab index picks the component at the same position in tabComponents, then
                // selectTab adjusts the details editor for that tab.
                int index = content.getSelectedIndex();
                if (tabComponents.size() > 0) {
                    tabbedPane.showComponent(tabComponents.get(index));
                }
                selectTab(index);
            }
        });
        addTab(content, FrameworkText.getText("tabGeneral.title"), createView());
        // Always exactly two tabs; the second gets its resource title only for investment groups,
        // otherwise placeholder text.
        if (isInvestmentType() || showsMovements()) {
            addTab(content, FrameworkText.getText("tabMovements.title"), createDetailsContent());
        } else {
            addTab(content, "Some more data ...", createDetailsContent());
        }

        // The details editor sits above the tab content with 7dlu side margins.
        final PanelBuilder builder = new PanelBuilder(new FormLayout("7dlu, F:P:G, 7dlu", "2dlu, P, 1dlu, F:P:G"));
        builder.add(getDetailsPanel(), new CellConstraints(2, 2));
        builder.add(tabbedPane, new CellConstraints(2, 4));
        builder.setOpaque(false);

        final PanelBuilder panelBuilder = new PanelBuilder(new FormLayout("F:P:G", "P, F:P:G"));
        final CellConstraints cc = new CellConstraints();
        panelBuilder.add(content, cc.xy(1, 1));
        panelBuilder.add(builder.getPanel(), cc.xy(1, 2));
        panelBuilder.setOpaque(true);
        panelBuilder.setBackground(Color.WHITE);
        // Starts with tab 0's external component, matching the initially selected tab.
        getDetailsPanel().setExternalComponent(getExternalComponent());
        return panelBuilder.getPanel();
    }

    private void addTab(FlatTabbedPane tabbedPane, String title, JComponent component) {
        this.tabComponents.add(component);
        this.tabbedPane.add(component, title);
        tabbedPane.addTab(title, (Icon) null, null, null);
    }

    protected void selectTab(int tabIdx) {
        // Tab 0 shows the subclass's external component (none by default); any other index shows
        // the movements panel, and identification appears only on tab 1.
        getDetailsPanel().setExternalComponent(tabIdx == 0 ? getExternalComponent() : getMovementsComponent());
        getDetailsPanel().showIdentification(tabIdx == 1);
    }

    protected JComponent getExternalComponent() {
        return null;
    }

    private JComponent getMovementsComponent() {
        // movementsBinding is created only under this same condition, so the two stay consistent.
        return showsMovements() ? movementsBinding.getPanel() : null;
    }

    protected final boolean isInvestmentType() {
        // Six groups count as investment types; any other group gets neither movements nor revenue
        // tables.
        switch (getSecurityType().getGroup()) {
            case Aktien:
            case Anlagefonds:
            case Anleihen:
            case BankKassenobligationen:
            case GmbhGenossenschaftsanteile:
            case DerivativeFinanzinstrumente:
                return true;
        }
        return false;
    }

    private boolean showsMovements() {
        return isInvestmentType();
    }

    protected abstract JLabel createLabel(String text);

    protected final JComponent createErtragTable() {
        ControllerHolder holder = getSecuritiesHoldings();
        // Builds the revenue table model for this period and security type; its transfer is
        // activated before the binding is wired so the table receives data.
        final RevenueReportBuilder builder = new RevenueReportBuilder(getPeriodService(), getSecurityType(), 3, usesCache());
        builder.setGratisMode(gratisMode);
        final Application app = builder.createInstance(getInstanceContext());
        ertragRefreshable = ControllerFactory.createTransfer(app, builder, holder);
        ertragRefreshable.setActive(true);
        ertragBinding = new ErtragBinding(holder, (ComponentPane) app);
        ertragBinding.setModel(builder.getTableModel());
        ertragBinding.setEditable(true);
        ertragBinding.setSortable(true);
        ertragBinding.initialize();
        ertragBinding.addTotalsRow(FrameworkText.getText("tableErtragswert.totals"), true);
        // In gratis mode row 1 is preselected and a totals row for free shares is added under the
        // normal totals.
        if (gratisMode) {
            ertragBinding.setSelectedRow(1);
            ertragBinding.addGratisRow(FrameworkText.getText("tableErtragswert.totalGratisaktien"));
        }
        ((ControlRowPanel) app).setCallback(ertragBinding);
        return ertragBinding.getComponent();
    }

    private JComponent createDetailsContent() {
        final PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "T:P, 2dlu, T:P:G"));
        final CellConstraints cc = new CellConstraints();
        // showsMovements equals isInvestmentType, so either both sections are added or only the
        // placeholder label.
        if (showsMovements() || isInvestmentType()) {
            if (showsMovements()) builder.add(createMovementsSection(), cc.xy(1, 1));
            if (isInvestmentType()) builder.add(createErtragSection(), cc.xy(1, 3));
        } else {
            builder.add(createLabel("Enter " + getSecurityType().toString() + ": Some more data ..."), cc.xy(1, 1));
        }
        builder.setOpaque(false);
        return builder.getPanel();
    }

    private Component createMovementsSection() {
        // Rows: movements table, a 1dlu gap, then a fixed 16dlu strip for the closing-balance
        // section.
        final PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "P, 1dlu, 16dlu"));
        final CellConstraints cc = new CellConstraints();
        // The table must be built first: it creates movementsBinding, which
        // createClosingBalanceSection registers with.
        builder.add(createEndbestandTable(), cc.xy(1, 1));
        builder.add(createClosingBalanceSection(), cc.xy(1, 3));
        builder.setOpaque(false);
        return builder.getPanel();
    }

    private Component createEndbestandTable() {
        ControllerHolder holder = getSecuritiesHoldings();
        InventoryMovementsTable renderer = new InventoryMovementsTable(getPeriodService(), getSecurityType(), getTaxPeriodStart());
        final Application app = renderer.createTable(getInstanceContext());
        movementsRefreshable = ControllerFactory.createTransfer(app, renderer, holder);
        movementsRefreshable.setActive(true);
        movementsBinding = new ErtragBinding(holder, (ComponentPane) app);
        movementsBinding.setModel(renderer.getTableModel());
        movementsBinding.setEditable(true);
        movementsBinding.setSortable(true);
        movementsBinding.initialize();
        movementsBinding.addTotalsRow(FrameworkText.getText("tableMovements.Endbestand"), true);
        // Label slot 1 shows the tax period end as two-digit day, two-digit month and four-digit
        // year.
        movementsBinding.addLabelAt(new SimpleDateFormat("dd.MM.yyyy").format(getTaxPeriodEnd()), 1);
        // its quantity is the closing balance the model keeps (where the builder's resolveIndex puts the totals)
        final Qualifier total = renderer.resolveIndex(null, "Endbestand", 0);
        // Watches only the total cell and writes its current value to label slot 2; the null check
        // skips events once movementsBinding has been cleared.
        closingBalance = new ViewModelBase(holder) {
            @Override
            public void onDomainDataChanged(DomainDataChangedEvent event) {
                if (total.getName().equals(event.getName()) && movementsBinding != null) {
                    movementsBinding.addLabelAt(getSecurities().getEntityValue(total.getNamespace(), null), 2);
                }
            }

            @Override
            protected Qualifier[] getRootCells() {
                return new Qualifier[] { total };
            }
        };
        closingBalance.refreshAll();
        // A synthetic change event fills slot 2 with the current total at once, rather than
        // waiting for the first real change.
        closingBalance.onDomainDataChanged(new DomainDataChangedEvent(total.getName(), total.getNamespace(), 0, 0));
        ((ControlRowPanel) app).setCallback(movementsBinding);
        return movementsBinding.getComponent();
    }

    //------------ LabelSource impl. ------------------------------------

    @Override
    public String getTitle() {
        // These four texts come from resources and are used by the closing-balance panel, which
        // receives this object as its label source.
        return FrameworkText.getText("tableMovements.ErrorMessage");
    }

    @Override
    public String getCode() {
        return FrameworkText.getText("tableMovements.ErrorLink1");
    }

    @Override
    public String getSummary() {
        return FrameworkText.getText("tableMovements.ErrorLink2");
    }

    @Override
    public String getName() {
        return FrameworkText.getText("tableMovements.ErrorNegative");
    }

    //------------ LabelSource impl. ------------------------------------

    private Component createClosingBalanceSection() {
        closingBalancePanel = new ClosingBalancePanel(this);
        // Registered with the movements binding so the panel is part of the binding's component.
        movementsBinding.addComponent(closingBalancePanel);
        return closingBalancePanel;
    }

    private void applyCorrection() {
        // Face-value correction copies the closing balance into the face value quantity (clear);
        // opening-balance correction copies the face value quantity into the opening balance
        // (reset); other modes do nothing.
        switch (closingBalancePanel.getCorrectionMode()) {
            case correctFaceValueQuantity:
                clear();
                break;
            case correctOpeningBalance:
                reset();
                break;
        }
    }

    @Override
    public void clear() {
        // The closing balance is read at the root scope and written into the face-value field of
        // the Endbestand row, then attached to the holdings.
        AppController ctrl = getSecuritiesHoldings().getController();
        ScopeView scopeView = ctrl.getRoot();
        ValueEntity source = (ValueEntity) ctrl.getSymbol("details/inventory/closingBalance");
        Object value = source.getValue(ctrl.resolve(scopeView, source));
        Qualifier qualifier = getView().getEndbestandQualifier();
        ValueEntity target = (ValueEntity) ctrl.getSymbol("details/faceValueQuantityOrChecksum");
        ValueRecord valueRecord = ctrl.resolveValue(qualifier, target);
        valueRecord.setValue(value);
        getSecuritiesHoldings().attachValue(qualifier, valueRecord);
    }

    @Override
    public void reset() {
        // Reverse direction to clear: the face-value quantity is read at the root scope and
        // written into the opening balance of the Anfangsbestand row.
        AppController ctrl = getSecuritiesHoldings().getController();
        ScopeView scopeView = ctrl.getRoot();
        ValueEntity source = (ValueEntity) ctrl.getSymbol("details/faceValueQuantityOrChecksum");
        Object value = source.getValue(ctrl.resolve(scopeView, source));
        Qualifier qualifier = getView().getAnfangsbestandQualifier();
        ValueEntity target = (ValueEntity) ctrl.getSymbol("details/inventory/openingBalance");
        ValueRecord valueRecord = ctrl.resolveValue(qualifier, target);
        valueRecord.setValue(value);
        getSecuritiesHoldings().attachValue(qualifier, valueRecord);
    }

    private JComponent createErtragSection() {
        final PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G", "2dlu, P, 1dlu, P"));
        final CellConstraints cc = new CellConstraints();
        // The table is built first because it creates ertragBinding, whose panel the title row may
        // use.
        JComponent table = createErtragTable();
        // The binding's extra panel appears beside the title only when the cache is not used.
        builder.add(createTitledPanel(usesCache() ? null : ertragBinding.getPanel()), cc.xy(1, 2));
        builder.add(table, cc.xy(1, 4));
        builder.setOpaque(false);
        return builder.getPanel();
    }

    private JComponent createTitledPanel(JComponent external) {
        final JLabel label = new JLabel(FrameworkText.getText("tableErtragswert.title"));
        label.setFont(label.getFont().deriveFont(Font.BOLD));
        final PanelBuilder builder = new PanelBuilder(new FormLayout("F:P:G, 2dlu, P", "P"));
        final CellConstraints cc = new CellConstraints();
        builder.add(label, cc.xy(1, 1));
        if (external != null) {
            builder.add(external, cc.xy(3, 1));
        }
        builder.setOpaque(false);
        return builder.getPanel();
    }

    protected final void setGratisMode(boolean flag) {
        this.gratisMode = flag;
    }

    @Override
    public boolean isScrollable() {
        // Relies on the closing-balance panel, so it needs the movements section to have been
        // built.
        return closingBalancePanel.isDisplayed();
    }

    @Override
    public boolean isResizable() {
        // Starts at cancel, so a mode not handled below ends as cancel.
        int result = JOptionPane.CANCEL_OPTION;
        String message = FrameworkText.getText("tableMovements.ErrorDescription");
        switch (closingBalancePanel.getCorrectionMode()) {
            case correctOpeningBalance:
                // MessageFormat fills the message placeholders with the name of the balance being
                // corrected.
                message = MessageFormat.format(message, FrameworkText.getText("tableMovements.Anfangsbestand"));
                result = MessageBox.askConfirm(getDataAccess(), message, JOptionPane.YES_NO_CANCEL_OPTION);
                break;
            case correctFaceValueQuantity:
                message = MessageFormat.format(message, FrameworkText.getText("tableMovements.Endbestand"));
                result = MessageBox.askConfirm(getDataAccess(), message, JOptionPane.YES_NO_CANCEL_OPTION);
                break;
            case negativeBalance:
                // A negative balance allows no correction: the user is told why, and the result
                // stays cancel.
                MessageBox.showMessage(getDataAccess(), FrameworkText.getText("tableMovements.ErrorNegative"));
                result = JOptionPane.CANCEL_OPTION;
                break;
        }
        // cancel keeps the movements tab selected
        if (result == JOptionPane.CANCEL_OPTION) {
            content.setSelectedIndex(1);
            return false;
        }
        if (result == JOptionPane.YES_OPTION) {
            applyCorrection();
        }

        return true;
    }

    private SecurityDetailsPanel2 getDetailsPanel() {
        return detailsPanel;
    }
}
