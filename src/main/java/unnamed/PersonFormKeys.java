/*
 * Gathers the keys for person master-data fields as protected static constants: name, AHV numbers,
 * birth date, employment, contact details and the yes/no pension and self-employment choices.
 * Subclasses and same-package code all share this one set of keys.
 */
package unnamed;

/**
 * Holds the form field keys as constants, each resolved once through AbstractStammdataForm.fieldKey when the class is
 * first initialised, in declaration order.
 */
public class PersonFormKeys {

    /**
     * The constructor is protected so other code cannot create instances freely, yet the class can
     * still be extended to give subclasses in other packages the protected keys.
     */
    protected PersonFormKeys() {}

    /**
     * Each key is computed by a call in a static initialiser, so an exception thrown by fieldKey
     * here would surface as an ExceptionInInitializerError the first time the class is used.
     */
    protected static final String salutation = AbstractStammdataForm.fieldKey("Anrede");
    protected static final String lastName = AbstractStammdataForm.fieldKey("Name");
    protected static final String firstName = AbstractStammdataForm.fieldKey("Vorname");
    protected static final String ahvNumber = AbstractStammdataForm.fieldKey("AHVNummer");
    protected static final String newAhvNumber = AbstractStammdataForm.fieldKey("NeueAHVNummer");
    protected static final String birthDate = AbstractStammdataForm.fieldKey("Geburtsdatum");
    protected static final String religion = AbstractStammdataForm.fieldKey("Konfession");
    protected static final String occupation = AbstractStammdataForm.fieldKey("Beruf");
    protected static final String employer = AbstractStammdataForm.fieldKey("Arbeitgeber");
    protected static final String employer2 = AbstractStammdataForm.fieldKey("Arbeitgeber2");
    protected static final String workPlace = AbstractStammdataForm.fieldKey("Arbeitsort");
    protected static final String workSince = AbstractStammdataForm.fieldKey("ArbeitSeit");
    protected static final String phoneWork = AbstractStammdataForm.fieldKey("TelefonG");
    protected static final String phonePrivate = AbstractStammdataForm.fieldKey("TelefonP");
    protected static final String gender = AbstractStammdataForm.fieldKey("Geschlecht");
    protected static final String email = AbstractStammdataForm.fieldKey("EMail");
    /**
     * Yes and No each get their own key rather than sharing one field, and the same pairing
     * repeats for self-employment below.
     */
    protected static final String pensionFundYes = AbstractStammdataForm.fieldKey("Pensionskasse_Ja");
    protected static final String pensionFundNo = AbstractStammdataForm.fieldKey("Pensionskasse_Nein");
    protected static final String selfEmployedYes = AbstractStammdataForm.fieldKey("Selbstaendig_Ja");
    protected static final String selfEmployedNo = AbstractStammdataForm.fieldKey("Selbstaendig_Nein");
}
