package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IPropertyBag;

import com.beltavia.app.tool.BrandingConfig;

import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Iterator;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The tax data of one declaration of a module (canton): its forms, found by their type code or
 * by their tag and index, and its state (dirty, read-only). Subclasses build the forms of their
 * canton and copy themselves.
 */
public abstract class AbstractTaxData {

    private final ModuleCode moduleCode;
    private final InstanceContext context;
    private final List<FormModule> modules = new ArrayList<FormModule>();
    private boolean dirty;
    private boolean readOnly;
    private boolean processing;
    private boolean postProcessed;
    private SteType period = SteType.type_UNDEFINED;
    private String instanceId;
    private DataModelSession documentModel;
    private final CaseProcessor caseProcessor = new CaseProcessor();
    private final TaskGate taskGate = new TaskGate(caseProcessor);

    protected AbstractTaxData(ModuleCode moduleCode, InstanceContext context) {
        this.moduleCode = moduleCode;
        this.context = context;
    }

    /**
     * A new tax data of the same module and context; the forms are not copied.
     */
    protected AbstractTaxData(AbstractTaxData source) {
        this(source.moduleCode, source.context);
    }

    public abstract AbstractTaxData copy();

    public ModuleCode getModuleCode() {
        return moduleCode;
    }

    public InstanceContext getContext() {
        return context;
    }

    // ---- forms -------------------------------------------------------------------------

    /**
     * Registers a form; a form is registered once. A form of another declaration (the root
     * component {@link #copy} hands over) is not taken where this one has its own form of that
     * type and index: two would be stored, and the second read over the first.
     */
    public void addModule(FormModule module) {
        if (module.getData() != this && findModule(module.getTag(), module.getValueCount()) != null) {
            return;
        }
        if (!modules.contains(module)) {
            modules.add(module);
            fireFormsChanged();
        }
    }

    public void removeModule(FormModule module) {
        if (modules.remove(module)) {
            fireFormsChanged();
        }
    }

    public List<FormModule> getModules() {
        return Collections.unmodifiableList(modules);
    }

    public List<FormModule> getAllModules() {
        return getModules();
    }

    /**
     * The first form of the type code, or null.
     */
    public FormModule findModule(byte typeCode) {
        for (FormModule module : modules) {
            if (module.getTypeCode() == typeCode) {
                return module;
            }
        }
        return null;
    }

    /**
     * The form with the tag (compared without regard to case) and table index (-1 for a form
     * that is no table entry), or null.
     */
    public FormModule findModule(String tag, int index) {
        // A value path "namespace/key" (as FormulaAttacher passes a control's path) names its form's tag.
        int sep = tag.lastIndexOf(AbstractDataKey.SEPARATOR);
        tag = sep < 0 ? tag : tag.substring(0, sep);
        for (FormModule module : modules) {
            if (module.getTag().equalsIgnoreCase(tag) && module.getValueCount() == index) {
                return module;
            }
        }
        return null;
    }

    public FormModule findModule(String tag) {
        for (FormModule module : modules) {
            if (module.getTag().equalsIgnoreCase(tag)) {
                return module;
            }
        }
        return null;
    }

