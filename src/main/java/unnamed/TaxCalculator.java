/*
 * Estimates marginal tax rates by running a tax calculation again with a higher base and comparing
 * total tax. For income, the step is RoundingUtil.percentOfAmount of the larger of federal and
 * state taxable income, and it is added to the federal and state taxable and rate-determining
 * incomes. For wealth, the step comes from state taxable wealth and goes to the two state wealth
 * parameters. All other parameters are copied unchanged into a new Parameters set, calculated
 * values are reset, and a fresh TaxCalculation with the same data provider is run, so the original
 * calculation is left as it was. The rate is the rise in total tax, clamped at zero, divided by
 * the step and rounded.
 */
package unnamed;

import com.beltavia.tax.components.impl.Parameters;
import com.beltavia.tax.components.interfaces.Gp;
import com.beltavia.tax.components.interfaces.IGenericParameter;
import com.beltavia.tax.components.interfaces.IParameters;

public class TaxCalculator {
    private final TaxCalculation calculation;

    public TaxCalculator(TaxCalculation calculation) {
        this.calculation = calculation;
    }

    public Double calculateIncomeTax() {
        Double rate = null;
        IParameters inParam = this.calculation.getParameters();
        // Without positive federal or state taxable income no rate is computed and null is
        // returned.
        if (hasTaxableIncome(inParam)) {
            IParameters parameters = new Parameters();
            Double amount = this.getTaxableIncome(inParam);
            for (IGenericParameter<?> param: inParam) {
                switch (param.getId()) {
                    case SteuerbaresEinkommenBund:
                    case SatzbestimmendesEinkommenBund:
                    case SteuerbaresEinkommenStaat:
                    case SatzbestimmendesEinkommenStaat:
                        // Every income parameter receives the same step, so federal and state
                        // bases rise together.
                        parameters.add(ParameterUtil.withAmount(param, amount));
                    break;
                    default:
                        // All other parameters are just reused 
                        parameters.add(param);
                    break;
                }
            }
            parameters.resetCalculatedValues();
            TaxCalculation updated = new TaxCalculation(parameters, this.calculation.getDataProvider());
            updated.calculate();
            // Only the rerun's success is checked here.
            if (updated.isTotalTaxSucceeded()) {
                // Example: if the step is 1000 and total tax rises from 20000 to 20250, the rate
                // is 250 / 1000 = 0.25 before rounding with ROUND_TO_0_0_0_1.
                rate = AmountMath.subtract(updated.getTotalTax(), this.calculation.getTotalTax());
                rate = AmountMath.positiveOrZero(rate);
                // A zero step makes divide return null.
                rate = AmountMath.divide(rate, amount); 
                rate = AmountMath.roundByIndex(rate, RoundingType.ROUND_TO_0_0_0_1.getId());
            }
        }
        return rate;
    }

    private Double getTaxableWealthState(IParameters inParam) {
        Double amount = ParameterUtil.getAmount(inParam, Gp.SteuerbaresVermoegenStaat);
        // Zero, negative or missing wealth gives null, so no step exists.
        if (amount != null && amount > 0) {
            amount = new Double(RoundingUtil.percentOfAmount(amount));
        } else {
            amount = null;
        }
        return amount;
    }

    private boolean hasTaxableWealth(IParameters inParam) {
        Double amount = ParameterUtil.getAmount(inParam, Gp.SteuerbaresVermoegenStaat);
        return amount != null && amount > 0;
    }

    private boolean hasTaxableIncome(IParameters inParam) {
        Double steuerbares_einkommen_bund = ParameterUtil.getAmount(inParam, Gp.SteuerbaresEinkommenBund);
        Double steuerbares_einkommen_staat = ParameterUtil.getAmount(inParam, Gp.SteuerbaresEinkommenStaat);
        // True when either level has a positive value; a null counts as absent.
        return (steuerbares_einkommen_bund != null && steuerbares_einkommen_bund > 0)
                || (steuerbares_einkommen_staat != null && steuerbares_einkommen_staat > 0);
    }

    private Double getTaxableIncome(IParameters inParam) {
        Double steuerbares_einkommen_bund = ParameterUtil.getAmount(inParam, Gp.SteuerbaresEinkommenBund);
        Double steuerbares_einkommen_staat = ParameterUtil.getAmount(inParam, Gp.SteuerbaresEinkommenStaat);
        Double betrag = null;
        if ((steuerbares_einkommen_bund != null && steuerbares_einkommen_bund > 0) || (steuerbares_einkommen_staat != null && steuerbares_einkommen_staat > 0)) {

            double d1 = 0;
            // A null level counts as 0 so that max picks the other level, e.g. null federal and
            // 85000 state use 85000.
            if (steuerbares_einkommen_bund != null) {
                d1 = steuerbares_einkommen_bund.doubleValue();
            }
            double d2 = 0;
            if (steuerbares_einkommen_staat != null) {
                d2 = steuerbares_einkommen_staat.doubleValue();
            }
            // The larger income sets one step for both levels, e.g. 80000 federal and 85000 state
            // use 85000.
            double maxValue = Math.max(d1, d2);

            betrag = RoundingUtil.percentOfAmount(maxValue);
            betrag = new Double(betrag);
        }
        return betrag;
    }

    public Double calculateWealthTax() {
        Double rate = null;
        IParameters inParam = this.calculation.getParameters();
        // The original calculation must have succeeded too, because its total tax is the baseline
        // subtracted below.
        if (this.calculation.isTotalTaxSucceeded() && hasTaxableWealth(inParam)) {
            IParameters parameters = new Parameters();
            Double amount = this.getTaxableWealthState(inParam);
            for (IGenericParameter<?> param: inParam) {
                switch (param.getId()) {
                    case SatzbestimmendesVermoegenStaat:
                    case SteuerbaresVermoegenStaat:
                        // Only the state wealth parameters change; income and federal values are
                        // copied as they are.
                        parameters.add(ParameterUtil.withAmount(param, amount));
                    break;
                    default:
                        // All other parameters are just reused 
                        parameters.add(param);
                    break;
                }
            }
            parameters.resetCalculatedValues();
            TaxCalculation updated = new TaxCalculation(parameters, this.calculation.getDataProvider());
            updated.calculate();
            if (updated.isTotalTaxSucceeded()) {
                rate = AmountMath.subtract(updated.getTotalTax(), this.calculation.getTotalTax());
                rate = AmountMath.positiveOrZero(rate);
                rate = AmountMath.divide(rate, amount); 
                rate = AmountMath.roundByIndex(rate, RoundingType.ROUND_TO_0_0_0_1.getId());
            }
        }
        return rate;
    }
}
