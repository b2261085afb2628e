/*
 * Declares health cost calculations. One is a deduction over the chosen HealthCostType members
 * that uses globals, revenues and cost data. The other is a limit computed from revenues alone.
 * Both take a HealthCostMode.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcHealthCosts;
import com.beltavia.utc.calc.core.IUtcRevenue;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Interface to query the health costs.
 */
public interface HealthCostService extends IUtcService, TaxService {

	BigDecimal healthCostDeduction(Set<HealthCostType> members, IUtcTaxGlobalsCH globals, IUtcRevenue revenues,
			IUtcHealthCosts hCosts, HealthCostMode mode);

	BigDecimal healthCostLimit(IUtcRevenue revenues, HealthCostMode mode);
}
