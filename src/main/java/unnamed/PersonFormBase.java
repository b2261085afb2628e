/*
 * Shared base for one taxable person's data, where every field name is a PersonFormKeys key plus
 * the person's suffix, so the same code serves each person on one form. Some fields are created
 * here as own values, while others are fetched from the owning form on each call. Subclasses
 * supply the tax period, civil status and related getters. The constructor also builds two address
 * layouts from the form's postal address, and dispose wires the rule objects for full name, AHV
 * numbers and age-dependent flags.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class PersonFormBase extends PersonFormKeys implements PersonFieldSet {

  /**
   * Appended to every key: PrimaryTaxPerson passes "_ST" and SpousePerson "_EG", so the AHV field
   * becomes "AHV_RO_ST" or "AHV_RO_EG".
   */
  protected final String suffix;

  protected final ComboValue ahvRoField;
  protected final ComboValue nameAndFirstNameField;
  protected final ComboValue nameAndAddressField;
  protected final BooleanValue maleFlag;
  protected final BooleanValue retiredCitizenFlag;
  protected final BooleanValue seniorCitizenFlag;
  protected final FractionValue minNettolohnBvgField;

  protected final Map<String, FieldGroup> addresses = new HashMap<String, FieldGroup>();

  /**
   * Built by a field initializer from this before the constructor body runs; the adapter only
   * stores the reference, so its reads must wait until construction has finished.
   */
  protected final PersonInfoAdapter personInfo = new PersonInfoAdapter(this);
  
  final AbstractStammdataForm owner;


  public PersonFormBase(final AbstractStammdataForm owner, final String suffix) {

    this.owner = owner;
    this.suffix = suffix;

    ahvRoField = new ComboValue("AHV_RO" + suffix);
    nameAndFirstNameField = new ComboValue("_NameAndVorname" + suffix);
    nameAndAddressField = new ComboValue("NameUndAdresse" + suffix);
    maleFlag = new BooleanValue("_IsMale" + suffix);
    retiredCitizenFlag = new BooleanValue("__retiredCitizen" + suffix);
    seniorCitizenFlag = new BooleanValue("__seniorCitizen" + suffix);
    minNettolohnBvgField = new FractionValue("MinNettolohnBVG" + suffix);
    
    // Must stay last, because initAddresses calls getSalutation and getFullName, which need owner,
    // suffix and nameAndFirstNameField already set. An override in a subclass would run before
    // that subclass's own field initializers and would see them unset.
    initAddresses();
  }

  @Override
  public PersonalInfo getPersonInfo() {
    return personInfo;
  }

  protected void putAddress(final String key, final FieldGroup group) {
    addresses.put(key, group);
  }

  protected void initAddresses() {

    // Needs the owner's address to hold a "NoNamesAddr4" group, which PostalAddress registers with
    // four fields; if getGroup returns null, the getField calls throw NullPointerException.
    final FieldGroup noNamesGroup = owner.getAddress().getGroup("NoNamesAddr4");

    // Five entries: salutation, full name, then fields 0 to 2; PersAddr6 below adds field 3.
    putAddress("PersAddr5", new ItemList3(
      getSalutation(),   
      getFullName(), 
      noNamesGroup.getField(0),  
      noNamesGroup.getField(1), 
      noNamesGroup.getField(2)  
    ));

    putAddress("PersAddr6", new ItemList3(
      getSalutation(),      
      getFullName(),    
      noNamesGroup.getField(0), 
      noNamesGroup.getField(1),
      noNamesGroup.getField(2), 
      noNamesGroup.getField(3) 
    ));

  }

  @Override
  public ComboValue getSalutation() {
    return owner.getTextField(salutation + suffix);
  }

  @Override
  public ComboValue getAhvNumber() {
    return ahvRoField;
  }

  @Override
  public ComboValue getFullName() {
    return nameAndFirstNameField;
  }

  @Override
  public ComboValue getNameAppendix() {
    return nameAndAddressField;
  }

  public BooleanValue isMale() {
    return maleFlag;
  }

  public BooleanValue isRetiredCitizen() {
    return retiredCitizenFlag;
  }

  public BooleanValue isSeniorCitizen() {
    return seniorCitizenFlag;
  }

  @Override
  public ComboValue getLastName() {
    return owner.getTextField(lastName + suffix);
  }

  @Override
  public ComboValue getFirstName() {
    return owner.getTextField(firstName + suffix);
  }

  @Override
  public ComboValue getFirstNameField() {
    return getFirstName();
  }

  @Override
  public ComboValue getLastNameField() {
    return getLastName();
  }

  @Override
  public ComboValue getOldAhvNumber() {
    return owner.getTextField(ahvNumber + suffix);
  }

  @Override
  public ComboValue getNewAhvNumber() {
    return owner.getTextField(newAhvNumber + suffix);
  }

  @Override
  public DateValue getBirthDate() {
    return owner.getDateField(birthDate + suffix);
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public ComboValue getReligion() {
    return owner.getChoiceField(religion + suffix);
  }

  @Override
  public ComboValue getOccupation() {
    return owner.getTextField(occupation + suffix);
  }

  @Override 
  public ComboValue getEmployer() {
    return owner.getTextField(employer + suffix);
  }

  @Override
  public ComboValue getEmployer2() {
    return owner.getTextField(employer2 + suffix);
  }

  @Override
  public ComboValue getWorkPlace() {
    return owner.getTextField(workPlace + suffix);
  }

  @Override
  public DateValue getWorkSince() {
    return owner.getDateField(workSince + suffix);
  }

  @Override
  public ComboValue getPhonePrivate() {
    return owner.getTextField(phonePrivate + suffix);
  }

  @Override
  public ComboValue getPhoneWork() {
    return owner.getTextField(phoneWork + suffix);
  }

  @Override
  public ComboValue getGender() {
    return owner.getChoiceField(gender + suffix);
  }

  @Override
  public ComboValue getEmail() {
    return owner.getTextField(email + suffix);
  }

  @Override
  public BooleanValue getPensionFundYes() {
    return owner.getFlag(pensionFundYes + suffix);
  }

  @Override
  public BooleanValue getPensionFundNo() {
    return owner.getFlag(pensionFundNo + suffix);
  }

  @Override
  public BooleanValue getSelfEmployed() {
    return owner.getFlag(selfEmployedYes + suffix);
  }

  public FractionValue getMinNettolohnBvg() {
    return minNettolohnBvgField;
  }

  @Override 
  public void dispose() {

    // Argument order sets the name order: last name first when isDefaultNameOrder is true,
    // otherwise first name first, with the full-name field last in both cases.
    if (owner.isDefaultNameOrder()) {

      new StringConcatenator(
        getLastName(),
        getFirstName(),
        getFullName()
      );

    } else {

      new StringConcatenator(
        getFirstName(),
        getLastName(),
        getFullName()
      );
    }
        

    new DependentValueListener(this);

    if (owner.isRequiredCheckEnabled()) {

      new RequiredGroupHandler(
        getNewAhvNumber(),
        getOldAhvNumber()
      );

    }

    if (!owner.isValidationDisabled()) {

      new AhvNumberValidator(getNewAhvNumber());

    }

    boolean cantonType = owner.getCantonType() == TaxAuthority.KantonatleSteuerverwaltung;

    // getTaxTo is read only once, so both updaters stay bound to whichever field the subclass
    // returns at dispose time.
    new BirthDateFlagUpdater(
      getBirthDate(),
      getTaxTo(),
      isSeniorCitizen(),
      cantonType
    );

    new TaxPeriodFlagUpdater(
      isMale(),
      getBirthDate(),
      getTaxTo(),
      isRetiredCitizen(),
      cantonType
    );

    // The fraction passed here is the one this class created in its constructor, not one fetched
    // from the owner.
    new AgeRateCalculator(
      isMale(),
      getBirthDate(),
      getMinNettolohnBvg()
    );

  }

  /**
   * The person's two totals, bound from the rows of the EG_F* forms (first and second total of
   * each row). Created on first use, when the suffix is set.
   */
  private ComboValue firstTotalField;
  private ComboValue secondTotalField;

  @Override
  public ComboValue getFirstTotal() {
    // Created lazily and then cached, so repeated calls return the same instance; unlike the other
    // own values, it is not built in the constructor.
    if (firstTotalField == null) {
      firstTotalField = new ComboValue("TotalFirst" + suffix);
    }
    return firstTotalField;
  }

  @Override
  public ComboValue getSecondTotal() {
    if (secondTotalField == null) {
      secondTotalField = new ComboValue("TotalSecond" + suffix);
    }
    return secondTotalField;
  }

}
