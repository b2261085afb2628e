/*
 * Spouse or partner: a PersonFormBase with suffix "_EG" whose own fields are only the tax period
 * and mobile phone. Civil status and the withholding flags always come from the primary person
 * through owner.getStPerson().
 */
package unnamed;

/**
 * Данни на данъчно задължения съпруг или партньор.
 */
public class SpousePerson extends PersonFormBase {

    private final String taxFromKey = AbstractStammdataForm.fieldKey("SteuerVon_EG");
    private final String taxToKey = AbstractStammdataForm.fieldKey("SteuerBis_EG");
    private final String mobilePhoneKey = AbstractStammdataForm.fieldKey("TelefonMobil_EG");

    final AbstractStammdataForm owner;

    public SpousePerson(final AbstractStammdataForm owner) {

        super(owner, "_EG");

        this.owner = owner;
    }

    @Override
    public DateValue getTaxFrom() {

        // hasSpouseTaxPeriod is checked on every call, and when it is false the primary person's
        // tax date fields are returned instead. PersonFormBase.dispose reads getTaxTo only once,
        // so a later change of that flag does not rebind its updaters.
        if (owner.hasSpouseTaxPeriod()) {
            return owner.getDateField(taxFromKey);
        }

        return owner.getStPerson().getTaxFrom();

    }

    @Override
    public DateValue getTaxTo() {

        if (owner.hasSpouseTaxPeriod()) {
            return owner.getDateField(taxToKey);
        }

        return owner.getStPerson().getTaxTo();

    }

    @Override
    public ComboValue getCivilStatus() {
        return owner.getStPerson().getCivilStatus();
    }

    @Override
    public DateValue getCivilStatusSince() {
        return owner.getStPerson().getCivilStatusSince();
    }

    @Override
    public ComboValue getPhoneMobile() {
        return owner.getTextField(mobilePhoneKey);
    }

    @Override
    public BooleanValue isWithholdingYes() {
        return owner.getStPerson().isWithholdingYes();
    }

    @Override
    public BooleanValue isWithholdingNo() {
        return owner.getStPerson().isWithholdingNo();
    }

}
