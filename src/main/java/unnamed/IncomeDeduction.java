/*
 * Computes a household deduction from child inputs under a set of household types that subclasses
 * change by overriding getTypes. evaluate builds a globals bridge and child bridges from operand
 * 1, fetches the household calculation service for those globals and calls householdDeduction with
 * getTypes(). A missing service or any thrown error gives null, the error being logged as a
 * warning.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IncomeDeduction extends AbstractTaxServiceFunction<HouseholdCalcService> {

	private static final Logger log = Logger.getLogger(IncomeDeduction.class
			.getName());

	@Override
	public String getFunctionName() {
		return "incomeDeduction";
	}

	@Override
	protected Class getServiceClass() {
		return HouseholdCalcService.class;
	}

	@Override
	public String getSignature() {
		return getFunctionName()
				+ "(globalsInterface, childInterface [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		return 2;
	}

	@Override
	protected int getMaxArgCount() {
		return 3;
	}

	private static final Set<HouseholdType> types = new HashSet<HouseholdType>();
	static {
		types.add(HouseholdType.STANDARD);
	}

	/**
	 * Hook read by evaluate; the base version returns the one static set holding only STANDARD,
	 * the same instance on every call.
	 */
	protected Set<HouseholdType> getTypes() {
		return types;
	}

	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			TaxInput[] taxInputs = createChildBridges(1, dsv);
			HouseholdCalcService s = getTaxCalcService(getServiceClass(), dsv,
					tgi);
			if (s == null) {
				return null;
			}
			return s.householdDeduction(getTypes(), tgi, taxInputs);
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected", err);
		}
		return null;
	}
}
