/*
 * Computes a wealth-tax deduction. The state tax above 60% of the larger of taxable income and 1%
 * of taxable wealth (floored to thousands) is deducted. The deduction is capped at the state plus
 * local wealth tax and added as one negative VermoegenssteuerAbzug part to the result's
 * SteuerKalkulation.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Genf: Abzug auf der Vermögenssteuer, soweit die Staatssteuer die Limite übersteigt
 *
 */
final class GenevaTaxReduction extends AbstractTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected GenevaTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.GE);
		this.taxCalculator = taxCalculator;
	}

	@Override
	protected void checkPreconditions(IParameters parameters,
									  MethodResult<ISteuerKalkulation> result) {
	}

	@Override
	protected void computeReduction(IParameters parameters,
			MethodResult<ISteuerKalkulation> result) {
		TaxAmountProvider taxAmounts = new TaxAmountProvider(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
				
		try {
			StaatssteuerCalculator calculator = new StaatssteuerCalculator(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
		 	// Holds the state plus the local wealth tax, which serves as the cap on the deduction.
		 	double calculatedStateWealthTax		= taxAmounts.getStateWealthTax(parameters, result.getWarnings())
		 										+ taxAmounts.getLocalWealthTax(parameters, result.getWarnings());
			// Limite = 60% vom Maximum aus Einkommen und 1% des Vermoegens
			double totalTax = taxAmounts.getStateTax(parameters, result.getWarnings());
			// Example, ignoring trim rounding: income 200000 and wealth 30000000 give max(200000,
			// 300000) * 0.6 = 180000. A state tax of 200000 leaves 20000, which is cut to a wealth
			// tax of 15000.
			double fineTaxableValue 	= 
				calculator.roundTaxAmountTrim(
					Math.max(
						getTaxableIncome(parameters),
							calculator.roundFloorAmountThousands(
									getTaxableWealth(parameters) * 0.01,
									getModule(),
									parameters.getSteuerjahr())) * 0.6, getModule());

			double taxFactor = 0.0;
			if (totalTax > fineTaxableValue) {
				taxFactor = totalTax - fineTaxableValue;
			}
			if(taxFactor > 0.0) {
				if(taxFactor > calculatedStateWealthTax) {
					taxFactor = calculatedStateWealthTax;
				}
				// A wealth tax of zero or less leaves taxFactor non-positive, so no part is added.
				if(taxFactor > 0.0)
					this.taxCalculator.getSteuerKalkulation(result).addTeil(
							new SteuerKalkulationTeil(
								Cpid.VermoegenssteuerAbzug,
								- taxFactor,
								1.0, 
								- taxFactor));
		 	}
		} catch (Exception e) {
			// Missing taxable income or wealth throws MissingDataException, which ends up here as
			// an error on the result.
			this.taxCalculator.addError(
					result,
					new CalculationWarning(
							this.getClass().getName() + ".calculate", 
							"err.calc.obergrenze",
							this.taxCalculator.getLocale(),
							e.getMessage()));
		}
	}
}
