/*
 * Holds, as static constants, the form field keys for a company's representative: contact,
 * address, identifiers and the representation answer. Subclasses and same-package code read them
 * directly, and the class keeps no instance state.
 */
package unnamed;

/**
 * Клас ключовете до значенията от компонентите за представителя на фирмата.
 */
public class RepresentativeKeys {

    /**
     * Protected, so only subclasses and classes in this package can create an instance; the
     * constants need none.
     */
    protected RepresentativeKeys() {
    }

    /**
     * Computed once when the class is loaded, so AbstractStammdataForm.fieldKey must work without
     * any form instance at that point.
     */
    protected final static String salutationKey = AbstractStammdataForm.fieldKey("Vertreter_Anrede");
    protected final static String firmKey = AbstractStammdataForm.fieldKey("Vertreter_Firma");
    protected final static String supplementKey = AbstractStammdataForm.fieldKey("Vertreter_Zusatz");
    protected final static String lastNameKey = AbstractStammdataForm.fieldKey("Vertreter_Name");
    protected final static String firstNameKey = AbstractStammdataForm.fieldKey("Vertreter_Vorname");
    protected final static String fullNameKey = AbstractStammdataForm.fieldKey("Vertreter_NameVorname");
    protected final static String addressKey = AbstractStammdataForm.fieldKey("Vertreter_Adresse");
    protected final static String houseNumberKey = AbstractStammdataForm.fieldKey("Vertreter_Haus_Nr");
    protected final static String poBoxKey = AbstractStammdataForm.fieldKey("Vertreter_Postfach");
    protected final static String postalCodeKey = AbstractStammdataForm.fieldKey("Vertreter_PLZ");
    protected final static String cityKey = AbstractStammdataForm.fieldKey("Vertreter_Ort");
    protected final static String phoneKey = AbstractStammdataForm.fieldKey("Vertreter_Tel");
    protected final static String emailKey = AbstractStammdataForm.fieldKey("Vertreter_EMail");
    protected final static String faxKey = AbstractStammdataForm.fieldKey("Vertreter_Fax");
    protected final static String pidKey = AbstractStammdataForm.fieldKey("Vertreter_Pid");
    protected final static String vatKey = AbstractStammdataForm.fieldKey("Vertreter_MwstNt");

    /**
     * Two keys for the representation answer, the second one named for the "no" case.
     */
    protected final static String representationKey = AbstractStammdataForm.fieldKey("Vertretung");
    protected final static String noRepresentationKey = AbstractStammdataForm.fieldKey("Vertretung_Nein");

}
