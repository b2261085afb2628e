/*
 * Common base for the NP calculators. It binds the framework's UTCAbstractTaxCalcService to
 * ServiceConfig, routes each day-based adjustment through one overridable method, and declares
 * which globals the services depend on.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH.GlobalsId;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;
import java.util.logging.Logger;

public abstract class AbstractNpTaxCalcService
    extends UTCAbstractTaxCalcService<ServiceConfig>
    implements IUtcService {

  private static final Logger LOGGER =
      Logger.getLogger(AbstractNpTaxCalcService.class.getName());

  public AbstractNpTaxCalcService(final ITaxRegistry registry, final ServiceConfig config) {
    super(registry, config);
  }

  /**
   * Delegates to the inherited reduceByTaxDays. The catering, lump-sum and cap methods in the
   * subclasses all reach it through this protected, overridable hook.
   */
  protected BigDecimal applyTaxDays(
      final IUtcTaxGlobalsCH globals,
      final BigDecimal value) {
    return reduceByTaxDays(globals, value);
  }

  @Override
  public boolean requires(final IUtcId id) {
    // Only the PeriodFrom and PeriodTo globals report as required. Any other id, ExpenseKind
    // values included, falls through to false.
    if (id instanceof GlobalsId) {
      switch ((GlobalsId) id) {
        case PeriodFrom:
          return true;
        case PeriodTo:
          return true;
        default:
          break;
      }
    }
    return false;
  }
}
