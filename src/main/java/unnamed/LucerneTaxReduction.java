/*
 * Caps Lucerne's taxes in two independent checks: income taxes (state, local and the church income
 * share) against a share of taxable income that depends on whether the tariff is married, and
 * wealth taxes (state, local and the church wealth share) against 0.3% of taxable wealth. Each
 * excess becomes its own part on the calculator's calculation, so one, both or neither may be
 * added. Church tax is computed once and split between the two checks. Any exception becomes an
 * error on the result.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.TarifSplittingType;

/**
 * Luzern: Einkommenssteuern höchstens 22.4% (Verheiratete) bzw. 22.8% (andere)
 * des Einkommens, Vermögenssteuern höchstens 0.3% des Vermögens.
 */
final class LucerneTaxReduction extends AbstractTaxReduction {
	/**
	 * Holds the same instance as the base class field of the same name, which it hides here.
	 */
	final MaximalTaxCalculator taxCalculator;
	
	protected LucerneTaxReduction(MaximalTaxCalculator taxCalculator) {
		super(taxCalculator, Module.LU);
		this.taxCalculator = taxCalculator;
	}

	/**
	 * Adds nothing to the result, so whether computeReduction runs depends only on the state the
	 * result arrived in.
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
			/* Limits for Einkommenssteuer */
		 	double calculatedStateIncomeTax		= taxAmounts.getStateIncomeTax(parameters, result.getWarnings());
		 	double calculatedMunicipalIncomeTax	= taxAmounts.getLocalIncomeTax(parameters, result.getWarnings());
		 	// If the church tax calculation fails, both shares are 0 and only its warnings reach
		 	// the result.
		 	TaxAmounts calculatedChurchIncomeTax	= calculateChurchTax(parameters, result.getWarnings());
			
			// Reads taxable income, not getNetIncome, so there is no fallback or warning; a
			// missing value throws before any part is added.
			double reinEinkommen = getTaxableIncome(parameters);

			StaatssteuerCalculator calculator =
					new StaatssteuerCalculator(this.taxCalculator.getTaxDataProvider(), this.taxCalculator.getLocale());
			// Every tariff other than Verheiratete gets the 22.8% rate.
			boolean married = calculator.getTarifSplittingType(parameters, result.getWarnings()) == TarifSplittingType.Verheiratete; 

			// MAX_VALUE is always overwritten below.
			double limitIncome = Double.MAX_VALUE;
			if (married) {
				// Example: married with income 100000 gives 22400; otherwise 22800, before
				// rounding.
				limitIncome = calculator.roundTaxAmount(reinEinkommen * 0.224, getModule());
			} else {
				limitIncome = calculator.roundTaxAmount(reinEinkommen * 0.228, getModule());
			}
			
			double incomeTotalTax = 
					calculatedStateIncomeTax
				+ calculatedMunicipalIncomeTax
				+ calculatedChurchIncomeTax.income;					

			if(incomeTotalTax > limitIncome) {			
				// Unlike the other cantons, this part holds the base and rate, and a negative
				// amount of limit minus tax.
				double taxFactor = reinEinkommen;
				// Example: income tax 25000 against a limit of 22400 gives base 100000, rate 0.224
				// and amount -2600.
				this.taxCalculator.getSteuerKalkulation(result).
					addTeil(new SteuerKalkulationTeil(
					Cpid.EinkommenssteuerAbzug,
					taxFactor,
					married ? 0.224 : 0.228,
					limitIncome - incomeTotalTax));
			}

			/* Limits for Vermoegenssteuer */
		 	double calculatedStateWealthTax				= taxAmounts.getStateWealthTax(parameters, result.getWarnings());
		 	double calculatedMunicipalityWealthTax		= taxAmounts.getLocalWealthTax(parameters, result.getWarnings());
		 	// A missing wealth value throws here, after any income part was added, so that part
		 	// stays on the result beside the error.
		 	double vermoegen 					= getTaxableWealth(parameters);

			// Example: wealth 1000000 * 0.3% = 3000 before rounding.
			double limitWealth = calculator.roundTaxAmountSecondary(
					vermoegen * 0.003, 
					getModule());
			
			double wealthTotalTax = 
					calculatedStateWealthTax
				+ calculatedMunicipalityWealthTax
				+ calculatedChurchIncomeTax.wealth;
			
			// The wealth check runs separately from the income check, so both deductions can be
			// added.
			if(wealthTotalTax  > limitWealth) {
				double taxFactor = vermoegen;
				// Example: wealth tax 4000 against a limit of 3000 gives base 1000000, rate 0.003
				// and amount -1000.
				this.taxCalculator.getSteuerKalkulation(result).
					addTeil(new SteuerKalkulationTeil(
						Cpid.VermoegenssteuerAbzug,
						taxFactor,
						0.003,
						limitWealth - wealthTotalTax
						));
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
