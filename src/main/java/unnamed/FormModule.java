package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * A form of a tax declaration: it holds the values of its data keys under names made of its
 * namespace and the key, the string entries that go with them, its validation cases and its
 * state (active, read-only, processed). Subclasses name the form (getTag) and prepare, check and
 * import its values.
 */
public abstract class FormModule {
    /** the values whose presets setControls keeps (keepPresets) */
    private final List<ComboValue> keptPresets = new ArrayList<>();

    private static final Logger logger = Logger.getLogger(FormModule.class.getName());

    private final AbstractTaxData data;
    private final byte typeCode;
    private final Map<String, AbstractValue> values = new LinkedHashMap<String, AbstractValue>();
    private final Map<String, String> stringEntries = new LinkedHashMap<String, String>();
    private final List<RowCase> cases = new ArrayList<RowCase>();
    private final List<RowCase> tasks = new ArrayList<RowCase>();
    private final List<FormModule> sources = new ArrayList<FormModule>();
    private final List<String> attachments = new ArrayList<String>();
    private final List<NamedBinding> bindings = new ArrayList<NamedBinding>();
    private final List<FormulaReference> formulas = new ArrayList<FormulaReference>();
    private final java.util.Set<AbstractValue> calculated = new java.util.LinkedHashSet<AbstractValue>();
    private final java.util.Set<Integer> importedPages = new java.util.TreeSet<Integer>();
    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private boolean active;
    private boolean enabled = true;
    private TaxAuthority cantonType = TaxAuthority.KantonatleSteuerverwaltung;
    private int mask;
    private String uniqueId;
    private boolean readOnly;
    private boolean processed;
    private boolean loading;
    private boolean tasksPaused;
    private int valueCount = -1;
    private BooleanValue statusRelevantData;
    private ValidationChecks statusChecks;

    /**
     * @param data the tax data the form belongs to
     * @param typeCode the module type; negative codes mark forms that are not listed
     */
    protected FormModule(AbstractTaxData data, byte typeCode) {
        this.data = data;
        this.typeCode = typeCode;
        if (data != null) {
            data.addModule(this);
        }
    }

    public abstract String getTag();

    public abstract void applyActive(boolean active);

    // ---- the tax data and identity --------------------------------------------------------

    public AbstractTaxData getTaxData() {
        return data;
    }

    public AbstractTaxData getData() {
        return data;
    }

    public AbstractTaxData getForm() {
        return data;
    }

    public AbstractTaxData getDataModel() {
        return data;
    }

    /** The code of the form, its tag. */
    public String getName() {
        return getTag();
    }

    /** The name of the form document that shows this form: its tag. */
    public String getDocumentName() {
        return getTag();
    }

    /** Takes the form out of its declaration, with the checks it registered there. */
    public void detach() {
        if (data != null) {
            for (RowCase rowCase : cases) {
                data.getCaseProcessor().removeCase(rowCase);
            }
            for (RowCase task : tasks) {
                data.getCaseProcessor().removeCase(task);
            }
            data.removeModule(this);
        }
        for (com.beltavia.app.tool.Disposable binder : binders) {
            binder.dispose();
        }
        binders.clear();
        if (cleanupHandler != null) {
            cleanupHandler.dispose();
            cleanupHandler = null;
        }
    }

    /**
     * The identity of the form within the declaration; made on first use.
     */
    public String getUniqueId() {
        if (uniqueId == null) {
            regenerateUniqueId();
        }
        return uniqueId;
    }

    /**
     * Gives the form a new identity, as a copied form needs one.
     */
    public void regenerateUniqueId() {
        uniqueId = java.util.UUID.randomUUID().toString();
    }

    public InstanceContext getInstanceContext() {
        return data == null ? null : data.getContext();
    }

    public InstanceContext getContext2() {
        return getInstanceContext();
    }

    /** The authority whose rules the form's checks follow (the canton's by default). */
    public TaxAuthority getCantonType() {
        return cantonType;
    }

    public void setCantonType(TaxAuthority cantonType) {
        this.cantonType = cantonType;
    }

    public byte getTypeCode() {
        return typeCode;
    }

    /**
     * The namespace of the form's value names; the tag unless a subclass says otherwise.
     */
    protected String getNamespace() {
        return getTag();
    }

