/*
 * Implements SingleParentRules with both queries answering 0.0, so no single-parent limit or
 * amount results.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;

public class StubCalcService extends AbstractTaxCalcService<TaxConfigValues> implements SingleParentRules {

	/**
	 * Keeps no state; the constructor only hands its arguments to the base class.
	 */
	public StubCalcService(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public double getSingleParentLimit(UtdTaxDeclaration decl) {
		return 0.0;
	}

	@Override
	public double getSingleParentAmount(UtdTaxDeclaration decl) {
		return 0.0;
	}

}
