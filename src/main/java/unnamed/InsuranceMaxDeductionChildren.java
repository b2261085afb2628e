/*
 * Computes the CHILDREN personal deduction through personalDeduction rather than the limit method.
 * evaluate builds globals, personals from operand 1 and child bridges from operand 2, fetches the
 * personal deduction service and passes an empty supported-person array. A missing service or any
 * thrown error yields null, errors being logged.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InsuranceMaxDeductionChildren extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceMaxDeductionChildren.class.getName());

	@Override
	public String getFunctionName() {
		return "insuranceMaxDeductionChildren";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, childInterface [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		// Three operands are needed because evaluate reads both operand 1 and operand 2; a fourth
		// is optional.
		return 3;
	}

	@Override
	protected int getMaxArgCount() {
		return 4;
	}

	private static final ItemResult[] noSupportedPersons = new ItemResult[0];
	private static final Set<PersonalDeductionType> types = new HashSet<PersonalDeductionType>();
	static{
		types.add(PersonalDeductionType.CHILDREN);
	}
	
	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcPersonalsNPCH pi = createPersonalsBridge(1, dsv);
			TaxInput[] taxInputs = createChildBridges(2, dsv);
			PersonalDeductionService s=getTaxCalcService(getServiceClass(), dsv, tgi);
			if(s==null) return null;
			return s.personalDeduction(types, tgi, pi, taxInputs, noSupportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}
}