    public String getNamespaceName() {
        return getNamespace();
    }

    public String getValueNamespace() {
        return getNamespace();
    }

    /**
     * The full name of a value of this form: namespace, separator and name.
     */
    public String qualifyName(String name) {
        return AbstractDataKey.makeKey(getValueNamespace(), name);
    }

    public String calcKey(String name) {
        return AbstractDataKey.normalize(qualifyName(name));
    }

    public String getLabel() {
        return getTag();
    }

    /**
     * Index of a table entry (0-based); -1 for a form that is no table entry.
     */
    public int getValueCount() {
        return valueCount;
    }

    public int getIndex() {
        return getValueCount();
    }

    public int getEntryIndex() {
        return getValueCount();
    }

    public int getPosition() {
        return getValueCount();
    }

    /**
     * The full name of a value of this form, as qualifyName gives it.
     */
    public String getNamespaced(String name) {
        return qualifyName(name);
    }

    public void setValueCount(int index) {
        valueCount = index;
    }

    // ---- values --------------------------------------------------------------------------

    /**
     * The value of a key, created empty (and kept) the first time it is asked for.
     */
    public <V extends AbstractValue> V getField(DataKey<V> key) {
        String name = calcKey(key.getKey());
        AbstractValue value = values.get(name);
        if (value == null) {
            if (key instanceof TableField && data != null) {
                value = createTable(data.createTableBuilder(this, qualifyName(key.getKey())));
            } else {
                value = DataTools.createValue(key.getType(), qualifyName(key.getKey()));
                values.put(name, value);
            }
            value.setOwner(key);
        }
        return key.getValueClass().cast(value);
    }

