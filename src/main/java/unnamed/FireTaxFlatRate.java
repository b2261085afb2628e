package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Fire tax of NW. The 2014 tax data hold no fire tax rates for NW, so no part is computed and the
 * module is treated like one without a fire tax.
 */
class FireTaxFlatRate extends FireTaxExempt
{
	public FireTaxFlatRate(FireTaxCalculation owner, Module module, int taxYear)
	{
		super(owner, module, taxYear);
	}
}
