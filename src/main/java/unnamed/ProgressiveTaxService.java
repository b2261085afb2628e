/*
 * Contract for computing tax, reduction and credit as BigDecimal values from revenue deduction
 * inputs under the given globals, plus an applicability check. BracketTaxCalculator implements it.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;

import java.math.BigDecimal;

public interface ProgressiveTaxService extends IUtcService, TaxCalcService<TaxCalcConfig> {

    BigDecimal calculateTax(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions);

	boolean isApplicable();

	BigDecimal calculateReduction(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions);

	BigDecimal calculateCredit(IUtcTaxGlobalsCH globals, RevenueDeductionInput... deductions);
}
