/*
 * Plugs a QualificationCalc slot with a calculation that takes part in no input lookups and yields
 * no amount, whatever mode, globals, revenue or expenses it is handed.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * The QualificationCalc counterpart of a no-op service: it needs nothing and returns null for
 * every mode.
 */
public class NoOpEnumTaxCalcService extends UTCAbstractTaxCalcService<ServiceConfig> implements QualificationCalc {

  public NoOpEnumTaxCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  @Override
  public boolean requires(IUtcId id) {
    // Answering false for each id means the service claims no revenue field and no expense kind.
    return false;
  }

  @Override
  public BigDecimal calculate(QualificationMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue,
                              JobExpenses amounts) {
    return null;
  }
}
