/*
 * Main taxable person: a PersonFormBase with suffix "_ST" that adds its own tax period, civil
 * status, mobile phone and withholding tax flags, each fetched from the owning form under a fixed
 * key.
 */
package unnamed;

/**
 * Данни на основното данъчно задължено лице.
 */
public class PrimaryTaxPerson extends PersonFormBase {

    /**
     * These initializers and the owner field below run only after the super constructor returns,
     * so nothing called from PersonFormBase's constructor may use them.
     */
    protected final String civilStatusKey = AbstractStammdataForm.fieldKey("Zivilstand");
    protected final String civilStatusSinceKey= AbstractStammdataForm.fieldKey("ZivilstandSeit");
    private final String taxFromKey = AbstractStammdataForm.fieldKey("SteuerVon");
    private final String taxToKey = AbstractStammdataForm.fieldKey("SteuerBis");
    private final String mobilePhoneKey = AbstractStammdataForm.fieldKey("TelefonMobil_ST");
    private final String withholdingYesKey = AbstractStammdataForm.fieldKey("Quellensteuerpflichtig_ja_ST");
    private final String withholdingNoKey = AbstractStammdataForm.fieldKey("Quellensteuerpflichtig_nein_ST");

    final AbstractStammdataForm owner;

    public PrimaryTaxPerson(final AbstractStammdataForm owner) {

        super(owner, "_ST");

        this.owner = owner;

    }

    @Override
    public DateValue getTaxFrom() {
        return owner.getDateField(taxFromKey);
    }

    @Override
    public DateValue getTaxTo() {
        return owner.getDateField(taxToKey);
    }

    /**
     * SpousePerson returns this same field as its own civil status, so both persons share one
     * value.
     */
    @Override
    public ComboValue getCivilStatus() {
        return owner.getChoiceField(civilStatusKey);
    }

    @Override
    public DateValue getCivilStatusSince() {
        return owner.getDateField(civilStatusSinceKey);
    }

    @Override
    public ComboValue getPhoneMobile() {
        return owner.getTextField(mobilePhoneKey);
    }

    @Override
    public BooleanValue isWithholdingYes() {
        return owner.getFlag(withholdingYesKey);
    }

    @Override
    public BooleanValue isWithholdingNo() {
        return owner.getFlag(withholdingNoKey);
    }

}
