/*
 * Maps a table's model entities to displayed records. The table's column templates are split into
 * ordinary row columns and external columns, whose value comes from a separate standalone value
 * entity rather than from the row array. buildRootEntity stores the root node and the external
 * templates in instance state that mapPath, mapEntity, mapItems and mapRows read, so it has to run
 * before them. mapEntity puts each external value into the first row and an empty copy into later
 * rows, and mapItems and mapRows bind external entities only for row index 0. setSink attaches a
 * TaxValueUpdater, which rewrites the tax value column label through updateTaxHeader.
 */
package unnamed;

import com.beltavia.tm.model.CH.ICHKursliste2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Base class for tables with tax values.
 */
abstract class AbstractTaxValueTable extends RevenueDetailsBase {

    private static final Logger LOG = Logger.getLogger(AbstractTaxValueTable.class.getName());

    /**
     * Header for the tax value column.
     * 
     */
    static String taxValueHeader;

    /**
     * Header for the tax value column in CHF.
     * 
     */
    static String taxValueChfHeader;

    /**
     * Header for the tax value column as percentage.
     * 
     */
    static String taxValuePercentHeader;

    static {
        // The tax year is turned into a String before formatting, so MessageFormat inserts it as
        // text and applies no number grouping to it. The static block runs once at class load, so
        // all three headers use the year configured at that moment.
        String taxYear = String.valueOf(AppConfig.getInstance().getTaxYear());

        // When the text's pattern uses {1}, that slot is filled with a literal {0} placeholder,
        // which is left for a later formatting pass. The CHF and percent headers below receive
        // only the year.
        AbstractTaxValueTable.taxValueHeader = MessageFormat.format(
            FrameworkText.getText("tablePayouts.colSteuerwert"), //$NON-NLS-1$
            taxYear,
            "{0}"); //$NON-NLS-1$

        AbstractTaxValueTable.taxValueChfHeader = MessageFormat.format(
            FrameworkText.getText("tablePayouts.colSteuerwertCHF"), //$NON-NLS-1$
            taxYear);

        AbstractTaxValueTable.taxValuePercentHeader = MessageFormat.format(
            FrameworkText.getText("tablePayouts.colSteuerwert%"), //$NON-NLS-1$
            taxYear);
    }

    /**
     * Artificial root built by buildRootEntity. Its children are only the ordinary columns, and
     * mapEntity and mapRows reuse it.
     */
    private Qualifier rootNode;

    /**
     * External column templates split off in buildRootEntity. mapPath, mapEntity, mapItems and
     * mapRows match path names against theirs case-insensitively.
     */
    private List<Qualifier> taxChildren;

    /**
     * Together with originalCurrencyColumn, this localized name is compared case-insensitively
     * with a record's value id. The match decides whether the record gets digit grouping or
     * currency options.
     */
    private String securitiesNumberColumn;

    private String originalCurrencyColumn = getLocalizedName(PayoutColumn.colOriginalCurrency);

    /**
     * Built lazily by createCurrencyField and reused for every later field and record.
     * applyOriginalCurrency reads it, so a field must have been created before a record for the
     * original-currency column is mapped.
     */
    private CurrencyOptions currencyOptions;

    /**
     * Stays null until setSink is called, and while it is null updateTaxHeader does nothing.
     */
    private ErtragBinding taxValueSink;

    private TaxValueUpdater taxValueUpdater;

    /**
     * Constructor.
     * 
     * @param kurslisteMode the mode of the table
     * @param securityType the security type
     * @param stockKind the stock kind
     * @param loadData whether data has to be loaded
     */
    public AbstractTaxValueTable(KurslisteMode2 kurslisteMode,
                                 TitelArt securityType,
                                 int stockKind,
                                 boolean loadData) {
        
        super(ExtensionMode.Extended, kurslisteMode, securityType, stockKind, loadData);
        this.securitiesNumberColumn = getLocalizedName(PayoutColumn.colSecuritiesNumber);
    }

    protected final ListControl createCurrencyField(ICHKursliste2 kursliste,
                                                    AbstractPage page,
                                                    PayoutColumn column) {

        ListControl control = (ListControl) createControl(page, 8, column);

        // Options are built from the first kursliste passed in and then kept. Later calls with
        // another kursliste reuse them unchanged.
        if (currencyOptions == null) {
            currencyOptions = FrameworkText.buildCurrencyOptions(kursliste);
        }

        // Items and values both come from the same CurrencyOptions, so their positions line up
        // index for index.
        control.setInteractive(false);
        control.setItems(currencyOptions.getLabels());
        control.setValues(currencyOptions.getCodes());

        return control;
    }

