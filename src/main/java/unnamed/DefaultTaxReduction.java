/*
 * Reduction whose precondition and computation steps are both empty, so calculate returns the
 * passed result unchanged. MaximalTaxCalculator uses it for any module without its own case, and
 * several modules subclass it.
 */
package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Default reduction rules.
 *
 */
class DefaultTaxReduction extends AbstractTaxReduction {
	final MaximalTaxCalculator taxCalculator;
	
	protected DefaultTaxReduction(MaximalTaxCalculator taxCalculator, Module module) {
		super(taxCalculator, module);
		this.taxCalculator = taxCalculator;
	}

	@Override
	protected void checkPreconditions(IParameters parameters,
									  MethodResult<ISteuerKalkulation> result) {}

	/**
	 * Adds no part to the calculation.
	 */
	@Override
	protected void computeReduction(IParameters parameters,
									MethodResult<ISteuerKalkulation> result) {}
}
