/*
 * Implements DependentReliefRules with every query answering 0.0, so resolving this service yields
 * no dependent relief, amount or limit.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class PlaceholderCalcService extends AbstractTaxCalcService<TaxConfigValues> implements DependentReliefRules {

	/**
	 * Keeps no state and reads no configuration; the constructor only hands its arguments to the
	 * base class.
	 */
	public PlaceholderCalcService(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public double getDependentRelief(UtdTaxDeclaration decl, ChildParentsRelationType rty) {
		return 0.0;
	}

	@Override
	public double getDependentAmount(UtdTaxDeclaration decl) {
		return 0.0;
	}

	@Override
	public double getDependentLimit(UtdTaxDeclaration decl) {
		return 0.0;
	}

}
