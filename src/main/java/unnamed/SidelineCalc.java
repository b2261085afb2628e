/*
 * Contract for a calculator whose calculate method is selected by a SidelineMethod. It works from
 * tax globals, personal revenue and job expenses and returns a BigDecimal.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface SidelineCalc extends NpTaxService {

  public BigDecimal calculate(
      SidelineMethod method,
      IUtcTaxGlobalsCH taxGlobals,
      IUtcPersonalRevenue calculateContext,
      JobExpenses post);
}
