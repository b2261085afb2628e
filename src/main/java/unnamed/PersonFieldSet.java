/*
 * Gives access to one person's fields on a form: names, AHV numbers, civil, religious and work
 * details, contacts, tax period dates and flags, each as a ComboValue, DateValue, BooleanValue or
 * FractionValue, with the typed values kept apart in getPersonInfo.
 */
package unnamed;

/**
 * Provides access to a set of fields related to a person.
 */
public interface PersonFieldSet extends Disposable {
    public ComboValue getSalutation();
    public ComboValue getLastName();
    public ComboValue getFirstName();
    public ComboValue getFullName();
    public ComboValue getFirstNameField();
    public ComboValue getLastNameField();
    public ComboValue getNameAppendix();
    public ComboValue getAhvNumber();
    public ComboValue getOldAhvNumber();
    public ComboValue getNewAhvNumber();
    public DateValue getBirthDate();
    public ComboValue getGender();
    public ComboValue getCivilStatus();
    public DateValue getCivilStatusSince();
    public ComboValue getReligion();
    public ComboValue getOccupation();
    public ComboValue getEmployer();
    public ComboValue getEmployer2();
    public ComboValue getWorkPlace();
    public DateValue getWorkSince();
    public ComboValue getPhoneWork();
    public ComboValue getPhonePrivate();
    public ComboValue getPhoneMobile();
    public ComboValue getEmail();
    /**
     * Yes and no are separate BooleanValue fields, as for withholding below, so each answer is
     * read on its own.
     */
    public BooleanValue getPensionFundYes();
    public BooleanValue getPensionFundNo();
    public BooleanValue getSelfEmployed();
    public BooleanValue isWithholdingYes();
    public BooleanValue isWithholdingNo();
    public DateValue getTaxFrom();
    public DateValue getTaxTo();
    /**
     * Typed civil status, gender, religion and dates, rather than form fields.
     */
    public PersonalInfo getPersonInfo();
    /**
     * A plain boolean, unlike the value objects around it.
     */
    public boolean isEnabled();
    /** The least net salary from which the person is insured in the occupational pension fund (BVG). */
    public FractionValue getMinNettolohnBvg();
    public BooleanValue isMale();
    public ComboValue getFirstTotal();
    public ComboValue getSecondTotal();
}
