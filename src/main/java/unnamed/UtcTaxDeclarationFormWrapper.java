package unnamed;

/**
 * The forms of a natural person's declaration as the tax payer model (TaxDataModel) reads them:
 * the declaration itself, whose event bus carries the changes, the fields of the two persons on
 * the personal data form and whether the taxpayer lives in the canton.
 */
public class UtcTaxDeclarationFormWrapper {

    private final AbstractTaxDataNP taxData;

    public UtcTaxDeclarationFormWrapper(AbstractTaxDataNP taxData) {
        this.taxData = taxData;
    }

    public AbstractTaxData getContext() {
        return taxData;
    }

    /** The taxpayer's fields. */
    public PersonFieldSet getFirstPersonFields() {
        return taxData.getTaxCalculator().getPrimaryPerson();
    }

    /** The partner's fields. */
    public PersonFieldSet getSecondPersonFields() {
        return taxData.getTaxCalculator().getSecondaryPerson();
    }

    /** Resident unless the canton is only a secondary tax domicile of the taxpayer. */
    public boolean isResident() {
        return !taxData.getTaxCalculator().getSecondTaxDomicile().isChecked();
    }
}
