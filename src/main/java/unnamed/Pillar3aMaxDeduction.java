/*
 * Computes a personal revenue deduction from three inputs. evaluate builds the globals bridge, a
 * taxable-person bridge from operand 1 and a personal-revenue bridge from operand 2, fetches the
 * personal revenue service for those globals and returns personalRevenueDeduction. A missing
 * service or any thrown error yields null, the error being logged.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxablePerson;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Pillar3aMaxDeduction extends
		AbstractTaxServiceFunction<PersonalRevenueService> {

	private static final Logger log = Logger
			.getLogger(Pillar3aMaxDeduction.class.getName());

	@Override
	public String getFunctionName() {
		return "pillar3aMaxDeduction";
	}

	@Override
	protected Class getServiceClass() {
		return PersonalRevenueService.class;
	}

	@Override
	public String getSignature() {
		return getFunctionName()
				+ "(globalsIntf, taxablePersonIntf, personalRevenueIntf, contributions [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		// evaluate reads only operands 1 and 2 after the globals bridge, so three operands are
		// required and one more is optional.
		return 3;
	}

	@Override
	protected int getMaxArgCount() {
		return 4;
	}

	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcTaxablePerson tp = createTaxablePersonBridge(1, dsv);
			IUtcPersonalRevenue pr = createPersonalRevenueBridge(2, dsv);
			PersonalRevenueService s = getTaxCalcService(getServiceClass(),
					dsv, tgi);
			if (s == null) {
				return null;
			}
			return s.personalRevenueDeduction(tgi, tp, pr);
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected", err);
		}
		return null;
	}
}
