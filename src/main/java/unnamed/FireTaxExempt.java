package unnamed;

import com.beltavia.tax.components.impl.MethodResult;
import com.beltavia.tax.components.interfaces.IParameters;
import com.beltavia.tax.components.interfaces.ISteuerKalkulation;
import com.beltavia.tax.components.interfaces.Module;

/**
 * Fire tax of a module that levies none: nothing is validated and no part is added, so the total
 * fire tax is zero.
 */
class FireTaxExempt extends FireTaxCalculator
{
	public FireTaxExempt(FireTaxCalculation owner, Module module, int taxYear)
	{
		super(owner, module, taxYear);
	}

	@Override
	protected void prepare(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
	}

	@Override
	protected void computeTax(IParameters parameters, MethodResult<ISteuerKalkulation> result)
	{
	}
}
