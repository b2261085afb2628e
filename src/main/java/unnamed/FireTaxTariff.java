package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Fire tax of GL. The 2014 tax data hold no fire tax rates for GL, so no part is computed and the
 * module is treated like one without a fire tax.
 */
class FireTaxTariff extends FireTaxExempt
{
	public FireTaxTariff(FireTaxCalculation owner, Module module, int taxYear)
	{
		super(owner, module, taxYear);
	}
}
