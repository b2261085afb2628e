/*
 * Declares a service that computes one business deduction from globals, personal data, income,
 * pension and an array of business records, bound to TaxConfigValues through TaxService.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcBusiness;
import com.beltavia.utc.calc.core.IUtcPersonalsNPCH;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface BusinessDeductionService extends IUtcService, TaxService {

	BigDecimal businessDeduction(IUtcTaxGlobalsCH globals, IUtcPersonalsNPCH pers,
			BigDecimal income,
			BigDecimal pension,
			IUtcBusiness[] businesses);

}