    public <V extends AbstractValue> V getValue(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V containsValue(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V bindValue(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V findField(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V resolveKey(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V field(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V findDisplay(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V findEntry(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V getEntry(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V getControl(DataKey<V> key) {
        return getField(key);
    }

    public <V extends AbstractValue> V getElement(DataKey<V> key) {
        return getField(key);
    }

    /**
     * The value of a key the form calculates itself; resetCacValues resets it.
     */
    public <V extends AbstractValue> V findCac(DataKey<V> key) {
        V value = getField(key);
        calculated.add(value);
        return value;
    }

    public <V extends AbstractValue> V bindCacValue(DataKey<V> key) {
        return findCac(key);
    }

    public Table bindTableValue(TableField key) {
        return getField(key);
    }

    public FractionValue bindFractionValue(DoubleDataKey key) {
        return getField(key);
    }

    public ComboValue bindComboValue(OptionField key) {
        return getField(key);
    }

    public ComboValue bindTextValue(OptionField key) {
        return getField(key);
    }

    public Counter bindCounterValue(IntegerDataKey key) {
        return getField(key);
    }

    public Table getTable(TableField key) {
        return getField(key);
    }

    public Table getTable(String name) {
        AbstractValue value = getValueByKey(name);
        return value instanceof Table ? (Table) value : null;
    }

    public Table getTableByKey(String name) {
        return getTable(name);
    }

    public boolean isTable(String name) {
        return getTable(name) != null;
    }

    /**
     * Whether the form holds a value for the key already (without creating one).
     */
    public boolean containsField(FieldKey key) {
        return values.containsKey(calcKey(key.getKey()));
    }

    public boolean hasValue(String name) {
        return values.containsKey(calcKey(name));
    }

    public boolean containsKey(String name) {
        return hasValue(name);
    }

    public AbstractValue getValueByKey(String name) {
        return values.get(calcKey(name));
    }

    public AbstractValue findValueByKey(TypedDataKey key) {
        return getValueByKey(key.getKey());
    }

    public FractionValue findFraction(String name) {
        AbstractValue value = getValueByKey(name);
        return value instanceof FractionValue ? (FractionValue) value : null;
    }

    public ComboValue findCombo(String name) {
        AbstractValue value = getValueByKey(name);
        return value instanceof ComboValue ? (ComboValue) value : null;
    }

    /**
     * The amount value of the name (a column total), or null.
     */
    public FractionValue getIntValue(String name) {
        return findFraction(name);
    }

    public AbstractValue getValue(String name) {
        return getValueByKey(name);
    }

    public Object getValueContent(String name) {
        return getValueByKey(name);
    }

    /**
     * The full name of a column of one of the form's tables.
     */
    public String buildColumnKey(String tableName, String columnName) {
        return qualifyName(AbstractDataKey.makeKey(tableName, columnName));
    }

    /**
     * The value of the full name where it is of the given type; otherwise null.
     */
    public AbstractValue findValue(String fullName, byte type) {
        AbstractValue value = findNamedValue(fullName, -1);
        return value != null && value.getType() == type ? value : null;
    }

    /**
     * The flag that tells whether the form holds relevant data; ValidationChecks sets it.
     */
    public BooleanValue getStatusRelevantData() {
        if (statusRelevantData == null) {
            statusRelevantData = new BooleanValue(qualifyName("StatusRelevant"));
        }
        return statusRelevantData;
    }

    public boolean getBooleanValue(String name) {
        AbstractValue value = getValueByKey(name);
        return value != null && DataTools.getAsBoolean(value);
    }

    /**
     * A value by name, created with the given type where it is missing; returns whether it was
     * added.
     */
    public boolean addValueOfType(String name, byte type, boolean unused) {
        if (hasValue(name)) {
            return false;
        }
        AbstractValue value = DataTools.createValue(type, qualifyName(name));
        if (value == null) {
            return false;
        }
        value.setUnused(unused);
        values.put(calcKey(name), value);
        return true;
    }

    /**
     * Adds a value under its own name (taken as it is, not qualified again).
     */
    public void addValue(AbstractValue value) {
        values.put(AbstractDataKey.normalize(value.getName()), value);
    }

    public void storeValue(AbstractValue value) {
        addValue(value);
    }

    public void removeValue(String name) {
        AbstractValue removed = dropValue(name);
        if (removed != null) {
            removed.dispose();
        }
    }

    /** Takes the value of that name out of the form's values and gives it back (null: there was none). */
    private AbstractValue dropValue(String name) {
        AbstractValue removed = values.remove(AbstractDataKey.normalize(name));
        if (removed == null) {
            removed = values.remove(calcKey(name));
        }
        return removed;
    }

    /**
     * Drops the value from the form's values (it is no longer stored), without disposing it: what
     * holds it (a check) keeps its link.
     */
    public void removeStoredValue(ComboValue value) {
        dropValue(value.getName());
    }

    public Collection<AbstractValue> getValues() {
        return Collections.unmodifiableCollection(new ArrayList<AbstractValue>(values.values()));
    }

    /**
     * Adds the values that are still unset to the list.
     */
    public void addUnsetValues(List<AbstractValue> list) {
        for (AbstractValue value : values.values()) {
            if (value.isNull()) {
                list.add(value);
            }
        }
    }

    public void clearAll() {
        for (AbstractValue value : values.values()) {
            value.reset();
        }
    }

    /**
     * Copies the values of another form of the same kind into this one, name by name.
     */
    public void copyFrom(FormModule source) {
        for (AbstractValue value : source.getValues()) {
            String key = AbstractDataKey.normalize(value.getName());
            AbstractValue own = values.get(key);
            if (own == null) {
                values.put(key, value.duplicate());
                own = values.get(key);
            }
            // a value linked by this declaration's set-up keeps its link (the source is dropped after
            // the import), listening to it again: taking the source's value may have detached it
            AbstractValue link = own.getParent();
            own.copyFrom(value);
            if (link != null) {
                own.connectAsDefault(link);
            }
        }
    }

    // ---- string entries ------------------------------------------------------------------

    public void putStringEntry(String name, String text) {
        stringEntries.put(name, text);
    }

    public void removeStringEntry(String name) {
        stringEntries.remove(name);
    }

    public Map<String, String> getStringEntries() {
        return Collections.unmodifiableMap(stringEntries);
    }

    public void applyStringMap(Map map) {
        for (Object e : map.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            stringEntries.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }

    // ---- cases, checks and tasks ---------------------------------------------------------

    /**
     * Registers a check of the form; the tax data's case processor runs it.
     */
    public void addCase(RowCase rowCase) {
        cases.add(rowCase);
        if (data != null) {
            data.getCaseProcessor().addCase(rowCase);
        }
    }

    public void addCheck(RowCase rowCase) {
        addCase(rowCase);
    }

    public void addValidation(RowCase rowCase) {
        addCase(rowCase);
    }

    public List<RowCase> getCases() {
        return Collections.unmodifiableList(cases);
    }

    /**
     * Registers a check of a table row (RowCaseManager); the tax data's case processor runs it.
     */
    public void addTask(RowCase task) {
        tasks.add(task);
        if (data != null) {
            data.getCaseProcessor().addCase(task);
        }
    }

    public void removeTask(RowCase task) {
        tasks.remove(task);
        if (data != null) {
            data.getCaseProcessor().removeCase(task);
        }
    }

    public void pauseTasks() {
        tasksPaused = true;
    }

    public void resumeTasks() {
        tasksPaused = false;
    }

    public boolean isTasksPaused() {
        return tasksPaused;
    }

    public void addSource(FormModule source) {
        if (!sources.contains(source)) {
            sources.add(source);
        }
    }

    public void addFormula(FormulaReference formula) {
        formulas.add(formula);
    }

    public Iterator iterateFormulas() {
        return formulas.iterator();
    }

    public Iterator iterateBindings() {
        return bindings.iterator();
    }

    public void addDao(NamedBinding binding) {
        bindings.add(binding);
    }

    /**
     * The formula binding registered under the key (NamedBinding.formatKey), or null.
     */
    public NamedBinding getDao(String key) {
        for (NamedBinding binding : bindings) {
            if (binding.getKey().equals(key)) {
                return binding;
            }
        }
        return null;
    }

    public boolean hasDao(String key) {
        return getDao(key) != null;
    }

    // ---- attachments ---------------------------------------------------------------------

    public void addAttachment(String attachmentName) {
        if (!attachments.contains(attachmentName)) {
            attachments.add(attachmentName);
        }
    }

    public void removeAttachment(String attachmentName) {
        attachments.remove(attachmentName);
    }

    public void deleteAttachments() {
        attachments.clear();
    }

    public List<String> getAttachmentList() {
        return Collections.unmodifiableList(attachments);
    }

    // ---- life cycle ----------------------------------------------------------------------

    /**
     * A step of the form's set-up before onPrepare and onFinish (see SubmoduleDirectory's
     * attachToModule, which calls all three); a holder initializes its entries here.
     */
    public void initialize() {
    }

    /** Prepares the form's fields and binders; called once after the values exist. */
    public void onPrepare() {
    }

    /** Registers the form's cases; called after onPrepare. */
    public void onFinish() {
    }

    public void onValidate() {
    }

    public void clearCache() {
    }

    public void onSave() {
    }

    public void onSelect() {
    }

    protected void onKeysApplied() {
    }

    /** The checks that set the form's status flag: by default every number and table of the form. */
    public void applyLifecycle(ValidationChecks checks) {
        checks.addAllChecks();
    }

    public void refreshLayout() {
    }

    public AbstractValue createControl(String category, String fieldName, int width, FormulaReference cachable) {
        return getValueByKey(fieldName);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            applyActive(active);
            onStateChanged(active);
        }
    }

    public void onStateChanged(boolean active) {
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        if (this.readOnly != readOnly) {
            this.readOnly = readOnly;
            onReadOnlyChanged(readOnly);
        }
    }

    public void onReadOnlyChanged(boolean readOnly) {
    }

    public boolean isEditable() {
        return !readOnly;
    }

    /**
     * The name of the form's value that keeps the user's choice to leave the form out ("Annexes
     * facultatives", ModuleFormHelper.updateModuleState); it is stored with the form's values.
     */
    public static final String LEFT_OUT = "LeftOut";

    /**
     * Whether the form is marked for processing (a holder marks itself when one of its entries
     * is).
     */
    public boolean needsProcessing() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    /**
     * A form needs processing while one of its sources does.
     */
    public void updateProcessedState() {
        for (FormModule source : sources) {
            if (source.needsProcessing()) {
                processed = true;
            }
        }
    }

    /**
     * Whether the form holds relevant data: its status flag, which its checks (applyLifecycle) set
     * from the first question on and keep up to date.
     */
    public boolean isStatusRelevant() {
        if (statusChecks == null) {
            statusChecks = new ValidationChecks(this);
            statusChecks.register();
        }
        return getStatusRelevantData().isChecked();
    }

    public boolean canSave() {
        return !readOnly;
    }

    public boolean canShow() {
        return active;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isValid() {
        return true;
    }

    // ---- lookups by full value name (namespace included) ---------------------------------

    /**
     * The value of the full name, or null; the row index is that of a table entry and -1 for the
     * form itself, which is all a plain form holds.
     */
    public AbstractValue findNamedValue(String fullName, int rowIndex) {
        return values.get(AbstractDataKey.normalize(fullName));
    }

    public AbstractValue findExistingValue(String fullName, int rowIndex) {
        return findNamedValue(fullName, rowIndex);
    }

    public AbstractValue findValueAt(String fullName, int rowIndex) {
        return findValueWith(fullName, rowIndex, false);
    }

    /**
     * Like findNamedValue; deep also searches the other forms of the tax data.
     */
    public AbstractValue findValueWith(String fullName, int rowIndex, boolean deep) {
        AbstractValue value = findNamedValue(fullName, rowIndex);
        if (value == null && deep && data != null) {
            value = data.findValue(fullName, rowIndex);
        }
        return value;
    }

    public BooleanValue findBooleanValue(String fullName) {
        AbstractValue value = findNamedValue(fullName, -1);
        if (value == null) {
            value = new BooleanValue(fullName);
            addValue(value);
        }
        return (BooleanValue) value;
    }

    /**
     * The string entry of the name; the index is that of a table entry, -1 for the form itself.
     */
    public String getStringEntry(String name, int index) {
        return stringEntries.get(name);
    }

    /**
     * The form's string entry of the name, else the text of the key in the Resource bundle.
     */
    public String getLocalizedText(String name) {
        String text = stringEntries.get(name);
        return text != null ? text : Messages.getString("Resource", name);
    }

    /**
     * The text of the key in the bundle the group names.
     */
    public String getTaxText(String group, String name) {
        return Messages.getString(group, name);
    }

    // ---- listeners, masks and refreshes ----------------------------------------------------

    /**
     * Adds the module listener to the form and to each of its values, the model listener to the
     * row events of its tables (as DataTools.bindAllListeners).
     */
    public void addChangeListeners(PropertyChangeListener moduleListener, PropertyChangeListener modelListener) {
        changeSupport.addPropertyChangeListener(moduleListener);
        for (AbstractValue value : values.values()) {
            DataTools.bindAllListeners(value, moduleListener, modelListener);
        }
    }

    /**
     * Marks the values whose names are listed (as collected by their extra flag) and unmarks the
     * others.
     */
    public void markValues(List<String> names) {
        for (AbstractValue value : values.values()) {
            value.markLayout(names.contains(value.getName()));
        }
    }

    public void removeChangeListeners(PropertyChangeListener moduleListener, PropertyChangeListener modelListener) {
        changeSupport.removePropertyChangeListener(moduleListener);
        for (AbstractValue value : values.values()) {
            DataTools.unbindAllListeners(value, moduleListener, modelListener);
        }
    }

    protected void fireModuleChanged(String property) {
        changeSupport.firePropertyChange(property, null, getTag());
    }

    /**
     * Keeps the mask of the pages that are shown.
     */
    public void applyMask(int mask) {
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    /**
     * Whether the cell (row, column) of the form may be edited: not while the form is read-only.
     */
    public boolean isAllowed(int row, int col) {
        return !readOnly;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDeselected() {
        return !active;
    }

    /**
     * Whether the form belongs to the partner, so that it applies only to a couple taxed jointly
     * (see AbstractTaxDataNP.applyAccessRules); no here, the partner's forms answer yes.
     */
    public boolean hasFullAccess() {
        return false;
    }

    /**
     * Whether the form, with its counterpart, applies only while the partner is included; no here.
     */
    public boolean hasFullRights() {
        return false;
    }

    /** Takes the namespace and index of a table entry and refreshes the layout. */
    public void refreshModule(String namespace, int index) {
        setValueCount(index);
        refreshLayout();
    }

    /** Takes the namespace and index of a table entry and activates the form. */
    public void activateModule(String namespace, int index) {
        setValueCount(index);
        setActive(true);
    }

    /** Takes the namespace and index of a table entry and selects the form. */
    public void refreshModuleAt(String namespace, int index) {
        setValueCount(index);
        onSelect();
    }

    public void refreshNamespace() {
        onSelect();
    }

    public void refreshMainForm() {
        setActive(true);
    }

    public void refreshCurrent() {
        refreshLayout();
    }

    /**
     * Resets the values the form calculates itself (those taken through bindCacValue/findCac).
     */
    public void resetCacValues() {
        for (AbstractValue value : calculated) {
            value.reset();
        }
    }

    // ---- barcode ----------------------------------------------------------------------------

    /** The writer of the form's barcode data; null for a form without barcode. */
    public AbstractBarcodeDataWriter createBarcodeWriter() {
        return null;
    }

    public String getBarcodeData() {
        AbstractBarcodeDataWriter writer = createBarcodeWriter();
        return writer == null ? "" : writer.renderDocument();
    }

    /** Adds the table the builder makes: its columns (build) and its view of them (bind). */
    public Table createTable(TableBuilder builder) {
        builder.build();
        builder.bind();
        Table table = builder.getTable();
        addValue(table);
        return table;
    }

    // ---- import -------------------------------------------------------------------------------

    public ValueImporter createImporter(FormModule source) {
        return new ValueImporter(this, source);
    }

    public ValueImporter createValueImporter(FormModule source) {
        return createImporter(source);
    }

    public ValueImporter getLinkHelper(FormModule source) {
        return createImporter(source);
    }

    public DataImporter createDataImporter() {
        return new DataImporter(this);
    }

    public DataImporter getDataImporter() {
        return createDataImporter();
    }

    public DataImporter getImporter() {
        return createDataImporter();
    }

    public DataImporter getDependencyTracker() {
        return createDataImporter();
    }

    /**
     * Ends an import step of a page: where the importer took a value, the form becomes active and
     * the page counts as imported.
     */
    public void finishImport(ToggleFlag importer, int page) {
        if (importer.isSet()) {
            importedPages.add(Integer.valueOf(page));
            setActive(true);
        }
        importer.reset();
    }

    public void finishDataImport(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void finishPageImport(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void finishImportStep(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyImporter(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyImport(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyStep(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyDataImport(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyDataImporter(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public void applyValueImporter(ToggleFlag importer, int page) {
        finishImport(importer, page);
    }

    public boolean isPageImported(int page) {
        return importedPages.contains(Integer.valueOf(page));
    }

    // ---- storage -------------------------------------------------------------------------

    /**
     * Writes the values: their count, then each one's name and body.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        List<AbstractValue> stored = new ArrayList<AbstractValue>();
        for (AbstractValue value : values.values()) {
            if (!value.isTransient()) {
                stored.add(value);
            }
        }
        out.writeInt(stored.size());
        for (AbstractValue value : stored) {
            out.writeByte(value.getType());
            out.writeUTF(value.getName());
            value.writeTo(out);
        }
        out.flush();
    }

    public void readFrom(DataInputStream in) throws IOException {
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            byte type = in.readByte();
            String name = in.readUTF();
            String key = AbstractDataKey.normalize(name);
            AbstractValue value = values.get(key);
            if (value == null && type == 6 && data != null) {
                value = createTable(data.createTableBuilder(this, name));
            } else if (value == null) {
                value = DataTools.createValue(type, name);
                if (value == null) {
                    throw new IOException("Unknown value type " + type + " of " + name);
                }
                values.put(key, value);
            }
            value.readFrom(in);
        }
    }

    public void writeState(DataOutputStream out) throws IOException {
        out.writeBoolean(active);
        out.writeBoolean(readOnly);
        writeTo(out);
    }

    public void readState(DataInputStream in, boolean viewOnly) throws IOException {
        boolean wasActive = in.readBoolean();
        boolean wasReadOnly = in.readBoolean();
        readFrom(in);
        if (!viewOnly) {
            setActive(wasActive);
            setReadOnly(wasReadOnly);
        }
    }

    public String toString() {
        return getClass().getName() + "[valueNamespace=" + getValueNamespace() + "]";
    }

    /**
     * Links an entry of this form (a section) to entries of other forms, both ways, so that the
     * user can go from one to the other.
     */
    public void applyNavigation(ListEntry from, ListEntry[] targets) {
        InstanceContext context = getData().getContext();
        Navigator navigator = context != null ? context.getNavigator() : null;
        if (navigator != null) {
            for (ListEntry target : targets) {
                navigator.updateLink(false, from, target, false);
            }
        }
    }

    /**
     * The modules this one takes values from, but those the user left out
     * (AbstractTaxData.isLeftOut); they are marked for processing together with it.
     */
    public List<FormModule> getChildModules() {
        List<FormModule> children = new ArrayList<FormModule>();
        for (FormModule source : sources) {
            if (!getTaxData().isLeftOut(source)) {
                children.add(source);
            }
        }
        return children;
    }

    /** The watcher of this module's values; a new one replaces and disposes the one before. */
    private com.beltavia.app.tool.Disposable cleanupHandler;

    public void setCleanupHandler(com.beltavia.app.tool.Disposable handler) {
        if (cleanupHandler != null && cleanupHandler != handler) {
            cleanupHandler.dispose();
        }
        cleanupHandler = handler;
    }

    /**
     * The form's values in the order they were created; the totals of a table of rows add up
     * the children of each row.
     */
    public List getChildren() {
        return new ArrayList<AbstractValue>(values.values());
    }

    public void reset() {
        clearAll();
    }

    public int count() {
        return values.size();
    }

    /**
     * Ends the import of a page of the row at the given position; the row is this module, so
     * the page counts as imported for it (see finishImport).
     */
    public void finishRowImport(ToggleFlag importer, int page, int position) {
        finishImport(importer, page);
    }

    public void writeLayoutPage(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void copyLayoutPage(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void fillSection(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void importSection(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void copyPageValues(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void importPage(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void importPageValues(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    public void loadPage(ToggleFlag importer, int page, int position) {
        finishRowImport(importer, page, position);
    }

    /** Fills the form's values with test data (the developer menu's test data generator). */
    public void exportValues(TestDataGenerator generator) {
        for (AbstractValue value : new ArrayList<AbstractValue>(values.values())) {
            generator.processValue(value);
        }
    }

    /**
     * Adds a one-way link for the navigator from a value of this form to another of its values:
     * the target, at the given entry index (-1: the value itself), takes the given direction.
     */
    public void setOptional(int index, DataKey source, DataDirection direction, DataKey target) {
        InstanceContext context = getContext2();
        if (context == null) {
            return;
        }
        ListEntry from = new ListEntry(qualifyName(source.getName()), index, -1, -1);
        ListEntry to = new ListEntry(qualifyName(target.getName()), index, -1, -1, direction);
        context.getNavigator().updateLink(true, from, to, false);
    }

    /**
     * Keeps a value of this form equal to other values (for example a number of the common
     * form): the value takes each source's value now and on each of its changes, through the
     * declaration's navigator block. The index is not used; callers pass -1 for a value of the
     * form itself.
     */
    public void linkValues(int index, AbstractValue target, AbstractValue[] sources) {
        AbstractDocumentBlock block = getData().getNavigator();
        for (AbstractValue source : sources) {
            if (source != null && block != null) {
                block.bind(source, target);
            }
        }
    }

    /**
     * The form's values (as writeTo writes them) as one Base64 string, for example to keep a
     * copied table entry until it is pasted; an empty string if writing fails.
     */
    public String serializeToString() {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            writeTo(new DataOutputStream(bytes));
            return Base64Codec.encode(bytes.toByteArray());
        } catch (IOException e) {
            logger.log(java.util.logging.Level.WARNING, "failed to serialize " + getTag(), e);
            return "";
        }
    }

    /** Reads the values from a string made by serializeToString; failures are logged. */
    public void deserializeFromString(String text) {
        try {
            byte[] bytes = Base64Codec.decode(text);
            if (bytes != null) {
                readFrom(new DataInputStream(new java.io.ByteArrayInputStream(bytes)));
            }
        } catch (IOException e) {
            logger.log(java.util.logging.Level.WARNING, "failed to deserialize " + getTag(), e);
        }
    }

    /** Whether the form may be printed; a form of the base always may. */
    public boolean isPrintable() {
        return true;
    }

    /** Takes the namespace and index of a table entry and shows the form's items in the form list. */
    public void showModule(String namespace, int index) {
        setValueCount(index);
        com.beltavia.app.tool.ModuleFormHelper.updateModuleStateShallow(this, true);
    }

    /**
     * Takes the namespace and index of a table entry and adds the page bits to the form's mask;
     * the form list is left as it is (a list's item may be another form's, KI_H's is GH).
     */
    public void showModuleAt(String namespace, int index, int bits) {
        setValueCount(index);
        applyMask(getMask() | bits);
    }

    /**
     * Takes the namespace and index of a table entry and takes the page bits out of the form's
     * mask; the form list is left as it is.
     */
    public void hideModuleAt(String namespace, int index, int bits) {
        setValueCount(index);
        applyMask(getMask() & ~bits);
    }

    /**
     * Hands a new table entry the declaration's period (start and end date) after onPrepare; a
     * form of the base keeps no period of its own.
     */
    public void applyPeriod(java.util.Date start, java.util.Date end) {
    }

    /**
     * Sets a deleted table entry back to the declaration's period (start and end date); a form of
     * the base keeps no period of its own.
     */
    public void resetPeriod(java.util.Date start, java.util.Date end) {
    }

    // ---- page import: the controls of the form's document (MainModule's preload) ----------

    /** The controls of the document that stand in a table (the children of its table controls). */
    private final java.util.Set<AbstractControl> tableChildren =
        Collections.newSetFromMap(new java.util.IdentityHashMap<AbstractControl, Boolean>());
    private PageModel pageModel;

    /**
     * Keeps the controls that stand in a table: the page import leaves them to their table, which
     * passes them on to its columns.
     */
    public void setComments(List<AbstractControl> comments) {
        tableChildren.clear();
        tableChildren.addAll(comments);
    }

    /**
     * Passes the properties of the document's controls (lists, rounding, bounds, locks) to the
     * form's values of the same path (DataTools.fillValue); controls without a value are skipped.
     */
    public void setControls(List<AbstractControl> controls, int index) {
        final List<String> kept = new ArrayList<>();
        for (ComboValue value : keptPresets) {
            kept.add(value.getText());
        }
        for (AbstractControl control : controls) {
            if (tableChildren.contains(control)) {
                continue;
            }
            AbstractValue value = findNamedValue(control.getPath(), index);
            if (value != null) {
                try {
                    DataTools.fillValue(getInstanceContext(), control, value);
                } catch (ClassCastException e) {
                    logger.warning("control " + control.getPath() + " does not suit its value " + value.getClass().getSimpleName());
                }
            }
        }
        for (int i = 0; i < kept.size(); i++) {
            keptPresets.get(i).applyText(kept.get(i));
        }
    }

    /**
     * Ties each value to a detached copy holding its preset (set by onPrepare), so that while it
     * holds the preset it is no value of the form's own (AbstractTaxData.holdsValues) and a value
     * typed over it stays; as the forms are loaded, the values keep what they hold when the layout's
     * controls pass theirs (setControls).
     */
    protected void keepPresets(ComboValue... values) {
        for (ComboValue value : values) {
            value.linkTo(new ComboValue(value));
            value.detach();
            keptPresets.add(value);
        }
    }

    /** The document's pages as bound to the form (their formulas). */
    public PageModel getPageModel() {
        if (pageModel == null) {
            pageModel = new PageModel(this, tableChildren);
        }
        return pageModel;
    }

    // ---- values and binders of a calculation page (CantonTaxPage) -------------------------

    /** The binders the form set up (addBinder); they live as long as the form. */
    private final List<com.beltavia.app.tool.Disposable> binders = new ArrayList<com.beltavia.app.tool.Disposable>();

    /**
     * An amount value of the name, made where the form has none yet (type 2, as
     * addValueOfType makes it).
     */
    public void refreshField(String name) {
        addValueOfType(name, (byte) 2, false);
    }

    /**
     * A text value of the name, made where the form has none yet (type 3), with its unused flag
     * set as given.
     */
    public void setFieldFlag(String name, boolean unused) {
        addValueOfType(name, (byte) 3, unused);
        getValueByKey(name).setUnused(unused);
    }

    /** Keeps a binder of the form's values with the form. */
    public void addBinder(com.beltavia.app.tool.Disposable binder) {
        binders.add(binder);
    }
}
