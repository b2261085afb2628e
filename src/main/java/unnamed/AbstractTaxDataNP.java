/*
 * Implements the shared behaviour of non-periodic tax data. Copies are built from a root form
 * module that the subclass supplies. Person, address and date details come from the first
 * ReportKeys form, and several helpers (family info provider, tax data provider, recalculator,
 * calculation settings) are created on first use and cached. Formula listeners are attached to
 * values of the family info and contribution providers, and expression functions, rule factories
 * and domain-model resources are registered by name. After the domain model is initialised, module
 * bindings are built inside an onStart/onStop pair, and each build or update pass runs only when
 * registerPending succeeds.
 */
package unnamed;

import com.beltavia.app.tool.InstanceContext;
import com.beltavia.app.tool.ModuleFormHelper;
import com.beltavia.app.tool.TaxContext;
import com.beltavia.dm.core.PropertyBag;
import com.beltavia.dm.core.PropertyFactory;
import com.beltavia.dm.model.IDocumentListener;
import com.beltavia.dm.model.IIdentity;
import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;
import com.beltavia.tm.model.CH.Steuerdomizil;
import com.beltavia.utc.calc.core.UtcContext;

import java.awt.Dimension;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for all nonperiodic taxdata.
 */
public abstract class AbstractTaxDataNP extends AbstractTaxData
implements DomicileHolder, ItemSource {

    /**
     * Shared logger for unmapped factor values, missing listener targets, failed print properties
     * and failed event-lock attempts.
     */
    private static final Logger log = Logger.getLogger(AbstractTaxDataNP.class.getName());
    /**
     * Null until getFamilyInfoProvider first creates it; dispose releases it and sets it back to
     * null, so a later call creates a new one.
     */
    private ModuleProvider familyInfoProvider = null;
    /**
     * Null until getTaxData first creates it; dispose releases it and clears it the same way as
     * the family info provider.
     */
    private ContributionProvider taxData = null;
    /**
     * Created by getRecalculator on first use; dispose resets it and clears the field, and the
     * next getRecalculator call builds a new one.
     */
    private KurslisteRecalculator formulaHelper;
    /**
     * Created once by getCalcSettings and returned by getTreeRoot; dispose does not clear it.
     */
    private TaxDeclarationBlock calcSettings;
    /**
     * Set only by initFactorMapping, and only when the main module's postProcess returns true;
     * onShow and onHide skip it while it is null.
     */
    private ValueMappingRegistry factorValues;
    /**
     * Holds the manager from createBindingManager; it stays null when there is no document model
     * or when the subclass returns null, and rebindModules and dispose dispose and clear it.
     */
    private AbstractBindingManager moduleBindings = null;

    /**
     * Passes the module code and context to the superclass; the fields of this class start out
     * null and are filled in on first use.
     */
    public AbstractTaxDataNP(ModuleCode moduleCode, InstanceContext context) {
        super(moduleCode, context);
    }

    /**
     * Copies only superclass state; the lazily created helpers of this class start out null in the
     * new object and are built again when first requested.
     */
    public AbstractTaxDataNP(AbstractTaxDataNP source) {
        super(source);
    }

    /**
     * Must return a fresh object of the concrete subclass; copy fills it in and returns it.
     */
    protected abstract AbstractTaxDataNP newInstance();

    @Override
    public AbstractTaxData copy() {
        // Builds the copy in a fixed order: the period is set before initialize, the root module
        // is attached after initialize, and validateAll and resetState run only once that module
        // is in place.
        AbstractTaxDataNP instance = newInstance();
        instance.setPeriod(this.getPeriod());
        instance.initialize();
        // createRootComponent is called on this source object, not on the new instance, so the
        // root module it returns carries the source's content into the copy.
        final FormModule session = createRootComponent();
        if (session != null) {
            // The root module gets a new unique id and is set active before it is attached to the
            // copy.
            session.regenerateUniqueId();
            session.applyActive(true);
            instance.addModule(session);
            instance.validateAll();
            instance.resetState();
            return instance;
        }
        // Reached only when createRootComponent returns null; the instance built above is then not
        // returned and copy yields null.
        return null;
    }

    /**
     * Supplies the root form module for copy; returning null makes copy return null.
     */
    protected abstract FormModule createRootComponent();

    /**
     * Synchronized so that two threads calling this for the first time still create just one
     * TaxDeclarationBlock, and its tree is initialised once before anyone sees it.
     */
    public final synchronized TaxDeclarationBlock getCalcSettings() {
        if (calcSettings == null) {
            calcSettings = new TaxDeclarationBlock();
            new TreeInitializer().initializeTree(calcSettings);
        }
        return calcSettings;
    }

    public final Calculator getTaxCalculator() {
        // The navigator must be a Calculator, or this cast throws ClassCastException.
        return (Calculator) getNavigator();
    }

    /**
     * Returns the first form that is a ReportKeys, or null when there is none.
     */
    private ReportKeys findReportKeys() {
        // Scans getModules in order and stops at the first ReportKeys, so any later ReportKeys
        // modules are ignored.
        for (FormModule c : getModules()) {
            if (c instanceof ReportKeys) {
                return (ReportKeys) c;
            }
        }
        return null;
    }

    @Override
    public SteType[] getSteTypes() {
        // Checks run in order, so isAqEffective wins over isAp: with both true the result is only
        // type_NP_UJ, with only isAp true it is type_NP and type_NP_UJ, and with neither it is
        // type_NP.
        if (AppConfig.getInstance().isAqEffective()) {
            return new SteType[]{SteType.type_NP_UJ};
        }
        if (AppConfig.getInstance().isAp()) {
            return new SteType[]{SteType.type_NP, SteType.type_NP_UJ};
        }
        return new SteType[]{SteType.type_NP};
    }

    @Override
    public final int getYear() {
        // nonperiodic taxdata always has 2014 as fiscal year
        return 2014;
    }

    // Look for ReportKeys to get person name...
    @Override
    public String getLastName() {
        // Each of these getters searches the modules again through findReportKeys; nothing is
        // cached, and DataTools.getAsString turns the field value into a string.
        return DataTools.getAsString(findReportKeys().getLastName());
    }

    @Override
    public String getFirstName() {
        return DataTools.getAsString(findReportKeys().getFirstName());
    }

    @Override
    public String getStreet() {
        // The street is read from the street-number field of the ReportKeys address object.
        return DataTools.getAsString(findReportKeys().getAddress().getStreetNumber());
    }

    @Override
    public String getPostalCode() {
        return DataTools.getAsString(findReportKeys().getPostalCode());
    }

    @Override
    public String getCity() {
        return DataTools.getAsString(findReportKeys().getCity());
    }

    @Override
    public Date getStartDate() {
        // The date getters unwrap the Date held by the corresponding ReportKeys date field.
        return findReportKeys().getStartDate().getDate();
    }

    /**
     * The end, deadline and creation dates are each read through their own date field.
     */
    @Override
    public Date getEndDate() {
        return findReportKeys().getEndDate().getDate();
    }

    @Override
    public Date getDeadline() {
        return findReportKeys().getDeadline().getDate();
    }

    @Override
    public Date getCreationDate() {
        return findReportKeys().getCreationDate().getDate();
    }

    @Override
    public String getTitle() {
        // Title and subtitle are summaries built by the ReportKeys form, the name and address
        // summaries respectively.
        return findReportKeys().buildSummary();
    }

    @Override
    public String getSubtitle() {
        return findReportKeys().buildAddressSummary();
    }

    /**
     * Unlike getCalcSettings this is not synchronized; if createFamilyInfoProvider returns null
     * the field stays null and creation is tried again on the next call.
     */
    public ModuleProvider getFamilyInfoProvider() {
        if (familyInfoProvider == null) {
            familyInfoProvider = createFamilyInfoProvider();
        }
        return familyInfoProvider;
    }

    /**
     * The married flag is the extra sheet of the family info provider, as bindFormula uses it.
     */
    @Override
    public BooleanValue getMarriedValue() {
        ModuleProvider familyInfo = getFamilyInfoProvider();
        // Returns null when there is no provider; otherwise it returns the extra sheet, which can
        // itself be null.
        return familyInfo != null ? familyInfo.getExtraSheet() : null;
    }

    protected ModuleProvider createFamilyInfoProvider() {
        // The default provider is a DelegatingView that receives this object twice; subclasses can
        // return another provider.
        return new DelegatingView(this, this);
    }

    public ContributionProvider getTaxData() {
        // Same lazy pattern as getFamilyInfoProvider: a null result from createTaxData is not
        // cached, so creation is retried on the next call.
        if (taxData == null) {
            taxData = createTaxData();
        }
        return taxData;
    }

    protected ContributionProvider createTaxData() {
        // The default is a DefaultViewAccess that receives this object twice; subclasses can
        // override it.
        return new DefaultViewAccess(this, this);
    }

    public ObjectCollections getSozialabzugData() {
        // The second getFamilyInfoProvider call returns the cached provider; when there is none, a
        // warning goes to standard error and null is returned.
        if (getFamilyInfoProvider() != null) {
            return getFamilyInfoProvider().getCounters();
        }
        System.err.println("WARN! TaxDataNP.getSozialabzugData: FamilyInfoProvider is NULL.");
        return null;
    }

    @Override
    public final void loadSettings(IPropertyBag settings, boolean includeDeclaration) {
        // When AppConfig.isUsingU is true nothing is loaded; otherwise the calculator loads its
        // fields, with includeDeclaration passed on unchanged.
        if(!AppConfig.isUsingU()) {
            getTaxCalculator().loadAllFields(settings, includeDeclaration);
        }
    }

    @Override
    protected final void readProperties(IPropertyBag settings) throws Exception {
        // Uses the same isUsingU guard as loadSettings, but reads through loadFromBag instead of
        // loadAllFields.
        if(!AppConfig.isUsingU()) {
            getTaxCalculator().loadFromBag(settings);
        }
    }

    @Override
    protected String getPeriodName() {
        // Returns the enum name of the period, or an empty string when no period is set.
        return getPeriod() != null ? getPeriod().name() : "";
    }

    @Override
    public void writeProperties(IPropertyBag settings) throws Exception {
        // Unlike loadSettings and readProperties, saving is not guarded by isUsingU.
        getTaxCalculator().saveAllFields(settings);
    }

    @Override
    public void restoreProperties(IPropertyBag settings) throws Exception {
        // Restoring always passes true for includeDeclaration and is not guarded by isUsingU.
        getTaxCalculator().loadAllFields(settings, true);
    }

    @Override
    public final void dispose() {
        // Releases the helpers in order (family info, tax data, recalculator, factor values,
        // bindings), then calls the subclass hook and then the superclass. Each field is nulled
        // after release, so a later getter builds a new helper instead of returning a released
        // one.
        if (familyInfoProvider != null) {
            familyInfoProvider.release();
            familyInfoProvider = null;
        }
        if (taxData != null) {
            taxData.release();
            taxData = null;
        }
        if (formulaHelper != null) {
            formulaHelper.reset();
            formulaHelper = null;
        }
        if (factorValues != null) {
            factorValues.clearAll();
            factorValues = null;
        }
        if (moduleBindings != null) {
            moduleBindings.dispose();
            moduleBindings = null;
        }
        disposeExtras();
        super.dispose();
    }

    /**
     * Hook that runs after this class's helpers are released and before super.dispose; by default
     * it does nothing.
     */
    protected void disposeExtras() {
    }

    @Override
    public void initFactorMapping() {
        // Runs only when the main module's postProcess returns true. The calculator's value
        // mappings are initialised first, then a new registry is filled by mapFactors from the
        // main module's config.
        if (getContext().getMainModule().postProcess()) {
            ((Calculator) getNavigator()).initValueMappings();
            factorValues = new ValueMappingRegistry();
            mapFactors(factorValues, getContext().getMainModule().getConfig());
        }
    }

    @Override
    public final void onShow() {
        // On show the calculator is told about data access before the factor values are pushed;
        // onHide mirrors this with data release followed by unbinding.
        getTaxCalculator().onDataAccess();
        if (factorValues != null) {
            factorValues.pushValues();
        }
    }

    @Override
    public final void onHide() {
        getTaxCalculator().onDataRelease();
        if (factorValues != null) {
            factorValues.unbindAll();
        }
    }

    /**
     * The default only logs a warning and leaves the registry empty, so onShow and onHide push and
     * unbind nothing.
     */
    protected void mapFactors(ValueMappingRegistry values, ITaxCalcComponent config) {
        // subclasses can override and map the calculator's Faktoren values
        log.log(Level.WARNING, "TaxCalculator component Faktoren values not mapped");
    }

    /**
     * Hook called after loading; by default it does nothing.
     */
    @Override
    public void afterLoad() {
        // subclasses can override and initialize additional stuff
    }

    @Override
    public final Steuerdomizil getMainDomicile() {
        // Domiciles are built fresh by DomicileFactory from this object on every call, not cached.
        return DomicileFactory.createMainDomicile(this);
    }

    @Override
    public final List<Steuerdomizil> getSecondaryDomiciles() {
        return DomicileFactory.createSecondaryDomiciles(this);
    }

    @Override
    public void bindFormula(FormulaNode formula, PropertyChangeListener formulaListener) {
        // Root of FamilyInfoModule
        ModuleProvider familyInfo = this.getFamilyInfoProvider();
        if (familyInfo != null) {
            // Married relevance listens on the extra sheet, the same value getMarriedValue
            // returns.
            if (formula.isMarriedRelevant()) {
                if (familyInfo.getExtraSheet() != null) {
                    familyInfo.getExtraSheet().addListener(formulaListener);
                } else {
                    log.warning("status married is null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            // Senior relevance listens on the default sheet of the family info provider.
            if (formula.isSeniorRelevant()) {
                if (familyInfo.getDefaultSheet() != null) {
                    familyInfo.getDefaultSheet().addListener(formulaListener);
                } else {
                    log.warning("status senior citizen is null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            // The three social-deduction flags use three different listener methods on the same
            // counters object (Kinder, UbPers and PbPers), so a formula relevant to all three
            // registers three times.
            if (formula.isSozialabzugARelevant()) {
                if (familyInfo.getCounters() != null) {
                    familyInfo.getCounters().addKinderListener(formulaListener);
                } else {
                    log.warning("sozialabzug data is null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isSozialabzugBRelevant()) {
                if (familyInfo.getCounters() != null) {
                    familyInfo.getCounters().addUbPersListener(formulaListener);
                } else {
                    log.warning("sozialabzug data is null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isSozialabzugCRelevant()) {
                if (familyInfo.getCounters() != null) {
                    familyInfo.getCounters().addPbPersListener(formulaListener);
                } else {
                    log.warning("sozialabzug data is null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
        }

        // The contribution-provider block is independent of the family block above; both can
        // attach listeners for one formula.
        ContributionProvider tv = this.getTaxData();
        if (tv != null) {
            // Each getter is called twice, once for the null check and once to attach; a null
            // target only logs a warning, and the listener is not attached there.
            if (formula.isNettoSRelevant()) {
                if (tv.getSlotF() != null) {
                    tv.getSlotF().addListener(formulaListener);
                } else {
                    log.warning("getNettoEinkommen_S() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isNettoBRelevant()) {
                if (tv.getSlotX() != null) {
                    tv.getSlotX().addListener(formulaListener);
                } else {
                    log.warning("getNettoEinkommen_B() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isNettolohnStRelevant()) {
                if (tv.getSlotG() != null) {
                    tv.getSlotG().addListener(formulaListener);
                } else {
                    log.warning("getNettolohn_BA_ST() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isNettolohnEgRelevant()) {
                if (tv.getSlotH() != null) {
                    tv.getSlotH().addListener(formulaListener);
                } else {
                    log.warning("getNettolohn_BA_EG() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isNebenerwerbStRelevant()) {
                if (tv.getSlotI() != null) {
                    tv.getSlotI().addListener(formulaListener);
                } else {
                    log.warning("getNebenerwerb_BA_ST() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            if (formula.isNebenerwerbEgRelevant()) {
                if (tv.getSlotJ() != null) {
                    tv.getSlotJ().addListener(formulaListener);
                } else {
                    log.warning("getNebenerwerb_BA_EG() returns null. "+ formula.getLabel() + ", fomula: " + formula);
                }
            }
            // For the two alternative slots a null target is skipped silently, with no warning.
            if (formula.isSlotFAltRelevant()) {
                if (tv.getSlotFAlt() != null) {
                    tv.getSlotFAlt().addListener(formulaListener);
                }
            }
            if (formula.isSlotGAltRelevant()) {
                if (tv.getSlotGAlt() != null) {
                    tv.getSlotGAlt().addListener(formulaListener);
                }
            }
            // This one flag attaches to two slots, CAlt and DAlt, each checked on its own, so one
            // can be attached while the other logs a warning.
            if (formula.isEinkommenZvaRelevant()) {
                if (tv.getSlotCAlt() != null) {
                    tv.getSlotCAlt().addListener(formulaListener);
                } else {
                    log.warning("getEinkommen_ZVA_ST() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
                if (tv.getSlotDAlt() != null) {
                    tv.getSlotDAlt().addListener(formulaListener);
                } else {
                    log.warning("getEinkommen_ZVA_EG() returns null. " + formula.getLabel() + ", fomula: " + formula);
                }
            }
            // Cooperation relevance listens on the alternative E sheet.
            if (formula.isMitarbeitRelevant()) {
                if (tv.getSheetEAlt() != null) {
                    tv.getSheetEAlt().addListener(formulaListener);
                } else {
                    log.warning( "getMitarbeitEhegatte() returns null. " + formula.getLabel() + ", fomula: " + formula );
                }
            }
            // Pillar relevance listens on the provider's pillar sheet.
            if (formula.isSaeulenRelevant()) {
                if (tv.getSaeulenSheet() != null) {
                    tv.getSaeulenSheet().addListener(formulaListener);
                } else {
                    log.warning( "hasSaeulenBeitraege() returns null. " + formula.getLabel() + ", fomula: " + formula );
                }
            }
        }
    }

    /**
     * Created lazily, and dispose resets it. Callers such as reset and
     * registerDomainValues may create it on first use.
     */
    @Override
    public KurslisteRecalculator getRecalculator() {
        if (formulaHelper == null) {
            // Each new recalculator gets its own DistributionTaxCalculator together with this
            // object.
            formulaHelper = new KurslisteRecalculator(this, new DistributionTaxCalculator());
        }
        return formulaHelper;
    }

    // Mehtode kann überschrieben werden.
    @Override
    public void reset() {
        // Recalculation is not done at once: a task is queued on the context's event collector,
        // and getRecalculator is called only when that task runs, creating a recalculator then if
        // none exists.
        getContext().getEventCollector().add(new Runnable() {
            public void run() {
                getRecalculator().recalculate();
            }
        });
    }

    /**
     * A table counts as handled only if the recalculator has a handler for it. A count of -1 means
     * it is handled without further checks. Any other count makes it handled only while that count
     * is not bound. For example, count 3 with index 3 unbound gives true. In domain model mode the
     * workbench edits the row's element of the list the table is bound to, so every row is.
     */
    @Override
    public boolean isUpdatable(Table table) {
        // Calling getRecalculator here creates the recalculator if it does not exist yet.
        if (getRecalculator().hasHandlerFor(table)) {
            if (table.getCount() != -1 && !getRecalculator().isDomainModelMode()) {
                return !table.isBound(table.getCount());
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected TimeCounterBlock createTimeCounter() {
        // The time counter is an AdminForm bound to this object.
        return new AdminForm(this);
    }

    @Override
    public void storePrintProperties() {
        // Without a document listener nothing is stored and nothing is logged.
        IDocumentListener listener = getContext().getMainModule().getDocumentListener();
        if (listener != null ) {
            try {
                // The identity is fetched by name through callDocumentManager with a null
                // argument; any exception from that, from the cast or from reading the user name
                // is caught below, and then no property is saved.
                IIdentity identity = (IIdentity) listener.callDocumentManager("getUserIdentity", null);
                IPropertyBag props = new PropertyBag();
                // lastPrintedOn is the current time when this method runs.
                props.putProperty(PropertyFactory.newProperty("lastPrintedOn", new Date()));
                props.putProperty(PropertyFactory.newProperty("lastPrintedBy", identity.getUserName()));
                listener.saveDocumentProperties(props);
            } catch (Exception e) {
                log.log(Level.WARNING, "Failed to set Tax Manager properties 'lastPrintedOn/By': ", e);
            }
        }
    }

    @Override
    public boolean isRuleAllowed(ValueRule rule) {
        // Rules of a joint declaration type are allowed only while the main module is editable;
        // every other rule is always allowed.
        if (SteType.isJointType(rule.getSteType())) {
            return this.getContext().getMainModule().isEditable();
        }
        return true;
    }

    @Override
    protected void applyAccessRules(FormModule component) {
        // The two checks are independent: a component with both full access and full rights is
        // updated twice, and the second update, using isPartnerIncluded, is the one applied last.
        // For example, isTaxedJointly false and isPartnerIncluded true leave the module in the
        // true state.
        if (component.hasFullAccess()) {
            // check if module is applicable:
            boolean state = isTaxedJointly();
            ModuleFormHelper.updateModuleStateShallow(component, state);

            // check if counterpart is applicable:
            FormModule c = findCounterpart(component);
            if (c != null) {
                ModuleFormHelper.updateModuleStateShallow(c, state);
            }
        }

        if (component.hasFullRights()) {
            // check if module with counterpart is applicable:
            boolean state = isPartnerIncluded();
            ModuleFormHelper.updateModuleStateShallow(component, state);

            // check if counterpart is applicable:
            FormModule c = findCounterpart(component);
            if (c != null) {
                ModuleFormHelper.updateModuleStateShallow(c, state);
            }
        }
    }

    protected boolean isTaxedJointly() {
        // Joint taxation is read from the calculator's isPartnered; subclasses can override it.
        return getTaxCalculator().isPartnered();
    }

    protected boolean isPartnerIncluded() {
        // By default the partner is always included, so the full-rights branch passes true.
        return true;
    }

    @Override
    protected void initListeners() {
        // The OwnerChangeListener is created with this object and is not kept in a field here.
        new OwnerChangeListener(this);
    }

    public final UtcContext getUtcContext() {
        // The context must be a TaxContext, or this cast throws ClassCastException.
        return ((TaxContext) getContext()).getUtcContext();
    }

    @Override
    protected void registerFunctions(ExpressionParserRegistry registry) {
        // Superclass functions are registered first; each name below is the key under which
        // expressions call the registered class.
        super.registerFunctions(registry);
        registry.register("personSupportDeduction", PersonSupportDeduction.class);
        registry.register("childDeduction", ChildDeductionFunction.class);
        registry.register("childCount", ChildCountFunction.class);
        registry.register("childCareHomeCount", ChildCareHomeCountFunction.class);
        registry.register("parentsTaxReduction", ParentsTaxReduction.class);
        registry.register("childCareDeduction", ChildCareDeductionFunction.class);
        registry.register("childCareExternalDeduction", ChildCareExternalDeductionFunction.class);
        registry.register("childCareHomeDeduction", ChildCareHomeDeductionFunction.class);
        registry.register("childSupportDeduction", ChildSupportDeductionFunction.class);
        registry.register("educationCostDeduction",  EducationCostDeductionFunction.class);
        registry.register("childAssetDeduction", ChildAssetDeductionFunction.class);
        registry.register("insuranceDeduction", InsuranceDeduction.class);
        registry.register("insuranceDeductionChildrenCount", InsuranceDeductionChildrenCount.class);
        registry.register("insuranceDeductionSupportedPersonsCount", InsuranceDeductionSupportedPersonsCount.class);
        registry.register("insuranceMaxDeductionBasic", InsuranceMaxDeductionBasic.class);
        registry.register("insuranceMaxDeductionChildren", InsuranceMaxDeductionChildren.class);
        registry.register("insuranceMaxDeductionChildrenSupport", InsuranceMaxDeductionChildrenSupport.class);
        registry.register("insuranceMaxDeductionPersonSupport", InsuranceMaxDeductionPersonSupport.class);
        registry.register("dualIncomeDeduction", DualIncomeDeduction.class);
        registry.register("basicAssetDeduction", BasicAssetDeductionFunction.class);
        registry.register("incomeDeduction", IncomeDeduction.class);
        registry.register("coupleSingleParentIncomeDeduction", BasicAssetDeductionAlternateFunction.class);
        registry.register("singleIncomeDeduction", SingleBasicIncomeDeduction.class);
        registry.register("coupleSingleParentAssetDeduction", BasicAssetDeductionSingleParentFunction.class);
        registry.register("coupleAssetDeduction", BasicAssetDeductionCoupleFunction.class);
        registry.register("singleSingleParentAssetDeduction", SingleParentDeduction.class);
        registry.register("singleAssetDeduction", BasicSingleDeduction.class);
        registry.register("pillar3aMaxDeduction", Pillar3aMaxDeduction.class);
        registry.register("repartitionRate", RepartitionRate.class);
        registry.register("reverseRepartitionRate", ReverseRepartitionRate.class);
        registry.register("taxDaysInYear", TaxDaysInYearFunction.class);
        registry.register("taxDays", TaxDaysFunction.class);
        registry.register("expandToYear", ExpandToYearFunction.class);
        registry.register("expandToYearMonthly", ExpandToYearMonthlyFunction.class);
        registry.register("reduceToTaxPeriod", ReduceToTaxPeriodFunction.class);
        registry.register("dateInsideTaxPeriod", DateInsideTaxPeriodFunction.class);
        registry.register("notionalEquityCapitalInterestRate", NotionalEquityCapitalInterestRate.class);
        registry.register("privateDebtInterestsDeduction", PrivateDebtInterestsDeduction.class);
        registry.register("politicalDonations", PoliticalDonationsFunction.class);
        registry.register("taxMunicipality", TaxMunicipalityFunction.class);
        registry.register("cantonOrAuCode", CantonOrAuCodeFunction.class);
        registry.register("maxAnnualSalaryAHV", MaxAnnualSalaryAhvFunction.class);
        registry.register("maxPension3aAsset", MaxPension3aAssetFunction.class);
        registry.register("taxExemptCouple", TaxExemptCoupleFunction.class);
        registry.register("charityDonations", CharityDonationsFunction.class);
        registry.register("charityDonationsMaxDeduction", CharityDonationsMaxDeductionFunction.class);
        registry.register("investmentsPartialTaxation", InvestmentsPartialTaxationFunction.class);
        registry.register("diseaseAndAccidentDeduction", DiseaseAndAccidentDeduction.class);
        registry.register("diseaseAndAccidentDeductionRegular", DiseaseAndAccidentDeductionRegular.class);
        registry.register("diseaseAndAccidentRetention", DiseaseAndAccidentRetention.class);
        registry.register("diseaseAndAccidentRetentionRegular", DiseaseAndAccidentRetentionRegular.class);
        registry.register("handicapDeduction", HandicapDeduction.class);
        registry.register("healthDeduction", HealthDeduction.class);
        // Here the names come from constants on the function classes, so changing such a constant
        // changes the name that expressions must use.
        registry.register(JobTransportCalc.functionName, JobTransportCalc.class);
        registry.register(JobTransportBikeCalc.functionName, JobTransportBikeCalc.class);
        registry.register(JobTransportBikeLimitCalc.functionName, JobTransportBikeLimitCalc.class);
        registry.register(JobTransportCarCalc.functionName, JobTransportCarCalc.class);
        registry.register(JobTransportCarPriceCalc.functionName, JobTransportCarPriceCalc.class);
        registry.register(JobTransportMotorbikeCalc.functionName, JobTransportMotorbikeCalc.class);
        registry.register(JobTransportMotorbikePriceFunction.FUNCTION_NAME, JobTransportMotorbikePriceFunction.class);
        registry.register(JobTransportMotorVehicleCalc.functionName, JobTransportMotorVehicleCalc.class);
        registry.register(JobTransportPublicEffective.NAME, JobTransportPublicEffective.class);
        registry.register(JobTransportMotorVehicleLimitCalc.functionName, JobTransportMotorVehicleLimitCalc.class);
        registry.register(JobCateringSubsidized.functionName, JobCateringSubsidized.class);
        registry.register(JobCateringSubsidizedLimit.functionName, JobCateringSubsidizedLimit.class);
        registry.register(JobCateringSubsidizedRate.functionName, JobCateringSubsidizedRate.class);
        registry.register(JobCateringUnsubsidized.functionName, JobCateringUnsubsidized.class);
        registry.register(JobCateringUnsubsidizedLimit.functionName, JobCateringUnsubsidizedLimit.class);
        registry.register(JobCateringUnsubsidizedRate.functionName, JobCateringUnsubsidizedRate.class);
        registry.register(JobShiftCateringSubsidized.functionName, JobShiftCateringSubsidized.class);
        registry.register(JobShiftCateringSubsidizedLimit.functionName, JobShiftCateringSubsidizedLimit.class);
        registry.register(JobShiftCateringSubsidizedRate.functionName, JobShiftCateringSubsidizedRate.class);
        registry.register(JobShiftCateringUnsubsidizedCalc.functionName, JobShiftCateringUnsubsidizedCalc.class);
        registry.register(JobShiftCateringUnsubsidizedLimitCalc.functionName, JobShiftCateringUnsubsidizedLimitCalc.class);
        registry.register(JobShiftCateringUnsubsidizedRateCalc.functionName, JobShiftCateringUnsubsidizedRateCalc.class);
        registry.register(JobCatering.functionName, JobCatering.class);
        registry.register(JobCateringLimit.functionName, JobCateringLimit.class);
        registry.register(JobWeekdayStayCateringSubsidized.NAME, JobWeekdayStayCateringSubsidized.class);
        registry.register(JobWeekdayStayCateringSubsidizedLimit.NAME, JobWeekdayStayCateringSubsidizedLimit.class);
        registry.register(JobWeekdayStayCateringSubsidizedRate.NAME, JobWeekdayStayCateringSubsidizedRate.class);
        registry.register(JobWeekdayStayCateringUnsubsidized.NAME, JobWeekdayStayCateringUnsubsidized.class);
        registry.register(JobWeekdayStayCateringUnsubsidizedLimit.NAME, JobWeekdayStayCateringUnsubsidizedLimit.class);
        registry.register(JobWeekdayStayCateringUnsubsidizedRate.NAME, JobWeekdayStayCateringUnsubsidizedRate.class);
        registry.register(JobWeekdayStayAccommodationEffective.NAME, JobWeekdayStayAccommodationEffective.class);
        registry.register(JobWeekdayStay.NAME, JobWeekdayStay.class);
        registry.register(JobWeekdayStayLimit.NAME, JobWeekdayStayLimit.class);
        registry.register(JobFurtherDeductionFlat.functionName, JobFurtherDeductionFlat.class);
        registry.register(JobFurtherDeductionEffective.functionName, JobFurtherDeductionEffective.class);
        registry.register(JobFurtherDeduction.functionName, JobFurtherDeduction.class);
        registry.register(JobQualificationDeductionFlat.functionName, JobQualificationDeductionFlat.class);
        registry.register(JobQualificationDeductionEffective.functionName, JobQualificationDeductionEffective.class);
        registry.register(JobQualificationDeduction.functionName, JobQualificationDeduction.class);
        registry.register(JobSidelineDeductionFlatCalc.functionName, JobSidelineDeductionFlatCalc.class);
        registry.register(JobSidelineDeductionEffectiveCalc.functionName, JobSidelineDeductionEffectiveCalc.class);
        registry.register(JobSidelineDeductionCalc.functionName, JobSidelineDeductionCalc.class);
        registry.register(JobReentryDeductionFlat.functionName, JobReentryDeductionFlat.class);
        registry.register(JobReentryDeductionEffective.functionName, JobReentryDeductionEffective.class);
        registry.register(JobReentryDeduction.functionName, JobReentryDeduction.class);
        registry.register(JobLumpSumExpensesFlat.functionName, JobLumpSumExpensesFlat.class);
        registry.register("hasAdministrationCostFlatRateDeduction", HasAdministrationCostFlatRateDeductionFunction.class);
        registry.register("adminCostFlatRateDeduction", AdminCostFlatRateDeduction.class);
        registry.register("securityBalanceOnDate", SecurityBalanceOnDateFunction.class);
        registry.register("securityAdditionDate", SecurityAdditionDateFunction.class);
        registry.register("securityDivestitureDate", SecurityDivestitureDateFunction.class);
        registry.register("lotteryIncomeCostsFlatDeduction", LotteryIncomeCostsFlatDeductionFunction.class);
        registry.register("declaredTaxFreeLotteryIncome", DeclaredTaxFreeLotteryIncome.class);
        registry.register("extractValor", ExtractValor.class);
        registry.register("currencyYearAverageRate", CurrencyYearAverageRate.class);
        registry.register("currencyYearEndRate", CurrencyYearEndRate.class);
        registry.register("depreciatedCarValue", DepreciatedCarValue.class);
    }

    @Override
    protected void registerFactories(FactoryRegistry registry) {
        // Superclass factories come first; each key names a rule or processor class for the domain
        // model.
        super.registerFactories(registry);
        registry.register("oneWaySynchronizer", SourceCopyRule.class);
        registry.register("clearOverride", OverrideResetRule.class);
        registry.register("groupOverride", CalculatedOverrideRule.class);
        registry.register("securityInventorySynchronizer", InventoryTransactionCalculator.class);
        registry.register("kursliste", ValorRefreshRule.class);
        registry.register("detailsTextSynchronizer", DetailsTextProcessor.class);
        registry.register("flatRateTaxChargingRates", RateLookupRule.class);

        registry.register("twoWaySynchronizer", SourceTargetProcessor.class);
        registry.register("administrationCostTypeSynchronizer", AdministrationCostHandler.class);
        registry.register("twoWayDecimalToStrSynchronizer", DecimalStringInputProcessor.class);
        registry.register("twoWayDateToStrSynchronizer", DateStringInputProcessor.class);
        registry.register("prepareSecurityForRecalc", SecuritiesNumberRule.class);
        registry.register("addressFormatter", AddressBlockPrinter.class);
        registry.register("partialTaxPeriod", TaxPeriodHandler.class);
        registry.register("taxRepartitionProcessor", RepartitionCantonCalculator.class);
        registry.register("uncoveredInterestInputProcessor", UncoveredInterestInputProcessor.class);
        registry.register("uncoveredInterestOutputProcessor", UncoveredInterestOutputProcessor.class);
        registry.register("uncoveredInterestRepartitionProcessor", UncoveredInterestProcessor.class);
        registry.register("cantonalLossCompensationProcessor", CantonalCompensation.class);
        registry.register("alimonyChildChanger", AlimonyChildHandler.class);
        registry.register("primaryUuidChooser", SecondaryPrimaryHandler.class);
        registry.register("taxCalcDataProcessor", CantonalTaxProcessor.class);
        registry.register("commonRepartitionObjects", CantonalRepSync.class);
        registry.register("multiTaxRepartition", CantonRepartition.class);
        // The three percentageDistribution keys all map to the same AmountPercentCalculator class.
        registry.register("percentageDistribution", AmountPercentCalculator.class);
        registry.register("percentageDistribution2", AmountPercentCalculator.class);
        registry.register("percentageDistribution3", AmountPercentCalculator.class);
        registry.register("mutualRelease", SelectedValueClearer.class);
    }

    /**
     * Publishes the tax registry, the tax data provider and a new kursliste, then registers the
     * domain model file of every listed package. The null key stands for the application's base package.
     */
    @Override
    protected void registerDomainValues(DomainModelManager model) {
        // The superclass values come first. kursliste2 is a new kursliste built by the
        // recalculator, which is created here if it does not exist yet.
        super.registerDomainValues(model);
        model.putValue("taxRegistry", getUtcContext().getTaxRegistry());
        model.putValue("taxDataProvider", TaxRatesFactory.getTaxDataProvider());
        model.putValue("kursliste2", getRecalculator().createKursliste());
        // Registration runs in this fixed order: the base package, looked up with a null key,
        // comes first, followed by one resource per listed area key.
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor(null));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("asset"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("assetdevelopment"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("children"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("minimalchildren"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("alimony"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("debts"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("donations"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("health"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("insurancefees"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("jobexpenses"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("revenue"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("deductions"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("assetmanagementcosts"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("revenuecalculation"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("securities"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("selfemployed_base"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("selfemployed_accounting"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("selfemployed_lawyer"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("selfemployed_engineer"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("selfemployed_doctor"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("taxrepartition"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("ratedetermination"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("assessmentcontrol"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("development"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("personsupport"));
        this.putSettings(model, AppConfig.getInstance().getPackageNameFor("taxcalc"));
    }

    protected void putPropertySet(DomainModelManager model, String packageName) {
        // Unlike putSettings, the name is first passed through getPackageName and its path comes
        // from getDomainModelPath instead of getAppDomainModelPath.
        String name = AppConfig.getInstance().getPackageName(packageName);
        model.registerResource(name, AppConfig.getInstance().getDomainModelPath(name));
    }

    private void putSettings(DomainModelManager model, String packageName) {
        // Registers the package name as given, together with its application domain-model path.
        model.registerResource(packageName, AppConfig.getInstance().getAppDomainModelPath(packageName));
    }

    /**
     * The default null makes bindModules return without building anything.
     */
    protected AbstractBindingManager createBindingManager(DataModelSession session) {
        // subclasses can override and provide a binding manager
        return null;
    }

    @Override
    protected void registerSessionServices(DataModelSession session) {
        super.registerSessionServices(session);
        // After the superclass services, the UTC context's event bus is published as the session
        // attribute "utcEventBus".
        session.setAttribute("utcEventBus", getUtcContext().getEventBus());
    }

    @Override
    protected void initDomainModel(DomainModelManager manager) {
        // bindModules runs after the superclass has initialised the domain model; it returns early
        // when getDocumentModel is still null.
        super.initDomainModel(manager);
        bindModules();
    }

    private void bindModules() {
        if (this.getDocumentModel() == null) {
            return;
        }

        // This overwrites any previous manager without disposing it; rebindModules disposes the
        // old one before calling here.
        this.moduleBindings = this.createBindingManager(this.getDocumentModel());
        if (this.moduleBindings == null) {
            return;
        }

        // onStart and onStop are always paired: the outer finally runs even when registerPending
        // is false or building fails.
        this.moduleBindings.onStart();
        try {
            if (this.moduleBindings.registerPending(this)) {
                try {
                    // The current scope is taken once and shared by the manager's build, every
                    // binding-provider control and the final applyUpdates.
                    ScopeView scope = this.getDocumentModel().viewCurrentScope();
                    try {
                        this.moduleBindings.buildBindings(scope);
                        // After the manager builds its own bindings, each control that is a
                        // BindingProvider adds its bindings to the same manager and scope.
                        for (ControlView control : this.getControls()) {
                            if (control instanceof BindingProvider) {
                                ((BindingProvider) control).provideBindings(this.getDocumentModel(), this.moduleBindings, scope);
                            }
                        }
                    } finally {
                        // Updates for the scope's listeners are applied even when building throws,
                        // and flushPendingUpdates then runs even when applying throws.
                        this.moduleBindings.applyUpdates(scope.getListeners(), this);
                    }
                } finally {
                    this.moduleBindings.flushPendingUpdates();
                }
            } else {
                // When registerPending fails, the manager stays set but holds no bindings, and a
                // new Exception is logged so the stack trace shows the caller.
                log.log(Level.SEVERE, "unexcepted", new Exception("Unable to get the event lock. Can't create module bindings."));
            }
        } finally {
            this.moduleBindings.onStop();
        }
    }

    @Override
    public void rebindModules() {
        // The old manager is disposed before a new one is built, so two managers are never live
        // together.
        if (this.moduleBindings != null) {
            this.moduleBindings.dispose();
            this.moduleBindings = null;
        }
        this.bindModules();
    }

    @Override
    public DomainReference getPathForValue(AbstractValue value) {
        // Both lookups delegate to the binding manager, so they need bindModules to have set it.
        return this.moduleBindings.getPathForValue(value);
    }

    @Override
    public ScopeHolder getEntityForValue(AbstractValue value) {
        return this.moduleBindings.getEntityForValue(value);
    }

    /**
     * Both calls run only while registerPending passes (no update cycle is open). Pending updates
     * are flushed even when applying them throws. When it fails, nothing is applied and the
     * condition is logged with a stack trace.
     */
    @Override
    public void applyUpdates(ListenerRegistry listeners, Object document) {
        if (this.moduleBindings.registerPending(this)) {
            try {
                this.moduleBindings.applyUpdates(listeners, document);
            } finally {
                this.moduleBindings.flushPendingUpdates();
            }
        } else {
            log.log(Level.SEVERE, "unexcepted", new Exception("Unable to get the event lock. Can't report updates to module bindings."));
        }
    }

    @Override
    protected void registerActions() {
        super.registerActions();

        // The action is registered under the same key that its body passes to
        // isInfoKreisschrEnabled, so subclasses can switch it on or off by that key.
        registerAction("WV_InfoKreisschr40", new GuardedAction() {

            @Override
            protected void doExecute() {
                if (isInfoKreisschrEnabled("WV_InfoKreisschr40")) {
                    // The file name comes from the message bundle and is joined to the application
                    // root path with "/".
                    String fileName = Messages.getString("Resource", "CtxMsg_WvInfoKreisschr40.file");
                    String filePath = AppConfig.getInstance().getAppRootPath() + "/" + fileName;
                    // The dialog receives the calculator's skip flag under skipCtxMsgKey, and
                    // showIfNeeded then decides whether to show the dialog.
                    BooleanValue dontShow = getTaxCalculator().getFlag(Calculator.skipCtxMsgKey);
                    MessageDialog dialog = new MessageDialog(getContext().getMainFrame(), filePath, "UTF-8", dontShow);
                    dialog.setPreferredSize(new Dimension(550, 350));
                    dialog.showIfNeeded();
                }
            }
        });
    }

    protected boolean isInfoKreisschrEnabled(String target) {
        // Only this one target key can be enabled, and only when AppConfig reports a non-Kanton
        // version; any other key gives false.
        if ("WV_InfoKreisschr40".equals(target)) {
            return AppConfig.getInstance().isNotKantonVersion();
        }
        return false;
    }
    
    protected AbstractBindingManager getModuleBindings() {
        // Null when no binding manager was created or after dispose or rebindModules has cleared
        // it.
        return moduleBindings;
    }

    @Override
    public void importFrom(AbstractTaxData source, TaxFormImportInfo[] infos) {
        AbstractBindingManager bm = this.getModuleBindings();
        // The updating flag is true only for a marked source in a non-Kanton version; for example,
        // a marked source in a Kanton version gives false.
        boolean w = source.isMarked() && AppConfig.getInstance().isNotKantonVersion();
        if (bm != null) {
            bm.setUpdating(w);
        }
        try {
            super.importFrom(source, infos);
        } finally {
            // The flag is reset to false in finally even when the import throws, whatever value it
            // had before.
            if (bm != null) {
                bm.setUpdating(false);
            }
        }
    }

    @Override
    public UnitTreeNode getTreeRoot() {
        // The tree root is the calculation settings block, created on first use by
        // getCalcSettings.
        return this.getCalcSettings();
    }

    /** The title of a declaration of the given type: the type's display name here. */
    protected String getTitle(SteType code) {
        return SteType.getDisplayName(code);
    }
}
