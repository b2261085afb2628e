/*
 * Supplies re-entry amounts per QualificationMode by reading them directly from JobExpenses, and
 * declares the revenue and expense ids it depends on. requires and calculate work independently:
 * the first lists ids, the second picks a getter by mode, and neither reads the registry or the
 * config given to the constructor.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

public class ReentryCalcService extends UTCAbstractTaxCalcService<ServiceConfig> implements QualificationCalc {

  public ReentryCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  @Override
  public boolean requires(IUtcId id) {
    // DependentMain is required even though calculate never reads it from revenue.
    if (id instanceof IUtcPersonalRevenue.Id) {
      switch ((IUtcPersonalRevenue.Id) id) {
        case DependentMain:
          return true;
      }
    } else if (id instanceof ExpenseKind) {
      switch ((ExpenseKind) id) {
        case ReentryEffective:
        case ReentryExpenses:
        case ReentryFlat:
          return true;
      }
    }
    // Any other id is not claimed, including other revenue ids and other ExpenseKind values.
    return false;
  }

  @Override
  public BigDecimal calculate(QualificationMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    // EFFECTIVE and STANDARD pass their input through uncapped; FLAT and any unlisted mode yield
    // null.
    switch (mode) {
      case EFFECTIVE:
        return amounts.getReentryEffective();
      case STANDARD:
        return amounts.getReentryStandard();
      case FLAT:
        return null;
    }
    return null;
  }
}
