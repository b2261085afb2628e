/*
 * Contract for a calculator whose single calculate method takes tax globals, personal revenue and
 * job expenses, with no mode selector.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public interface ExpenseService extends NpTaxService {

  public BigDecimal calculate(IUtcTaxGlobalsCH taxGlobals, IUtcPersonalRevenue calculateContext,
      JobExpenses post);
}
