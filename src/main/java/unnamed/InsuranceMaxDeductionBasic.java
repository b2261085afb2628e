/*
 * Computes the BASIC personal deduction from globals and personals alone. evaluate builds those
 * two bridges, fetches the personal deduction service and calls personalDeduction with empty child
 * and supported-person arrays, so no child or supported-person data is passed in. A missing
 * service or any thrown error yields null, the error being logged as a warning.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InsuranceMaxDeductionBasic extends PersonIdResolvingFunction {

	private static final Logger log=Logger.getLogger(InsuranceMaxDeductionBasic.class.getName());

	@Override
	public String getFunctionName() {
		return "insuranceMaxDeductionBasic";	
	}

	@Override
	public String getSignature() {
		return getFunctionName()+"(globalsInterface, personalsInterface [, targetCanton])";	
	}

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
		types.add(PersonalDeductionType.BASIC);
	}

	/**
	 * Zero-length arrays shared by all calls in place of children and supported persons.
	 */
	private static final TaxInput[] noChildren = new TaxInput[0];
	private static final ItemResult[] noSupportedPersons = new ItemResult[0];
	
	@Override
	protected final Object evaluate(ScopeView dsv) {
		try {
			IUtcTaxGlobalsCH tgi = createGlobalsBridge(dsv);
			IUtcPersonalsNPCH pi = createPersonalsBridge(1, dsv);
			PersonalDeductionService s=getTaxCalcService(getServiceClass(), dsv, tgi);
			if(s==null) return null;
			return s.personalDeduction(types, tgi, pi, noChildren, noSupportedPersons);	
		} catch (Throwable err) {
			log.log(Level.WARNING, "Unexpected",err);
		}
		return null;
	}

}
