/*
 * Holds the personal master data of a natural person's tax declaration and moves it between the
 * form, imports, property bags, validation and the tax calculator. That data covers the primary
 * person, partner, postal address, representative, bank, tax place and contact fields. The field
 * groups are built lazily by getters over overridable factory methods, and the rest of the class
 * reaches them only through those getters. onImportSetup wires the bindings and municipality
 * linkers, which applyLinkers, onPrepare and dispose then use. initValueMappings sets up the
 * calculator registry that onDataAccess pushes and onDataRelease unbinds, while subclasses hook in
 * through applyDefaults, bindOther and the empty extra-field methods.
 */
package unnamed;

import com.beltavia.dm.model.IPropertyBag;
import com.beltavia.dm.model.taxcalc.ITaxCalcComponent;
import com.beltavia.dm.model.taxcalc.mapping.ITccStammdata;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IWGemeinde;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Calculator extends AbstractDocumentBlock implements ReportKeys, TableProvider, SheetProvider, ImportListener,
      ImportHandler, Refreshable6, DocumentBlock {
   /**
    * Used for the missing child-data source in mapStammdata, failed document manager calls in
    * getManagerBag and the placeholder bodies of resetData and finish.
    */
   private static final Logger logger = Logger.getLogger(Calculator.class.getName());

   /**
    * The literal "PD" returned here is also the prefix that key() passes to makeKey for every
    * field key of this class.
    */
   @Override
   public final String getTag() {
      return "PD";
   }

   protected Calculator(AbstractTaxData taxData, byte type) {
      super(taxData, type);
   }

   protected Calculator(Calculator parent) {
      super(parent);
   }

   public AbstractTaxDataNP getTaxDataNP() {
      // super is required: getTaxData is overridden further down to return this method's result,
      // so an unqualified call would recurse. A tax data object that is not an AbstractTaxDataNP
      // makes the cast throw ClassCastException.
      return (AbstractTaxDataNP) super.getTaxData();
   }

   protected static String key(String key) {
      // Every static key constant of this class goes through here, so each carries the same "PD"
      // prefix.
      return AbstractDataKey.makeKey("PD", key);
   }

   /*
    * Factory methods for the field groups. The groups are created lazily through the getter methods of this class
    * (e.g. getStPerson()).
    */

   protected PersonFieldSet createStPersonFields() {
      // Each create method builds a group bound to this block and is called only from its matching
      // getter, once; a subclass overrides one to supply its own group type.
      return new PrimaryTaxPerson(this);
   }

   protected PersonFieldSet createEgPersonFields() {
      return new SpousePerson(this);
   }

   protected FieldSet createAddressFields() {
      return new PostalAddress(this);
   }

   protected ExtendedFieldSet createRepresentativeFields() {
      return new RepresentativeAddress(this);
   }

   protected FieldList createBankFields() {
      return new BankDetails(this);
   }

   protected TrioFieldGroup createTaxPlaceFields() {
      return new MunicipalityInfo(this);
   }

   protected TripleFieldGroup createQuestionFields() {
      return new QuestionContact(this);
   }

   protected TaxDataLabels createLabels() {
      return new TaxDataLabels(this);
   }

   protected QuadFieldGroup createQuadFields() {
      return new ClerkContact(this);
   }

   /*
    * Field group getters
    */

   public PersonFieldSet getStPerson() {
      // Built on the first call and cached, so every caller shares one instance from then on; each
      // group getter below follows the same pattern.
      if (stPersonFields == null)
         stPersonFields = createStPersonFields();
      return stPersonFields;
   }

   public PersonFieldSet getEgPerson() {
      if (egPersonFields == null)
         egPersonFields = createEgPersonFields();
      return egPersonFields;
   }

   public FieldSet getAddress() {
      if (addressFields == null)
         addressFields = createAddressFields();
      return addressFields;
   }

   public PersonFieldSet getPrimaryPerson() {
      // The primary and secondary persons are the same cached groups that getStPerson and
      // getEgPerson return, not copies.
      return getStPerson();
   }

   public PersonFieldSet getSecondaryPerson() {
      return getEgPerson();
   }

   public FieldSet getAddressFields() {
      return getAddress();
   }

   public boolean isTitleLineShown() {
      return true;
   }

   public boolean isSecondNameShown() {
      return true;
   }

   public ExtendedFieldSet getRepresentative() {
      if (representativeFields == null)
         representativeFields = createRepresentativeFields();
      return representativeFields;
   }

   public FieldList getBank() {
      if (bankFields == null)
         bankFields = createBankFields();
      return bankFields;
   }

   public TrioFieldGroup getTaxPlace() {
      if (taxPlaceFields == null)
         taxPlaceFields = createTaxPlaceFields();
      return taxPlaceFields;
   }

   public TripleFieldGroup getQuestions() {
      if (questionFields == null)
         questionFields = createQuestionFields();
      return questionFields;
   }

   public TaxDataLabels getLabels() {
      if (labels == null)
         labels = createLabels();
      return labels;
   }

   public QuadFieldGroup getQuadFields() {
      if (quadFields == null)
         quadFields = createQuadFields();
      return quadFields;
   }

   public boolean isDifferentGender() {
      // Answers false while either gender combo is empty.
      AbstractValue stGender = getStPerson().getGender();
      AbstractValue egGender = getEgPerson().getGender();

      if (stGender.isEmpty() || egGender.isEmpty())
         return false;
      else {
         // Both selections are compared by their string form ignoring case, so true means both are
         // set and differ.
         boolean sameGender = DataTools.getAsString(stGender).equalsIgnoreCase(DataTools.getAsString(egGender));
         if (sameGender)
            return false;
         else
            return true;
      }
   }

   public boolean isAddressSeparate() {
      return true;
   }

   /*
    * Minimal front-end fields (can also be accessed through the field groups)
    */

   @Override
   @Deprecated
   public AbstractValue getLastName() {
      // The deprecated front-end accessors only delegate to the field groups, so they read and
      // write the same value objects as the group getters.
      return getStPerson().getLastName();
   }

   @Override
   @Deprecated
   public AbstractValue getFirstName() {
      return getStPerson().getFirstName();
   }

   @Override
   @Deprecated
   public AbstractValue getPostalCode() {
      return getAddress().getPostalCode();
   }

   @Override
   @Deprecated
   public AbstractValue getCity() {
      return getAddress().getCity();
   }

   /*
    * Identification values (PID and RegNr).
    */

   /**
    * Gets the value of the PID field of this instance.
    *
    * @return the value of the PID field.
    */
   public ComboValue getPidValue() {
      return getTextField(pidKey);
   }

   /**
    * Gets the value of the register number.
    * 
    * @return the value of the field 'RegNr'.
    */
   public ComboValue getRegisterNumber() {
      return getTextField(regKey);
   }

   /**
    * Returns a flag to indicate whether the form uses the RegNr field.
    *
    * @return <i>true</i> if the application uses RegNr, <i>false</i> otherwise.
    */
   public boolean usesRegisterNumber() {
      return true;
   }

   /**
    * Gets the identification number used in the taxation data.
    *
    * @return value of the RegisterNumber field (if used). If RegisterNumber is not used, this returns the AHV Nr of the
    *         primary person.
    */
   public AbstractValue getIdentifier() {
      // usesRegisterNumber answers true in this class, so unless a subclass overrides it the
      // identifier is the register number and the AHV branch is never taken.
      if (usesRegisterNumber())
         return getRegisterNumber();
      else
         return getStPerson().getAhvNumber();
   }

   /*
    * The payer block (what the document manager reads of a stored declaration).
    */

   @Override
   public ComboValue getTaxPayerIdField() {
      // The taxpayer id handed to the document manager is the register number, not the PID.
      return getRegisterNumber();
   }

   /**
    * A natural person's declaration names no company (the tax calculator is told "Firma" false),
    * so this value stays empty.
    */
   @Override
   public ComboValue getCompanyNameField() {
      return companyNameField;
   }

   @Override
   public ComboValue getFirstNameField() {
      return getStPerson().getFirstNameField();
   }

   @Override
   public ComboValue getLastNameField() {
      return getStPerson().getLastNameField();
   }

   /*
    * Elements of the form
    */

   @Override
   @Deprecated
   public AbstractValue getTaxMunicipality() {
      // The second tax-place field is the tax municipality; it is also the field validated for
      // emptiness, mapped to "steuergemeinde" and saved under "taxPlace".
      return getTaxPlace().getSecond();
   }

   @Override
   @Deprecated
   public DateValue getTaxFrom() {
      // The period dates belong to the persons' field groups; getStartDate and getEndDate read the
      // same primary-person fields.
      return getStPerson().getTaxFrom();
   }

   @Override
   @Deprecated
   public DateValue getTaxTo() {
      return getStPerson().getTaxTo();
   }

   @Override
   @Deprecated
   public DateValue getTaxFromEg() {
      return getEgPerson().getTaxFrom();
   }

   @Override
   @Deprecated
   public DateValue getTaxToEg() {
      return getEgPerson().getTaxTo();
   }

   /**
    * Returns the flag of the representative field group.
    **/
   public BooleanValue getRepresentativeFlag() {
      return getRepresentative().getRepFlagPrimary();
   }

   /**
    * Returns the full name of the representative.
    **/
   protected final ComboValue getVertreterInfoName() {
      return getTextField(vertreterInfoNameKey);
   }

   /**
    * Returns the representative's full address.
    **/
   protected final ComboValue getVertreterInfoAddress() {
      return getTextField(vertreterInfoAddressKey);
   }

   /**
    * Gets the state of the "New account" field.
    *
    * @return the field reflecting the state of the "New account" checkbox.
    */
   public BooleanValue getNewAccountFlag() {
      return getFlag(newAccountKey);
   }

   public DisplayField getLabelSt() {
      return getLabelValue(labelStKey);
   }

   public DisplayField getLabelEg() {
      return getLabelValue(labelEgKey);
   }

   public DisplayField getShortLabelSt() {
      return getLabelValue(shortLabelStKey);
   }

   public DisplayField getShortLabelEg() {
      return getLabelValue(shortLabelEgKey);
   }

   /**
    * Handles a change of the active state of the instance. Sub-classes adapt the behaviour through
    * <code>applyDefaults</code>.
    */
   @Override
   public final void applyActive(boolean active) {
      // Order of steps: the base class first, then the empty hook, then the deactivation resets,
      // then the subclass applyDefaults. fixTaxPeriods runs last, so it fills whichever period
      // fields are still empty after the subclass defaults.
      super.applyActive(active);

      onActiveChanged(active);

      if (!active) {
         // Before AppConfig is initialized the canton text is taken from the name of the default
         // module type instead of the instance's module code.
         if (AppConfig.isUninitialized())
            getTextField(cantonKey).setText(ModuleCode.nameForCode(AppConfig.getDefaultModuleType()));
         else
            getTextField(cantonKey).setText(AppConfig.getInstance().getModuleCode());
         // On deactivation the primary person's civil status and gender combos go back to index 1,
         // the same defaults resolveCivilCode and resolveGenderCode fall back to.
         getStPerson().getCivilStatus().setIndex(getCodeOneCategory());
         getStPerson().getGender().setIndex(getCodeOneDefault());
      }

      applyDefaults(active);

      fixTaxPeriods();
   }

   /**
    * Hook for actions to be executed when the active state of the instance changes. Does nothing.
    *
    * @param active true if the instance is now active.
    */
   private void onActiveChanged(final boolean active) {
   }

   /**
    * Hook to prepare fields of the form when the active state changes.
    *
    * @param active the instance's new active state.
    */
   protected abstract void applyDefaults(final boolean active);

   /**
    * Returns the flag indicating whether the entry has a partner
    *
    * @return a BooleanValue indicating whether the entry has a partner.
    **/
   @Override
   public BooleanValue getHasPartner() {
      return getFlag(hasPartnerKey);
   }

   /**
    * Return the flag indicating whether the entry uses a second tax domicile
    *
    * @return a BooleanValue indicating whether the entry has a second tax domicile.
    **/
   @Override
   public BooleanValue getSecondTaxDomicile() {
      return getFlag(secondaryDomicileKey);
   }

   public boolean isPartnered() {
      // Read by buildSummary and buildAddressSummary to decide whether the partner's name is
      // appended; the same HasPartner flag drives the name joiners and the calculator settings.
      return DataTools.getBooleanValue(getHasPartner());
   }

   /*
    * Index values for the gender and civil status combo boxes.
    */

   public int getCodeTwoSpecial() {
      // These constants are the combo indexes used by applyActive, prepareTestData and the resolve
      // methods, so overriding one in a subclass changes every place that maps to it. Several
      // share a value: getCodeTwoSpecial, getCodeTwoSecond and getCodeTwoPrimary all answer 2.
      return 2;
   }

   public int getCodeOneDefault() {
      return 1;
   }

   public int getCodeTwoSecond() {
      return 2;
   }

   public int getCodeOneFirst() {
      return 1;
   }

   public int getCodeTwoPrimary() {
      return 2;
   }

   public int getCodeOneCategory() {
      return 1;
   }

   public int getCodeThree() {
      return 3;
   }

   public int getCodeFour() {
      return 4;
   }

   public int getCodeFive() {
      return 5;
   }

   public int getCodeSix() {
      return 6;
   }

   public int getCodeSeven() {
      return 7;
   }

   public int getCodeEight() {
      return 8;
   }

   public int getCodeNine() {
      return 9;
   }

   /*
    * Index values for the religion combo box.
    */

   public int getCodeOneKind() {
      // Religion combo indexes used by resolveReligionCode and prepareTestData; getCodeSixKind and
      // getCodeSixAlt both answer 6.
      return 1;
   }

   public int getCodeTwoKind() {
      return 2;
   }

   public int getCodeThreeKind() {
      return 3;
   }

   public int getCodeFourKind() {
      return 4;
   }

   public int getCodeFiveKind() {
      return 5;
   }

   public int getCodeSixKind() {
      return 6;
   }

   public int getCodeSixAlt() {
      return 6;
   }

   /**
    * Linked by the CheckboxGroupBinder registered in setupBindings to both persons' pension-fund
    * yes boxes; getPensionFundFlag returns this same instance.
    */
   private BooleanValue pensionFundFlag = new BooleanValue("_hasPensionKasse_");

   private final ComboValue companyNameField = new ComboValue("Firma");

   public BooleanValue getPensionFundFlag() {
      return pensionFundFlag;
   }

   /**
    * The static keys are set when the class is initialized, before any instance exists, so their
    * place after the methods does not matter; each gets the "PD" prefix through key().
    */
   private static final String pidKey = Calculator.key("Nr_PID");
   private static final String regKey = Calculator.key("Nr_REG");
   private final static String passcodeKey = Calculator.key("TxPasscode");
   private static final String hasPartnerKey = Calculator.key("HasPartner");
   private static final String secondaryDomicileKey = Calculator.key("isNebensteuerdomizil");
   private static final String newAccountKey = Calculator.key("NeuesKonto");
   private static final String labelStKey = Calculator.key("Label_ST");
   private static final String labelEgKey = Calculator.key("Label_EG");
   private static final String shortLabelStKey = Calculator.key("ShortLabel_ST");
   private static final String shortLabelEgKey = Calculator.key("ShortLabel_EG");
   protected static final String vertreterInfoNameKey = Calculator.key("VertreterInfo_Name");
   protected static final String vertreterInfoAddressKey = Calculator.key("VertreterInfo_Adresse");
   protected static final String caseworkerKey = Calculator.key("SachbearbeiterIntern");
   protected static final String mandatsleiterKey = Calculator.key("MandatsleiterIntern");
   private static final String cantonKey = Calculator.key("Kanton");
   private static final String lbSecSteuerpflichtKey = Calculator.key("LbSecSteuerpflicht");
   public static final String skipCtxMsgKey = key("SkipCtxMsgWvKs40");
   public static final String vertreterLaufkundeYesKey = key("CbVertreterLaufkunde_Ja");
   public static final String vertreterLaufkundeNoKey = key("CbVertreterLaufkunde_Nein");

   // Field groups
   private PersonFieldSet stPersonFields;
   /**
    * Each group field stays null until its getter first runs, and only those getters assign them.
    */
   private PersonFieldSet egPersonFields;
   private ExtendedFieldSet representativeFields;
   private FieldSet addressFields;
   private FieldList bankFields;
   private TrioFieldGroup taxPlaceFields;
   private TripleFieldGroup questionFields;
   private TaxDataLabels labels;
   private QuadFieldGroup quadFields;

   // Municipality linkers
   private MunicipalityPairLinker pairLinker;
   /**
    * The linkers are null until onImportSetup runs setupBindings and again after dispose;
    * applyLinkers, onPrepare and dispose all check for null before using them.
    */
   private MunicipalitySingleLinker singleLinker;

   // Tax calculator mapping
   private ValueMappingRegistry mappingRegistry;
   /**
    * mappingRegistry is created only by initValueMappings when post-processing is on;
    * childRelationsPresenter only by mapStammdata when the tax data is a
    * TaxDeclarationContextProvider.
    */
   private ChildRelationsPresenter childRelationsPresenter;

   public boolean usesPairLinker() {
      // The three linker switches all answer true here; a subclass override decides which linkers
      // setupBindings builds, whether onPrepare looks up the tax municipality by name and whether
      // importForm sets the postal-code tax-place field.
      return true;
   }

   @Override
   public boolean usesRegionalPairs() {
      return true;
   }

   @Override
   public boolean usesSingleLinker() {
      return true;
   }

   protected void addAddressLinesBinder() {
      // Called from setupBindings; overriding these two lets a subclass register other binders for
      // the address lines and the representative.
      register(new AddressLinesBuilder(this));
   }

   protected void addRepresentativeBinder() {
      register(new RepresentativeAddressBinder(this));
   }

   @Override
   public void dispose() {
      // Each owned helper is released and its reference nulled, so a repeated dispose skips it and
      // the null-checked users (applyLinkers, onPrepare, onDataAccess, onDataRelease) become
      // no-ops.
      super.dispose();

      if (pairLinker != null) {
         pairLinker.dispose();
         pairLinker = null;
      }

      if (singleLinker != null) {
         singleLinker.dispose();
         singleLinker = null;
      }

      if (mappingRegistry != null) {
         mappingRegistry.clearAll();
         mappingRegistry = null;
      }

      if (childRelationsPresenter != null) {
         childRelationsPresenter.dispose();
         childRelationsPresenter = null;
      }
   }

   /**
    * Calls dispose() on the field groups of this entry instance.
    */
   @Override
   public void disposeFields() {
      // The getters run before any dispose call, so a group not yet created is built and then
      // disposed. Only these six groups are handled; questions, labels and the quad group are left
      // as they are.
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();
      FieldSet address = getAddress();
      TrioFieldGroup taxPlace = getTaxPlace();
      ExtendedFieldSet representative = getRepresentative();
      FieldList bank = getBank();

      stPerson.dispose();
      egPerson.dispose();
      address.dispose();
      taxPlace.dispose();
      representative.dispose();
      bank.dispose();
   }

   private void setupBindings() {
      disposeFields();

      // Called from onImportSetup before prepareDefaults. The binders registered here come before
      // those added later by addAddressLinesBinder and addRepresentativeBinder.
      register(new ChoiceFlagBinder(this));
      register(new AddressFormBinder(this));
      register(new TaxEntryFieldsBinder(this));
      register(new CheckboxGroupBinder(new BooleanValue[] { getStPerson().getPensionFundYes(), getEgPerson().getPensionFundYes() },
            getPensionFundFlag()));

      GemeindeListProvider gemeindeList = getGemeindeListProvider();
      FieldSet address = getAddress();
      TrioFieldGroup taxPlace = getTaxPlace();
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();

      // With regional pairs the pair linker also drives the first two tax-place fields from the
      // postal code and city; otherwise it links only postal code and city. The single linker ties
      // the three tax-place fields together, and both are kept so applyLinkers can suppress them
      // during imports and onPrepare can sync them.
      if (usesPairLinker()) {
         if (usesRegionalPairs())
            pairLinker = new MunicipalityPairLinker(gemeindeList, address.getPostalCode(), address.getCity(), taxPlace.getFirst(),
                  taxPlace.getSecond());
         else
            pairLinker = new MunicipalityPairLinker(gemeindeList, address.getPostalCode(), address.getCity());
      }

      if (usesSingleLinker())
         singleLinker = new MunicipalitySingleLinker(gemeindeList, taxPlace.getFirst(), taxPlace.getSecond(), taxPlace.getThird());

      // The three joiners write the primary and partner name parts into address targets, taking
      // the HasPartner flag and the labels' "and" text as inputs. The last-name joiner passes an
      // extra false argument whose effect lies in FieldJoiner.
      FieldJoiner firstNameJoiner = new FieldJoiner(getHasPartner(), getLabels().getAndLabel());
      firstNameJoiner.setParts(stPerson.getFirstName(), egPerson.getFirstName());
      firstNameJoiner.setTarget(address.getFirstName());
      register(firstNameJoiner);

      FieldJoiner lastNameJoiner = new FieldJoiner(getHasPartner(), getLabels().getAndLabel(), false);
      lastNameJoiner.setParts(stPerson.getLastName(), egPerson.getLastName());
      lastNameJoiner.setTarget(address.getNameOnly());
      register(lastNameJoiner);

      FieldJoiner fullNameJoiner = new FieldJoiner(getHasPartner(), getLabels().getAndLabel());
      fullNameJoiner.setParts(stPerson.getFullName(), egPerson.getFullName());
      fullNameJoiner.setTarget(address.getCompleteName());
      register(fullNameJoiner);

      addAddressLinesBinder();
      addRepresentativeBinder();

      // Each person's name and address: the full name and the complete address, joined with
      // ", ".
      register(new StringConcatenator(stPerson.getFullName(), address.getCompleteAddress(), stPerson.getNameAppendix(), ", "));
      register(new StringConcatenator(egPerson.getFullName(), address.getCompleteAddress(), egPerson.getNameAppendix(), ", "));
   }

   public void initValueMappings() {
      // Without post-processing no registry is created, and onDataAccess, onDataRelease and
      // dispose then skip it.
      if (getInstanceContext().getMainModule().postProcess()) {
         mappingRegistry = new ValueMappingRegistry();
         mapStammdata(mappingRegistry, getInstanceContext().getMainModule().getConfig());
      }
   }

   /**
    * Method to set up mapping of tax calculator fields.
    *
    * @param registry the mapping registry to add mappings to.
    * @param component the component which provides the mapping objects.
    */
   protected void mapStammdata(final ValueMappingRegistry registry, final ITaxCalcComponent component) {
      // Three calculator fields get fixed values once: tax year, the module code's constant name
      // and Firma false. The remaining calls pair calculator fields with live form values, or with
      // adapters for civil status, religion and gender that also receive the person info; the
      // registry carries them across in onDataAccess.
      ITccStammdata stammdata = component.getStammdataMapping();

      stammdata.get("steuerJahr").setValue(getTaxDataNP().getTaxYear());
      stammdata.get("kanton").setValue(getTaxDataNP().getModuleCode().getConstantName());
      stammdata.get("Firma").setValue(Boolean.FALSE);

      registry.addMapping(stammdata.get("steuergemeinde"), getTaxPlace().getSecond());
      registry.addMapping(stammdata.get("wohngemeinde"), getAddress().getCityPostal());
      registry.addMapping(stammdata.get("idZivilstand"), new CivilStatusBinding(getStPerson().getCivilStatus(), getStPerson()
            .getPersonInfo()));
      registry.addMapping(stammdata.get("zivilstandSeit"), getStPerson().getCivilStatusSince());
      registry.addMapping(stammdata.get("idKonfessionSt"), new ReligionValueAdapter(getStPerson().getReligion(), getStPerson().getPersonInfo()));
      registry.addMapping(stammdata.get("idKonfessionEg"), new ReligionValueAdapter(getEgPerson().getReligion(), getEgPerson()
            .getPersonInfo()));
      registry.addMapping(stammdata.get("steuerperiodeBeginn"), getStartDate());
      registry.addMapping(stammdata.get("steuerperiodeEnde"), getEndDate());

      // The child count source is chosen by the type of the tax data, and
      // TaxDeclarationContextProvider is checked first. Its presenter is kept in a field so
      // dispose can release it, while the PeriodProvider branch needs nothing kept.
      if (getTaxDataNP() instanceof TaxDeclarationContextProvider) {
         childRelationsPresenter = new ChildRelationsPresenter((TaxDeclarationContextProvider) getTaxDataNP());
         registry.addMapping(stammdata.get("anzahlKinder"), childRelationsPresenter.getYearFraction());
      }
      else if (getTaxDataNP() instanceof PeriodProvider) {
         PeriodProvider periodProvider = (PeriodProvider) getTaxDataNP();
         registry.addMapping(stammdata.get("anzahlKinder"), periodProvider.getYearFraction());
      }
      else {
         // In this case "anzahlKinder" gets no mapping at all; only the warning is logged.
         logger.log(Level.WARNING, "No TaxCalculator component child data prodider.");
      }

      registry.addMapping(stammdata.get("AnredeSt"), getStPerson().getSalutation());
      registry.addMapping(stammdata.get("VornameSt"), getStPerson().getFirstName());
      registry.addMapping(stammdata.get("NameSt"), getStPerson().getLastName());
      registry.addMapping(stammdata.get("GeschlechtSt"), new GenderValueAdapter(getStPerson().getGender(), getStPerson().getPersonInfo()));
      registry.addMapping(stammdata.get("AhvSt"), getStPerson().getAhvNumber());
      registry.addMapping(stammdata.get("GeburtsdatumSt"), getStPerson().getBirthDate());
      registry.addMapping(stammdata.get("TelPrivatSt"), getStPerson().getPhonePrivate());
      registry.addMapping(stammdata.get("TelGeschSt"), getStPerson().getPhoneWork());
      registry.addMapping(stammdata.get("EmailSt"), getStPerson().getEmail());
      registry.addMapping(stammdata.get("SelbststaendigSt"), getStPerson().getSelfEmployed());
      registry.addMapping(stammdata.get("PensionskasseSt"), getStPerson().getPensionFundYes());

      registry.addMapping(stammdata.get("AnredeEg"), getEgPerson().getSalutation());
      registry.addMapping(stammdata.get("VornameEg"), getEgPerson().getFirstName());
      registry.addMapping(stammdata.get("NameEg"), getEgPerson().getLastName());
      registry.addMapping(stammdata.get("GeschlechtEg"), new GenderValueAdapter(getEgPerson().getGender(), getEgPerson().getPersonInfo()));
      registry.addMapping(stammdata.get("AhvEg"), getEgPerson().getAhvNumber());
      registry.addMapping(stammdata.get("GeburtsdatumEg"), getEgPerson().getBirthDate());
      registry.addMapping(stammdata.get("TelPrivatEg"), getEgPerson().getPhonePrivate());
      registry.addMapping(stammdata.get("TelGeschEg"), getEgPerson().getPhoneWork());
      registry.addMapping(stammdata.get("EmailEg"), getEgPerson().getEmail());
      registry.addMapping(stammdata.get("SelbststaendigEg"), getEgPerson().getSelfEmployed());
      registry.addMapping(stammdata.get("PensionskasseEg"), getEgPerson().getPensionFundYes());

      // The calculator's private address is fed from the combined street-number field and the PO
      // box, not from separate street and house number.
      registry.addMapping(stammdata.get("AdressePrivat"), getAddress().getStreetNumber());
      registry.addMapping(stammdata.get("AdressePrivatExtra"), getAddress().getPoBox());
   }

   /**
    * Hook executed before processing.
    */
   @Override
   public void onPrepare() {
      // Make sure that the linkers are consistent before processing takes place.
      TrioFieldGroup taxPlace = getTaxPlace();

      // Both linkers are synced before anything else in this hook, and each sync is skipped while
      // its linker is still null before onImportSetup.
      if (pairLinker != null)
         pairLinker.sync();

      if (singleLinker != null)
         singleLinker.sync();

      // Without the single linker nothing attaches a municipality object to a typed tax
      // municipality, so it is looked up by its display text. A failed lookup stores null and
      // leaves the field without data.
      if (!usesSingleLinker() && !taxPlace.getSecond().isEmpty() && (taxPlace.getSecond().getData() == null)) {
         IVGemeinde gemeinde = MunicipalityRegistry.getInstance().findVGemeindeByName(taxPlace.getSecond().getDisplayText());
         taxPlace.getSecond().setData(gemeinde);
      }

      // Both calls are always evaluated, so the partner's number is normalized even when the
      // primary person's number changed.
      if (normalizeAhv(getStPerson()) | normalizeAhv(getEgPerson()))
         getTaxDataNP().setPostProcessed(true);
   }

   /**
    * Checks whether the IBAN fields are validated.
    *
    * @return the beta state.
    */
   public boolean isSpecialTaxPlace() {
      // validateForm registers the two IbanCase checks only when this answers true.
      return AppConfig.getInstance().isBetaVersion();
   }

   public boolean isSecondaryLinkEnabled() {
      // In the canton version this is true, which makes validateForm require the combined
      // street-number field.
      if (AppConfig.getInstance().isKantonVersion()) {
         return true;
      } else {
         return false;
      }
   }

   /*
    * ImportListener Interface
    */

   @Override
   public final void onImportSetup() {
      // Order matters: bindings and linkers must exist before prepareDefaults sets the
      // representative read-only flags and before imports call applyLinkers.
      super.onImportSetup();
      setupBindings();
      prepareDefaults();
   }

   protected final GemeindeListProvider getGemeindeListProvider() {
      // The instance context must be a TaxContext, or the cast throws ClassCastException; the same
      // list source feeds the linkers and the import index lookups.
      return ((com.beltavia.app.tool.TaxContext) getInstanceContext()).getListSource();
   }

   /*
    * Synchronization methods
    */

   @Override
   public final void initializeBindings(boolean toDocument) {
      // The allowance updater receives the direction flag, and the period checker watches this
      // block.
      register(new ChildAllowanceFieldsUpdater(toDocument, this));

      register(new TaxPeriodChecker(this));

      AbstractTaxDataNP taxData = getTaxDataNP();
      TaxDeclarationBlock declaration = taxData.getCalcSettings();
      SyncBinder binder = new SyncBinder();

      // Canton code and tax year are written straight into the calculation settings once, while
      // the SyncBinder links the partner flag, period dates, period fractions and pillar-payments
      // sheet to their settings units.
      declaration.cantonCode.setValue(taxData.getModuleCode().getCode());
      declaration.taxYear.setValue(taxData.getTaxYear());

      binder.bindValueToUnit(getHasPartner(), declaration.hasPartner);
      binder.bindValueToUnit(getStartDate(), declaration.taxPeriodBegin);
      binder.bindValueToUnit(getEndDate(), declaration.taxPeriodEnd);

      binder.bindValueToUnit(getPeriod().getDaysFractionValue(), declaration.taxPeriodFractionDays);
      binder.bindValueToUnit(getPeriod().getMonthsFractionValue(), declaration.taxPeriodFractionMonths);
      binder.bindValueToUnit(taxData.getTaxData().getSaeulenSheet(), declaration.isPillarPayments);

      // bindOther runs last, after every binding above is in place.
      bindOther(toDocument);
   }

   @Override
   public void validateForm() {
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();
      FieldSet address = getAddress();
      TrioFieldGroup taxPlace = getTaxPlace();
      FieldList bank = getBank();

      // Each check pairs a localized message key with a ConditionalGroupCase over one field and
      // the flag false, and is registered in the order written.
      ValidatingCase stSalutation = new ValidatingCase(getLocalizedText("ErrMsg_Empty_AnredeST"));
      stSalutation.addChecker(new ConditionalGroupCase(stPerson.getSalutation(), false));
      register(stSalutation);

      ValidatingCase stLastName = new ValidatingCase(getLocalizedText("ErrMsg_Empty_NameST"));
      stLastName.addChecker(new ConditionalGroupCase(stPerson.getLastName(), false));
      register(stLastName);

      ValidatingCase stFirstName = new ValidatingCase(getLocalizedText("ErrMsg_Empty_VornameST"));
      stFirstName.addChecker(new ConditionalGroupCase(stPerson.getFirstName(), false));
      register(stFirstName);

      ValidatingCase stBirthDate = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Geburtsdatum_ST"));
      stBirthDate.addChecker(new ConditionalGroupCase(stPerson.getBirthDate(), false));
      register(stBirthDate);

      ValidatingCase stReligion = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Konfession_ST"));
      stReligion.addChecker(new ConditionalGroupCase(stPerson.getReligion(), false));
      register(stReligion);

      ValidatingCase egSalutation = new ValidatingCase(getLocalizedText("ErrMsg_Empty_AnredeEG"));
      egSalutation.addChecker(new ConditionalGroupCase(egPerson.getSalutation(), false));
      register(egSalutation);

      ValidatingCase egLastName = new ValidatingCase(getLocalizedText("ErrMsg_Empty_NameEG"));
      egLastName.addChecker(new ConditionalGroupCase(egPerson.getLastName(), false));
      register(egLastName);

      ValidatingCase egFirstName = new ValidatingCase(getLocalizedText("ErrMsg_Empty_VornameEG"));
      egFirstName.addChecker(new ConditionalGroupCase(egPerson.getFirstName(), false));
      register(egFirstName);

      // The partner's birth date is required only when the partner group is enabled; the partner's
      // salutation, names and religion are checked regardless.
      if (getEgPerson().isEnabled()) {
         ValidatingCase egBirthDate = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Geburtsdatum_EG"));
         egBirthDate.addChecker(new ConditionalGroupCase(egPerson.getBirthDate(), false));
         register(egBirthDate);
      }

      ValidatingCase egReligion = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Konfession_EG"));
      egReligion.addChecker(new ConditionalGroupCase(egPerson.getReligion(), false));
      register(egReligion);

      register(new NewAhvCase(stPerson.getNewAhvNumber()));
      register(new NewAhvCase(egPerson.getNewAhvNumber()));

      ValidatingCase postAddress = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_AdresseName"));
      postAddress.addChecker(new ConditionalGroupCase(address.getAddressName(), false));
      register(postAddress);

      // Inside the canton version only the combined street-number field is required. The separate
      // street and house-number branch applies only when a subclass enables this check outside the
      // canton version.
      if (isSecondaryLinkEnabled()) {
         if (AppConfig.getInstance().isKantonVersion()) {
            ValidatingCase street = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_StrasseNummer"));
            street.addChecker(new ConditionalGroupCase(getAddress().getStreetNumber(), false));
            register(street);
         }
         else {
            ValidatingCase street = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_Strasse"));
            street.addChecker(new ConditionalGroupCase(address.getStreet(), false));
            register(street);

            ValidatingCase number = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_StrasseNummer"));
            number.addChecker(new ConditionalGroupCase(address.getHouseNumber(), false));
            register(number);
         }
      }

      ValidatingCase postalCode = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_PLZ"));
      postalCode.addChecker(new ConditionalGroupCase(address.getPostalCode(), false));
      register(postalCode);

      ValidatingCase city = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Post_Wohnort"));
      city.addChecker(new ConditionalGroupCase(address.getCity(), false));
      register(city);

      ValidatingCase taxMunicipality = new ValidatingCase(getLocalizedText("ErrMsg_Empty_SteuergemeindeOrt"));
      taxMunicipality.addChecker(new ConditionalGroupCase(taxPlace.getSecond(), false));
      register(taxMunicipality);

      // Skipped for module SO. The pattern needs two digits, a dash, one to six digits, a dash and
      // one digit: "12-34567-8" matches, while "1-234-5" fails because its first part has a single
      // digit.
      if (AppConfig.getInstance().getModuleInfo() != ModuleCode.SO) {
         ValidatingCase postalAccount = new ValidatingCase(getLocalizedText("ErrMsg_Wrong_PostkontoNr"));
         postalAccount.addChecker(new PatternCase(bank.getPostAccount(), "\\d\\d-\\d{1,6}-\\d"));
         register(postalAccount);
      }

      ValidatingCase stTaxFrom = new ValidatingCase(getLocalizedText("ErrMsg_Empty_SteuerVon"));
      stTaxFrom.addChecker(new ConditionalGroupCase(stPerson.getTaxFrom(), false));
      register(stTaxFrom);

      ValidatingCase stTaxTo = new ValidatingCase(getLocalizedText("ErrMsg_Empty_SteuerBis"));
      stTaxTo.addChecker(new ConditionalGroupCase(stPerson.getTaxTo(), false));
      register(stTaxTo);

      // The pension fund information is not required in OW.
      if (AppConfig.getInstance().getModuleInfo() != ModuleCode.OW) {
         ValidatingCase stPension = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Pensionskasse_ST"));
         stPension.addChecker(new ConditionalGroupCase(new AbstractValue[] { stPerson.getPensionFundYes(), stPerson.getPensionFundNo() }, false));
         register(stPension);

         ValidatingCase egPension = new ValidatingCase(getLocalizedText("ErrMsg_Empty_Pensionskasse_EG"));
         egPension.addChecker(new ConditionalGroupCase(new AbstractValue[] { egPerson.getPensionFundYes(), egPerson.getPensionFundNo() }, false));
         register(egPension);
      }

      // hasPartnerPerson answers false here, so by default only the primary person's tax period is
      // required.
      if (hasPartnerPerson()) {
         ValidatingCase egTaxFrom = new ValidatingCase(getLocalizedText("ErrMsg_Empty_SteuerVon"));
         egTaxFrom.addChecker(new ConditionalGroupCase(egPerson.getTaxFrom(), false));
         register(egTaxFrom);

         ValidatingCase egTaxTo = new ValidatingCase(getLocalizedText("ErrMsg_Empty_SteuerBis"));
         egTaxTo.addChecker(new ConditionalGroupCase(egPerson.getTaxTo(), false));
         register(egTaxTo);
      }

      // Part-year tax data additionally gets the TaxPeriodCase, which rejects a period equal to
      // the full year it holds.
      if (getTaxDataNP().isUnterjaehrig())
         register(new TaxPeriodCase(this, getLocalizedText("ErrMsg_Wrong_TaxPeriod_UJ")));

      if (isSpecialTaxPlace()) {
         register(new IbanCase(getIbanValue(), getCountry(), true));
         register(new IbanCase(getBank().getPostIban(), getCountry(), true));
      }
   }

   public ComboValue getIbanValue() {
      return getBank().getIban();
   }

   protected void bindOther(boolean toDocument) {
      // default implementation does nothing. Overwrite in sub-classes as appropriate
   }

   protected AbstractValue[] getExtraFields() {
      // Null means no extras; getAllFields appends whatever this returns, skipping fields already
      // listed.
      return null;
   }

   @Override
   public final AbstractValue[] getAllFields() {
      // Fields are collected in a fixed order: primary person, partner, address, PID and register
      // number, the first two tax-place fields, the four period dates, representative, then bank.
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();
      FieldSet address = getAddress();
      TrioFieldGroup taxPlace = getTaxPlace();
      FieldList bank = getBank();
      ExtendedFieldSet repr = getRepresentative();

      List<AbstractValue> all = new ArrayList<AbstractValue>();

      all.add(stPerson.getCivilStatus());
      all.add(stPerson.getSalutation());
      all.add(stPerson.getLastName());
      all.add(stPerson.getFirstName());
      all.add(stPerson.getNewAhvNumber());
      all.add(stPerson.getOldAhvNumber());
      all.add(stPerson.getBirthDate());
      all.add(stPerson.getReligion());
      all.add(stPerson.getOccupation());
      all.add(stPerson.getEmployer());
      all.add(stPerson.getWorkPlace());
      all.add(stPerson.getWorkSince());
      all.add(stPerson.getPhoneWork());
      all.add(stPerson.getPhonePrivate());
      all.add(stPerson.getGender());
      all.add(stPerson.getEmail());

      all.add(egPerson.getSalutation());
      all.add(egPerson.getLastName());
      all.add(egPerson.getFirstName());
      all.add(egPerson.getNewAhvNumber());
      all.add(egPerson.getOldAhvNumber());
      all.add(egPerson.getBirthDate());
      all.add(egPerson.getReligion());
      all.add(egPerson.getOccupation());
      all.add(egPerson.getEmployer());
      all.add(egPerson.getWorkPlace());
      all.add(egPerson.getWorkSince());
      all.add(egPerson.getPhoneWork());
      all.add(egPerson.getEmail());

      all.add(address.getSalutation());
      all.add(address.getAddressName());
      all.add(address.getNameSupplement());
      all.add(address.getPoBox());
      all.add(address.getStreetNumber());
      all.add(address.getPostalCode());
      all.add(address.getCity());
      all.add(address.getCountry());

      all.add(getPidValue());
      all.add(getRegisterNumber());

      all.add(taxPlace.getFirst());
      all.add(taxPlace.getSecond());

      all.add(stPerson.getTaxFrom());
      all.add(stPerson.getTaxTo());
      all.add(egPerson.getTaxFrom());
      all.add(egPerson.getTaxTo());

      all.add(repr.getRepSalutation());
      all.add(repr.getRepLastName());
      all.add(repr.getRepFirstName());
      all.add(repr.getRepFullName());
      all.add(repr.getRepPostalCode());
      all.add(repr.getRepCity());
      all.add(repr.getRepPhone());
      all.add(repr.getRepEmail());
      all.add(repr.getRepFax());

      all.add(bank.getAccount());
      all.add(bank.getIban());
      all.add(bank.getPostAccount());
      all.add(bank.getPostIban());
      all.add(bank.getBankName());
      all.add(bank.getClearing());
      all.add(bank.getAccountOpener());

      all.add(bank.getAccountStreet());
      all.add(bank.getAccountPostal());
      all.add(bank.getAccountCity());

      AbstractValue[] extra = getExtraFields();

      // contains compares with equals, so an extra field already present, or repeated within the
      // extras, is added once; extras {PID field, X, X} add only X.
      if (extra != null) {
         for (AbstractValue field : extra) {
            if (!all.contains(field))
               all.add(field);
         }
      }

      return all.toArray(new AbstractValue[0]);
   }

   @Override
   public DateValue getStartDate() {
      // The declaration period is the primary person's period; it is bound to taxPeriodBegin/End
      // in initializeBindings and mapped to the calculator's period start and end.
      return getStPerson().getTaxFrom();
   }

   @Override
   public DateValue getEndDate() {
      return getStPerson().getTaxTo();
   }

   protected String buildHeaderLabel() {
      // Up to three "label: value" parts are produced, for PID, register number and the primary
      // AHV number. ", " is added only when something precedes a part, so with a PID of 123 and an
      // AHV number but no register number the result is "<PID label>: 123, <AHV label>: <AHV
      // number>".
      StringBuffer buffer = new StringBuffer();

      if (BasicTools.hasValue(getPidValue())) {
         buffer.append(getLabels().getPidLabel());
         buffer.append(": ");
         buffer.append(DataTools.getAsString(getPidValue()));
      }

      if (BasicTools.hasValue(getRegisterNumber())) {
         if (com.beltavia.app.tool.StringUtils.isNotBlank(buffer.toString()))
            buffer.append(", ");

         buffer.append(getLabels().getRegisterNumberLabel());
         buffer.append(": ");
         buffer.append(DataTools.getAsString(getRegisterNumber()));
      }

      if (BasicTools.hasValue(getStPerson().getAhvNumber())) {
         if (com.beltavia.app.tool.StringUtils.isNotBlank(buffer.toString()))
            buffer.append(", ");

         buffer.append(getLabels().getAhvNumberLabel());
         buffer.append(": ");
         buffer.append(DataTools.getAsString(getStPerson().getAhvNumber()));
      }

      return buffer.toString();
   }

   /**
    * Value used in lists and headers to identify a person.
    *
    * @return the identification numbers, the names and the place of residence.
    */
   @Override
   public String buildSummary() {
      // Separators depend only on the buffer length. With header "L: 1", primary "A B", partner "C
      // D" and city "P" the result is "L: 1, A B & C D, P"; with no header and no primary name but
      // a partner it is "C D, P".
      StringBuffer buffer = new StringBuffer();

      // Append PID, RegNr and AHV Nr, if present
      buffer.append(buildHeaderLabel());

      if (buffer.length() > 0)
         buffer.append(", ");

      if (BasicTools.hasValue(getStPerson().getFullName()))
         buffer.append(DataTools.getAsString(getStPerson().getFullName()));

      if (isPartnered()) {
         if (buffer.length() > 0)
            buffer.append(" & ");

         if (BasicTools.hasValue(getEgPerson().getFullName()))
            buffer.append(DataTools.getAsString(getEgPerson().getFullName()));
      }

      if (buffer.length() > 0)
         buffer.append(", ");

      if (BasicTools.hasValue(getAddress().getCityPostal()))
         buffer.append(DataTools.getAsString(getAddress().getCityPostal()));

      return buffer.toString();
   }

   /**
    * Make a first-line address summary of the Stammdaten.
    *
    * @return the address summary for the Stammdaten data entry.
    */
   @Override
   public String buildAddressSummary() {
      // Same as buildSummary without the header: "A B & C D, P" for a partnered entry, and just
      // the primary name and city otherwise.
      StringBuffer buffer = new StringBuffer();

      if (BasicTools.hasValue(getStPerson().getFullName()))
         buffer.append(DataTools.getAsString(getStPerson().getFullName()));

      if (isPartnered()) {
         if (buffer.length() > 0)
            buffer.append(" & ");

         if (BasicTools.hasValue(getEgPerson().getFullName()))
            buffer.append(DataTools.getAsString(getEgPerson().getFullName()));
      }

      if (buffer.length() > 0)
         buffer.append(", ");

      if (BasicTools.hasValue(getAddress().getCityPostal()))
         buffer.append(DataTools.getAsString(getAddress().getCityPostal()));

      return buffer.toString();
   }

   /*
    * Import methods
    */

   @Override
   public final void onImport(FormModule source, ImportOptions options) {
      // A separate importer is created for each call; the base fields are imported first, then the
      // subclass hook runs.
      importForm(source, options, createValueImporter(source));
      importFormFields(source, options, createValueImporter(source));
   }

   protected void importFormFields(FormModule source, ImportOptions options, ValueImporter importer) {
      // default implementation does nothing. Overwrite in sub-classes as appropriate
   }

   @Override
   public final void handleImport(TypeEntry entry, ImportOptions options) {
      // getDataImporter is asked once for each call, and the base fields are imported before the
      // subclass hook.
      importData(entry, options, getDataImporter());
      importDataFields(entry, options, getDataImporter());
   }

   protected void importDataFields(TypeEntry entry, ImportOptions options, DataImporter source) {
      // default implementation does nothing. Overwrite in sub-classes as appropriate
   }

   public final void importData(TypeEntry entry, ImportOptions options, DataImporter source) {
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();
      FieldSet address = getAddress();
      TrioFieldGroup taxPlace = getTaxPlace();
      FieldList bank = getBank();
      ExtendedFieldSet representative = getRepresentative();

      // Civil status and both religions are cleared before their indexes are set again from the
      // entry.
      stPerson.getCivilStatus().reset();
      stPerson.getReligion().reset();
      egPerson.getReligion().reset();

      // "7" maps to getCodeTwoSpecial (2); "1", any other number and non-numeric text keep the
      // default 1.
      setIndexIfPresent(stPerson.getGender(), resolveGenderCode(entry.getValue("GeschlechtID")));

      setStringIfPresent(stPerson.getLastName(), entry.getValue("NameSt"));
      setStringIfPresent(stPerson.getFirstName(), entry.getValue("VornameSt"));
      setStringIfPresent(stPerson.getNewAhvNumber(), entry.getValue("NeueAHVNrST"));
      setStringIfPresent(stPerson.getOldAhvNumber(), entry.getValue("AHVNrSt"));
      setStringIfPresent(stPerson.getBirthDate(), entry.getValue("GeburtsDSt"));
      setStringIfPresent(stPerson.getOccupation(), entry.getValue("BerufSt"));
      setStringIfPresent(stPerson.getEmployer(), entry.getValue("ArbeitgeberSt"));
      setStringIfPresent(stPerson.getWorkPlace(), entry.getValue("ArbeitsortSt"));
      setStringIfPresent(stPerson.getPhoneWork(), entry.getValue("TelGSt"));
      setStringIfPresent(stPerson.getPhonePrivate(), entry.getValue("TelPrivat"));
      setStringIfPresent(stPerson.getEmail(), entry.getValue("EmailSt"));
      // The partner gets no civil status from the entry; only the primary person's is imported.
      setIndexIfPresent(stPerson.getCivilStatus(), resolveCivilCode(entry.getValue("ZivilstandID")));
      setIndexIfPresent(stPerson.getReligion(), resolveReligionCode(entry.getValue("KonfStID")));
      setStringIfPresent(stPerson.getSelfEmployed(), entry.getValue("SelbstSt"));

      // Normalize the AHV numbers
      normalizeAhv(stPerson);

      setStringIfPresent(egPerson.getLastName(), entry.getValue("NameEG"));
      setStringIfPresent(egPerson.getFirstName(), entry.getValue("VornameEG"));
      setStringIfPresent(egPerson.getNewAhvNumber(), entry.getValue("NeueAHVNrEG"));
      setStringIfPresent(egPerson.getOldAhvNumber(), entry.getValue("AHVNrEG"));
      setStringIfPresent(egPerson.getBirthDate(), entry.getValue("GeburtsDEG"));
      setStringIfPresent(egPerson.getOccupation(), entry.getValue("BerufEG"));
      setStringIfPresent(egPerson.getEmployer(), entry.getValue("ArbeitgeberEG"));
      setStringIfPresent(egPerson.getWorkPlace(), entry.getValue("ArbeitsortEG"));
      setStringIfPresent(egPerson.getPhoneWork(), entry.getValue("TelGEG"));
      setStringIfPresent(egPerson.getEmail(), entry.getValue("EmailEG"));
      setIndexIfPresent(egPerson.getReligion(), resolveReligionCode(entry.getValue("KonfEGID")));
      setStringIfPresent(egPerson.getSelfEmployed(), entry.getValue("SelbstEG"));

      // Normalize the AHV numbers
      normalizeAhv(egPerson);

      // Suppress the municipality linkers while the address and the tax place are imported.
      applyLinkers(true);

      // An empty Adr1 leaves the current salutation alone. The other values are assigned even when
      // empty, since setStringIfPresent checks only the target.
      if (!entry.getValue("Adr1").isEmpty())
         setStringIfPresent(address.getSalutation(), entry.getValue("Adr1"));
      setStringIfPresent(address.getAddressName(), entry.getValue("Adr2"));
      setStringIfPresent(address.getNameSupplement(), entry.getValue("Adr3"));
      setStringIfPresent(address.getPoBox(), entry.getValue("Postfach"));
      setStringIfPresent(address.getStreetNumber(), entry.getValue("Strasse"));
      setStringIfPresent(address.getPostalCode(), entry.getValue("PLZ"));
      setStringIfPresent(address.getCity(), entry.getValue("Ort"));
      setStringIfPresent(address.getCountry(), entry.getValue("Land"));

      setStringIfPresent(getPidValue(), entry.getValue("PID"));
      setStringIfPresent(getRegisterNumber(), entry.getValue("RegisterNr"));

      MunicipalityRegistry registry = MunicipalityRegistry.getInstance();
      GemeindeListProvider gemeindeList = getGemeindeListProvider();

      // The municipality is looked up first by its number; failing that, the residential
      // municipality named by "Ort" is found and its tax municipality taken by id.
      IVGemeinde gemeinde = registry.findVGemeindeByNumber(entry.getValue("VGmdID"));

      if (gemeinde == null) {
         IWGemeinde wGemeinde = registry.findWGemeindeByName(entry.getValue("Ort"));
         if (wGemeinde != null)
            gemeinde = registry.findVGemeindeById(wGemeinde.getVGemeindeId());
      }

      if (gemeinde != null) {
         // List positions are shifted by one to combo indexes: position 3 becomes index 4, and a
         // -1 from the list becomes index 0.
         int idx = gemeindeList.indexByIdZipOrder(gemeinde.getId());
         setIndexIfPresent(taxPlace.getFirst(), idx + 1);

         int nameIdx = gemeindeList.indexByIdNameOrder(gemeinde.getId());
         setIndexIfPresent(taxPlace.getSecond(), nameIdx + 1);
      }

      // Linkers are re-enabled only after the tax place is set, so they do not react to the
      // partial address while it is imported.
      applyLinkers(false);

      setStringIfPresent(representative.getRepFirm(), entry.getValue("VerName"));
      setStringIfPresent(representative.getRepAddress(), entry.getValue("VerAdresse"));
      setStringIfPresent(representative.getRepHouseNumber(), entry.getValue("VerHausNr"));
      setStringIfPresent(representative.getRepPostalCode(), entry.getValue("VerPLZ"));
      setStringIfPresent(representative.getRepCity(), entry.getValue("VerOrt"));
      setStringIfPresent(representative.getRepPhone(), entry.getValue("VerTel"));
      setStringIfPresent(representative.getRepEmail(), entry.getValue("VerEmail"));

      // Only a valid IBAN is taken over
      String iban = entry.getValue("IBANNr");

      // getCountry is final and answers CH, so the imported IBAN is checked for that country and
      // dropped if invalid.
      IbanValidator validator = new IbanValidator(iban, getCountry());

      if (validator.isValid())
         setStringIfPresent(bank.getIban(), iban);

      setStringIfPresent(bank.getBankName(), entry.getValue("Bank"));
      setStringIfPresent(bank.getClearing(), entry.getValue("ClearNr"));
      setStringIfPresent(bank.getAccount(), entry.getValue("BankkontoNr"));
      setStringIfPresent(bank.getPostAccount(), entry.getValue("PostkontoNr"));
      setStringIfPresent(bank.getAccountOpener(), entry.getValue("KontoInhaber"));
   }

   /*
    * Conversion of the import codes into combo box index values. Unknown codes keep the default.
    */

   protected int resolveGenderCode(String baCode) {
      // Unknown or unparsable codes keep index 1; Integer.parseInt throws NumberFormatException on
      // null or non-numeric text, which the catch swallows.
      int code = getCodeOneDefault();

      try {
         int value = Integer.parseInt(baCode);

         switch (value) {
         case 7:
            code = getCodeTwoSpecial();
            break;
         case 1:
         default:
            // Do nothing
         }
      }
      catch (Exception e) {
         // Do nothing
      }

      return code;
   }

   protected int resolveCivilCode(String baCode) {
      // Codes 9 to 12 map to indexes 2 to 5, and 82, 83, 84 and 86 map to 6, 7, 8 and 9; for
      // example "83" gives 7, and "13" or "x" keep 1.
      int code = getCodeOneCategory();

      try {
         int value = Integer.parseInt(baCode);

         switch (value) {
         case 9:
            code = getCodeTwoPrimary();
            break;
         case 10:
            code = getCodeThree();
            break;
         case 11:
            code = getCodeFour();
            break;
         case 12:
            code = getCodeFive();
            break;
         case 82:
            code = getCodeSix();
            break;
         case 83:
            code = getCodeSeven();
            break;
         case 84:
            code = getCodeEight();
            break;
         case 86:
            code = getCodeNine();
            break;
         default:
            break;
         }
      }
      catch (Exception e) {
         // Do nothing
      }

      return code;
   }

   protected int resolveReligionCode(String baCode) {
      // The default is 4, and codes 2 and 3 map crosswise: "2" gives 3 and "3" gives 2, "85" gives
      // 6, and null or unknown text keeps 4.
      int code = getCodeFourKind();

      try {
         int value = Integer.parseInt(baCode);

         switch (value) {
         case 1:
            code = getCodeOneKind();
            break;
         case 2:
            code = getCodeThreeKind();
            break;
         case 3:
            code = getCodeTwoKind();
            break;
         case 4:
            code = getCodeFourKind();
            break;
         case 5:
            code = getCodeFiveKind();
            break;
         case 85:
            code = getCodeSixKind();
            break;
         default:
            break;
         }
      }
      catch (Exception e) {
         // Do nothing
      }

      return code;
   }

   protected void setStringIfPresent(AbstractValue target, String value) {
      // Only a null target is skipped; the value is assigned as given, even when it is empty or
      // null.
      if (target == null)
         return;

      target.assignValue(value);
   }

   /**
    * setItemIndex alone does not notify listeners, so the update is fired explicitly for bindings and
    * linkers to react.
    */
   protected void setIndexIfPresent(ComboValue target, int value) {
      if (target == null)
         return;

      target.setItemIndex(value);
      target.fireUpdated();
   }

   protected void setFlagByString(String value, BooleanValue trueFlag, BooleanValue falseFlag) {
      // "TRUE" or "true" writes that text into trueFlag; any other value writes "true" into
      // falseFlag. The other box of the pair is not touched, and a null value throws
      // NullPointerException.
      if (value.equalsIgnoreCase("true")) {
         setStringIfPresent(trueFlag, value);
      }
      else {
         setStringIfPresent(falseFlag, "true");
      }
   }

   public void importForm(FormModule source, ImportOptions options, ValueImporter importer) {
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();

      // Civil status and both religions are cleared before the source values are taken over.
      stPerson.getCivilStatus().reset();
      stPerson.getReligion().reset();
      egPerson.getReligion().reset();

      importer.importValueFromSource(stPerson.getSalutation());
      importer.importValueFromSource(egPerson.getSalutation());
      importer.importValueFromSource(stPerson.getGender());
      importer.importValueFromSource(egPerson.getGender());
      importer.importValueFromSource(stPerson.getLastName());
      importer.importValueFromSource(stPerson.getFirstName());
      importer.importValueFromSource(stPerson.getNewAhvNumber());
      importer.importValueFromSource(stPerson.getOldAhvNumber());
      importer.importValueFromSource(stPerson.getBirthDate());
      importer.importValueFromSource(stPerson.getOccupation());
      importer.importValueFromSource(stPerson.getEmployer());
      importer.importValueFromSource(stPerson.getEmployer2());
      importer.importValueFromSource(stPerson.getWorkPlace());
      importer.importValueFromSource(stPerson.getWorkSince());
      importer.importValueFromSource(stPerson.getPhoneWork());
      importer.importValueFromSource(stPerson.getPhonePrivate());
      importer.importValueFromSource(stPerson.getCivilStatus());
      importer.importValueFromSource(stPerson.getCivilStatusSince());
      importer.importValueFromSource(stPerson.getReligion());
      importer.importValueFromSource(stPerson.getEmail());
      importer.importValueFromSource(stPerson.getPensionFundYes());
      importer.importValueFromSource(stPerson.getPensionFundNo());
      importer.importValueFromSource(stPerson.getSelfEmployed());

      importer.importValueFromSource(egPerson.getLastName());
      importer.importValueFromSource(egPerson.getFirstName());
      importer.importValueFromSource(egPerson.getNewAhvNumber());
      importer.importValueFromSource(egPerson.getOldAhvNumber());
      importer.importValueFromSource(egPerson.getBirthDate());
      importer.importValueFromSource(egPerson.getOccupation());
      importer.importValueFromSource(egPerson.getEmployer());
      importer.importValueFromSource(egPerson.getEmployer2());
      importer.importValueFromSource(egPerson.getWorkPlace());
      importer.importValueFromSource(egPerson.getWorkSince());
      importer.importValueFromSource(egPerson.getPhoneWork());
      importer.importValueFromSource(egPerson.getReligion());
      importer.importValueFromSource(egPerson.getEmail());
      importer.importValueFromSource(egPerson.getPensionFundYes());
      importer.importValueFromSource(egPerson.getPensionFundNo());
      importer.importValueFromSource(egPerson.getSelfEmployed());

      // Linkers are suppressed while the address and tax place are written.
      applyLinkers(true);

      FieldSet address = getAddress();
      importer.importValueFromSource(address.getSalutation());
      importer.importValueFromSource(address.getAddressName());
      importer.importValueFromSource(address.getNameSupplement());
      importer.importValueFromSource(address.getPoBox());
      importer.importValueFromSource(address.getStreetNumber());
      importer.importValueFromSource(address.getPostalCode());
      importer.importValueFromSource(address.getCity());
      importer.importValueFromSource(address.getCountry());
      importer.importValueFromSource(getPidValue());
      importer.importValueFromSource(getRegisterNumber());

      // The source must be a Calculator, or this cast throws ClassCastException.
      Calculator sourceBlock = (Calculator) source;
      MunicipalityRegistry registry = MunicipalityRegistry.getInstance();
      GemeindeListProvider gemeindeList = getGemeindeListProvider();

      // The source's tax municipality is looked up by its normalized display text. Failing that,
      // this block's city, just imported above, is resolved to its tax municipality.
      if (sourceBlock.getTaxPlace().getSecond() != null) {
         IVGemeinde gemeinde = registry.findVGemeindeByName(normalizeTaxPlaceName(sourceBlock.getTaxPlace().getSecond().getDisplayText()));

         if (gemeinde == null) {
            IWGemeinde wGemeinde = registry.findWGemeindeByName(address.getCity().getDisplayText());
            if (wGemeinde != null)
               gemeinde = registry.findVGemeindeById(wGemeinde.getVGemeindeId());
         }

         if (gemeinde != null) {
            int nameIndex = gemeindeList.indexByIdNameOrder(gemeinde.getId());
            TrioFieldGroup taxPlace = getTaxPlace();

            // Data, index and text are all set together; a municipality missing from the
            // name-ordered list leaves the field untouched.
            if (nameIndex != -1) {
               taxPlace.getSecond().setData(gemeinde);
               taxPlace.getSecond().setItemIndex(nameIndex + 1);
               taxPlace.getSecond().applyText(gemeinde.getName());
            }

            // The postal-code tax-place field is set only when the single linker is in use and the
            // municipality appears in the zip-ordered list.
            if (usesSingleLinker()) {
               int zipIndex = gemeindeList.indexByIdZipOrder(gemeinde.getId());

               if (zipIndex != -1) {
                  taxPlace.getFirst().setData(gemeinde);
                  taxPlace.getFirst().setItemIndex(zipIndex + 1);
                  taxPlace.getFirst().applyText(gemeinde.getPlz());
               }
            }
         }
      }

      // The questions, bank, representative and secondary-domicile flag are imported with the
      // linkers active again.
      applyLinkers(false);

      ExtendedFieldSet representative = getRepresentative();

      importer.importValueFromSource(representative.getRepSalutation());
      importer.importValueFromSource(representative.getRepLastName());
      importer.importValueFromSource(representative.getRepFirstName());
      importer.importValueFromSource(representative.getRepAddress());
      importer.importValueFromSource(representative.getRepHouseNumber());
      importer.importValueFromSource(representative.getRepPostalCode());
      importer.importValueFromSource(representative.getRepCity());
      importer.importValueFromSource(representative.getRepPhone());
      importer.importValueFromSource(representative.getRepEmail());

      FieldList bank = getBank();
      importer.importValueFromSource(bank.getBankName());
      importer.importValueFromSource(bank.getClearing());
      importer.importValueFromSource(bank.getAccount());
      importer.importValueFromSource(bank.getIban());
      importer.importValueFromSource(bank.getPostAccount());
      importer.importValueFromSource(bank.getPostIban());
      importer.importValueFromSource(bank.getAccountOpener());
      importer.importValueFromSource(bank.getAccountStreet());
      importer.importValueFromSource(bank.getAccountPostal());
      importer.importValueFromSource(bank.getAccountCity());

      TripleFieldGroup questions = getQuestions();
      importer.importValueFromSource(questions.getFirst());
      importer.importValueFromSource(questions.getSecond());
      importer.importValueFromSource(questions.getThird());
      importer.importValueFromSource(getSecondTaxDomicile());
   }

   /**
    * Converts the tax place name of an imported document before it is looked up. Returns the name unchanged.
    */
   protected String normalizeTaxPlaceName(String name) {
      return name;
   }

   /**
    * Connects the civil status combo box to the check boxes.
    *
    * @param cbx Array of check boxes used for the civil status.
    */
   public void connectCivilStatus(final BooleanValue[] cbx) {
      // A null array prints a warning and returns without connecting anything.
      if (cbx == null) {
         System.err.println("WARN! AbstractStammdataNP.connectZivilstand: Array of checkboxes is null!");
         return;
      }

      // Check box i stands for the combo box index i + 1
      final int[][] endpoints = new int[cbx.length][];

      // Three boxes give endpoints {1}, {2} and {3}.
      for (int i = 0; i < cbx.length; i++) {
         endpoints[i] = new int[] { i + 1 };
      }

      // Synchronize the check boxes with the civil status combo box.
      new SlaveSyncListener(getStPerson().getCivilStatus(), cbx, endpoints);
   }

   /**
    * Fills empty tax periods with the start and end of the tax year when the tax data does not cover part of a year
    * only.
    */
   protected void fixTaxPeriods() {
      // Only full-year tax data is filled. Each empty period field gets the start or end of
      // AppConfig's tax year, and filled fields are kept.
      if (!getTaxDataNP().isUnterjaehrig()) {
         PersonFieldSet stPerson = getStPerson();
         PersonFieldSet egPerson = getEgPerson();
         int year = AppConfig.getInstance().getTaxYear();

         if (stPerson.getTaxFrom().isEmpty())
            stPerson.getTaxFrom().setDate(BasicTools.getYearStart(year));

         if (stPerson.getTaxTo().isEmpty())
            stPerson.getTaxTo().setDate(BasicTools.getYearEnd(year));

         if (egPerson.getTaxFrom().isEmpty())
            egPerson.getTaxFrom().setDate(BasicTools.getYearStart(year));

         if (egPerson.getTaxTo().isEmpty())
            egPerson.getTaxTo().setDate(BasicTools.getYearEnd(year));
      }
   }

   protected boolean hasAddressSplitOrEmpty() {
      return false;
   }

   public final IbanCountry getCountry() {
      // final, so subclasses cannot change the country used for IBAN checks in validateForm and
      // importData.
      return IbanCountry.CH;
   }

   /*
    * Property bag methods
    */

   public void loadFromPropertyBag(IPropertyBag propBag) {
      // Writes values into propBag through savePropertyValue under short keys such as "lastName",
      // "addressPlz" and "ibanNr". Those values are the primary person's civil status, names,
      // contact data and AHV number, the address, the partner's names, birth date and AHV number,
      // and the bank fields.
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();
      FieldSet address = getAddress();

      savePropertyValue(stPerson.getCivilStatus(), "civilStatus", propBag);
      savePropertyValue(stPerson.getLastName(), "lastName", propBag);
      savePropertyValue(stPerson.getFirstName(), "firstName", propBag);
      savePropertyValue(address.getStreet(), "addressStrasse", propBag);
      savePropertyValue(address.getHouseNumber(), "addressHausNr", propBag);
      savePropertyValue(address.getPoBox(), "addressPostfach", propBag);
      savePropertyValue(address.getPostalCode(), "addressPlz", propBag);
      savePropertyValue(address.getCity(), "addressOrt", propBag);
      savePropertyValue(address.getCountry(), "addressLand", propBag);
      savePropertyValue(stPerson.getPhonePrivate(), "phone", propBag);
      savePropertyValue(stPerson.getPhoneWork(), "phoneBusiness", propBag);
      savePropertyValue(stPerson.getEmail(), "email", propBag);
      savePropertyValue(stPerson.getBirthDate(), "birthDate", propBag);
      savePropertyValue(stPerson.getAhvNumber(), "ahvNr", propBag);

      savePropertyValue(egPerson.getLastName(), "partnerLastName", propBag);
      savePropertyValue(egPerson.getFirstName(), "partnerFirstName", propBag);
      savePropertyValue(egPerson.getBirthDate(), "partnerBirthDate", propBag);
      savePropertyValue(egPerson.getAhvNumber(), "partnerAhvNr", propBag);

      FieldList bank = getBank();
      savePropertyValue(bank.getIban(), "ibanNr", propBag);
      savePropertyValue(bank.getPostAccount(), "postkontoNr", propBag);
      savePropertyValue(bank.getAccountOpener(), "kontoinhaber", propBag);
      savePropertyValue(bank.getBankName(), "bankName", propBag);
      savePropertyValue(bank.getAccount(), "bankKontoNr", propBag);
      savePropertyValue(bank.getClearing(), "bankClearingNr", propBag);
   }

   /**
    * Loads the fields from the property bag. The Stammdaten fields are only loaded if <code>loadStammdata</code> is
    * true.
    */
   public final void loadAllFields(IPropertyBag bag, final boolean loadStammdata) {
      // A null bag leaves every field unchanged.
      if (bag == null)
         return;

      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();

      // Property keys here match those written by saveAllFields, so a save followed by a load
      // round-trips these fields.
      if (loadStammdata) {
         TaxPersonProperties.loadSalutation(this, stPerson.getSalutation(), "PROP_ANREDE", bag);
         loadPropertyValue(stPerson.getLastName(), "lastName", bag);
         loadPropertyValue(stPerson.getFirstName(), "firstName", bag);
         loadPropertyValue(stPerson.getBirthDate(), "PROP_BIRTHDAY", bag);
         TaxPersonProperties.loadKonfession(this, stPerson.getReligion(), "PROP_KONFESSION", bag);
         loadPropertyValue(stPerson.getOccupation(), "PROP_PROFESSION", bag);
         loadPropertyValue(stPerson.getEmployer(), "PROP_EMPLOYER", bag);
         loadPropertyValue(stPerson.getEmployer2(), "PROP_EMPLOYER_2", bag);
         loadPropertyValue(stPerson.getWorkPlace(), "PROP_WORKING_PLACE", bag);
         loadPropertyValue(stPerson.getWorkSince(), "PROP_WORKING_SINCE", bag);
         loadPropertyValue(stPerson.getPhoneWork(), "PROP_PHONE_WORK", bag);
         loadPropertyValue(stPerson.getPhonePrivate(), "PROP_PHONE_HOME", bag);
         TaxPersonProperties.loadGeschlecht(this, stPerson.getGender(), "PROP_GENDER", bag);
         loadPropertyValue(stPerson.getEmail(), "PROP_EMAIL", bag);

         loadPropertyValue(stPerson.getPensionFundYes(), "PROP_PENSIONSKASSE_YES", bag);
         loadPropertyValue(stPerson.getPensionFundNo(), "PROP_PENSIONSKASSE_NO", bag);
         TaxPersonProperties.loadZivilstand(this, stPerson.getCivilStatus(), "PROP_CIVILSTATUS", bag);
         loadPropertyValue(stPerson.getCivilStatusSince(), "PROP_CIVILSTATUS_SINCE", bag);

         TaxPersonProperties.loadSalutation(this, egPerson.getSalutation(), "PROP_PARTNER_ANREDE", bag);
         loadPropertyValue(egPerson.getLastName(), "PROP_PARTNER_LASTNAME", bag);
         loadPropertyValue(egPerson.getFirstName(), "PROP_PARTNER_FIRSTNAME", bag);
         loadPropertyValue(egPerson.getBirthDate(), "PROP_PARTNER_BIRTHDAY", bag);
         TaxPersonProperties.loadKonfession(this, egPerson.getReligion(), "PROP_PARTNER_KONFESSION", bag);
         loadPropertyValue(egPerson.getOccupation(), "PROP_PARTNER_PROFESSION", bag);
         loadPropertyValue(egPerson.getEmployer(), "PROP_PARTNER_EMPLOYER", bag);
         loadPropertyValue(egPerson.getEmployer2(), "PROP_PARTNER_EMPLOYER_2", bag);
         loadPropertyValue(egPerson.getWorkPlace(), "PROP_PARTNER_WORKING_PLACE", bag);
         loadPropertyValue(egPerson.getWorkSince(), "PROP_PARTNER_WORKING_SINCE", bag);
         loadPropertyValue(egPerson.getPhoneWork(), "PROP_PARTNER_PHONE_WORK", bag);
         TaxPersonProperties.loadGeschlecht(this, egPerson.getGender(), "PROP_PARTNER_GENDER", bag);
         loadPropertyValue(egPerson.getEmail(), "PROP_PARTNER_EMAIL", bag);

         loadPropertyValue(egPerson.getPensionFundYes(), "PROP_PARTNER_PENSIONSKASSE_YES", bag);
         loadPropertyValue(egPerson.getPensionFundNo(), "PROP_PARTNER_PENSIONSKASSE_NO", bag);

         loadPropertyValue(stPerson.getTaxFrom(), "taxPeriodStart", bag);
         loadPropertyValue(stPerson.getTaxTo(), "taxPeriodEnd", bag);
         loadPropertyValue(egPerson.getTaxFrom(), "PROP_PARTNER_TAXPERIODSTART", bag);
         loadPropertyValue(egPerson.getTaxTo(), "PROP_PARTNER_TAXPERIODEND", bag);

         FieldSet address = getAddress();
         loadPropertyValue(address.getSalutation(), "PROP_POST_ANREDE", bag);
         loadPropertyValue(address.getAddressName(), "PROP_POST_NAME", bag);
         loadPropertyValue(address.getNameSupplement(), "PROP_POST_ZUSATZ_NAME", bag);
         loadPropertyValue(address.getStreet(), "strasse", bag);
         loadPropertyValue(address.getHouseNumber(), "hausNr", bag);
         loadPropertyValue(address.getPoBox(), "postfach", bag);
         loadPropertyValue(address.getPostalCode(), "plz", bag);
         loadPropertyValue(address.getCity(), "ort", bag);
         loadPropertyValue(address.getCountry(), "land", bag);

         FieldList bank = getBank();
         loadPropertyValue(bank.getIban(), "IBAN", bag);
         loadPropertyValue(bank.getPostAccount(), "postkontoNr", bag);
         loadPropertyValue(bank.getAccountOpener(), "kontoinhaber", bag);
         loadPropertyValue(bank.getBankName(), "bankName", bag);
         loadPropertyValue(bank.getAccount(), "bankKontoNr", bag);
         loadPropertyValue(bank.getClearing(), "bankClearingNr", bag);

         TripleFieldGroup questions = getQuestions();
         loadPropertyValue(questions.getFirst(), "PROP_RUECKFRAGEN_1", bag);
         loadPropertyValue(questions.getSecond(), "PROP_RUECKFRAGEN_2", bag);
         loadPropertyValue(questions.getThird(), "PROP_RUECKFRAGEN_TEL", bag);
      }

      /*
       * These are loaded regardless of loadStammdata
       */

      loadPropertyValue(stPerson.getOldAhvNumber(), "PROP_AHV_OLD", bag);
      loadPropertyValueOpt(stPerson.getNewAhvNumber(), "PROP_AHV_NEW", bag, false);
      loadPropertyValue(egPerson.getOldAhvNumber(), "PROP_PARTNER_AHV_OLD", bag);
      loadPropertyValueOpt(egPerson.getNewAhvNumber(), "PROP_PARTNER_AHV_NEW", bag, false);

      // The AHV numbers are loaded even without master data and then normalized, as after an
      // import.
      normalizeAhv(stPerson);
      normalizeAhv(egPerson);

      loadPropertyValue(stPerson.getSelfEmployed(), "PROP_SELFEMPLOYED", bag);
      loadPropertyValue(egPerson.getSelfEmployed(), "PROP_PARTNER_SELFEMPLOYED", bag);

      // The tax place is restored for every module except FL, and only when the stored postal code
      // is non-blank and differs from the current one.
      if (!AppConfig.getInstance().getModuleCode().equalsIgnoreCase("FL")) {
         TrioFieldGroup taxPlace = getTaxPlace();
         String plz = getProperty("taxPlacePlz", bag);
         String town = getProperty("taxPlace", bag);

         if (com.beltavia.app.tool.StringUtils.isNotBlank(plz) && !plz.equals(taxPlace.getFirst().getDisplayText())) {
            // Temporarily suppress the linkers
            applyLinkers(true);
            // Both fields are reset with the linkers suppressed. The new texts are applied after
            // re-enabling them, so the linkers react only to the loaded values.
            taxPlace.getSecond().reset();
            taxPlace.getFirst().reset();
            applyLinkers(false);

            taxPlace.getFirst().applyText(plz);
            taxPlace.getSecond().applyText(town);
         }
      }

      loadPropertyValue(getPidValue(), "PROP_ID_PID", bag);
      loadPropertyValue(getRegisterNumber(), "PROP_ID_REG", bag);

      // Extension hook, empty by default.
      loadExtraFields(bag, loadStammdata);

      // The representative comes from the main module's representative bag; caseworker and
      // Mandatsleiter come from the document manager and may be null.
      loadFromBag(getInstanceContext().getMainModule().getVertreterBag());
      loadCaseworkerInternal(getManagerBag("SELECT.SACHBEARBEITER"));
      loadMandatsleiterInternal(getManagerBag("SELECT.MANDANTSLEITER"));

      // Only one box of each yes/no pair is stored, and the other is set to its negation, so after
      // loading exactly one box of each pair is checked.
      loadPropertyValue(getNebensteuerdomizilNoFlag(), "PROP_NEBENSTEUERDOMIZIL", bag);
      getSecondaryDomicileFlag().setChecked(!getNebensteuerdomizilNoFlag().isChecked());

      loadPropertyValue(getAuftragFlag(), "PROP_AUFTRAG_UND_VOLLMACHT", bag);
      getRepresentationNoFlag().setChecked(!getAuftragFlag().isChecked());

      loadPropertyValue(getInactiveYesFlag(), "PROP_INACTIVE", bag);
      getInactiveNoFlag().setChecked(!getInactiveYesFlag().isChecked());

      loadPropertyValue(getWalkInYesFlag(), "PROP_LAUFKUNDE", bag);
      getWalkInNoFlag().setChecked(!getWalkInYesFlag().isChecked());
   }

   private void applyLinkers(boolean suppress) {
      // Suppresses or re-enables both linkers; each one still null is skipped.
      if (pairLinker != null)
         pairLinker.setSuppressed(suppress);

      if (singleLinker != null)
         singleLinker.setSuppressed(suppress);
   }

   /**
    * Loads the internal caseworker string value from the given property bag.
    *
    * @param propBag The property bag from which to load the internal caseworker string.
    */
   public void loadCaseworkerInternal(final IPropertyBag propBag) {
      // formatName gets the bag from getManagerBag, which is null without a document manager or on
      // a failed call.
      getTextField(caseworkerKey).applyText(formatName(propBag));
   }

   /**
    * Loads the internal mandatsleiter string value from the given property bag.
    *
    * @param propBag The property bag from which to load the internal mandatsleiter string.
    */
   public void loadMandatsleiterInternal(final IPropertyBag propBag) {
      getTextField(mandatsleiterKey).applyText(formatName(propBag));
   }

   protected void loadExtraFields(final IPropertyBag propBag, final boolean loadStammDaten) {
   }

   public final void saveAllFields(IPropertyBag bag) throws Exception {
      // Throws whatever the save helpers throw; the keys mirror loadAllFields.
      PersonFieldSet stPerson = getStPerson();
      TaxPersonProperties.saveSalutation(this, stPerson.getSalutation(), "PROP_ANREDE", bag);
      savePropertyValue(stPerson.getLastName(), "lastName", bag);
      savePropertyValue(stPerson.getFirstName(), "firstName", bag);
      savePropertyValue(stPerson.getOldAhvNumber(), "PROP_AHV_OLD", bag);
      savePropertyValue(stPerson.getNewAhvNumber(), "PROP_AHV_NEW", bag);
      savePropertyValue(stPerson.getBirthDate(), "PROP_BIRTHDAY", bag);
      TaxPersonProperties.saveKonfession(this, stPerson.getReligion(), "PROP_KONFESSION", bag);
      savePropertyValue(stPerson.getOccupation(), "PROP_PROFESSION", bag);
      savePropertyValue(stPerson.getEmployer(), "PROP_EMPLOYER", bag);
      savePropertyValue(stPerson.getEmployer2(), "PROP_EMPLOYER_2", bag);
      savePropertyValue(stPerson.getWorkPlace(), "PROP_WORKING_PLACE", bag);
      savePropertyValue(stPerson.getWorkSince(), "PROP_WORKING_SINCE", bag);
      savePropertyValue(stPerson.getPhoneWork(), "PROP_PHONE_WORK", bag);
      savePropertyValue(stPerson.getPhonePrivate(), "PROP_PHONE_HOME", bag);
      savePropertyValue(stPerson.getPhoneMobile(), "PROP_PHONE_MOBILE", bag);
      TaxPersonProperties.saveGeschlecht(this, stPerson.getGender(), "PROP_GENDER", bag);
      savePropertyValue(stPerson.getEmail(), "PROP_EMAIL", bag);
      savePropertyValue(stPerson.getSelfEmployed(), "PROP_SELFEMPLOYED", bag);

      savePropertyValue(stPerson.getPensionFundYes(), "PROP_PENSIONSKASSE_YES", bag);
      savePropertyValue(stPerson.getPensionFundNo(), "PROP_PENSIONSKASSE_NO", bag);
      TaxPersonProperties.saveZivilstand(this, stPerson.getCivilStatus(), "PROP_CIVILSTATUS", bag);
      savePropertyValue(stPerson.getCivilStatusSince(), "PROP_CIVILSTATUS_SINCE", bag);

      PersonFieldSet egPerson = getEgPerson();
      TaxPersonProperties.saveSalutation(this, egPerson.getSalutation(), "PROP_PARTNER_ANREDE", bag);
      savePropertyValue(egPerson.getLastName(), "PROP_PARTNER_LASTNAME", bag);
      savePropertyValue(egPerson.getFirstName(), "PROP_PARTNER_FIRSTNAME", bag);
      savePropertyValue(egPerson.getOldAhvNumber(), "PROP_PARTNER_AHV_OLD", bag);
      savePropertyValue(egPerson.getNewAhvNumber(), "PROP_PARTNER_AHV_NEW", bag);
      savePropertyValue(egPerson.getBirthDate(), "PROP_PARTNER_BIRTHDAY", bag);
      TaxPersonProperties.saveKonfession(this, egPerson.getReligion(), "PROP_PARTNER_KONFESSION", bag);
      savePropertyValue(egPerson.getOccupation(), "PROP_PARTNER_PROFESSION", bag);
      savePropertyValue(egPerson.getEmployer(), "PROP_PARTNER_EMPLOYER", bag);
      savePropertyValue(egPerson.getEmployer2(), "PROP_PARTNER_EMPLOYER_2", bag);
      savePropertyValue(egPerson.getWorkPlace(), "PROP_PARTNER_WORKING_PLACE", bag);
      savePropertyValue(egPerson.getWorkSince(), "PROP_PARTNER_WORKING_SINCE", bag);
      savePropertyValue(egPerson.getPhoneWork(), "PROP_PARTNER_PHONE_WORK", bag);
      savePropertyValue(egPerson.getPhoneMobile(), "PROP_PARTNER_PHONE_MOBILE", bag);
      TaxPersonProperties.saveGeschlecht(this, egPerson.getGender(), "PROP_PARTNER_GENDER", bag);
      savePropertyValue(egPerson.getEmail(), "PROP_PARTNER_EMAIL", bag);
      savePropertyValue(egPerson.getSelfEmployed(), "PROP_PARTNER_SELFEMPLOYED", bag);

      savePropertyValue(egPerson.getPensionFundYes(), "PROP_PARTNER_PENSIONSKASSE_YES", bag);
      savePropertyValue(egPerson.getPensionFundNo(), "PROP_PARTNER_PENSIONSKASSE_NO", bag);

      TaxPersonProperties.saveMunicipalityId(this, "PROP_TAXPLACE_ID", bag);
      savePropertyValue(getTaxPlace().getSecond(), "taxPlace", bag);
      TaxPersonProperties.saveMunicipalityPostcode(this, "taxPlacePlz", bag);

      savePropertyValue(stPerson.getTaxFrom(), "taxPeriodStart", bag);
      savePropertyValue(stPerson.getTaxTo(), "taxPeriodEnd", bag);
      savePropertyValue(egPerson.getTaxFrom(), "PROP_PARTNER_TAXPERIODSTART", bag);
      savePropertyValue(egPerson.getTaxTo(), "PROP_PARTNER_TAXPERIODEND", bag);

      FieldSet address = getAddress();
      savePropertyValue(address.getSalutation(), "PROP_POST_ANREDE", bag);
      savePropertyValue(address.getAddressName(), "PROP_POST_NAME", bag);
      savePropertyValue(address.getNameSupplement(), "PROP_POST_ZUSATZ_NAME", bag);
      savePropertyValue(address.getStreet(), "strasse", bag);
      savePropertyValue(address.getHouseNumber(), "hausNr", bag);
      savePropertyValue(address.getPoBox(), "postfach", bag);
      savePropertyValue(address.getPostalCode(), "plz", bag);
      savePropertyValue(address.getCity(), "ort", bag);
      savePropertyValue(address.getCountry(), "land", bag);

      FieldList bank = getBank();
      savePropertyValue(bank.getIban(), "IBAN", bag);
      savePropertyValue(bank.getPostAccount(), "postkontoNr", bag);
      savePropertyValue(bank.getAccountOpener(), "kontoinhaber", bag);
      savePropertyValue(bank.getBankName(), "bankName", bag);
      savePropertyValue(bank.getAccount(), "bankKontoNr", bag);
      savePropertyValue(bank.getClearing(), "bankClearingNr", bag);

      ExtendedFieldSet repr = getRepresentative();
      savePropertyValue(repr.getRepSalutation(), "PROP_VERTRETER_ANREDE", bag);
      savePropertyValue(repr.getRepLastName(), "PROP_VERTRETER_NAME", bag);
      savePropertyValue(repr.getRepFirstName(), "PROP_VERTRETER_VORNAME", bag);
      savePropertyValue(repr.getRepAddress(), "PROP_VERTRETER_ADRESSE", bag);
      savePropertyValue(repr.getRepHouseNumber(), "PROP_VERTRETER_HAUS_NR", bag);
      savePropertyValue(repr.getRepPostalCode(), "PROP_VERTRETER_PLZ", bag);
      savePropertyValue(repr.getRepCity(), "PROP_VERTRETER_ORT", bag);
      savePropertyValue(repr.getRepPhone(), "PROP_VERTRETER_PHONE", bag);
      savePropertyValue(repr.getRepEmail(), "PROP_VERTRETER_EMAIL", bag);
      savePropertyValue(repr.getRepFax(), "PROP_VERTRETER_FAX", bag);
      // The info name and address are rebuilt from the current representative fields just before
      // they are saved.
      updateRepresentativeNames();
      savePropertyValue(getVertreterInfoName(), "PROP_VERTRETER_INFO_NAME", bag);
      savePropertyValue(getVertreterInfoAddress(), "PROP_VERTRETER_INFO_ADRESSE", bag);

      TripleFieldGroup questions = getQuestions();
      savePropertyValue(questions.getFirst(), "PROP_RUECKFRAGEN_1", bag);
      savePropertyValue(questions.getSecond(), "PROP_RUECKFRAGEN_2", bag);
      savePropertyValue(questions.getThird(), "PROP_RUECKFRAGEN_TEL", bag);

      savePropertyValue(getPidValue(), "PROP_ID_PID", bag);
      savePropertyValue(getRegisterNumber(), "PROP_ID_REG", bag);

      savePropertyValue(getAuftragFlag(), "PROP_AUFTRAG_UND_VOLLMACHT", bag);
      savePropertyValue(getInactiveYesFlag(), "PROP_INACTIVE", bag);
      savePropertyValue(getWalkInYesFlag(), "PROP_LAUFKUNDE", bag);

      savePropertyValue(getNebensteuerdomizilNoFlag(), "PROP_NEBENSTEUERDOMIZIL", bag);

      // Subclass fields are written last, after every base key.
      saveExtraFields(bag);
   }

   /**
    * Extension hook for saving further fields to the property bag. The method does nothing by default.
    *
    * @param bag the bag to save to.
    */
   protected void saveExtraFields(IPropertyBag bag) {
   }

   @Override
   public final void loadFromBag(IPropertyBag bag) {
      // A null bag changes nothing. The keys match those written by loadRepresentativeFields; once
      // values are loaded, the subclass hook runs and the combined names are rebuilt.
      if (bag != null) {
         ExtendedFieldSet representative = getRepresentative();

         loadPropertyValue(representative.getRepFirm(), "companyName", bag);
         loadPropertyValue(representative.getRepSupplement(), "zusatzBezeichnung", bag);
         loadPropertyValue(representative.getRepSalutation(), "title", bag);
         loadPropertyValue(representative.getRepLastName(), "lastName", bag);
         loadPropertyValue(representative.getRepFirstName(), "firstName", bag);
         loadPropertyValue(representative.getRepAddress(), "addressStrasse", bag);
         loadPropertyValue(representative.getRepHouseNumber(), "addressHausNr", bag);
         loadPropertyValue(representative.getRepPoBoxLine(), "addressPostfach", bag);
         loadPropertyValue(representative.getRepPostalCode(), "addressPlz", bag);
         loadPropertyValue(representative.getRepCity(), "addressOrt", bag);
         loadPropertyValue(representative.getRepPhone(), "phone", bag);
         loadPropertyValue(representative.getRepEmail(), "email", bag);
         loadPropertyValue(representative.getRepFax(), "fax", bag);
         loadPropertyValue(representative.getRepVatNumber(), "mwstNr", bag);

         loadRepresentativeExtras(bag);
         updateRepresentativeNames();
      }
   }

   /**
    * Extension hook for loadFromBag. It does nothing by default.
    */
   protected void loadRepresentativeExtras(IPropertyBag bag) {
   }

   @Override
   public void clearRepresentative() {
      ExtendedFieldSet repr = getRepresentative();
      repr.getRepFirm().reset();
      repr.getRepSupplement().reset();
      repr.getRepSalutation().reset();
      repr.getRepLastName().reset();
      repr.getRepFirstName().reset();
      repr.getRepAddress().reset();
      repr.getRepHouseNumber().reset();
      repr.getRepPostalCode().reset();
      repr.getRepCity().reset();
      repr.getRepPhone().reset();
      repr.getRepEmail().reset();
      repr.getRepFax().reset();
      repr.getRepPid().reset();
      repr.getRepVatNumber().reset();
   }

   @Override
   public void clearMandatsleiterInternal() {
      getTextField(mandatsleiterKey).reset();
   }

   @Override
   public void clearCaseworkerInternal() {
      getTextField(caseworkerKey).reset();
   }

   @Override
   public void resetData() {
      // resetData and finish only log a warning.
      logger.warning("Not implemented.");
   }

   @Override
   public void finish(IPropertyBag bag) {
      logger.warning("Not implemented.");
   }

   private void updateRepresentativeNames() {
      ExtendedFieldSet representative = getRepresentative();
      // First name and last name are joined with one blank: first "X" with an empty last name
      // gives "X ", trimmed to "X". The trimmed name goes to the info name and the full-name text,
      // and the info address takes the full-name field.
      String name = representative.getRepFirstName().getDisplayText() + ' ' + representative.getRepLastName().getDisplayText();
      // Removes the blank if one of the name parts is empty.
      name = name.trim();
      getVertreterInfoName().applyText(name);
      getVertreterInfoAddress().assignValue(representative.getRepFullName());
      representative.getRepFullNameText().applyText(name);
   }

   public final void loadRepresentativeFields(IPropertyBag bag) throws Exception {
      ExtendedFieldSet representative = getRepresentative();

      // Writes the representative values into the bag under the same keys loadFromBag reads; firm,
      // supplement, PO box line and VAT number are not written.
      savePropertyValue(representative.getRepSalutation(), "title", bag);
      savePropertyValue(representative.getRepLastName(), "lastName", bag);
      savePropertyValue(representative.getRepFirstName(), "firstName", bag);
      savePropertyValue(representative.getRepAddress(), "addressStrasse", bag);
      savePropertyValue(representative.getRepHouseNumber(), "addressHausNr", bag);
      savePropertyValue(representative.getRepPostalCode(), "addressPlz", bag);
      savePropertyValue(representative.getRepCity(), "addressOrt", bag);
      savePropertyValue(representative.getRepPhone(), "phone", bag);
      savePropertyValue(representative.getRepEmail(), "email", bag);
      savePropertyValue(representative.getRepFax(), "fax", bag);

      loadRepresentativeExtrasAlt(bag);
   }

   /**
    * Extension hook for loadRepresentativeFields. It does nothing by default.
    */
   protected void loadRepresentativeExtrasAlt(IPropertyBag bag) {
   }

   /**
    * Returns the PID if it has a value, the register number otherwise.
    */
   @Override
   public AbstractValue getTaxPlaceAddress() {
      if (BasicTools.hasValue(getPidValue()))
         return getPidValue();
      else
         return getRegisterNumber();
   }

   @Override
   public AbstractValue getNotAvailableValue() {
      // A new ComboValue is built on each call, so callers never share one instance.
      return new ComboValue("N/A");
   }

   @Override
   public AbstractValue getFirstNameValue() {
      return getStPerson().getFirstName();
   }

   @Override
   public AbstractValue getLastNameValue() {
      return getStPerson().getLastName();
   }

   public boolean hasPartnerPerson() {
      // Controls the partner tax period checks in validateForm and TaxPeriodCase; false by
      // default.
      return false;
   }

   @Override
   public void prepareTestData(TestDataGenerator generator) {
      PersonFieldSet stPerson = getStPerson();
      PersonFieldSet egPerson = getEgPerson();

      if (getTaxDataNP().isUnterjaehrig()) {
         // GregorianCalendar counts months from 0, so a part-year period ends on the last day of
         // March and a full-year period on the last day of December.
         stPerson.getTaxFrom().setDate(new GregorianCalendar(AppConfig.getInstance().getTaxYear(), 0, 1).getTime());
         stPerson.getTaxTo().setDate(new GregorianCalendar(AppConfig.getInstance().getTaxYear(), 2, 31).getTime());
      }
      else {
         stPerson.getTaxFrom().setDate(new GregorianCalendar(AppConfig.getInstance().getTaxYear(), 0, 1).getTime());
         stPerson.getTaxTo().setDate(new GregorianCalendar(AppConfig.getInstance().getTaxYear(), 11, 31).getTime());
      }

      getStPerson().getCivilStatus().setIndex(getCodeTwoPrimary());

      // Month 3 is April, in the year before the tax year.
      getStPerson().getCivilStatusSince().setDate(new GregorianCalendar(AppConfig.getInstance().getTaxYear() - 1, 3, 10).getTime());

      // The primary last name is prefixed "UJ" for part-year data and "VJ" otherwise.
      stPerson.getLastName().applyText((getTaxDataNP().isUnterjaehrig() ? "UJ" : "VJ") + " Muster");
      egPerson.getLastName().applyText("Beispiel");
      stPerson.getFirstName().applyText("Peter");
      egPerson.getFirstName().applyText("Helen");

      stPerson.getBirthDate().setDate(new GregorianCalendar(1965, 2, 15).getTime());
      egPerson.getBirthDate().setDate(new GregorianCalendar(1968, 6, 19).getTime());

      stPerson.getNewAhvNumber().applyText("756.1111.1111.13");
      egPerson.getNewAhvNumber().applyText("756.2222.2222.24");

      stPerson.getPensionFundYes().setChecked(true);
      egPerson.getPensionFundYes().setChecked(true);

      generator.processValue(stPerson.getOccupation());
      generator.processValue(egPerson.getOccupation());

      generator.processValue(stPerson.getPhonePrivate());
      generator.processValue(stPerson.getPhoneWork());
      generator.processValue(egPerson.getPhoneWork());

      stPerson.getEmail().applyText("st@st.ch");
      egPerson.getEmail().applyText("eg@eg.ch");

      generator.processValue(stPerson.getEmployer());
      generator.processValue(egPerson.getEmployer());
      generator.processValue(stPerson.getEmployer2());
      generator.processValue(egPerson.getEmployer2());
      generator.processValue(stPerson.getWorkPlace());
      generator.processValue(egPerson.getWorkPlace());
      stPerson.getWorkSince().setDate(new GregorianCalendar(2005, 10, 20).getTime());
      egPerson.getWorkSince().setDate(new GregorianCalendar(2006, 11, 5).getTime());
      stPerson.getReligion().setIndex(getCodeOneKind());
      egPerson.getReligion().setIndex(getCodeTwoKind());

      FieldSet address = getAddress();
      address.getPoBox().applyText("987");
      address.getStreet().applyText("Heimatstrasse");
      address.getHouseNumber().applyText("54");
      address.getCountry().applyText("Schweiz");

      ExtendedFieldSet rep = getRepresentative();

      getRepresentativeFlag().setChecked(true);
      generator.processValue(rep.getRepSalutation());
      generator.processValue(rep.getRepLastName());
      generator.processValue(rep.getRepFirstName());
      generator.processValue(rep.getRepAddress());
      generator.processValue(rep.getRepHouseNumber());
      generator.processValue(rep.getRepPostalCode());
      generator.processValue(rep.getRepCity());

      generator.processValue(rep.getRepPhone());
      generator.processValue(rep.getRepEmail());
      generator.processValue(rep.getRepFax());

      FieldList bank = getBank();

      generator.processValue(bank.getBankName());
      bank.getClearing().applyText("787");
      generator.processValue(bank.getAccount());
      bank.getIban().applyText("CH9000787000472585000");
      bank.getPostAccount().applyText("12-34567-8");
      bank.getPostIban().applyText("CH9000787000472585000");

      generator.processValue(bank.getAccountOpener());
      generator.processValue(bank.getAccountStreet());
      generator.processValue(bank.getAccountPostal());
      generator.processValue(bank.getAccountCity());
      generator.processValue(bank.getPostAccountOpener());
      generator.processValue(bank.getPostPostal());
      generator.processValue(bank.getPostCity());

      TripleFieldGroup questions = getQuestions();
      generator.processValue(questions.getFirst());
      generator.processValue(questions.getSecond());
      generator.processValue(questions.getThird());
   }

   @Override
   public final void onDataAccess() {
      // The registry exists only when initValueMappings ran with post-processing on; otherwise
      // both hooks do nothing.
      if (mappingRegistry != null)
         mappingRegistry.pushValues();
   }

   @Override
   public final void onDataRelease() {
      if (mappingRegistry != null)
         mappingRegistry.unbindAll();
   }

   @Override
   public void copyFrom(final FormModule source) {
      // After the base copy, salutation and gender of both persons are copied explicitly through
      // an importer made for the source, which must be a Calculator.
      super.copyFrom(source);
      ValueImporter importer = createValueImporter(source);

      importer.copyValue(this.getStPerson().getSalutation(), ((Calculator) source).getStPerson().getSalutation());
      importer.copyValue(this.getEgPerson().getSalutation(), ((Calculator) source).getEgPerson().getSalutation());
      importer.copyValue(this.getStPerson().getGender(), ((Calculator) source).getStPerson().getGender());
      importer.copyValue(this.getEgPerson().getGender(), ((Calculator) source).getEgPerson().getGender());
   }

   /**
    * Sets the state of the representative and internal contact fields.
    **/
   protected void prepareDefaults() {
      // Fields are read-only only when the configuration is initialized and not shared.
      boolean readOnly = !AppConfig.isUninitialized() && AppConfig.getInstance().isNotShared();

      getRepresentative().getRepFirm().setReadOnlyFlag(readOnly);
      getRepresentative().getRepSupplement().setReadOnlyFlag(readOnly);
      getRepresentative().getRepFullNameText().setReadOnlyFlag(readOnly);
      getRepresentative().getRepAddress().setReadOnlyFlag(readOnly);
      getRepresentative().getRepHouseNumber().setReadOnlyFlag(readOnly);
      getRepresentative().getRepPoBoxLine().setReadOnlyFlag(readOnly);
      getRepresentative().getRepPostalCode().setReadOnlyFlag(readOnly);
      getRepresentative().getRepCity().setReadOnlyFlag(readOnly);
      getRepresentative().getRepPhone().setReadOnlyFlag(readOnly);
      getRepresentative().getRepEmail().setReadOnlyFlag(readOnly);
      getRepresentative().getRepFax().setReadOnlyFlag(readOnly);
      getRepresentative().getRepPid().setReadOnlyFlag(readOnly);

      // The supplement field is disabled no matter which read-only state applies.
      getRepresentative().getRepSupplement().setEnabled(false);

      getTextField(caseworkerKey).setReadOnlyFlag(readOnly);
      getTextField(mandatsleiterKey).setReadOnlyFlag(readOnly);
   }

   /**
    * Gets the flag for walk-in customers.
    */
   public final BooleanValue getWalkInYesFlag() {
      // The yes/no flag pairs come from PersonalDataFields keys; loadAllFields stores the yes box
      // and sets the no box to its negation.
      return getField(PersonalDataFields.checkboxAgentWalkInYes);
   }

   /**
    * Gets the opposite of the walk-in flag.
    */
   public final BooleanValue getWalkInNoFlag() {
      return getField(PersonalDataFields.checkboxAgentWalkInNo);
   }

   /**
    * Gets the check box that is set to the opposite of {@link #getNebensteuerdomizilNoFlag()} on loading.
    */
   public BooleanValue getSecondaryDomicileFlag() {
      return getField(PersonalDataFields.isSecondaryTaxDomicile);
   }

   /**
    * Gets the check box that is stored under PROP_NEBENSTEUERDOMIZIL.
    */
   public BooleanValue getNebensteuerdomizilNoFlag() {
      // The box stored under PROP_NEBENSTEUERDOMIZIL is the field keyed isMainTaxDomicile;
      // loadAllFields sets the secondary-domicile box to its negation.
      return getField(PersonalDataFields.isMainTaxDomicile);
   }

   /**
    * Gets the flag for an inactive entry.
    */
   public final BooleanValue getInactiveYesFlag() {
      return getField(PersonalDataFields.checkboxAgentInactiveYes);
   }

   /**
    * Gets the opposite of the inactive flag.
    */
   public final BooleanValue getInactiveNoFlag() {
      return getField(PersonalDataFields.checkboxAgentInactiveNo);
   }

   /**
    * Gets the flag for "Auftrag und Vollmacht".
    */
   public final BooleanValue getAuftragFlag() {
      return getField(PersonalDataFields.representation);
   }

   /**
    * Gets the opposite of the "Auftrag und Vollmacht" flag.
    */
   public final BooleanValue getRepresentationNoFlag() {
      return getField(PersonalDataFields.representationNo);
   }

   /**
    * Normalizes the AHV numbers of a person: the new one to its normalized form, the old one to its formatted form.
    *
    * @param person the person of which the AHV numbers are to be normalized.
    *
    * @return true if one of the values was changed in the process of normalization.
    */
   private boolean normalizeAhv(final PersonFieldSet person) {
      // Empty numbers are left alone. applyText's boolean result counts as a change, so true is
      // returned if either number's text was altered by normalizing or formatting.
      boolean changed = false;

      if (!person.getNewAhvNumber().isEmpty()) {
         AhvNumberChecker validator = new AhvNumberChecker(person.getNewAhvNumber().getDisplayText());

         if (person.getNewAhvNumber().applyText(validator.getNormalized()))
            changed = true;
      }

      if (!person.getOldAhvNumber().isEmpty()) {
         OldAhvNumberValidator validator = new OldAhvNumberValidator(person.getOldAhvNumber().getDisplayText());

         if (person.getOldAhvNumber().applyText(validator.getFormatted()))
            changed = true;
      }

      return changed;
   }
   
   @Override
   public AbstractTaxData getTaxData() {
      // Both getters return the same object, typed as the NP subclass by getTaxDataNP.
      return getTaxDataNP();
   }

   /**
    * The person the document manager holds for the call (caseworker or Mandatsleiter), as
    * MainModule asks it; null without a document manager or when it answers no bag.
    */
   private IPropertyBag getManagerBag(String call) {
      // Null is returned when there is no document manager, when the answer is not a property bag,
      // or when the call throws, which is logged with the call name.
      try {
         com.beltavia.dm.model.IDocumentListener manager = getInstanceContext().getTaxManager();
         if (manager == null) {
            return null;
         }
         Object object = manager.callDocumentManager(call, new Object[] { getInstanceContext().getMainFrame() });
         return object instanceof IPropertyBag ? (IPropertyBag) object : null;
      } catch (Exception ex) {
         logger.log(Level.WARNING, call + " failed: ", ex);
         return null;
      }
   }

   /** The date by which the declaration is to be filed. */
   public DateValue getDeadline() {
      // Both dates are plain fields under "PD"-prefixed keys.
      return getDateField(key("Einreichefrist"));
   }

   /** The date the declaration was created. */
   public DateValue getCreationDate() {
      return getDateField(key("ErstelltAm"));
   }
}
