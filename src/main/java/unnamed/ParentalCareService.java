/*
 * Declares a care deduction over a set of CareType values and a per-type amount, both computed
 * from globals and varargs TaxInput records.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public interface ParentalCareService extends IUtcService, TaxService {

	BigDecimal parentalCareDeduction(Set<CareType> types, IUtcTaxGlobalsCH globals,
			TaxInput... inputs);

	BigDecimal parentalCareAmount(CareType type, IUtcTaxGlobalsCH globals, TaxInput... inputs);

}
