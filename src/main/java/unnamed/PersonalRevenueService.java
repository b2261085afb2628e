/*
 * Declares a deduction computed from globals, one taxable person and that person's revenue record.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxablePerson;

import java.math.BigDecimal;

public interface PersonalRevenueService extends IUtcService, TaxService {

	BigDecimal personalRevenueDeduction(IUtcTaxGlobalsCH globals,
			IUtcTaxablePerson tpers,
			IUtcPersonalRevenue revenues);

}
