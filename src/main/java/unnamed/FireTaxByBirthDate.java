package unnamed;

import com.beltavia.tax.components.interfaces.Module;

/**
 * Fire tax of AG. The 2014 tax data hold no fire tax rates for AG, so no part is computed and the
 * module is treated like one without a fire tax.
 */
class FireTaxByBirthDate extends FireTaxExempt
{
	public FireTaxByBirthDate(FireTaxCalculation owner, Module module, int taxYear)
	{
		super(owner, module, taxYear);
	}
}
