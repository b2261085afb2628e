package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.dm.model.IPropertyBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
     * Registers a form; a form is registered once.
     */
    public void addModule(FormModule module) {
        if (!modules.contains(module)) {
            modules.add(module);
        }
    }

    public void removeModule(FormModule module) {
        modules.remove(module);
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
        this.period = period == null ? SteType.type_UNDEFINED : period;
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

        /** Processes the cases held back meanwhile. */
        public void release() {
            processor.processCases(true);
        }
    }

    /**
     * The factor that scales yearly amounts to the tax period of this declaration.
     */
    public PeriodFactor getRate() {
        return new PeriodFactor(this);
    }

    /**
     * Marks every form for processing, so that the calculation runs again.
     */
    public void resetCalculation() {
        for (FormModule module : modules) {
            module.setProcessed(true);
        }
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

    public void setPostProcessed(boolean postProcessed) {
        this.postProcessed = postProcessed;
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
}
