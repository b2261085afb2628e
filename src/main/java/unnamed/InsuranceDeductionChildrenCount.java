package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Limit based on children only; supported persons are always passed as an empty array so they
 * never count.
 */
public class InsuranceDeductionChildrenCount extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceDeductionChildrenCount.class.getName());
	
	@Override
	public String getFunctionName() {
		return "insuranceDeductionChildrenCount";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, childInterface [, targetCanton])";
	}

	@Override
	protected int getMinArgCount() {
		return 2;
	}

	@Override
	protected int getMaxArgCount() {
		return 3;
	}

	/**
	 * Shared empty array, so no allocation per call and never null for the service.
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
			// Operand 2 is read although the declared minimum is two arguments, so a two-argument
			// call depends on getTaxInputs handling the missing operand.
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
