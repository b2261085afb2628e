package unnamed;

/**
 * A named collection of fields.
 */
public interface ExtendedFieldSet extends ExtendedFieldGroup{
    public BooleanValue getRepFlagPrimary();
    public BooleanValue getRepFlagSecondary();
    public ComboValue getRepSalutation();
    public ComboValue getRepFirm();
    public ComboValue getRepSupplement();
    public ComboValue getRepLastName();
    public ComboValue getRepFirstName();
    public ComboValue getRepNameLine();
    public ComboValue getRepFullNameField();
    public ComboValue getRepDisplayName();
    public ComboValue getRepAddress();
    public ComboValue getRepHouseNumber();
    public ComboValue getRepPoBoxLine();
    public ComboValue getRepPostalCode();
    public ComboValue getRepCity();
    public ComboValue getRepPhone();
    public ComboValue getRepEmail();
    public ComboValue getRepFax();
    public ComboValue getRepPid();
    public ComboValue getRepVatNumber();
    /** Street and house number in one line. */
    public ComboValue getRepStreetNumber();
    /** Postal code and city in one line. */
    public ComboValue getRepPlzOrt();
    public FieldGroup getGroup(String name);
    public ComboValue getFirmNameSupplement();
    public ComboValue getRepPoBox();
    public ComboValue getRepFullNameText();

    /**
     * The representative's address has no country, region, floor or door line; null leaves each
     * out of the address lines built from these fields.
     */
    default ComboValue getCountryField() {
        return null;
    }

    default ComboValue getRegionField() {
        return null;
    }

    default ComboValue getFloorField() {
        return null;
    }

    default ComboValue getDoorField() {
        return null;
    }
}
