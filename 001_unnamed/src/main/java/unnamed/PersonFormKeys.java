package unnamed;

/**
 * Holds the form field keys as constants, each resolved once through FieldKeys when the class is
 * first initialised, in declaration order.
 */
public class PersonFormKeys {

    /**
     * Protected so subclasses can inherit the keys while other code outside the package cannot
     * create instances.
     */
    protected PersonFormKeys() {}

    protected static final String salutation = FieldKeys.resolve("Anrede");
    protected static final String lastName = FieldKeys.resolve("Name");
    protected static final String firstName = FieldKeys.resolve("Vorname");
    protected static final String ahvNumber = FieldKeys.resolve("AHVNummer");
    protected static final String newAhvNumber = FieldKeys.resolve("NeueAHVNummer");
    protected static final String birthDate = FieldKeys.resolve("Geburtsdatum");
    protected static final String religion = FieldKeys.resolve("Konfession");
    protected static final String occupation = FieldKeys.resolve("Beruf");
    protected static final String employer = FieldKeys.resolve("Arbeitgeber");
    protected static final String employer2 = FieldKeys.resolve("Arbeitgeber2");
    protected static final String workPlace = FieldKeys.resolve("Arbeitsort");
    protected static final String workSince = FieldKeys.resolve("ArbeitSeit");
    protected static final String phoneWork = FieldKeys.resolve("TelefonG");
    protected static final String phonePrivate = FieldKeys.resolve("TelefonP");
    protected static final String gender = FieldKeys.resolve("Geschlecht");
    protected static final String email = FieldKeys.resolve("EMail");
    /**
     * Yes and No are separate keys, so each answer has its own field and both must be handled.
     */
    protected static final String pensionFundYes = FieldKeys.resolve("Pensionskasse_Ja");
    protected static final String pensionFundNo = FieldKeys.resolve("Pensionskasse_Nein");
    protected static final String selfEmployedYes = FieldKeys.resolve("Selbstaendig_Ja");
    protected static final String selfEmployedNo = FieldKeys.resolve("Selbstaendig_Nein");
}
