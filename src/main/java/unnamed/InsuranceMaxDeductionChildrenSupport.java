/*
 * Computes the SUPPORTED_PERSONS personal deduction through personalDeduction while passing the
 * child list from operand 2 and an empty supported-person array. evaluate also builds globals and
 * personals from operand 1, fetches the personal deduction service for those globals and returns
 * its result. A missing service or any thrown error yields null.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InsuranceMaxDeductionChildrenSupport extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceMaxDeductionChildrenSupport.class.getName());

	@Override
	public String getFunctionName() {
		return"insuranceMaxDeductionChildrenSupport";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, childInterface [, targetCanton])";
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
	 * Shared zero-length array, so no supported persons reach the service from this function.
	 */
	private static final ItemResult[] noSupportedPersons = new ItemResult[0];
	private static final Set<PersonalDeductionType> types = new HashSet<PersonalDeductionType>();
	static{
		types.add(PersonalDeductionType.SUPPORTED_PERSONS);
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
