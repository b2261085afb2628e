package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

/**
 * The mode argument selects which variant of the further job expenses deduction is applied.
 */
public interface JobFurtherDeductionCalculation extends NpTaxService {

  public BigDecimal calculateExpenses(
      FurtherDeductionMode mode,
      IUtcTaxGlobalsCH taxGlobals,
      IUtcPersonalRevenue calculateContext,
      JobExpenses expenses);
}
