/*
 * Implements ReliefRules with every query answering 0.0, so resolving this service grants no child
 * relief, amount or limit.
 */
package unnamed;

import com.beltavia.utc.calc.core.AbstractTaxCalcService;
import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.domain.UtdTaxDeclaration;
import com.beltavia.utc.domain.person.ChildParentsRelationType;

public class NullRelationCalcService extends AbstractTaxCalcService<TaxConfigValues> implements ReliefRules {

	/**
	 * Keeps no state and reads no configuration; the constructor only hands its arguments to the
	 * base class.
	 */
	public NullRelationCalcService(ITaxRegistry taxRegistry, TaxConfigValues serviceConfig) {
		super(taxRegistry, serviceConfig);
	}

	@Override
	public double getChildRelief(UtdTaxDeclaration decl, ChildParentsRelationType rty) {
		return 0.0;
	}

	@Override
	public double getReliefAmount(UtdTaxDeclaration decl) {
		return 0.0;
	}

	@Override
	public double getReliefLimit(UtdTaxDeclaration decl) {
		return 0.0;
	}
}
