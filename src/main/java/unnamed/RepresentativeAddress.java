/*
 * Holds a representative's name, firm, address and contact data. Input fields are fetched from the
 * owner form by inherited keys on each call, while the derived fields and a set of address line
 * groups are created locally. dispose builds a required-fields check and a chain of joins whose
 * targets feed one another. Street and house number become streetNumber, postal code and city
 * become plzOrt, both combine into the full address, and that in turn forms the name-and-address
 * line.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Полета с данните и адреса на представителя.
 */
public class RepresentativeAddress extends RepresentativeKeys implements ExtendedFieldSet {

    /**
     * Derived fields that live only in this object and are filled by the rules in dispose.
     */
    private final ComboValue repFullNameField;
    /**
     * Target of the last-name and streetNumber join; nothing else here reads it.
     */
    private final ComboValue repFullNameStreetField;
    /**
     * Filled from the full name and the full address, the final link of the join chain.
     */
    private final ComboValue repFullNameAddressField;
    /**
     * streetNumber plus plzOrt, joined with ", ".
     */
    private final ComboValue repFullAddressField;
    /**
     * Intermediate value, read by both the last-name join and the full-address join.
     */
    private final ComboValue repStreetNumberField;
    /**
     * Postal code plus city, read by both the full-address join and the PO box line join.
     */
    private final ComboValue repPlzOrtField;
    /**
     * Passed first to RequiredFieldsValidator, ahead of the thirteen representative input fields.
     */
    private final BooleanValue repInfoPresentFlag;

    /**
     * Firm joined with its supplement.
     */
    private final ComboValue firmNameSupplementField;
    /**
     * plzOrt joined with the PO box.
     */
    private final ComboValue repPoBoxLineField;
    /**
     * Phone and e-mail on one line.
     */
    private final ComboValue repPhoneEmailField;

    /**
     * Filled once in the constructor and only read afterwards through getGroup.
     */
    protected final Map<String, FieldGroup> addresses;

    /**
     * Source of every input field and of the two representation flags; the derived fields above
     * are not taken from it.
     */
    final AbstractStammdataForm owner;

    public RepresentativeAddress(final AbstractStammdataForm owner) {

        this.owner = owner;

        repFullNameField = new ComboValue("RepresentativeFullName");
        repFullNameStreetField = new ComboValue("RepFullNameStreet");
        repFullNameAddressField = new ComboValue("RepFullNameAddress");
        repFullAddressField = new ComboValue("RepFullAddress");
        repStreetNumberField = new ComboValue("VertreterStrasseNummer");
        repPlzOrtField = new ComboValue("VertreterPlzOrt");
        repInfoPresentFlag = new BooleanValue("RepInfoPresent");

        firmNameSupplementField = new ComboValue("FirmaNameZusatz");
        repPoBoxLineField = new ComboValue("VertreterPlzOrtPostfach");
        repPhoneEmailField = new ComboValue("VertreterPhoneEmail");

        // Groups map a line count to a key prefix, for example 7 lines under "VertAddr_7_".
        // getAddress returns null for any other name.
        addresses = new HashMap<>();
        // Each entry pairs a line count with its own key prefix; the street group and the
        // three-line address group both have three lines but different prefixes.
        addresses.put("RepNameStreet3", new ItemList3(3, "VertStreet_3_"));
        addresses.put("RepNameAddr3", new ItemList3(3, "VertAddr_3_"));
        addresses.put("RepNameAddr4", new ItemList3(4, "VertAddr_4_"));
        addresses.put("RepAddr5", new ItemList3(5, "VertAddr_5_"));
        // RepAddr5 and RepAddr5A both have five lines and differ only in prefix, "VertAddr_5_"
        // versus "VertAddr_5a_".
        addresses.put("RepAddr5A", new ItemList3(5, "VertAddr_5a_"));
        addresses.put("RepAddr6", new ItemList3(6, "VertAddr_6_"));
        addresses.put("RepAddr7", new ItemList3(7, "VertAddr_7_"));

    }

