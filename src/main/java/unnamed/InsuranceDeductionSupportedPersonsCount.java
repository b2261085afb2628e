/*
 * Computes the SUPPORTED_PERSONS personal deduction limit. evaluate builds globals, personals,
 * child and supported-person bridges from the operands, fetches the personal deduction service for
 * those globals and passes all of them to personalDeductionLimit. Unlike the children-count
 * variant, the supported-person list comes from operand 3 instead of an empty array. A missing
 * service or any thrown error yields null.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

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
	 * The minimum of four matches the operands read in evaluate; the fifth, targetCanton,
	 * is optional.
	 */
	@Override
	protected int getMinArgCount() {
		return 4;
	}

	@Override
	protected int getMaxArgCount() {
		return 5;
	}
	
	/**
	 * One static set holding only SUPPORTED_PERSONS, filled once at class load and passed on every
	 * call.
	 */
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
			// Operand 3 is the supported-person list; operand 4 is the optional
			// canton slot.
			ItemResult[] supportedPersons = createSupportedPersonBridges(3, dsv);
			PersonalDeductionService s=getTaxCalcService(getServiceClass(), dsv, tgi);
			if(s==null) return null;
			return s.personalDeductionLimit(types, tgi, pi, taxInputs, supportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}
}
