/*
 * Fills an ExpenseService slot with a calculation that asks for no inputs and contributes no
 * amount.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Claims no inputs and always returns null; it fills a slot where no expense applies.
 */
public class NoOpTaxCalcService extends UTCAbstractTaxCalcService<ServiceConfig> implements ExpenseService {

  public NoOpTaxCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  @Override
  public boolean requires(IUtcId id) {
    // No IUtcId of any type is claimed, whether a revenue id or an ExpenseKind.
    return false;
  }

  @Override
  public BigDecimal calculate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    // Null rather than zero comes back regardless of what globals, revenue or amounts hold.
    return null;
  }
}
