/*
 * Computes the CHILDREN personal deduction limit from globals, personals and the child list.
 * evaluate builds those bridges, fetches the personal deduction service and calls
 * personalDeductionLimit with an empty supported-person array, so only children are passed in. A
 * missing service or any thrown error yields null, the error being logged.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InsuranceDeductionChildrenCount extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceDeductionChildrenCount.class.getName());
	
	@Override
	public String getFunctionName() {
		return "insuranceDeductionChildrenCount";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, personalsInterface, childInterface [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		return 3;
	}

	@Override
	protected int getMaxArgCount() {
		return 4;
	}

	/**
	 * Shared zero-length array passed in place of supported persons; being empty, it can be reused
	 * by every call.
	 */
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
			// Operand 1 is the personals and operand 2 the child list; operand 3 is the optional
			// canton slot.
			TaxInput[] taxInputs = createChildBridges(2, dsv);
			PersonalDeductionService s=getTaxCalcService(getServiceClass(), dsv, tgi);
			if(s==null) return null;
			return s.personalDeductionLimit(types, tgi, pi, taxInputs, noSupportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}
}
