/*
 * Declares a personal cost computed from globals and varargs TaxInput records.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface PersonalCostService extends IUtcService, TaxService {

	BigDecimal calcPersonalCost(IUtcTaxGlobalsCH globals, TaxInput... inputs);

}
