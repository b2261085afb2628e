package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Fire tax of BL. The 2014 tax data hold no fire tax rates for BL, so no part is computed and the
 * module is treated like one without a fire tax.
 */
class FireServiceDeduction extends FireTaxExempt
{
	public FireServiceDeduction(FireTaxCalculation owner, Module module, int taxYear)
	{
		super(owner, module, taxYear);
	}
}
