/*
 * Contract for a calculator whose single calculate method is selected by a WeekdayStayMode. It
 * works from tax globals, personal revenue and job expenses and returns a BigDecimal.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface CateringCalc extends NpTaxService {

  public BigDecimal calculate(
      WeekdayStayMode method,
      IUtcTaxGlobalsCH taxGlobals,
      IUtcPersonalRevenue calculateContext,
      JobExpenses post);
}