    @Override
    protected final Qualifier buildRootEntity(TableControl control,
                                              List<AbstractControl> template) {

        List<Qualifier> children = new ArrayList<Qualifier>();
        List<Qualifier> specialChildren = new ArrayList<Qualifier>();

        for (AbstractControl t : template) {

            DefaultQualifier ic = new DefaultQualifier(t.getPathName());
            ic.setNamespace(t.getLabel());
            ic.setDescription(t.getAlias());

            // Templates recognised as external go only to taxChildren and never become children of
            // the root. The group mapping built from the root therefore never sees them.
            if (PayoutColumn.isExternalFor(t)) {
                specialChildren.add(ic);
            } else {
                children.add(ic);
            }
        }

        // An artificial root node for the table row.
        DefaultQualifier root = new DefaultQualifier(control.getName(), -1);

        // Only the ordinary columns are attached to the root.
        root.setChildren(children.toArray(new Qualifier[0]));
        root.setDepth(1);

        // Both fields are stored for the mapping methods, which depend on this call having run.
        this.rootNode = root;
        this.taxChildren = specialChildren;

        return root;
    }

    @Override
    public ModelEntity mapPath(AppController controller, Qualifier path) {

        // A cell path's parent names its column. When that name matches an external template, the
        // symbol is looked up by the column's namespace; otherwise it is looked up by the path's
        // own namespace.
        Qualifier top = path.getParent();

        for (Qualifier taxTemplate : taxChildren) {
            if (taxTemplate.getName().equalsIgnoreCase(top.getName())) {
                return controller.getSymbol(top.getNamespace());
            }
        }

        return controller.getSymbol(path.getNamespace());
    }

    private Map<String, ValueEntity> collectTaxEntities(AppController controller) {

        // Keyed by template name. Templates whose namespace does not resolve to a ValueEntity are
        // left out, so the map can be smaller than taxChildren or empty.
        Map<String, ValueEntity> taxEntities = new HashMap<>();

        for (Qualifier taxPath : taxChildren) {

            ModelEntity me = controller.findEntity(taxPath.getNamespace(), false);

            if (me instanceof ValueEntity) {
                taxEntities.put(taxPath.getName(), (ValueEntity) me);
            }
        }

        return taxEntities;
    }

