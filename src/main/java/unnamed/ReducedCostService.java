/*
 * Declares a reduced cost computed from globals and varargs TaxInput records.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface ReducedCostService extends IUtcService, TaxService {

	BigDecimal calcReducedCost(IUtcTaxGlobalsCH globals, TaxInput... inputs);

}
