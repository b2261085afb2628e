package unnamed;

/**
 * Gives the taxable and the rate-determining amounts (state and federal income, wealth), the
 * document and the tax data.
 */
public interface TaxDataSource {

    FractionValue getStateIncomeTaxable();

    FractionValue getStateIncomeRateDetermining();

    FractionValue getFederalIncomeTaxable();

    FractionValue getFederalIncomeRateDetermining();

    FractionValue getWealthTaxable();

    FractionValue getWealthRateDetermining();

    DatedNamed getDocument();

    AbstractTaxData getTaxData();
}
