/*
 * Computes a wealth-tax relief. When state, municipal and church tax together exceed 70% of net
 * income, the excess is deducted, capped at half of the state plus municipal wealth tax.
 * MaximalTaxCalculator creates this class and calls the inherited calculate, which runs
 * computeReduction. The deduction is appended as one negative TotalSteuerAbzug part to the
 * SteuerKalkulation held in the shared result.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Aargau: Die Abzugslimite beträgt 70% des reinen Einkommens, der Abzug
 * höchstens 50% der Vermögenssteuer
 *
 */
final class AargauTaxReduction extends AbstractTaxReduction {
	/**
	 * Same calculator object as the one given to the superclass; it supplies the data provider,
	 * locale, result access and error recording.
	 */
	final MaximalTaxCalculator taxCalculator;
	
	protected AargauTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.AG);
		this.taxCalculator = taxCalculator;
	}

	/**
	 * Adds nothing, so computeReduction runs whenever the passed result is still succeeded.
	 */
	@Override
	protected void checkPreconditions(IParameters parameters,
									  MethodResult<ISteuerKalkulation> result) {
	}

	@Override
	protected void computeReduction(IParameters parameters,
			MethodResult<ISteuerKalkulation> result) {
		TaxAmountProvider taxAmounts = new TaxAmountProvider(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
		try {
			// 1. get values
			double calculatedStateTax		= taxAmounts.getStateTax(parameters, result.getWarnings());
		 	double calculatedMunicipalTax	= taxAmounts.getLocalTax(parameters, result.getWarnings());
		 	double calculatedChurchTax		= taxAmounts.getChurchTax(parameters, result.getWarnings());
			
			double calculatedStateWealthTax		= taxAmounts.getStateWealthTax(parameters, result.getWarnings());
		 	double calculatedMunicipalWealthTax	= taxAmounts.getLocalWealthTax(parameters, result.getWarnings());
		 	
		 	double totalCalculatedWealthTax =
		 			calculatedStateWealthTax + calculatedMunicipalWealthTax;
		 	
			// If net income is missing, getNetIncome falls back to taxable income and records a
			// warning.
			double reinEinkommenStaat = getNetIncome(parameters, result);

			StaatssteuerCalculator calculator = 
					new StaatssteuerCalculator(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
			
			double limitWealth = calculator.roundTaxAmountSecondary(
							totalCalculatedWealthTax * 0.5,
							getModule());
			double totalTax	 	= 
					calculatedStateTax + calculatedMunicipalTax + calculatedChurchTax;
			double limitIncome = 	
					calculator.roundTaxAmountTrim(
							reinEinkommenStaat * 0.7,
							getModule());
			
			double taxFactor = 0.0;
			// Example, ignoring rounding: net income 100000 gives a limit of 70000; taxes of 80000
			// leave an excess of 10000; a wealth tax of 12000 caps it at 6000, so 6000 is
			// deducted.
			if (totalTax > limitIncome) {
				taxFactor = Math.min(totalTax - limitIncome, limitWealth);
			}
			if(taxFactor > 0.0) {
				this.taxCalculator.getSteuerKalkulation(result).addTeil(
						new SteuerKalkulationTeil(
							Cpid.TotalSteuerAbzug,
							- taxFactor,
							1.0, 
							- taxFactor));
		 	}
			
		} catch (Exception e) {
			// Failures, including missing data, are caught here, so the catch in
			// AbstractTaxReduction.calculate is not reached; addError marks the result as error.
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
