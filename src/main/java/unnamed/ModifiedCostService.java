/*
 * Declares a cost calculation from globals and any number of ItemResult values.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface ModifiedCostService extends IUtcService, TaxService {

	BigDecimal calcModifiedCost(IUtcTaxGlobalsCH globals, ItemResult... results);

}
