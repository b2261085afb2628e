package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Limit for supported persons, passing both the children and the supported persons to the service.
 */
public class InsuranceDeductionSupportedPersonsCount extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceDeductionSupportedPersonsCount.class.getName());
	@Override
	public String getFunctionName() {
		return "insuranceDeductionSupportedPersonsCount";	
	}
	
	
	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, personalsInterface, childInterface, supportedPersonInterface [, targetCanton])";
	}

	/**
	 * The minimum of two is below the four operands read in evaluate, so short calls reach
	 * getTaxInputs and getSupportedPersons with missing indexes.
	 */
	@Override
	protected int getMinArgCount() {
		return 2;
	}

	@Override
	protected int getMaxArgCount() {
		return 3;
	}
	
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
			// Operand 3 is the supported-person list; with only three arguments it is the optional
			// canton slot.
			ItemResult[] supportedPersons = createSupportedPersonBridges(3, dsv);
			PersonalDeductionService s=getTaxCalcService2(getServiceClass(), dsv, tgi);
			if(s==null) return null;
			return s.personalDeductionLimit(types, tgi, pi, taxInputs, supportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}
}
