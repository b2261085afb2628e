/*
 * Gives access to a form's postal address. The entered parts, such as salutation, name, street,
 * postal code and city, are fetched from the owning form on every call. The eight combined fields
 * are own ComboValues, created once in the constructor. Named address layouts of three to six
 * entries are also kept and looked up through getGroup. dispose builds the joiner and
 * concatenation rules that link the entered parts to the combined fields, and hands each one to
 * the owner through addRule.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Класа осигуряваща интерфейс за работа с поштенския адрес.
 */
public class PostalAddress implements FieldSet {

    private final String salutationKey;
    private final String addressNameKey;
    private final String addressSupplementKey;
    private final String poBoxKey;
    private final String streetKey;
    private final String houseNumberKey;
    private final String streetNumberKey;
    private final String postalCodeKey;
    private final String cityKey;
    private final String countryKey;
    private final String cityPostalKey;
    private final String streetPoBoxKey;
    private final String completeNameKey;
    private final String nameSupplementKey;
    private final String firstNameOnlyKey;
    private final String nameOnlyKey;
    private final String completeAddressKey;
    private final String completeNameAddressKey;

    /**
     * These combined fields exist only on this object; dispose passes them to the rule objects
     * together with the entered fields.
     */
    private ComboValue cityPostalField;
    private ComboValue streetPoBoxField;
    private ComboValue completeNameField;
    private ComboValue nameSupplementField;
    private ComboValue firstNameField;
    private ComboValue nameOnlyField;
    private ComboValue completeAddressField;
    private ComboValue completeNameAddressField;

    /**
     * PersonFormBase reads the "NoNamesAddr4" entry in its constructor, so this map must be filled
     * before any person form is built.
     */
    protected final Map<String, FieldGroup> addresses;

    final AbstractStammdataForm owner;

    /**
     * Конструктора на класа поштенски адрес.
     * @param owner Референция към обекта от който е извикана класата.
     */
    public PostalAddress(final AbstractStammdataForm owner) {

        this.owner = owner;

        salutationKey = AbstractStammdataForm.fieldKey("Post_Anrede");
        addressNameKey = AbstractStammdataForm.fieldKey("Post_AdresseName");
        addressSupplementKey = AbstractStammdataForm.fieldKey("Post_ZusatzName");
        poBoxKey = AbstractStammdataForm.fieldKey("Post_Postfach");
        streetKey = AbstractStammdataForm.fieldKey("Post_Strasse");
        houseNumberKey = AbstractStammdataForm.fieldKey("Post_HausNummer");
        streetNumberKey = AbstractStammdataForm.fieldKey("Post_StrasseNummer");
        postalCodeKey = AbstractStammdataForm.fieldKey("Post_PLZ");
        cityKey = AbstractStammdataForm.fieldKey("Post_Wohnort");
        countryKey = AbstractStammdataForm.fieldKey("Post_Land");
        cityPostalKey = AbstractStammdataForm.fieldKey("WohnortPlzAndOrt");
        streetPoBoxKey = AbstractStammdataForm.fieldKey("StrasseUndPostfach");
        completeNameKey = AbstractStammdataForm.fieldKey("CompleteName");
        nameSupplementKey = AbstractStammdataForm.fieldKey("NameUndZusatzname");
        firstNameOnlyKey = AbstractStammdataForm.fieldKey("VornameOnly_ST_EG");
        nameOnlyKey = AbstractStammdataForm.fieldKey("NameOnly_ST_EG");
        completeAddressKey = AbstractStammdataForm.fieldKey("CompleteAdresse");
        completeNameAddressKey = AbstractStammdataForm.fieldKey("CompleteNameUndAdresse");

        cityPostalField = new ComboValue(cityPostalKey);
        streetPoBoxField = new ComboValue(streetPoBoxKey);
        completeNameField = new ComboValue(completeNameKey);
        nameSupplementField = new ComboValue(nameSupplementKey);
        firstNameField = new ComboValue(firstNameOnlyKey);
        nameOnlyField = new ComboValue(nameOnlyKey);
        completeAddressField = new ComboValue(completeAddressKey);
        completeNameAddressField = new ComboValue(completeNameAddressKey);

        // The map must exist before initAddresses puts entries into it; swapping these two lines
        // throws NullPointerException.
        addresses = new HashMap<>();
        initAddresses();

    }

    @Override
    public ComboValue getCityPostal() {
        return cityPostalField;
    }

    @Override
    public ComboValue getStreetPoBox() {
        return streetPoBoxField;
    }

    @Override
    public ComboValue getCompleteName() {
        return completeNameField;
    }