    @Override
    public ValueRecord mapEntity(AppController controller,
                                 Qualifier path,
                                 ModelEntity entity,
                                 ItemProvider itemProvider) {

        // Only array entities are mapped. Any other entity type falls through to the warning and a
        // null result.
        if (entity instanceof ArrayEntity) {

            ScopeView currentScope = controller.getRoot();
            ScopeView entityScope = controller.resolve(currentScope, entity);
            ArrayEntity arrayEntity = (ArrayEntity) entity;

            // A path to a single cell: its parent carries both the column name and the row index
            // used below.
            if (isArrayPath(path)) {

                Qualifier effective = path.getParent();
                int columnIndex = effective.getIndex();

                // External columns are served from their standalone value entity instead of the
                // array row. A template whose entity is missing or is not a ValueEntity is
                // skipped, and the search goes on.
                for (Qualifier taxPath : taxChildren) {

                    if (taxPath.getName().equalsIgnoreCase(effective.getName())) {

                        ModelEntity me = controller.findEntity(taxPath.getNamespace(), false);
                        if (!(me instanceof ValueEntity)) {
                            continue;
                        }
                        ScopeView scope = controller.resolve(currentScope, me);

                        ValueRecord record = controller.resolveScalar(effective,
                                                                      (ValueEntity) me,
                                                                      scope);

                        // Only row 0 shows the real external value, with currency options and
                        // digit grouping applied.
                        if (columnIndex == 0) {
                            applyOriginalCurrency(record);
                            applySecuritiesNumber(record);
                        }

                        // Later rows show an empty external cell; outside row mode the cell is
                        // read-only and not locked.
                        if (columnIndex > 0) {
                            record.setValue(null);
                            if (!isCompact()) {
                                ((DefaultValueRecord) record).setReadOnly(true);
                                ((DefaultValueRecord) record).setLocked(false);
                            }
                        }

                        return record;
                    }
                }

                // Ordinary cells come from the array group, resolved in the entity's own scope.
                ValueRecord record = controller.resolveGroup(path, arrayEntity, entityScope);

                // In row mode group records are never read-only.
                if (record != null && isCompact()) {
                    ((DefaultValueRecord) record).setReadOnly(false);
                }

                return record;
            }

            // A path to the whole table. The group record for all rows is built from the root,
            // which holds only ordinary columns, and the external values are merged in below.
            ExtendedValueRecord rec = controller.resolveGroupWithItems(rootNode,
                                                                       arrayEntity,
                                                                       entityScope,
                                                                       describe(rootNode),
                                                                       itemProvider,
                                                                       isCompact());

            // collect only the tax entities that exist
            Map<Qualifier, ValueEntity> existingTaxEntities = new HashMap<>();
            for (Qualifier taxPath : taxChildren) {

                ModelEntity taxEntity = controller.findEntity(taxPath.getNamespace(), false);

                if (taxEntity instanceof ValueEntity) {
                    existingTaxEntities.put(taxPath, (ValueEntity) taxEntity);
                }
            }

            // With no external entity present, the group record is returned as built: no rows are
            // rebuilt, the selection is not changed and compact mode is not reset.
            if (existingTaxEntities.isEmpty()) {
                return rec;
            }

            // Each external record is resolved once and keyed by template name. Because rows are
            // built by name lookup, the HashMap's iteration order does not affect the row layout.
            Map<String, ValueRecord> taxValues = new HashMap<>();

            for (Map.Entry<Qualifier, ValueEntity> taxPath : existingTaxEntities.entrySet()) {

                ScopeView scope = controller.resolve(currentScope, taxPath.getValue());

                ValueRecord taxRecord = controller.resolveScalar(taxPath.getKey(),
                                                              taxPath.getValue(),
                                                              scope);

                applyOriginalCurrency(taxRecord);
                applySecuritiesNumber(taxRecord);

                // When an item provider is given, the external value's data source is bound at the
                // root path combined with the template path and index 0.
                if (itemProvider != null) {
                    ScopedSource source = scope.getDataId(taxPath.getValue().getId());
                    itemProvider.bindItems(DefaultQualifier.combine(rootNode, taxPath.getKey(), 0), source);
                }

                taxValues.put(taxPath.getKey().getName(), taxRecord);
            }

            List<ValueGroup> groups = new ArrayList<ValueGroup>();

            // Rows are rebuilt in the order of the path's children. Example: with children A, T
            // and B where T is external, row 0 holds group A, the external record T and group B,
            // and row 1 holds group A, an empty copy of T and group B.
            for (int i = 0; i < rec.getMaxLength(); ++i) {

                ValueGroup group = rec.getGroup(i);
                List<ValueRecord> records = new ArrayList<ValueRecord>();

                for (Qualifier q : path.getChildren()) {

                    ValueRecord r = taxValues.get(q.getName());

                    // Names without an external record are taken from the row group itself.
                    if (r == null) {

                        r = group.getValueByName(q.getName());

                    } else if (i > 0) {

                        // Later rows get a copy with a null value, so the shared external record
                        // in row 0 keeps its value. Outside compact mode the copy is also
                        // read-only and unlocked.
                        DefaultValueRecord newRecord = new DefaultValueRecord();
                        newRecord.copyFrom(r);
                        newRecord.setValue(null);

                        if (!isCompact()) {
                            newRecord.setReadOnly(true);
                            newRecord.setLocked(false);
                        }

                        r = newRecord;
                    }

                    records.add(r);
                }

                groups.add(new TableRow(records));
            }

            ((PortfolioTable) rec).setRows(groups);

            // in row mode, reset the flag on every cell
            if (isCompact()) {

                for (int i = 0; i < rec.getMaxLength(); ++i) {

                    ValueGroup group = rec.getGroup(i);

                    for (int j = 0; j < group.size(); j++) {
                        DefaultValueRecord vr = (DefaultValueRecord) group.getValueAt(j);
                        vr.setReadOnly(false);
                    }
                }
            }

            ((PortfolioTable) rec).setSelectedRow(rec.getMinLength() + taxChildren.size());

            return rec;
        }

        LOG.warning("Only IDomainArrayEntity are considered: " + path);

        return null;
    }

    private void applyOriginalCurrency(ValueRecord vr) {

        // Only the original-currency record gets the options, stored under the FormOptions key.
        // Other records are left as they are.
        if (vr.getValueId().equalsIgnoreCase(originalCurrencyColumn)) {

            ValueState state = new ValueState();
            state.setOptions(currencyOptions.getLabels(), currencyOptions.getCodes());

            DefaultValueRecord defaultValueRecord = (DefaultValueRecord) vr;
            defaultValueRecord.put(FormOptions.class, state);
        }
    }

