/*
 * Declares personal deduction calculations over a set of PersonalDeductionType values, using
 * globals, personal data, TaxInput arrays and ItemResult arrays. One variant also takes a base
 * amount, and another returns the limit. The arrays are plain parameters, not varargs, so callers
 * must pass them explicitly.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public interface PersonalDeductionService extends IUtcService, TaxService {

	BigDecimal personalDeductionWithBase(Set<PersonalDeductionType> types, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals,
			TaxInput[] others,
			ItemResult[] results, BigDecimal base);

	BigDecimal personalDeduction(Set<PersonalDeductionType> types, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals,
			TaxInput[] others,
			ItemResult[] results);
	
	BigDecimal personalDeductionLimit(Set<PersonalDeductionType> types, IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH personals,
			TaxInput[] others,
			ItemResult[] results);
}
