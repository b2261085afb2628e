/*
 * Holds the personal-data section's field keys as public constants bound to one private container
 * named "PD" under TaxAuthorityGroup.INSTANCE. OptionField is used for most keys and takes a
 * second string plus a boolean. CheckboxField is used for the yes/no style keys and always gets an
 * empty second string, and DateDataKey is used for the birth dates and the SteuerVon/SteuerBis
 * pair. Many keys come in pairs with _EG and _ST suffixes, one constant per suffix. An
 * OptionField's second string is sometimes the key itself, sometimes empty and sometimes a shared
 * string such as Adresse, so it cannot be derived from the key.
 */
package unnamed;

/**
 * The class is final with a private constructor. Its single instance serves only as the container
 * argument for the constants below.
 */
public final class PersonalDataFields extends FormContainer {
    /**
     * This is declared first because static fields initialize top to bottom, so a constant placed
     * above it would be built with a null container. "PD" is the name handed to FormContainer.
     */
    private static final PersonalDataFields category = new PersonalDataFields(TaxAuthorityGroup.INSTANCE, "PD");
    /**
     * The _EG and _ST pairs are separate constants with separate keys. A change to one half of a
     * pair is not mirrored to the other, so edit both when the two must stay alike.
     */
    public static final OptionField ahvNumberPrimary = new OptionField(category, "AHVnummer_EG", "AHVnummer_EG", false);
    public static final OptionField ahvNumberSecondary = new OptionField(category, "AHVnummer_ST", "AHVnummer_ST", false);
    /**
     * Both salutation keys share the second string Adresse with Post_Anrede but pass true where
     * Post_Anrede passes false. The flag and the second string vary independently of each other.
     */
    public static final OptionField salutationPrimary = new OptionField(category, "Anrede_EG", "Adresse", true);
    public static final OptionField salutationSecondary = new OptionField(category, "Anrede_ST", "Adresse", true);
    public static final OptionField employerPrimary = new OptionField(category, "Arbeitgeber_EG", "Arbeitgeber_EG", false);
    public static final OptionField employerSecondary = new OptionField(category, "Arbeitgeber_ST", "Arbeitgeber_ST", false);
    public static final OptionField workplacePrimary = new OptionField(category, "Arbeitsort_EG", "Arbeitsort_EG", false);
    public static final OptionField workplaceSecondary = new OptionField(category, "Arbeitsort_ST", "Arbeitsort_ST", false);
    /**
     * The bank, post-account and IBAN keys pass an empty second string and false, like most keys
     * without an _EG or _ST suffix.
     */
    public static final OptionField bankAccountNumber = new OptionField(category, "BankkontoNr", "", false);
    public static final OptionField bankName = new OptionField(category, "BankName", "", false);
    public static final OptionField bankCity = new OptionField(category, "BankOrt", "", false);
    public static final OptionField bankZip = new OptionField(category, "BankPLZ", "", false);
    public static final OptionField occupationPrimary = new OptionField(category, "Beruf_EG", "Beruf_EG", false);
    public static final OptionField occupationSecondary = new OptionField(category, "Beruf_ST", "Beruf_ST", false);
    /**
     * The checkbox keys come as answer pairs, such as Ja/Nein, NeuesKonto with NeuesKonto_nein and
     * Vertretung with Vertretung_Nein. Each answer is its own key, and nothing in this class ties
     * the two halves of a pair together.
     */
    public static final CheckboxField checkboxAgentInactiveYes = new CheckboxField(category, "CbVertreterInaktiv_Ja", "");
    public static final CheckboxField checkboxAgentInactiveNo = new CheckboxField(category, "CbVertreterInaktiv_Nein", "");
    public static final CheckboxField checkboxAgentWalkInYes = new CheckboxField(category, "CbVertreterLaufkunde_Ja", "");
    public static final CheckboxField checkboxAgentWalkInNo = new CheckboxField(category, "CbVertreterLaufkunde_Nein", "");
    public static final OptionField clearingNumber = new OptionField(category, "ClearingNr", "", false);
    public static final OptionField emailPrimary = new OptionField(category, "EMail_EG", "", false);
    public static final OptionField emailSecondary = new OptionField(category, "EMail_ST", "", false);
    /**
     * Birth dates use DateDataKey, which takes no boolean flag. Its second string repeats the key.
     */
    public static final DateDataKey birthDatePrimary = new DateDataKey(category, "Geburtsdatum_EG", "Geburtsdatum_EG");
    public static final DateDataKey birthDateSecondary = new DateDataKey(category, "Geburtsdatum_ST", "Geburtsdatum_ST");
    public static final OptionField ibanAccountNumber = new OptionField(category, "IBANkontoNr", "", false);
    public static final OptionField ibanPostAccountNumber = new OptionField(category, "IBANPostkontoNr", "", false);
    public static final CheckboxField isMainTaxDomicile = new CheckboxField(category, "isHauptsteuerdomizil", "");
    public static final CheckboxField isSecondaryTaxDomicile = new CheckboxField(category, "isNebensteuerdomizil", "");
    /**
     * Both Konfession keys pass true as the flag, as do the salutation, Zivilstand,
     * SteuergemeindeOrt and SteuergemeindePLZ keys. Every other OptionField constant here passes
     * false.
     */
    public static final OptionField denominationPrimary = new OptionField(category, "Konfession_EG", "Konfession_EG", true);
    public static final OptionField denominationSecondary = new OptionField(category, "Konfession_ST", "Konfession_ST", true);
    public static final OptionField accountOpening = new OptionField(category, "KontoAuf", "", false);
    public static final OptionField mandateManagerInternal = new OptionField(category, "MandatsleiterIntern", "", false);
    public static final OptionField namePrimary = new OptionField(category, "Name_EG", "Name_EG", false);
    public static final OptionField nameSecondary = new OptionField(category, "Name_ST", "Name_ST", false);
    /**
     * The new AHV number keys reuse the second strings of the older AHV keys, AHVnummer_EG and
     * AHVnummer_ST, instead of repeating their own key. This means two constants per suffix share
     * that string.
     */
    public static final OptionField newAhvNumberPrimary = new OptionField(category, "NeueAHVNummer_EG", "AHVnummer_EG", false);
    public static final OptionField newAhvNumberSecondary = new OptionField(category, "NeueAHVNummer_ST", "AHVnummer_ST", false);
    public static final CheckboxField newAccountYes = new CheckboxField(category, "NeuesKonto", "");
    public static final CheckboxField newAccountNo = new CheckboxField(category, "NeuesKonto_nein", "");
    public static final OptionField pidNumber = new OptionField(category, "Nr_PID", "", false);
    public static final OptionField regNumber = new OptionField(category, "Nr_REG", "", false);
    public static final CheckboxField pensionFundYesPrimary = new CheckboxField(category, "Pensionskasse_Ja_EG", "");
    public static final CheckboxField pensionFundYesSecondary = new CheckboxField(category, "Pensionskasse_Ja_ST", "");
    public static final CheckboxField pensionFundNoPrimary = new CheckboxField(category, "Pensionskasse_Nein_EG", "");
    public static final CheckboxField pensionFundNoSecondary = new CheckboxField(category, "Pensionskasse_Nein_ST", "");
    public static final OptionField postAccountOpening = new OptionField(category, "PostKontoAuf", "", false);
    public static final OptionField postAccountNumber = new OptionField(category, "PostkontoNr", "", false);
    public static final OptionField postCity = new OptionField(category, "PostOrt", "", false);
    /**
     * PostPLZ and Post_PLZ differ only by the underscore and are two distinct constants. PostPLZ
     * sits with PostkontoNr and PostOrt, while Post_PLZ belongs to the Post_-prefixed address
     * keys, so match the string exactly.
     */
    public static final OptionField postZip = new OptionField(category, "PostPLZ", "", false);
    public static final OptionField postAddressName = new OptionField(category, "Post_AdresseName", "", false);
    public static final OptionField postSalutation = new OptionField(category, "Post_Anrede", "Adresse", false);
    public static final OptionField postHouseNumber = new OptionField(category, "Post_HausNummer", "", false);
    public static final OptionField postCountry = new OptionField(category, "Post_Land", "", false);
    public static final OptionField postZipCode = new OptionField(category, "Post_PLZ", "", false);
    public static final OptionField postPoBox = new OptionField(category, "Post_Postfach", "", false);
    public static final OptionField postStreet = new OptionField(category, "Post_Strasse", "", false);
    public static final OptionField postLocality = new OptionField(category, "Post_Wohnort", "", false);
    public static final OptionField postAddressSupplement = new OptionField(category, "Post_ZusatzName", "", false);
    /**
     * Only the _ST side has Quellensteuerpflichtig checkboxes; there is no _EG counterpart in this
     * class.
     */
    public static final CheckboxField quellensteuerYesSecondary = new CheckboxField(category, "Quellensteuerpflichtig_ja_ST", "");
    public static final CheckboxField quellensteuerNoSecondary = new CheckboxField(category, "Quellensteuerpflichtig_nein_ST", "");
    public static final OptionField caseworkerEmail = new OptionField(category, "SachbearbeiterEmail", "", false);
    public static final OptionField caseworkerFax = new OptionField(category, "SachbearbeiterFax", "", false);
    public static final OptionField caseworkerInternal = new OptionField(category, "SachbearbeiterIntern", "", false);
    public static final OptionField caseworkerName = new OptionField(category, "SachbearbeiterName", "", false);
    public static final OptionField caseworkerPhone = new OptionField(category, "SachbearbeiterTel", "", false);
    public static final CheckboxField selfEmployedYesPrimary = new CheckboxField(category, "Selbstaendig_Ja_EG", "");
    public static final CheckboxField selfEmployedYesSecondary = new CheckboxField(category, "Selbstaendig_Ja_ST", "");
    public static final CheckboxField selfEmployedNoPrimary = new CheckboxField(category, "Selbstaendig_Nein_EG", "");
    public static final CheckboxField selfEmployedNoSecondary = new CheckboxField(category, "Selbstaendig_Nein_ST", "");
    public static final DateDataKey taxUntil = new DateDataKey(category, "SteuerBis", "Unterj\u00e4hrig");
    public static final OptionField taxMunicipalityCity = new OptionField(category, "SteuergemeindeOrt", "SteuergemeindeOrt", true);
    public static final OptionField taxMunicipalityZip = new OptionField(category, "SteuergemeindePLZ", "", true);
    public static final DateDataKey taxFrom = new DateDataKey(category, "SteuerVon", "Unterj\u00e4hrig");
    /**
     * The TelefonG and TelefonP keys pass a non-empty second string, while the TelefonMobil keys
     * pass an empty one.
     */
    public static final OptionField phoneWorkPrimary = new OptionField(category, "TelefonG_EG", "TelefonG_EG", false);
    public static final OptionField phoneWorkSecondary = new OptionField(category, "TelefonG_ST", "TelefonG_ST", false);
    public static final OptionField phoneMobilePrimary = new OptionField(category, "TelefonMobil_EG", "", false);
    public static final OptionField phoneMobileSecondary = new OptionField(category, "TelefonMobil_ST", "", false);
    public static final OptionField phonePrivatePrimary = new OptionField(category, "TelefonP_EG", "TelefonG_EG", false);
    public static final OptionField phonePrivateSecondary = new OptionField(category, "TelefonP_ST", "TelefonP_ST", false);
    public static final OptionField titlePrimary = new OptionField(category, "Titel_EG", "", false);
    public static final OptionField titleSecondary = new OptionField(category, "Titel_ST", "", false);
    /**
     * The Vertreter keys have no _EG/_ST split. Each passes an empty second string and false.
     */
    public static final OptionField agentVbCategory = new OptionField(category, "VertreterKatVB", "", false);
    public static final OptionField agentControlNumber = new OptionField(category, "VertreterKontrollNummer", "", false);
    public static final OptionField agentAddress = new OptionField(category, "Vertreter_Adresse", "", false);
    public static final OptionField agentEmail = new OptionField(category, "Vertreter_EMail", "", false);
    public static final OptionField agentFax = new OptionField(category, "Vertreter_Fax", "", false);
    public static final OptionField agentFirm = new OptionField(category, "Vertreter_Firma", "", false);
    public static final OptionField agentHouseNumber = new OptionField(category, "Vertreter_Haus_Nr", "", false);
    public static final OptionField agentNameFirstName = new OptionField(category, "Vertreter_NameVorname", "", false);
    public static final OptionField agentCity = new OptionField(category, "Vertreter_Ort", "", false);
    public static final OptionField agentPid = new OptionField(category, "Vertreter_Pid", "", false);
    public static final OptionField agentZip = new OptionField(category, "Vertreter_PLZ", "", false);
    public static final OptionField agentPoBox = new OptionField(category, "Vertreter_Postfach", "", false);
    public static final OptionField agentPhone = new OptionField(category, "Vertreter_Tel", "", false);
    public static final OptionField agentSupplement = new OptionField(category, "Vertreter_Zusatz", "", false);
    public static final CheckboxField representation = new CheckboxField(category, "Vertretung", "");
    public static final CheckboxField representationNo = new CheckboxField(category, "Vertretung_Nein", "");
    public static final OptionField firstNamePrimary = new OptionField(category, "Vorname_EG", "Vorname_EG", false);
    public static final OptionField firstNameSecondary = new OptionField(category, "Vorname_ST", "Vorname_ST", false);
    public static final OptionField civilStatus = new OptionField(category, "Zivilstand", "Zivilstand", true);

    /**
     * The constructor is private, so no instance beyond the static one can exist. It forwards the
     * group and the name unchanged.
     */
    private PersonalDataFields(FormGroup group, String name) {
        super(group, name);
    }
}
