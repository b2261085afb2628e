package unnamed;

/**
 * Provides access to a set of fields on a form.
 */
public interface FieldSet extends Disposable {
    public ComboValue getSalutation();
    public ComboValue getFirstName();
    public ComboValue getNameOnly();
    public ComboValue getCompleteName();
    public ComboValue getLastNameLine();
    public ComboValue getCompleteAddress();
    public ComboValue getAddressName();
    public ComboValue getNameSupplement();
    public ComboValue getAddressSupplement();
    public ComboValue getSeparator();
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
}
