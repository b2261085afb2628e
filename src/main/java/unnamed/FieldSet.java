package unnamed;

/**
 * Provides access to a set of fields on a form.
 */
public interface FieldSet extends Disposable {
    public ComboValue getSalutation();
    public ComboValue getFirstName();
    public ComboValue getNameOnly();
    public ComboValue getCompleteName();
    public ComboValue getCompleteAddress();
    public ComboValue getAddressName();
    public ComboValue getNameSupplement();
    public ComboValue getAddressSupplement();
    public ComboValue getStreet();
    public ComboValue getHouseNumber();
    public ComboValue getStreetNumber();
    public ComboValue getPoBox();
    public ComboValue getStreetPoBox();
    public ComboValue getPostalCode();
    public ComboValue getCity();
    public ComboValue getCityPostal();
    public ComboValue getCountry();
    public FieldGroup getGroup(String name);    

    // The address lines read the fields under these names.

    /** The salutation line. */
    default ComboValue getTitleField() { return getSalutation(); }

    /** The name line. */
    default ComboValue getFullNameField() { return getAddressName(); }

    /** The second name line. */
    default ComboValue getSecondFullNameField() { return getAddressSupplement(); }

    /** Both names on one line. */
    default ComboValue getCombinedNamesField() { return getNameSupplement(); }

    /** Street and house number. */
    default ComboValue getStreetField() { return getStreetNumber(); }

    default ComboValue getPoBoxField() { return getPoBox(); }

    /** Street and post office box on one line. */
    default ComboValue getAddressLineField() { return getStreetPoBox(); }

    /** Same as {@link #getAddressLineField()}. */
    default ComboValue getAddressSupplementField() { return getStreetPoBox(); }

    /** Postal code and city. */
    default ComboValue getCityField() { return getCityPostal(); }

    /** Same as {@link #getCityField()}. */
    default ComboValue getAdditionalLineField() { return getCityPostal(); }

    default ComboValue getCountryField() { return getCountry(); }
}