    /**
     * Builds the representative's derived fields from the entered ones. Several targets feed later
     * steps, for example streetNumber and plzOrt.
     */
    @Override
    public void dispose() {

        // The presence flag comes first and is followed by every representative input field.
        new RequiredFieldsValidator(
            isRepInfoPresent(),
            getRepSalutation(),
            getRepFirm(),
            getRepLastName(),
            getRepFirstName(),
            getRepAddress(),
            getRepHouseNumber(),
            getRepPostalCode(),
            getRepCity(),
            getRepPhone(),
            getRepEmail(),
            getRepFax(),
            getRepPid(),
            getRepVatNumber()
        );

        // The full-name text is derived from first and last name only when the configuration is
        // initialized and not shared (as in Calculator.prepareDefaults); otherwise the field
        // keeps whatever was entered or loaded.
        if (!AppConfig.isUninitialized() && AppConfig.getInstance().isNotShared()) {
            // Joins first name, then last name, using the three-argument form with no separator
            // argument, the same form used for the streetNumber and plzOrt joins below.
            new StringConcatenator(getRepFirstName(), getRepLastName(), getRepFullNameText());
        }

        // This join uses "," with no space, unlike the ", " used by the later joins.
        new StringConcatenator(
            new ComboValue[]{getRepFirm(), getRepFullNameText()},
            getRepFullName(),
            ","
        );

        // Street + house number gives streetNumber, which the next rule and the full-address rule
        // both read.
        new StringConcatenator(getRepAddress(), getRepHouseNumber(), getRepStreetNumber());
        // Reads streetNumber from the line above, so the last name is joined with street and house
        // number together rather than with the street alone.
        new StringConcatenator(getRepLastName(), getRepStreetNumber(), getRepFullNameStreet());
        // plzOrt is read again by the full-address and PO box joins further down.
        new StringConcatenator(getRepPostalCode(), getRepCity(), getRepPlzOrt());

        // Array form with an explicit separator: for streetNumber S and plzOrt P, the result is S,
        // then ", ", then P.
        new StringConcatenator(
            new ComboValue[]{getRepStreetNumber(), getRepPlzOrt()},
            getRepFullAddress(),
            ", "
        );

        // Both inputs are themselves join targets above, so this value depends on firm, name text,
        // street, house number, postal code and city.
        new StringConcatenator(
            new ComboValue[]{getRepFullName(), getRepFullAddress()},
            getRepFullNameAddress(),
            ", "
        );

        // Firm and supplement come straight from the owner, apart from the name chain.
        new StringConcatenator(
            new ComboValue[]{getRepFirm(), getRepSupplement()},
            getFirmNameSupplement(),
            ", "
        );

        // Reuses plzOrt from the earlier join and appends the PO box.
        new StringConcatenator(
            new ComboValue[]{getRepPlzOrt(), getRepPoBox()},
            getRepPoBoxLine(),
            ", "
        );

        // Last join; phone and e-mail are also among the fields handed to the required check at
        // the top.
        new StringConcatenator(
            new ComboValue[]{getRepPhone(), getRepEmail()},
            getRepPhoneEmail(),
            ", "
        );

    }

    @Override
    public BooleanValue getRepFlagPrimary() {
        // The two flags use separate keys; nothing in this class ties one to the other.
        return owner.getFlag(representationKey);
    }

    @Override
    public BooleanValue getRepFlagSecondary() {
        return owner.getFlag(noRepresentationKey);
    }

    public BooleanValue isRepInfoPresent() {
        // A local flag, not an owner field; it is the first value given to the required-fields
        // check.
        return repInfoPresentFlag;
    }

    @Override
    public ComboValue getRepFullName() {
        return repFullNameField;
    }

    @Override
    public ComboValue getRepFullNameStreet() {
        return repFullNameStreetField;
    }

    public ComboValue getRepFullNameAddress() {
        return repFullNameAddressField;
    }

    @Override
    public ComboValue getRepFullAddress() {
        return repFullAddressField;
    }

    @Override
    public ComboValue getRepPlzOrt() {
        return repPlzOrtField;
    }

    @Override
    public ComboValue getRepPoBoxLine() {
        return repPoBoxLineField;
    }

    public ComboValue getRepPhoneEmail() {
        return repPhoneEmailField;
    }

    @Override
    public ComboValue getRepStreetNumber() {
        return repStreetNumberField;
    }

    @Override
    public ComboValue getRepSalutation() {
        // This and the owner input getters below look the field up by inherited key on every call
        // and hold no reference.
        return owner.getTextField(salutationKey);
    }

    @Override
    public ComboValue getRepFirm() {
        return owner.getTextField(firmKey);
    }

    @Override
    public ComboValue getRepSupplement() {
        return owner.getTextField(supplementKey);
    }

    @Override
    public ComboValue getFirmNameSupplement() {
        return firmNameSupplementField;
    }

    @Override
    public ComboValue getRepLastName() {
        return owner.getTextField(lastNameKey);
    }

    @Override
    public ComboValue getRepFirstName() {
        return owner.getTextField(firstNameKey);
    }

    @Override
    public ComboValue getRepAddress() {
        return owner.getTextField(addressKey);
    }

    @Override
    public ComboValue getRepHouseNumber() {
        return owner.getTextField(houseNumberKey);
    }

    @Override
    public ComboValue getRepPoBox() {
        return owner.getTextField(poBoxKey);
    }

    @Override
    public ComboValue getRepPostalCode() {
        return owner.getTextField(postalCodeKey);
    }

    @Override
    public ComboValue getRepCity() {
        return owner.getTextField(cityKey);
    }

    @Override
    public ComboValue getRepPhone() {
        return owner.getTextField(phoneKey);
    }

    @Override
    public ComboValue getRepEmail() {
        return owner.getTextField(emailKey);
    }

    @Override
    public ComboValue getRepFax() {
        return owner.getTextField(faxKey);
    }

    @Override
    public ComboValue getRepPid() {
        return owner.getTextField(pidKey);
    }

    @Override
    public ComboValue getRepVatNumber() {
        return owner.getTextField(vatKey);
    }

    @Override
    public ComboValue getRepFullNameText() {
        // Looked up from the owner like the other inputs, but it is also a join target in dispose
        // when the configuration check passes.
        return owner.getTextField(fullNameKey);
    }

    @Override
    public FieldGroup getGroup(final String keys) {
        // Returns null for any name not registered in the constructor, for example "RepAddr8".
        return addresses.get(keys);
    }

}
