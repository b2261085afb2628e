/*
 * Exposes a business deduction as the function named dualIncomeDeduction with five or six
 * operands. evaluate turns the operands into globals, personals and business bridges plus two net
 * revenues, fetches the business deduction service for those globals and hands all of them to it.
 * A missing service returns null, and any thrown error is logged as a warning before null is
 * returned.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcBusiness;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DualIncomeDeduction extends AbstractTaxServiceFunction<BusinessDeductionService> {

	private static final Logger log=Logger.getLogger(DualIncomeDeduction.class.getName());

	@Override
	public String getFunctionName() {
		return "dualIncomeDeduction";
	}

	@Override
	protected Class getServiceClass() {
		return BusinessDeductionService.class;
	}

	@Override
	public String getSignature() {
		return getFunctionName()
				+ "(globalsInterface, personalsInterface, netRevenueP1, netRevenueP2, businesses [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		return 5;
	}

	@Override
	protected int getMaxArgCount() {
		return 6;
	}

	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcPersonalsNPCH pi = createPersonalsBridge(1, dsv);
			// Casting to BigDecimal means any other operand type throws ClassCastException, which
			// the catch turns into a logged warning and a null result.
			BigDecimal net1 = (BigDecimal) getOperand(2).getValue4(dsv);
			BigDecimal net2 = (BigDecimal) getOperand(3).getValue4(dsv);
			IUtcBusiness[] businesses = createBusinessBridges(4, dsv);
			BusinessDeductionService s = getTaxCalcService(getServiceClass(), dsv, tgi);
			if (s == null) return null;
			return s.businessDeduction(tgi, pi, net1, net2, businesses);
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected", err);
		}
		return null;
	}
}
