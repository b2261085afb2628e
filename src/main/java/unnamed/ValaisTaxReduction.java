/*
 * Computes a wealth-tax deduction when the state and local wealth tax, plus the income tax share
 * attributed to the net wealth yield, exceed 20% of taxable income. The deduction is the smaller
 * of the rounded excess and the wealth tax less its rounded half. It is added as one negative
 * VermoegenssteuerAbzug part.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Wallis: Abzug auf der Vermögenssteuer, wenn die Vermögenssteuern (inkl.
 * Steuer auf dem Vermögensertrag) 20% des Einkommens übersteigen.
 */
final class ValaisTaxReduction extends AbstractTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected ValaisTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.VS);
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
			StaatssteuerCalculator calculator = 
					new StaatssteuerCalculator(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
			
			double calculatedStateWealthTax		= taxAmounts.getStateWealthTax(parameters, result.getWarnings());
		 	double calculatedMunicipalWealthTax	= taxAmounts.getLocalWealthTax(parameters, result.getWarnings());
		 	
		 	double nettoVermoegenErtrag = getNetWealthYield(parameters);
		 	double convertedYield = 0.0;
		 	// The yield is converted at the average income tax rate: state simple tax plus local
		 	// income tax, divided by taxable income.
		 	if(nettoVermoegenErtrag > 0.0) {
		 		double incomeTax = taxAmounts.getSimpleStateIncomeTax(parameters, result.getWarnings());
		 			   incomeTax+= taxAmounts.getLocalIncomeTax(parameters, result.getWarnings());
		 		double income = getTaxableIncome(parameters);
		 		double totalTaxShareOnIncome = 0.0;
		 		// Zero or negative income leaves the rate at 0, so no yield is added and no
		 		// division by zero occurs.
		 		if(income > 0.0)
		 			totalTaxShareOnIncome = incomeTax / income;
		 		convertedYield = calculator.roundTaxAmount(nettoVermoegenErtrag * totalTaxShareOnIncome, getModule());
		 	}
			double totalWealthTax = calculatedStateWealthTax + calculatedMunicipalWealthTax + convertedYield; 
		 	
		 	/* Grenze = Einkommen * 20% */
		 	double limit = getTaxableIncome(parameters) * 0.2;
		 	// At or below the limit, the method returns without adding a part or a warning.
		 	if(limit >= totalWealthTax) return;
	
		 	// The wealth tax including the yield share above the limit, rounded by the secondary rule.
		 	double incomeOverWealthTaxLimit 		= 
		 			calculator.roundTaxAmountSecondary(
		 					totalWealthTax - limit,
		 					getModule());
		 	// Wealth tax less its rounded half, so the deduction stays near half the wealth tax;
		 	// the yield share does not raise this cap.
		 	double valueOverHalfWealthTax			= 
		 			calculatedStateWealthTax + calculatedMunicipalWealthTax 
		 			- calculator.roundTaxAmountSecondary((calculatedStateWealthTax + calculatedMunicipalWealthTax) * 0.5,
		 					getModule());
		 	
		 	/* Take the minimum for the reduction */
		 	double taxFactor = Math.min(incomeOverWealthTaxLimit, valueOverHalfWealthTax);
		 	
			// Example, ignoring rounding: income 100000 and income tax 15000 give a rate of 0.15.
			// A yield of 20000 adds 3000 to a wealth tax of 25000, for a total of 28000. The limit
			// of 20000 leaves 8000, below the 12500 cap, so 8000 is deducted.
			if(taxFactor > 0.0) {
				this.taxCalculator.getSteuerKalkulation(result).addTeil(
						new SteuerKalkulationTeil(
							Cpid.VermoegenssteuerAbzug,
							- taxFactor,
							1.0, 
							- taxFactor));
		 	}
		} catch (Exception e) {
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
