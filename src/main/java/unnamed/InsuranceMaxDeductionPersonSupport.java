package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Computes the SUPPORTED_PERSONS personal deduction from globals, personals and the
 * supported-person list in operand 2, passing an empty child array. evaluate builds those bridges,
 * fetches the personal deduction service for the globals and returns personalDeduction's result.
 * Any thrown error is logged as a warning and turns into null.
 */
public class InsuranceMaxDeductionPersonSupport extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceMaxDeductionPersonSupport.class.getName());

	
	@Override
	public String getFunctionName() {
		return "insuranceMaxDeductionPersonSupport";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, personalsInterface, supportedPersonInterface [, targetCanton])";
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
	 * Shared zero-length array standing in for children, so the service sees no child inputs from
	 * this function.
	 */
	private static final TaxInput[] noChildren = new TaxInput[0];
	private static final Set<PersonalDeductionType> types = new HashSet<PersonalDeductionType>();
	static{
		types.add(PersonalDeductionType.SUPPORTED_PERSONS);
	}
	
	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcPersonalsNPCH pi = createPersonalsBridge(1, dsv);
			ItemResult[] supportedPersons = createSupportedPersonBridges(2, dsv);
			PersonalDeductionService s=getTaxCalcService(getServiceClass(), dsv, tgi);
			return s.personalDeduction(types, tgi, pi, noChildren, supportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}
}