    public FormModule findModuleByName(String name) {
        for (FormModule module : modules) {
            if (module.getClass().getSimpleName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    /**
     * A value by its full name "namespace/key" in the form of that namespace and table index.
     */
    public AbstractValue findValue(String name, int index) {
        int sep = name.lastIndexOf(AbstractDataKey.SEPARATOR);
        String tag = sep < 0 ? "" : name.substring(0, sep);
        FormModule module = findModule(tag, index);
        if (module == null) {
            return null;
        }
        return module.getValueByKey(name.substring(sep + 1));
    }

    public AbstractValue findNamedValue(String name, int index) {
        return findValue(name, index);
    }

    // ---- the declaration -----------------------------------------------------------------

    public SteType getPeriod() {
        return period;
    }

    public void setPeriod(SteType period) {
        SteType next = period == null ? SteType.type_UNDEFINED : period;
        if (next != this.period) {
            steTypeChanged = true;
        }
        this.period = next;
    }

    public SteType getSteType() {
        return period;
    }

    /**
     * Whether the declaration covers part of the year only (the "UJ" types).
     */
    public boolean isUnterjaehrig() {
        return period.name().endsWith("_UJ");
    }

    public int getTaxYear() {
        return getYear();
    }

    /** 1 January of the tax year. */
    public Date getTaxYearStart() {
        return TaxYearStartFunction.yearStart(getTaxYear());
    }

    /** 31 December of the tax year. */
    public Date getTaxYearEnd() {
        return TaxYearStartFunction.yearEnd(getTaxYear());
    }

    public String getInstanceId() {
        if (instanceId == null) {
            initInstanceId();
        }
        return instanceId;
    }

    /**
     * Gives the declaration a new identity, as a copy needs one.
     */
    public void initInstanceId() {
        instanceId = java.util.UUID.randomUUID().toString();
    }

    public DataModelSession getDocumentModel() {
        return documentModel;
    }

    public DataModelSession getDataModel() {
        return documentModel;
    }

    public void setDocumentModel(DataModelSession documentModel) {
        this.documentModel = documentModel;
        if (documentModel != null) {
            registerSessionServices(documentModel);
        }
    }

    /**
     * Runs the checks (cases) the forms register.
     */
    public CaseProcessor getCaseProcessor() {
        return caseProcessor;
    }

    /**
     * Holds back the processing of the cases, for instance while rows are rebuilt; the caller
     * releases the gate and unpauses it when done.
     */
    public TaskGate pauseTasks() {
        taskGate.setPaused(true);
        return taskGate;
    }

    /**
     * The gate of the case processing.
     */
    public static final class TaskGate {

        private final CaseProcessor processor;
        private boolean paused;

        TaskGate(CaseProcessor processor) {
            this.processor = processor;
        }

        public boolean isPaused() {
            return paused;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }

        /**
         * Processes the cases held back meanwhile and tells the check view of their findings: at once on the event
         * thread, later from another (the set-up of the declarations read at the start), which does not wait for it.
         */
        public void release() {
            if (java.awt.EventQueue.isDispatchThread()) {
                processor.refreshAndNotify(true);
            } else {
                processor.processCases(true);
                java.awt.EventQueue.invokeLater(() -> processor.refreshAndNotify(false));
            }
        }
    }

    /**
     * The factor that scales yearly amounts to the tax period of this declaration.
     */
    public PeriodFactor getRate() {
        return new PeriodFactor(this);
    }

    /** The place the printout is signed at. */
    private String place = "";

    /** The date the printout shows, as the print dialog formats it; null until one is kept. */
    private String printDate;

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place == null ? "" : place;
    }

    public String getPrintDate() {
        return printDate;
    }

    /**
     * Keeps the date the printout shows; with onlyIfEmpty only when no date is kept yet.
     */
    public void setPrintDate(String date, boolean onlyIfEmpty) {
        if (!onlyIfEmpty || printDate == null || printDate.length() == 0) {
            printDate = date;
        }
    }

    /**
     * Whether what the printout derives from the data (such as its barcode) still matches the
     * data: not after unsaved changes.
     */
    public boolean isUpToDate() {
        return !isDirty();
    }

    /**
     * The panel the print dialog shows about the originals to hand in; null where the declaration
     * has none, and the dialog then shows its notice.
     */
    public javax.swing.JComponent getOriginalsComponent() {
        return null;
    }

    /**
     * Holds back the processing of the cases while the declaration is printed, so the printout
     * shows one state of the data; endPrint processes what was held back.
     */
    public void beginPrint() {
        pauseTasks();
    }

    public void endPrint() {
        taskGate.setPaused(false);
        taskGate.release();
    }

    /**
     * Subscribes the listener of a formula to the data the formula reads beyond its own
     * references (its relevance flags); a declaration without such data subscribes nothing.
     */
    public void bindFormula(FormulaNode formula, PropertyChangeListener formulaListener) {
    }

    /**
     * Marks every form for processing, so that the calculation runs again; a form the user left
     * out stays out.
     */
    public void resetCalculation() {
        for (FormModule module : modules) {
            module.setProcessed(!isLeftOut(module));
        }
    }

    /** Whether the user left the form out (its value FormModule.LEFT_OUT; an entry of a list, the list's form too). */
    public boolean isLeftOut(FormModule module) {
        return DataTools.getAsBoolean(findValue(module.qualifyName(FormModule.LEFT_OUT), -1))
            || module instanceof TableEntry && ((TableEntry) module).getOwner() instanceof FormModule
                && isLeftOut((FormModule) ((TableEntry) module).getOwner());
    }

    public FormModule findFormModule(String tag) {
        return findModule(tag);
    }

    public FormModule findFormModuleAt(String tag, int index) {
        return findModule(tag, index);
    }

    public FormModule getFormModule(String tag, int index) {
        return findModule(tag, index);
    }

    public AbstractValue findValueWith(String name, int index, boolean deep) {
        return findValue(name, index);
    }

    // ---- state ---------------------------------------------------------------------------

    /**
     * Whether a page control with the given tab-order bits is shown: one of the bits is in the
     * mask of the pages a form of this declaration shows.
     */
    public boolean matches(int bits) {
        for (FormModule module : getModules()) {
            if ((module.getMask() & bits) != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * The married flag of the family data; null here, where the declaration keeps none.
     */
    public BooleanValue getMarriedValue() {
        return null;
    }

    /**
     * Sets every form read-only (or editable again).
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        for (FormModule module : modules) {
            module.setReadOnly(readOnly);
        }
    }

    /**
     * Whether values were rewritten while the declaration was prepared (for instance normalized
     * AHV numbers), so that it has to be saved again.
     */
    public boolean isPostProcessed() {
        return postProcessed;
    }

    /** Values rewritten (BindingModel.flush: a value the user or a recalculation set) are a change to save. */
    public void setPostProcessed(boolean postProcessed) {
        this.postProcessed = postProcessed;
        dirty |= postProcessed;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Runs the checks of every form.
     */
    public void validateAll() {
        for (FormModule module : new ArrayList<FormModule>(modules)) {
            module.onValidate();
        }
    }

    public void resetState() {
        dirty = false;
        for (FormModule module : modules) {
            module.setProcessed(false);
        }
    }

    public void dispose() {
        caseProcessor.dispose();
        modules.clear();
    }

    // ---- what the canton's tax data tells about the declaration --------------------------

    public abstract int getYear();

    public abstract String getLastName();

    public abstract String getFirstName();

    public abstract String getStreet();

    public abstract String getPostalCode();

    public abstract String getCity();

    public abstract Date getStartDate();

    public abstract Date getEndDate();

    public abstract String getTitle();

    public abstract String getSubtitle();

    /** Writes the declaration's document properties into the bag. */
    public abstract void writeProperties(IPropertyBag settings) throws Exception;

    /** Takes the declaration's document properties back from the bag. */
    public abstract void restoreProperties(IPropertyBag settings) throws Exception;

    /**
     * Takes the settings the tax manager keeps for the document over; with includeDeclaration
     * also those of the declaration itself (when it is opened, not refreshed).
     */
    public abstract void loadSettings(IPropertyBag settings, boolean includeDeclaration);

    public int getSteTypeNumber() {
        return getSteType().getCode();
    }

    /**
     * Opening a saved declaration: the case processing is held back while its values and state
     * are restored.
     */
    public void beginOpen() {
        taskGate.setPaused(true);
    }

    /**
     * Ends the opening: the held-back cases are processed, and what the restoring wrote does not
     * count as a change by the user.
     */
    public void finishOpen() {
        taskGate.setPaused(false);
        taskGate.release();
        dirty = false;
    }

    private final AttachmentList attachments = new AttachmentList();
    private String language;

    public AttachmentList getAttachments() {
        return attachments;
    }

    public void addAttachment(Attachment attachment) {
        attachments.add(attachment);
        dirty = true;
    }

    public Attachment findAttachment(String guid) {
        return attachments.findByName(guid);
    }

    public void removeAttachment(Attachment attachment) {
        attachments.remove(attachment);
        dirty = true;
    }

    /** The language the declaration was last worked on in; null while unknown. */
    private final List<CellModel> comments = new ArrayList<CellModel>();

    /** The comments the user wrote on the forms' pages (each names its form, index and page). */
    public List<CellModel> getComments() {
        return comments;
    }

    /** Whether the user wrote a comment on a page. */
    public boolean hasRemarks() {
        return !comments.isEmpty();
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /** The form that holds the tax payer; null while the declaration has none. */
    public DocumentBlock getPayerBlock() {
        for (FormModule module : modules) {
            if (module instanceof DocumentBlock) {
                return (DocumentBlock) module;
            }
        }
        return null;
    }

    // ---- what the main module and the storage ask of the declaration ---------------------

    /** The version of the stored layout that {@link #writeTo} writes. */
    public static final int DATA_VERSION = 1;

    private boolean steTypeChanged;
    private BrandingConfig branding;
    private ChangeListener treeUpdater;
    private int dataVersion = DATA_VERSION;
    private boolean deserializing;
    private boolean preload;
    private byte[] original;
    private byte[] aside;
    private boolean asideDirty;
    private final DialogState dialogState = new DialogState();

    /** Whether the declaration type changed since the views were last built for it. */
    public boolean isSteTypeChanged() {
        return steTypeChanged;
    }

    public void setSteTypeChanged(boolean changed) {
        this.steTypeChanged = changed;
    }

    public BrandingConfig getBranding() {
        return branding;
    }

    public void setBranding(BrandingConfig branding) {
        this.branding = branding;
    }

    /**
     * The listener told (with this declaration as the source) whenever a form is added or
     * removed; it replaces the one set before.
     */
    public void setTreeUpdater(ChangeListener treeUpdater) {
        this.treeUpdater = treeUpdater;
    }

    /** Whether the form views show the declaration: it has their listener (setTreeUpdater). */
    public boolean isShown() {
        return treeUpdater != null;
    }

    private void fireFormsChanged() {
        if (treeUpdater != null) {
            treeUpdater.stateChanged(new ChangeEvent(this));
        }
    }

    /**
     * Gives every unset value that has a default its default.
     */
    public void applyDefaults() {
        for (FormModule module : new ArrayList<FormModule>(modules)) {
            for (AbstractValue value : module.getValues()) {
                if (value.isNull() && value.getDefaultValue() != null) {
                    value.onValueSet(value.getDefaultValue());
                }
            }
        }
    }

    /** The layout version the declaration was read in; a new one has the current version. */
    public int getDataVersion() {
        return dataVersion;
    }

    /** Whether the declaration was stored in an older layout than {@link #DATA_VERSION}. */
    public boolean needsMigration() {
        return dataVersion < DATA_VERSION;
    }

    /**
     * Takes a declaration of an older layout over: it is stored in the current layout at the
     * next save.
     */
    public void migrate() {
        if (needsMigration()) {
            dataVersion = DATA_VERSION;
            dirty = true;
        }
    }

    /** Maps the calculation factors once the calculator component is loaded. */
    public void initFactorMapping() {
    }

    /** Copies the values of the source's forms into the forms of the same tag and index. */
    public void importFrom(AbstractTaxData source, TaxFormImportInfo[] infos) {
        reading = true;
        for (FormModule from : source.getModules()) {
            FormModule to = findModule(from.getTag(), from.getValueCount());
            if (to != null) {
                to.copyFrom(from);
            }
        }
        reading = false;
        dirty = true;
    }

    /**
     * The form id under which the forms list knows the given id, or null when it is the same.
     */
    public String resolveFormId(String formId) {
        return null;
    }

    /** The section of the forms that a link's key opens: the key itself where the canton maps none. */
    public String resolveDataType(String key) {
        return key;
    }

    /** The commune of residence; where the canton data tells none, the address's place. */
    public String getMunicipality() {
        return getCity();
    }

    /** The declaration has no errors left in its checks. */
    public boolean isComplete() {
        return !caseProcessor.hasErrors();
    }

    /** Whether this edition handles the declaration's type. */
    public boolean isSupported() {
        return period != SteType.type_UNDEFINED;
    }

    /** Runs the calculation and the checks again. */
    public void recalculate() {
        resetCalculation();
        caseProcessor.processCases(true);
    }

    /**
     * Resets the values that the given controls show, in the forms of the given table index.
     */
    public void clearValues(List<?> controls, int formIndex) {
        for (Object item : controls) {
            if (!(item instanceof AbstractControl)) {
                continue;
            }
            AbstractValue value = findValue(((AbstractControl) item).getPath(), formIndex);
            if (value != null && !value.isReadOnly()) {
                // The values' way to clear their state: a table removes its rows there.
                value.refreshState();
                dirty = true;
            }
        }
    }

    /** Every form is loaded at once instead of when it is first shown. */
    public void enablePreload() {
        preload = true;
    }

    public boolean isPreload() {
        return preload;
    }

    /** Ends the loading of the forms: the checks run on the values now loaded. */
    public void finishLoading() {
        preload = false;
        caseProcessor.processCases(true);
    }

    public String[] getAttachmentNames() {
        return attachments.getNames();
    }

    /**
     * The form that holds the declaration's settings and the people it names (tax payer,
     * representative).
     */
    public abstract AbstractDocumentBlock getNavigator();

    /** Writes the representative of the declaration into the bag. */
    public void fillVertreterProperties(IPropertyBag bag) throws Exception {
        AbstractDocumentBlock block = getNavigator();
        if (block instanceof Calculator) {
            ((Calculator) block).loadRepresentativeFields(bag);
        }
    }

    /** Writes the tax payer of the declaration into the bag. */
    public void fillMandantProperties(IPropertyBag bag) throws Exception {
        AbstractDocumentBlock block = getNavigator();
        if (block instanceof Calculator) {
            ((Calculator) block).loadFromPropertyBag(bag);
        }
    }

    // ---- storage -------------------------------------------------------------------------

    /** Marks a declaration that is being read back from a stored copy. */
    public void setDeserializing(boolean deserializing) {
        this.deserializing = deserializing;
    }

    public boolean isDeserializing() {
        return deserializing;
    }

    /**
     * Writes the declaration: layout version, type, identity, language, attachments, snapshots,
     * then the forms ({@link #writeData}).
     */
    public void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(DATA_VERSION);
        out.writeInt(period.getCode());
        out.writeUTF(getInstanceId());
        out.writeUTF(language == null ? "" : language);
        attachments.write(out);
        getSnapshots().write(out);
        writeData(out);
        // The notes on the pages, each with the form, index and page it is on.
        out.writeInt(comments.size());
        for (CellModel comment : comments) {
            out.writeUTF(comment.getFormName());
            out.writeInt(comment.getFormIndex());
            out.writeInt(comment.getPage());
            comment.writeTo(out);
        }
        out.flush();
    }

    /** Reads what {@link #writeTo} wrote; what is read is no change by the user. */
    public void readFrom(DataInputStream in) throws IOException {
        dataVersion = in.readInt();
        setPeriod(SteType.fromCode(in.readInt()));
        instanceId = in.readUTF();
        String lang = in.readUTF();
        language = lang.length() == 0 ? null : lang;
        attachments.clear();
        attachments.read(in, false);
        getSnapshots().clearAll();
        getSnapshots().read(in, false);
        // The forms of the type are made first, so that the values read go into them.
        initialize();
        readData(in);
        comments.clear();
        for (int i = in.readInt(); i > 0; i--) {
            CellModel comment = new CellModel();
            comment.setFormName(in.readUTF());
            comment.setFormIndex(in.readInt());
            comment.setPage(in.readInt());
            comment.readFrom(in);
            comments.add(comment);
        }
        dirty = false;
    }

    private SnapshotsManager snapshots;

    /** The snapshots the user took of the declaration; they are stored with it. */
    public SnapshotsManager getSnapshots() {
        if (snapshots == null) {
            snapshots = new SnapshotsManager(context);
        }
        return snapshots;
    }

    /**
     * Whether the stored declaration (as {@link #writeTo} wrote it) is of a type for part of the
     * year; the stream is read up to the type.
     */
    public static boolean sniffUnterjaehrig(AbstractTaxData data, DataInputStream in) throws IOException {
        in.readInt();
        SteType type = SteType.fromCode(in.readInt());
        return type != null && type.name().endsWith("_UJ");
    }

    /**
     * Writes the forms: their count, then each one's tag, table index and state as a block that
     * a reader without that form can skip.
     */
    public void writeData(DataOutputStream out) throws IOException {
        out.writeInt(modules.size());
        for (FormModule module : modules) {
            out.writeUTF(module.getTag());
            out.writeInt(module.getValueCount());
            ByteArrayOutputStream block = new ByteArrayOutputStream();
            DataOutputStream blockOut = new DataOutputStream(block);
            module.writeState(blockOut);
            blockOut.close();
            out.writeInt(block.size());
            block.writeTo(out);
        }
    }

    /** Reads the forms {@link #writeData} wrote into the forms of the same tag and index. */
    public void readData(DataInputStream in) throws IOException {
        int count = in.readInt();
        reading = true;
        for (int i = 0; i < count; i++) {
            String tag = in.readUTF();
            int index = in.readInt();
            byte[] block = new byte[in.readInt()];
            in.readFully(block);
            FormModule module = findModule(tag, index);
            if (module != null) {
                module.readState(new DataInputStream(new ByteArrayInputStream(block)), false);
            }
        }
        reading = false;
    }

    private boolean reading;

    /** Whether the forms' stored values are being read ({@link #readData}, {@link #importFrom}). */
    public boolean isReading() {
        return reading;
    }

    /** The forms as {@link #writeData} writes them. */
    public byte[] serializeModel() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeData(out);
            out.close();
            return bytes.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Holds the checks back while the forms are reloaded ({@link #loadModel}). */
    public void prepareModel() {
        beginOpen();
    }

    /** The reloaded forms start unchanged and unprocessed. */
    public void finishModel() {
        resetState();
    }

    /**
     * Reloads the forms from {@link #serializeModel} bytes and takes the values of the previous
     * declaration over, then lets the held-back checks run.
     */
    public void loadModel(byte[] model, AbstractTaxData previous, ImportOptions options, boolean silent) {
        try {
            readData(new DataInputStream(new ByteArrayInputStream(model)));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        if (previous != null) {
            importFrom(previous, null);
            onAfterLoad(previous);
        }
        finishOpen();
        if (!silent) {
            dirty = true;
        }
    }

    private byte[] toBytes() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            writeTo(out);
            out.close();
            return bytes.toByteArray();
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Without a state put aside by {@link #restore}, keeps the present state as the saved one
     * that restore goes back to; after a restore, brings the state put aside back (with its
     * unsaved changes).
     */
    public void snapshot() {
        if (aside != null) {
            read(aside);
            aside = null;
            dirty = asideDirty;
        } else {
            original = toBytes();
        }
    }

    /** Goes back to the saved state, putting the present one aside (see {@link #snapshot}). */
    public void restore() {
        restore(true);
    }

    /**
     * Goes back to the state kept by the last {@link #snapshot}; with keep the present state is
     * put aside, so that the next snapshot call brings it back, else it is dropped. Without a
     * saved state nothing changes.
     */
    public void restore(boolean keep) {
        if (original == null) {
            return;
        }
        if (keep && aside == null) {
            aside = toBytes();
            asideDirty = dirty;
        }
        read(original);
    }

    private void read(byte[] state) {
        try {
            readFrom(new DataInputStream(new ByteArrayInputStream(state)));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** A copy of the declaration as it was at the last snapshot (or as it is, without one). */
    public AbstractTaxData getOriginalDocument() {
        return readCopy(original != null ? original : toBytes());
    }

    /**
     * A copy of the declaration with its values and state, read into a new declaration as a stored
     * one is read ({@link #copy} would add a second master-data form to the copy and to this one,
     * whose values a later read takes over those of the first).
     */
    public AbstractTaxData copyState() {
        return readCopy(toBytes());
    }

    /** A new declaration of this one's type with the stored bytes read into it. */
    private AbstractTaxData readCopy(byte[] bytes) {
        AbstractTaxData copy = TaxDataFactory.createTaxData(isUnterjaehrig(), context);
        try {
            copy.readFrom(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return copy;
    }

    /**
     * The declaration's open dialogs: the main module enters one when it opens a dialog and
     * leaves it when the dialog closes.
     */
    public DialogState getDialogState() {
        return dialogState;
    }

    /** The dialogs open on the declaration, innermost last. */
    public static final class DialogState {

        private final List<String> open = new ArrayList<String>();

        /** A dialog opens; index is the table row alias it shows ("" for none). */
        public void enter(String index) {
            open.add(index == null ? "" : index);
        }

        /** The innermost dialog closes. */
        public void leave() {
            if (!open.isEmpty()) {
                open.remove(open.size() - 1);
            }
        }

        public boolean isOpen() {
            return !open.isEmpty();
        }

        /** The row alias of the innermost open dialog, or null while none is open. */
        public String getIndex() {
            return open.isEmpty() ? null : open.get(open.size() - 1);
        }

        /**
         * Whether a control of the form behind is drawn: not while a dialog on the declaration
         * is open, as the dialog shows the same values.
         */
        public boolean isAccessible(AbstractControl control) {
            return control == null || open.isEmpty();
        }
    }

    /** The tax payer's name: last name, then first name. */
    public String getName() {
        String last = getLastName() == null ? "" : getLastName();
        String first = getFirstName() == null ? "" : getFirstName();
        return (last + " " + first).trim();
    }

    /**
     * Hands the tax manager what a canton keeps there besides the saved declaration and its
     * properties, after each save; the base keeps nothing else there.
     */
    public void saveToTaxManager(IDocumentListener listener) throws Exception {
    }

    /** The form that keeps the time spent on the declaration (the admin form), or null. */
    public TimeCounterBlock getDataModule() {
        for (FormModule module : modules) {
            if (module instanceof TimeCounterBlock) {
                return (TimeCounterBlock) module;
            }
        }
        return null;
    }

    /** A text of the tax data bundle ("TaxData" where bundle is null). */
    public static String getResource(String key, String bundle) {
        return Messages.getString(bundle == null ? "TaxData" : bundle, key);
    }

    /** Brings the calculation and the checks up to date before the declaration is printed. */
    public void prepareForPrint() {
        resetCalculation();
        validateAll();
        caseProcessor.processCases(true);
    }

    /**
     * Whether the declaration can be printed: its type is handled and it has forms. Each print
     * asks this before it lists the forms to print: the forms that hold values typed in are
     * pinned to that list (FormItem.isComplete), beside those the forms list prints always; the
     * pins of an earlier print, also of another declaration (the forms list stays from one
     * declaration to the next), are cleared first.
     */
    public boolean isPrintable() {
        if (!isSupported() || modules.isEmpty()) {
            return false;
        }
        getContext().getFormListHolder().getFormList().refreshAllForms();
        for (FormItem item : getContext().getFormListHolder().getFormList().getFlatList()) {
            if (holdsValues(item)) {
                item.pinToTop();
            }
        }
        return true;
    }

    /**
     * Whether a field of the form's pages holds a value of its own: not a label's text nor an
     * amount of 0, and one taken over from another form (connected) only where it was typed over
     * or where it is a sum of the form's own list entries (annex 5's total pages).
     * "Annexes facultatives" keeps such a form in (FormTreeRow).
     */
    public boolean holdsValues(FormItem item) {
        DocumentHandle form = getContext().getMainModule().getFormFor(item);
        if (form == null || form.getView() == null) {
            return false;
        }
        for (int page = 0; page < form.getView().getPageCount(); page++) {
            AbstractPage view = form.getView().getPage(page);
            for (int i = 0; i < view.getControlCount(); i++) {
                String path = view.getControl(i).getPath();
                AbstractValue value = findValue(path, item.getPageNumberIndex());
                if (value != null && value.hasContent() && !(value instanceof DisplayField)
                    && !(value.isConnected() && value.isDefault()
                        && !(findModule(path, item.getPageNumberIndex()) instanceof SubmoduleHolder list
                            && list.getTotal(value.getParent().getName(), -1) == value.getParent()))
                    && !(value instanceof FractionValue && DataTools.getDoubleOf(value) == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    private DataTransferHandler formTypes;

    /** Creates the description of the canton's form types (see {@link #getCaseState}). */
    protected abstract DataTransferHandler createModuleFactory();

    /** The description of the canton's form types, created on first use. */
    public DataTransferHandler getCaseState() {
        if (formTypes == null) {
            formTypes = createModuleFactory();
        }
        return formTypes;
    }

    // ---- creating the forms (TaxDataFactory: adjustPeriod, setPeriod, initialize) ----------

    /**
     * The period the declaration is made for when the given one is asked: the given one when this
     * declaration supports it, else its first supported period.
     */
    public SteType adjustPeriod(SteType requested) {
        SteType[] supported = getSteTypes();
        if (supported == null || supported.length == 0) {
            return requested;
        }
        for (SteType type : supported) {
            if (type == requested) {
                return requested;
            }
        }
        return supported[0];
    }

    /**
     * Creates the forms of the period, sets up the main block's bindings (joined names, address
     * lines, municipalities) and binds it to the declaration's document (its technical data), then
     * registers the pages' actions, the declaration's listeners and its own
     * actions.
     */
    public void initialize() {
        initForms();
        setUpForms();
        getNavigator().onImportSetup();
        getNavigator().initializeBindings(true);
        registerPages();
        initListeners();
        registerActions();
        onFinish();
    }

    /**
     * Creates one form for each type code that the form types list for the period (the plain
     * and the flagged lists), once per code, in the listed order.
     */
    protected void initForms() {
        DataTransferHandler types = getCaseState();
        if (types == null) {
            return;
        }
        SteType type = getSteType();
        createForms(types.getSecondFields(type));
        createForms(types.getThirdFields(type));
    }

    private void createForms(byte[] codes) {
        if (codes == null) {
            return;
        }
        for (byte code : codes) {
            if (findModule(code) == null) {
                FormModule module = createModuleOrDefault(code);
                if (module != null) {
                    addModule(module);
                }
            }
        }
    }

    /**
     * Sets the created forms up, each step for all forms before the next (a form's step may use
     * the values another form made in the step before), in the order SubmoduleDirectory sets up
     * its entries (addEntry, initializeEntry, attachToModule): the directories' tables (refresh,
     * before they have entries, as a new entry would be shown), active state (applyActive, where a
     * directory makes its entries), the tables of their layouts, links (clearCache), read-only
     * state, then initialize,
     * onPrepare, onFinish (a holder hands each of these steps on to its entries, so the entries
     * it already holds, such as annex 6's and AKA's sheets, take them from it alone; their active
     * state is their own); last the values of the layouts' fields that no step made.
     */
    private void setUpForms() {
        List<FormModule> forms = new ArrayList<FormModule>(modules);
        List<FormModule> steps = new ArrayList<FormModule>(forms);
        for (FormModule module : forms) {
            if (module instanceof SubmoduleHolder) {
                for (Iterator<?> it = ((SubmoduleHolder) module).iterator(); it.hasNext();) {
                    steps.remove(it.next());
                }
            }
        }
        for (FormModule module : forms) {
            if (module instanceof TableSubmoduleHolder) {
                ((TableSubmoduleHolder) module).refresh();
            }
        }
        for (FormModule module : forms) {
            module.setActive(true);
        }
        for (FormModule module : forms) {
            makeTables(module);
        }
        for (FormModule module : steps) {
            module.clearCache();
        }
        for (FormModule module : steps) {
            module.onReadOnlyChanged(readOnly);
        }
        for (FormModule module : steps) {
            module.initialize();
        }
        for (FormModule module : steps) {
            module.onPrepare();
        }
        for (FormModule module : steps) {
            module.onFinish();
        }
        for (FormModule module : forms) {
            makeValues(module);
        }
    }

    /**
     * Makes the values of the field controls of the form's layout, and of its entries' layouts,
     * that the set-up left unmade, each of the type of value its control edits; the columns of a
     * table are its table's.
     */
    void makeValues(FormModule module) {
        if (module instanceof SubmoduleHolder) {
            for (Iterator<?> it = ((SubmoduleHolder) module).iterator(); it.hasNext();) {
                makeValues((FormModule) it.next());
            }
        }
        List<AbstractControl> controls = getLayoutControls(module.getDocumentName());
        List<AbstractControl> columns = new ArrayList<AbstractControl>();
        for (AbstractControl control : controls) {
            if (control instanceof TableControl) {
                columns.addAll(((TableControl) control).getOrderedControls());
            }
        }
        for (AbstractControl control : controls) {
            if (!(control instanceof TableControl) && !columns.contains(control) && control.getId().length() > 0
                    && control.getName().equalsIgnoreCase(module.getValueNamespace())) {
                module.addValueOfType(control.getId(), getValueType(control), false);
            }
        }
    }

    /** The layouts of the forms (preload.info), read when a form first makes a table. */
    private PreloadManager layouts;

    /** Makes the tables of the form's layout, and of its entries' layouts, that it has no value for. */
    void makeTables(FormModule module) {
        if (module instanceof SubmoduleHolder) {
            for (Iterator<?> it = ((SubmoduleHolder) module).iterator(); it.hasNext();) {
                makeTables((FormModule) it.next());
            }
        }
        for (AbstractControl control : getLayoutControls(module.getDocumentName())) {
            if (control instanceof TableControl && !module.hasValue(control.getId())) {
                module.createTable(createTableBuilder(module, module.qualifyName(control.getId())));
            }
        }
    }

    /** The controls of the layout (preload.info) of the form namespace; none where it has no layout. */
    private List<AbstractControl> getLayoutControls(String namespace) {
        if (layouts == null) {
            layouts = new PreloadManager(AppConfig.getInstance().getModuleFormsDir(isUnterjaehrig()));
        }
        List<AbstractControl> controls = new ArrayList<AbstractControl>();
        FormDocument document = namespace == null ? null : layouts.getForm(namespace);
        if (document != null) {
            document.collectControls(controls);
        }
        return controls;
    }

    /**
     * The builder of a new table of a form: one column for each control in the table's control in
     * the form's layout, under the control's field name, of the type of value the control edits
     * and as wide as the control; a table without a control gets no columns.
     */
    public TableBuilder createTableBuilder(FormModule module, String name) {
        List<AbstractControl> cells = new ArrayList<AbstractControl>();
        int sep = name.indexOf(AbstractDataKey.SEPARATOR);
        for (AbstractControl control : getLayoutControls(sep < 0 ? null : name.substring(0, sep))) {
            if (control instanceof TableControl && control.getPath().equalsIgnoreCase(name)) {
                cells.addAll(((TableControl) control).getOrderedControls());
            }
        }
        TableBuilder builder = new TableBuilder(module, false, name, cells.size(), name, false, -1);
        for (int i = 0; i < cells.size(); i++) {
            AbstractControl cell = cells.get(i);
            builder.addColumnDefinition(i, getValueType(cell), cell.getId(), cell.getId(), "", cell.getWidth(), null);
        }
        return builder;
    }

    /**
     * The type of value a control edits (as DataTools.fillValue pairs them): text for text and
     * list fields, an amount for a number field (a count where it rounds to whole numbers), a date,
     * a check box's flag, a label's text, a barcode's data.
     */
    private static byte getValueType(AbstractControl control) {
        switch (control.getKindCode()) {
            case 2:
                return RoundingType.isFractionalRounding(((ShapeLayout) control).getRounding()) ? (byte) 2 : (byte) 1;
            case 4:
                return 5;
            case 6:
                return 4;
            case 10:
                return 9;
            case 12:
                return 7;
            default:
                return 3;
        }
    }

    /** Creates the form of the type code, or null for a code this declaration has no form for. */
    protected FormModule createPage(byte type) {
        return null;
    }

    /** Creates the form of the type code through {@link #createPage}; null when there is none. */
    protected FormModule createModuleOrDefault(byte type) {
        return createPage(type);
    }

    /** Registers what the pages of the forms need once the forms exist; none by default. */
    protected void registerPages() {
    }

    /** The form of the type code that {@link #initForms} created, or null. */
    protected FormModule getPage(byte type) {
        return findModule(type);
    }

    /** The root of the tree that shows the declaration's data model. */
    public abstract UnitTreeNode getTreeRoot();

    /**
     * Takes over the texts the forms show, keyed by the values' full names (as the form
     * documents collect them).
     */
    public void applyValues(java.util.Map<String, String> values) {
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            AbstractValue value = findValue(entry.getKey(), -1);
            if (value != null && value.assignValue(entry.getValue())) {
                dirty = true;
            }
        }
    }

    /**
     * The form of the tag and table index that lists sub-forms (a directory), else the directory whose
     * entries have the tag (as the forms list names a list and its entries), or null.
     */
    public SubmoduleDirectory getDirectory(String tag, int index) {
        FormModule module = findModule(tag, index);
        if (module instanceof SubmoduleDirectory) {
            return (SubmoduleDirectory) module;
        }
        for (FormModule m : modules) {
            if (m instanceof SubmoduleDirectory && ((SubmoduleDirectory) m).getSubmodule() != null
                && ((SubmoduleDirectory) m).getSubmodule().getTag().equalsIgnoreCase(tag)) {
                return (SubmoduleDirectory) m;
            }
        }
        return null;
    }

    /** The first table of that name in the declaration's forms, or null. */
    public Table getCustomTable(String name) {
        for (FormModule module : modules) {
            Table table = module.getTable(name);
            if (table != null) {
                return table;
            }
        }
        return null;
    }

    private boolean marked;

    /**
     * Takes over the source's type and language, as the first step of copying a declaration;
     * subclasses link their forms to the source's.
     */
    public void copyFrom(AbstractTaxData source) {
        setPeriod(source.getPeriod());
        language = source.language;
    }

    /** Marks the whole declaration to be taken over by an import. */
    public void markAll() {
        marked = true;
    }

    public boolean isMarked() {
        return marked;
    }

    /** The values an import took over are calculated afresh. */
    public void finishImport() {
        resetCalculation();
    }

    /**
     * The forms the import offers for the periods, as the canton's form types list them
     * ({@link DataTransferHandler#collectForms}); the declaration's own forms need not be set up.
     */
    public ModuleEntry[] fieldsFor(SteType[] periods) {
        return getCaseState().collectForms(periods);
    }

    /**
     * Takes last year's values of the forms of the given types over from last year's declaration,
     * each form by its own import ({@link #importLastYearModuleFromDC}) from last year's form of
     * the same type, after last year's master data (names, address: the main block's import; the
     * forms list offers no choice of it). The forms' imports take no merge flag, so merge does not
     * change what is taken over here.
     */
    public void applyData(byte[] types, AbstractTaxData source, ImportOptions options, boolean merge) {
        importLastYearModuleFromDC(getNavigator(), source.getNavigator(), options);
        for (FormModule module : modulesOfTypes(types)) {
            importLastYearModuleFromDC(module, source.findModule(module.getTypeCode()), options);
        }
        dirty = true;
    }

    /** The declaration's forms whose type is one of the given types, in the order of the forms. */
    private List<FormModule> modulesOfTypes(byte[] types) {
        List<FormModule> selected = new ArrayList<FormModule>();
        for (FormModule module : getModules()) {
            for (byte type : types) {
                if (type == module.getTypeCode()) {
                    selected.add(module);
                    break;
                }
            }
        }
        return selected;
    }

    /** After values were loaded: subclasses set up what depends on them. */
    public void afterLoad() {
    }

    /** Sets the import options the canton offers; the base leaves them as they are. */
    public ImportOptions configureOptions(ImportOptions options) {
        return options;
    }

    /** The declaration types this edition offers for the canton, the default first. */
    public abstract SteType[] getSteTypes();

    /** Whether a rule that picks the declaration type may apply; the base allows every rule. */
    public boolean isRuleAllowed(ValueRule rule) {
        return true;
    }

    /** The calculator's view of the declaration is shown: subclasses bring it up to date. */
    public void onShow() {
    }

    /** The calculator's view of the declaration is hidden again. */
    public void onHide() {
    }

    // ---- hooks of the declaration kinds (see AbstractTaxDataNP) ----------------------------

    /** The deadline of the declaration; null where the declaration keeps none. */
    public Date getDeadline() {
        return null;
    }

    /** The date the declaration was created; null where the declaration keeps none. */
    public Date getCreationDate() {
        return null;
    }

    /** Reads the tax manager's settings that are kept apart from the declaration; none here. */
    protected void readProperties(IPropertyBag settings) throws Exception {
    }

    /** The name of the declaration's period. */
    protected String getPeriodName() {
        return period != null ? period.name() : "";
    }

    /** Creates the form that keeps the time spent on the declaration; none here. */
    protected TimeCounterBlock createTimeCounter() {
        return null;
    }

    /** Records when and by whom the declaration was printed; nothing here. */
    public void storePrintProperties() {
    }

    /** Enables or disables a form by the rules of the declaration; every form stays as it is here. */
    protected void applyAccessRules(FormModule component) {
    }

    /** Applies the access rules to every form again, after what they depend on has changed. */
    public void refreshValues() {
        for (FormModule module : new ArrayList<FormModule>(modules)) {
            applyAccessRules(module);
        }
    }

    /** The printable header section of the declaration (remote: for sending); none here. */
    public PrintableSection createWizard(boolean remote) {
        return null;
    }

    /** The container of the declaration's values in the data model of its instance, or null. */
    public ValueController getRootContainer() {
        return getContext() != null ? getContext().getDomainModel() : null;
    }

    /** The partner's form that goes with the form; none here. */
    protected FormModule findCounterpart(FormModule component) {
        return null;
    }

    /** Sets up the listeners the declaration keeps while it is open; none here. */
    protected void initListeners() {
    }

    private final java.util.Map<String, GuardedAction> actions = new java.util.HashMap<String, GuardedAction>();

    /** Registers the declaration's own actions (see {@link #registerAction}); none here. */
    protected void registerActions() {
    }

    /** Keeps an action of the declaration under its name; a later one of the same name replaces it. */
    protected void registerAction(String name, GuardedAction action) {
        actions.put(name, action);
    }

    /** The action registered under the name, or null. */
    public GuardedAction getAction(String name) {
        return actions.get(name);
    }

    private final List<ControlView> controls = new ArrayList<ControlView>();

    /** Adds a control of the declaration's pages, which may provide bindings of its own. */
    public void addControl(ControlView control) {
        controls.add(control);
    }

    /** The controls added to the declaration. */
    public List<ControlView> getControls() {
        return Collections.unmodifiableList(controls);
    }

    /**
     * Sets up the declaration's data model with the manager: its expression functions, its
     * processors and its domain values are registered, then the model is initialized.
     */
    public void setUpDomainModel(DomainModelManager manager) {
        registerFunctions(manager.getModelProvider());
        registerFactories(manager.getResolver());
        registerDomainValues(manager);
        initDomainModel(manager);
    }

    /** Registers the functions the declaration's expressions may use; none here. */
    protected void registerFunctions(ExpressionParserRegistry registry) {
    }

    /** Registers the processors the declaration's data model creates by name; none here. */
    protected void registerFactories(FactoryRegistry registry) {
    }

    /** Publishes the values the domain models read; none here. */
    protected void registerDomainValues(DomainModelManager model) {
    }

    /** Makes services reachable from a data model session as it is attached; none here. */
    protected void registerSessionServices(DataModelSession session) {
    }

    /**
     * Initializes the data model once everything is registered: the declaration's domain model (the
     * module's model of the tax year, of the canton edition where it runs) is registered and loaded
     * into a new session over an empty data model, which becomes the declaration's document model.
     */
    protected void initDomainModel(DomainModelManager manager) {
        String id = AppConfig.getInstance().getVersionStringFor(AppConfig.getInstance().getTaxYear(), AppConfig.getInstance().isKantonVersion());
        manager.registerResource(id, AppConfig.getInstance().getDomainModelPath(id));
        try {
            DataModelSession session = new DataModelSessionImpl(manager, id, false);
            session.reset();
            setDocumentModel(session);
        } catch (ModelLoadException e) {
            java.util.logging.Logger.getLogger(AbstractTaxData.class.getName()).log(java.util.logging.Level.SEVERE, "the domain model could not be loaded", e);
        }
    }

    /** Builds the bindings of the forms to the data model again; there are none here. */
    public void rebindModules() {
    }

    /**
     * The names of the forms that the forms list shows under the given form id
     * ({@link #resolveFormId}), each once.
     */
    public List<String> getModuleNames(String formId) {
        List<String> names = new ArrayList<String>();
        for (FormModule module : modules) {
            String name = module.getName();
            if (formId != null && formId.equals(resolveFormId(name)) && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * The table of the directory form that an assistant's note names by its first segment, at
     * the table index (-1: the form itself), or null.
     */
    public Table findDirectoryTable(String notes, int index) {
        String tag = AbstractControl.firstSegment(notes);
        FormModule module = index == -1 ? findFormModule(tag) : findFormModuleAt(tag, index);
        return module instanceof SubmoduleDirectory ? ((SubmoduleDirectory) module).getTable() : null;
    }

    /**
     * The value that holds the tax the declaration comes to, shown in the tool bar; null where the
     * canton's forms name none.
     */
    public AbstractValue getTaxPayableValue() {
        return null;
    }

    /**
     * What the declaration keeps of the list of missing documents that the tax manager holds for
     * it: when that list last changed.
     */
    public static final class MissingDocuments {
        private Date lastModified;

        public Date getLastModified() {
            return lastModified;
        }

        public void setLastModified(Date lastModified) {
            this.lastModified = lastModified;
        }
    }

    private final MissingDocuments missingDocuments = new MissingDocuments();

    public MissingDocuments getMissingDocuments() {
        return missingDocuments;
    }

    /**
     * The name under which a control's group is shown, given the form document, the dialog
     * (the step or form index, -1 for none) and the group's own name; the base keeps that name.
     */
    public String resolveGroupName(String documentName, int dialogId, String groupName) {
        return groupName;
    }

    /**
     * The domain-model place of a value (for example a table) the declaration binds, or null; the
     * base binds no value to a domain model.
     */
    public DomainReference getPathForValue(AbstractValue value) {
        return null;
    }

    /** The domain-model entity a value is bound to, or null; the base binds none. */
    public ScopeHolder getEntityForValue(AbstractValue value) {
        return null;
    }

    /** Reports changes of the domain model to the values bound to it; the base binds none. */
    public void applyUpdates(ListenerRegistry listeners, Object document) {
    }

    /**
     * What the price list toolbar's administration costs button shows for this declaration; the
     * base has no table of its own for it, so it offers the null choice.
     */
    public FieldFilter getDisplay() {
        return new FieldFilter();
    }

    /**
     * The index under which the forms list knows the form the given id stands for (see
     * {@link #resolveFormId(String)}): the same index where the canton maps none.
     */
    public int resolveIndex(String formId, int index) {
        return index;
    }

    /**
     * Takes last year's values of a form over from the same form of last year's declaration, by
     * the form's own import ({@link ImportListener}); a form without one, or no last-year form,
     * is left as it is.
     */
    public static void importLastYearModuleFromDC(Object target, FormModule lastYear, ImportOptions options) {
        if (target instanceof ImportListener && lastYear != null) {
            ((ImportListener) target).onImport(lastYear, options);
        }
    }

    /**
     * Takes last year's values of a form over from last year's imported forms ({@link TypeEntry}),
     * by the form's own import ({@link ImportHandler}); a form without one is left as it is.
     */
    public static void importLastYearModuleFromVB(Object target, TypeEntry entry, ImportOptions options) {
        if (target instanceof ImportHandler && entry != null) {
            ((ImportHandler) target).handleImport(entry, options);
        }
    }

    /** The index of the documents that the declaration's attachments stand for, by title. */
    private final EntryCatalog documentIndex = new EntryCatalog();

    public EntryCatalog getDocumentIndex() {
        return documentIndex;
    }

    /** Whether a comment of the given name is on a page (see {@link #getComments()}). */
    public boolean containsCell(String name) {
        for (CellModel comment : comments) {
            if (comment.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Adds a comment the user placed on a page. */
    public void addCell(CellModel comment) {
        comments.add(comment);
        dirty = true;
    }

    /** Removes the comment of the given name. */
    public void removeCell(String name) {
        for (Iterator<CellModel> it = comments.iterator(); it.hasNext();) {
            if (it.next().getName().equals(name)) {
                it.remove();
                dirty = true;
            }
        }
    }

    // ---- the declaration as the host of the page bindings (see BindingModel) --------------

    /**
     * The value a qualifier names at its table index: the value of its namespace, the path of a
     * page item's value (DefaultQualifier.fromNode names the item by its bare id), else of its name;
     * the cell of a table row where the qualifier names one.
     */
    public AbstractValue resolve(Qualifier qualifier) {
        String path = NameHelper.isBlank(qualifier.getNamespace()) ? qualifier.getName() : qualifier.getNamespace();
        AbstractValue value = findValue(path, qualifier.getIndex());
        // A note placed on a page is bound to its comment.
        for (int i = 0; value == null && i < comments.size(); i++) {
            value = comments.get(i).getName().equals(AbstractControl.firstSegment(path)) ? comments.get(i) : null;
        }
        // A table's qualifier carries the cell of one of its rows as its child (DefaultQualifier.combine).
        Qualifier cell = qualifier.getParent();
        if (cell != null && value instanceof Table) {
            ItemGroup row = ((Table) value).getRow(cell.getIndex());
            return row != null ? row.findColumn(cell.getName()) : null;
        }
        return value;
    }

    /** The qualifier of a key within the qualifier's value, where the declaration holds one. */
    public Qualifier resolveWith(Qualifier qualifier, String key) {
        String path = ValueStore.joinPath(qualifier.getName(), key);
        if (findValue(path, qualifier.getIndex()) != null) {
            return new DefaultQualifier(path, qualifier.getIndex());
        }
        return null;
    }

    /** Registers the listener pair with the values of every form (see FormModule.addChangeListeners). */
    public void addListenerPair(PropertyChangeListener moduleListener, PropertyChangeListener modelListener) {
        for (FormModule module : modules) {
            module.addChangeListeners(moduleListener, modelListener);
        }
    }

    public void removeListenerPair(PropertyChangeListener moduleListener, PropertyChangeListener modelListener) {
        for (FormModule module : modules) {
            module.removeChangeListeners(moduleListener, modelListener);
        }
    }

    /** The declaration's own settings (the entries report code reads as its style sheet). */
    private ConfigData config = new ConfigData();

    public ConfigData getStyleSheet() {
        return config;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }
    /**
     * Takes the values of the forms of the given types over from an imported declaration entry,
     * each form by its own import ({@link #importLastYearModuleFromVB}), after the entry's master
     * data (names, address: the main block's import; the forms list offers no choice of it). The
     * forms' imports take no merge flag, so merge does not change what is taken over here.
     */
    public void applyData(byte[] types, TypeEntry source, ImportOptions options, boolean merge) {
        importLastYearModuleFromVB(getNavigator(), source, options);
        for (FormModule module : modulesOfTypes(types)) {
            importLastYearModuleFromVB(module, source, options);
        }
        dirty = true;
    }

    /**
     * The value whose change makes a form rebuild the lines it copies from this declaration's
     * other values (the NE address block listens to it); none here (null), a declaration that
     * keeps one returns it.
     */
    public AbstractValue getSyncSource() {
        return null;
    }

    /**
     * The declaration's flag word: the page bits its forms are shown without. A form's page mask
     * starts from its inverse (see DerivedValueBinding); the declaration sets none, so every page
     * bit starts on.
     */
    public int getFormFlags() {
        return 0;
    }

    /**
     * Whether the page leaves out the field of the given name for the given step or form index;
     * the base hides no field.
     */
    public boolean isFieldHidden(String fieldName, int index) {
        return false;
    }

    /**
     * The form (its name and index) that shows the value of an assistant control, given the
     * control's name and the step's index, or null when it is shown under the control's own name;
     * the base maps none.
     */
    public NameCount findNameCount(String controlName, int index) {
        return null;
    }

    /** Fills the values the forms have in common; cantons that need it override this. */
    protected void prepareCommonFormValues() {
    }

    // ---- hooks of the canton's declaration ------------------------------------------------

    /**
     * Resets the fields that a declaration taken over as a new one must not keep (such as its
     * reference numbers); the base resets none.
     */
    public void prepareDefaultFields() {
    }

    /** Shows the print preview of the declaration; the base has none to show. */
    public void showPreview() {
    }

    /**
     * Whether the cell (row, column) of the form with the given tag may be edited: that form's
     * own answer, false where the declaration has no form of the tag.
     */
    public boolean validateField(String tag, int row, int col) {
        FormModule module = findModule(tag);
        return module != null && module.isAllowed(row, col);
    }

    /** A new declaration of the same kind made by the copy constructor; none here. */
    public AbstractTaxData createCopy() {
        return null;
    }

    /** The last step of {@link #initialize}, once the forms exist; nothing here. */
    protected void onFinish() {
    }

    /** The values the declaration must have before it is sent; none (null) here. */
    public DataKey[] getRequiredFields() {
        return null;
    }

    /** The table a printout of the given table takes, with its row filter: the table itself here. */
    public Table applyRules(Table table, PrintRowFilter rowKeys) {
        return table;
    }

    /**
     * After {@link #loadModel} took the values of the previous declaration (source) over:
     * nothing more here.
     */
    public void onAfterLoad(AbstractTaxData source) {
    }

    /**
     * The text the printout shows for a value of the given default type, as the print dialog kept
     * it (PrintUtils.savePrintInfo): the print date for type 2, the place otherwise.
     */
    public String getText(byte type) {
        return type == 2 ? getPrintDate() : getPlace();
    }

    /** The print items whose subtitles name the persons (PrintUtils.applyNameFields); null while none is given. */
    private FormItem titleItem;
    private FormItem subtitleItem;
    private FormItem noteItem;

    public FormItem getTitleItem() {
        return titleItem;
    }

    public FormItem getSubtitleItem() {
        return subtitleItem;
    }

    public FormItem getNoteItem() {
        return noteItem;
    }

    // ---- XML of the declaration's forms (the developer tools' importXml / runTests) ------------

    /**
     * Writes the forms of the declaration as XML: one form element per form with its tag, table
     * index and its state (as {@link #writeData} writes it, Base64) into the user's home directory,
     * and tells the user the file.
     */
    public void exportDocument() {
        java.io.File file = new java.io.File(System.getProperty("user.home"), "declaration-" + getInstanceId() + ".xml");
        try {
            org.w3c.dom.Document document = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            org.w3c.dom.Element root = document.createElement("declaration");
            root.setAttribute("type", String.valueOf(getSteTypeNumber()));
            root.setAttribute("id", getInstanceId());
            document.appendChild(root);
            for (FormModule module : modules) {
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                DataOutputStream blockOut = new DataOutputStream(block);
                module.writeState(blockOut);
                blockOut.close();
                org.w3c.dom.Element form = document.createElement("form");
                form.setAttribute("tag", module.getTag());
                form.setAttribute("index", String.valueOf(module.getValueCount()));
                form.setTextContent(Base64Codec.encode(block.toByteArray()));
                root.appendChild(form);
            }
            javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new javax.xml.transform.dom.DOMSource(document), new javax.xml.transform.stream.StreamResult(file));
            com.beltavia.app.tool.MessageBox.showInformation(file.getAbsolutePath());
        } catch (Exception e) {
            java.util.logging.Logger.getLogger(AbstractTaxData.class.getName()).log(java.util.logging.Level.WARNING, "failed to export the declaration to " + file, e);
            com.beltavia.app.tool.MessageBox.showError(e.toString());
        }
    }

    /**
     * Reads a file written by {@link #exportDocument} into the forms of the same tag and table
     * index (others are skipped); the loaded values count as a change.
     */
    public void loadFile(String path) {
        try {
            javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            org.w3c.dom.NodeList forms = factory.newDocumentBuilder().parse(new java.io.File(path)).getElementsByTagName("form");
            beginOpen();
            try {
                for (int i = 0; i < forms.getLength(); i++) {
                    org.w3c.dom.Element form = (org.w3c.dom.Element) forms.item(i);
                    FormModule module = findModule(form.getAttribute("tag"), Integer.parseInt(form.getAttribute("index")));
                    byte[] block = Base64Codec.decode(form.getTextContent().trim());
                    if (module != null && block != null) {
                        module.readState(new DataInputStream(new ByteArrayInputStream(block)), false);
                    }
                }
            } finally {
                finishOpen();
            }
            setDirty(true);
        } catch (Exception e) {
            java.util.logging.Logger.getLogger(AbstractTaxData.class.getName()).log(java.util.logging.Level.WARNING, "failed to load the declaration from " + path, e);
            com.beltavia.app.tool.MessageBox.showError(e.toString());
        }
    }

    /**
     * The keys of the values whose page formulas are not attached (see FormulaAttacher); a
     * declaration that suppresses none returns null, as here.
     */
    public DataKey[] getSuppressedKeys() {
        return null;
    }

    /**
     * Starts the declaration's own check before an e-filing transfer; the listener then gets an
     * event of id 1 when it passed. The base has no such check: nothing to validate.
     */
    public ValidationResult validate(java.awt.event.ActionListener listener, ServiceClient client) {
        return ValidationResult.NotImplemented;
    }

    /**
     * The process descriptor sent with the declaration's PDF: the pages of the printout of all
     * forms, as the e-filing PDF prints them (PdfDeclarationSource), grouped by their titles.
     */
    public ProcessDescriptor buildProcessDescriptor() {
        PrintSection section = new PrintSection();
        new PrintOptionsTableModel(getContext().getMainModule(), "", true).printAll(section);
        PrintOptions options = new PrintOptions();
        options.setIncludeCover(true);
        options.setIncludeBlank(true);
        List<PrintPageContext> pages = PrintPageFactory.buildPages(this, null, options, section);
        ProcessDescriptor descriptor = new ProcessDescriptor();
        descriptor.addSection(new PrintoutSection(getContext(), pages));
        return descriptor;
    }

    /**
     * Sends the declaration (the "syncData" action, once MainModule found a licence): checks it and
     * opens the e-filing transfer dialog (MainWindowStarter).
     */
    public void showLicenseInfo() {
        new MainWindowStarter().start(getContext());
    }

    /**
     * The rule that picks the type of a new declaration: where the edition offers several
     * declaration types, the user chooses one of them; null where it offers only one.
     */
    public ValueRule findRule() {
        SteType[] types = getSteTypes();
        if (types.length < 2) {
            return null;
        }
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = SteType.getDisplayName(types[i]);
        }
        return new TypeSelectionDialog(getContext().getMainFrame(), names, types);
    }

    // ---- forms switched on and off by a boolean value (PropertyBinding) -------------------

    /** Enables the form at the position in {@link #getModules()}. */
    public void enableIndex(int index) {
        modules.get(index).setEnabled(true);
    }

    /** Disables the form at the position in {@link #getModules()}. */
    public void disableIndex(int index) {
        modules.get(index).setEnabled(false);
    }

    /** Tells the forms tree that a negated binding switched a form (see setTreeUpdater). */
    public void applyNegation() {
        fireFormsChanged();
    }

    /** Tells the forms tree that an indexed binding switched a form and its slot. */
    public void applySlotMask() {
        fireFormsChanged();
    }
}
