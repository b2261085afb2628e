/*
 * Adds a flat personal-tax item equal to the module's personal-tax amount from the tax rates,
 * taken once with factor 1. It makes no parameter checks, and when the amount is zero or negative
 * it adds no item at all.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulationTeil;
import com.beltavia.tax.components.interfaces.Cpid;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.ITaxRates;

class FlatPersonalTaxCalculator extends PersonalTaxCalculatorBase {

	FlatPersonalTaxCalculator(PersonalTaxCalculator calculator, Module module) {
		super(calculator, module);
	}

	@Override
	protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) {
		// nothing to do here
	}

	@Override
	protected void computeTax(ITaxRates taxRates, IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) throws Exception {

		double steuerBetrag = taxRates.getPersonalsteuerBetrag(getModule());

		if (steuerBetrag > 0) {
			// Base, factor and tax are the same figure here: for example, an amount of 50 is
			// recorded as 50 × 1 = 50.
			getCalculation(methodResult).addTeil(new SteuerKalkulationTeil(Cpid.Personalsteuer, steuerBetrag, 1d, steuerBetrag));
		}
	}
}