    @Override
    public ComboValue getNameSupplement() {
        return nameSupplementField;
    }

    @Override
    public ComboValue getFirstName() {
        return firstNameField;
    }

    @Override
    public ComboValue getNameOnly() {
        return nameOnlyField;
    }

    @Override
    public ComboValue getCompleteAddress() {
        return completeAddressField;
    }

    public ComboValue getCompleteNameAddress() {
        return completeNameAddressField;
    }

    @Override
    public ComboValue getSalutation() {
        return owner.getTextField(salutationKey);
    }

    @Override
    public ComboValue getAddressName() {
        return owner.getTextField(addressNameKey);
    }

    @Override
    public ComboValue getAddressSupplement() {
        return owner.getTextField(addressSupplementKey);
    }

    @Override
    public ComboValue getPoBox() {
        return owner.getTextField(poBoxKey);
    }

    @Override
    public ComboValue getStreet() {
        return owner.getTextField(streetKey);
    }

    @Override
    public ComboValue getHouseNumber() {
        return owner.getTextField(houseNumberKey);
    }

    @Override
    public ComboValue getStreetNumber() {
        return owner.getTextField(streetNumberKey);
    }

    @Override
    public ComboValue getPostalCode() {
        return owner.getTextField(postalCodeKey);
    }

    @Override
    public ComboValue getCity() {
        return owner.getTextField(cityKey);
    }

    @Override
    public ComboValue getCountry() {
        return owner.getTextField(countryKey);
    }

    protected void addAddress(final String key, final FieldGroup group) {
        addresses.put(key, group);
    }

    protected void initAddresses() {
        // Each entry pairs a count with a field prefix, so "NamesAddr5b" holds count 5 and prefix
        // "Addr_5b_". Lookups use the key, which means getGroup("Addr_5b_") returns null.
        addAddress("NamesAddr3", new ItemList3(3, "Addr_3_"));
        addAddress("NamesAddr4", new ItemList3(4, "Addr_4a_"));
        addAddress("NoNamesAddr4", new ItemList3(4, "Addr_4b_"));
        addAddress("NamesAddr5a", new ItemList3(5, "Addr_5a_"));
        addAddress("NamesAddr5b", new ItemList3(5, "Addr_5b_"));
        addAddress("NamesAddr5c", new ItemList3(5, "Addr_5c_"));
        addAddress("NamesAddr6", new ItemList3(6, "Addr_6_"));
        addAddress("NamesAddr6a", new ItemList3(6, "Addr_6a_"));
    }

    @Override
    public FieldGroup getGroup(final String name) {
        // Returns null for any name not registered in initAddresses, and PersonFormBase
        // dereferences the result directly.
        return addresses.get(name);
    }

    @Override
    public void dispose() {

        // Address name and supplement are the parts and the name supplement field is the target,
        // joined with the owner's join mode and the localized label from
        // TaxDataLabels.getAndLabel.
        final FieldJoiner fieldJoiner = new FieldJoiner(
            owner.getJoinMode(),
            owner.getLabels().getAndLabel()
        );

        fieldJoiner.setParts(getAddressName(), getAddressSupplement());
        fieldJoiner.setTarget(getNameSupplement());

        owner.addRule(fieldJoiner);

        // Postal code and city feed the combined city field, which the complete-address rule below
        // reads again.
        owner.addRule(new StringConcatenator(
            getPostalCode(),
            getCity(),
            getCityPostal()
        ));

        owner.addRule(new FullNameSplitter(
            getStreet(),
            getHouseNumber(),
            getStreetNumber()
        ));

        // The complete address is built from two combined fields, street/PO box and city line,
        // with ", " as separator, so it depends on the location joiner and on the city rule above.
        owner.addRule(new StringConcatenator(
            getStreetPoBox(),
            getCityPostal(),
            getCompleteAddress(),
            ", "
        ));

        // PO box and street number are the sources and the street/PO box field is the target. This
        // closes the chain from the entered parts to street/PO box, then to the complete address,
        // then to the complete name and address.
        final LocationTextJoiner locationJoiner = new LocationTextJoiner();
        locationJoiner.setSources(getPoBox(), getStreetNumber());
        locationJoiner.bindTarget(getStreetPoBox());

        owner.addRule(locationJoiner);

        // Last link: complete name and complete address, separated by ", ", feed the complete name
        // and address field.
        owner.addRule(new StringConcatenator(
            getCompleteName(),
            getCompleteAddress(),
            getCompleteNameAddress(),
            ", "
        ));

    }

}
