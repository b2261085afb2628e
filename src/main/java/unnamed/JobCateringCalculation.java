package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

/**
 * The mode argument selects which catering amount, cap or rate is worked out.
 */
public interface JobCateringCalculation extends NpTaxService {

  public BigDecimal calculateBenefit(
      CateringMode mode,
      IUtcTaxGlobalsCH taxGlobals,
      IUtcPersonalRevenue calculateContext,
      JobExpenses expenses);
}
