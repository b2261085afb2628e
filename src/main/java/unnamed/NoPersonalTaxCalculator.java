/*
 * Variant for modules that levy no personal tax. It checks no parameters and replaces the result
 * with a fresh, empty calculation.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.ITaxRates;

class NoPersonalTaxCalculator extends PersonalTaxCalculatorBase {

	NoPersonalTaxCalculator(PersonalTaxCalculator calculator, Module module) {
		super(calculator, module);
	}

	@Override
	protected void validateParameters(IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) {
		// nothing to do here
	}

	@Override
	protected void computeTax(ITaxRates taxRates, IParameters parameters, MethodResult<ISteuerKalkulation> methodResult) throws Exception {
		// This replaces the calculation object the caller set up, so the result holds no tax
		// items.
		methodResult.setResult(new SteuerKalkulation());
	}
}
