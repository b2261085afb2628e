/*
 * Handles modules without a real-estate tax: no extra parameters are required and the calculation
 * holds no parts.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.impl.SteuerKalkulation;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

final class GenericRealEstateTax extends AbstractRealEstateTax {

	public GenericRealEstateTax(RealEstateTaxCalculator context, Module m) {
		super(context, m);
	}

	@Override
	protected void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result) {
		// keine weiteren Pflichtparameter
		
	}

	/**
	 * The new empty SteuerKalkulation replaces the starting one, so the total the calculator
	 * stores comes from a calculation with no parts.
	 */
	@Override
	protected void doCalculate(IParameters parameters, MethodResult<ISteuerKalkulation> result) throws Exception {
		// Keine Liegenschaftssteuer in diesem Kanton
		result.setResult(new SteuerKalkulation());
	}

}