    private void applySecuritiesNumber(ValueRecord vr) {

        if (vr.getValueId().equalsIgnoreCase(securitiesNumberColumn)) {

            Object value = vr.getValue();

            // Only String values are regrouped; null and other types pass through unchanged.
            if (value instanceof String) {
                vr.setValue(GroupedDigitsFormatter.groupThousands((String) value));
            }
        }
    }

    @Override
    public List<RowBinding> mapItems(AppController controller,
                                     Qualifier path,
                                     int index) {

        Map<String, ValueEntity> entities = collectTaxEntities(controller);

        // The symbol at the path's namespace must be an ArrayEntity, and index must lie within its
        // element scopes, for the cast and the get below to succeed.
        ModelEntity me = controller.getSymbol(path.getNamespace());
        ArrayEntity arrayEntity = (ArrayEntity) me;

        ScopeView scope = controller.resolveEntityPath(me);
        ScopeNode node = (ScopeNode) arrayEntity.getElementScopes(scope).get(index);

        ScopeNode scopeId = scope.forScope(node).getScopeId();

        List<RowBinding> result = new ArrayList<RowBinding>();

        // Bindings for ordinary columns, resolved inside the element scope of the requested row.
        // External columns are left out here.
        for (Qualifier q : path.getChildren()) {

            if (!entities.containsKey(q.getName())) {

                ValueEntity ve = (ValueEntity) arrayEntity.findEntity(q.getNamespace());
                RowBinding binding = new RowBinding(ve, scopeId);
                result.add(binding);
            }
        }

        // Only row 0 carries the external values, so only row 0 gets their bindings. They are
        // inserted at the front of the list, in scopes resolved from the controller's root.
        if (index == 0) {

            ScopeView currentScope = controller.getRoot();
            List<RowBinding> taxBindings = new ArrayList<RowBinding>();

            for (Map.Entry<String, ValueEntity> t : entities.entrySet()) {

                ScopeView tvc = controller.resolve(currentScope, t.getValue());
                RowBinding binding = new RowBinding(t.getValue(), tvc.getScopeId());

                taxBindings.add(binding);
            }

            result.addAll(0, taxBindings);
        }

        return result;
    }

    @Override
    public List<RowBinding> mapRows(AppController controller,
                                    Qualifier path,
                                    ArrayEntity arrayEntity,
                                    ScopeView scopeView,
                                    ScopeNode scopeId,
                                    int index,
                                    ValueGroup group) {

        List<RowBinding> bindings = FormUtil.createRowBindings(rootNode,
                                                           arrayEntity,
                                                           scopeView,
                                                           scopeId,
                                                           group);

        // For row 0, the row's current external cell values are written back into their standalone
        // entities, and their bindings are appended after the row bindings. The group must hold a
        // record under each external template name.
        if (index == 0) {

            ScopeView currentScope = controller.getRoot();
            Map<String, ValueEntity> entities = collectTaxEntities(controller);

            for (Map.Entry<String, ValueEntity> t : entities.entrySet()) {

                ScopeView scope = controller.resolve(currentScope, t.getValue());
                ValueRecord record = group.getValueByName(t.getKey());

                FormUtil.bindValue(scope, t.getValue(), record.getValue());

                RowBinding binding = new RowBinding(t.getValue(), scope.getScopeId());

                bindings.add(binding);
            }
        }

        return bindings;
    }

    public void setSink(ErtragBinding sink,
                        ControllerHolder controllerHolder) {

        // The sink is assigned before the updater is created because the updater's constructor
        // already calls updateTaxHeader, which does nothing while the sink is null.
        this.taxValueSink = sink;
        this.taxValueUpdater = new TaxValueUpdater(this, controllerHolder);
    }

    void updateTaxHeader(Object isPercent, Object currency) {

        if (taxValueSink != null) {

            String unit;

            // A TRUE percent flag wins and gives "(%)". Otherwise a null currency gives an empty
            // unit, and a currency such as EUR gives "(EUR)".
            if (Boolean.TRUE.equals(isPercent)) {
                unit = "(%)"; //$NON-NLS-1$
            } else if (currency == null) {
                unit = ""; //$NON-NLS-1$
            } else {
                unit = "(" + currency + ")"; //$NON-NLS-1$//$NON-NLS-2$
            }

            // The unit is formatted into the column's own unit pattern. It then becomes the label
            // of the column whose name joins this table's namespace and the tax value column's
            // name.
            unit = MessageFormat.format(PayoutColumn.colTaxValue.getUnit(), unit);

            String column = AbstractControl.join(getNamespace(),
                                                 PayoutColumn.colTaxValue.name());
            taxValueSink.setColumnLabel(column, unit);
        }
    }
}
