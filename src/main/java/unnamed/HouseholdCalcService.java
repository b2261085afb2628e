/*
 * Declares a household deduction and a household allowance, each over a set of HouseholdType
 * values with globals and varargs TaxInput records.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

public interface HouseholdCalcService extends IUtcService, TaxService {

	BigDecimal householdDeduction(Set<HouseholdType> types, IUtcTaxGlobalsCH globals,
			TaxInput... inputs);

	BigDecimal householdAllowance(Set<HouseholdType> types, IUtcTaxGlobalsCH globals,
			TaxInput... inputs);

}
