/*
 * Feeds a STANDARD personal deduction calculation. After building the globals bridge, evaluate
 * reads personals, children, supported persons and an expense amount from operands 1 to 4, obtains
 * the personal deduction service for those globals and calls personalDeductionWithBase with all of
 * them. A sixth operand is optional, so five or six are accepted. A missing service returns null,
 * and any thrown error is logged as a warning before null is returned.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Berechnung des Abzuges für Krankenkassenprämien, wenn sowohl elterliche Unterstützung als auch Kinder berücksichtigt werden sollen.
 */

public class InsuranceDeduction extends PersonIdResolvingFunction {

	private static final Logger log = Logger.getLogger(InsuranceDeduction.class.getName());

	@Override
	public String getFunctionName() {
		return "insuranceDeduction";
	}

	@Override
	public String getSignature() {
		return getFunctionName()
				+ "(globalsInterface, personalsInterface, childInterface, supportedPersonInterface, expenses [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		return 5;
	}

	@Override
	protected int getMaxArgCount() {
		return 6;
	}
	
	private static final Set<PersonalDeductionType> types = new HashSet<>();
	static{
		types.add(PersonalDeductionType.STANDARD);
	}

	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcPersonalsNPCH pi = createPersonalsBridge(1, dsv);
			TaxInput[] taxInputs = createChildBridges(2, dsv);
			ItemResult[] supportedPersons = createSupportedPersonBridges(3, dsv);
			// Expenses must already be a BigDecimal; any other type fails the cast and ends in the
			// catch with a null result.
			BigDecimal expenses = (BigDecimal) getOperand(4).getValue4(dsv);
			PersonalDeductionService s = getTaxCalcService(getServiceClass(), dsv, tgi);
			if (s == null) return null;
			return s.personalDeductionWithBase(types, tgi, pi, taxInputs, supportedPersons, expenses);
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected", err);
		}
		return null;
	}

}
