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
     * The representative's address has no country, region, floor or door line: the region is
     * null, the others an empty value, which the address lines built from these fields leave out
     * (RepresentativeAddressBinder reads them without a null check).
     */
    default ComboValue getCountryField() {
        return new ComboValue();
    }

    default ComboValue getRegionField() {
        return null;
    }

    default ComboValue getFloorField() {
        return new ComboValue();
    }

    default ComboValue getDoorField() {
        return new ComboValue();
    }

    // The representative's lines (code 0024) and reference under the names the NE reference form
    // uses: 1 salutation, 2 name, 3 address, 4 postal code and city, 5 phone.

    default ComboValue getLine1() {
        return getRepSalutation();
    }

    default ComboValue getLine2() {
        return getRepLastName();
    }

    default ComboValue getLine3() {
        return getRepAddress();
    }

    default ComboValue getLine4() {
        return getRepPlzOrt();
    }

    default ComboValue getLine5() {
        return getRepPhone();
    }

    default ComboValue getPostalCode() {
        return getRepPostalCode();
    }

    default ComboValue getCity() {
        return getRepCity();
    }

    /** The representative's reference, a type letter and a number. */
    default ComboValue getAgentNumber() {
        return getRepPid();
    }

    default ComboValue getAgentType() {
        return getAgentNumber();
    }
}
