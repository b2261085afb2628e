/*
 * Lump-sum arithmetic for subclasses that supply an ExpenseRateConfig rule and an optional cap
 * through the two abstract hooks. calculateLumpSum turns a declared value into a lump sum from
 * that rule, and applyCap can then bound any amount by the day-adjusted cap.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

public abstract class AbstractLumpSumCalc extends AbstractNpTaxCalcService {
  private static final Logger LOGGER =
      Logger.getLogger(AbstractLumpSumCalc.class.getName());

  public AbstractLumpSumCalc(final ITaxRegistry registry, final ServiceConfig config) {
    super(registry, config);
  }

  protected abstract ExpenseRateConfig getLumpSumRule();

  protected abstract BigDecimal getCap();

  protected BigDecimal calculateLumpSum(
      final IUtcTaxGlobalsCH globals,
      final BigDecimal value) {
    BigDecimal out = null;
    // A null, zero or negative value returns null without consulting the rule. A null rule also
    // returns null.
    if (!(value == null || value.compareTo(BigDecimal.ZERO) <= 0)) {
      final ExpenseRateConfig data = getLumpSumRule();
      if (data != null) {
        // flatAmount plus value times percent goes through maxNullable against the day-adjusted
        // minimum threshold. It then goes through minNullable against the day-adjusted maximum,
        // and finally through minNullable against value itself.
        out = DecimalUtils.minNullable(
            DecimalUtils.minNullable(
                DecimalUtils.maxNullable(
                    DecimalUtils.add(
                        data.getFlatAmount(),
                        DecimalUtils.multiply(value, data.getPercent())),
                    applyTaxDays(globals, data.getMinThreshold())),
                applyTaxDays(globals, data.getMaxValue())),
            value);
      }
    }
    return out;
  }

  protected BigDecimal applyCap(final IUtcTaxGlobalsCH globals, final BigDecimal value) {
    BigDecimal out = value;
    // A null value or a null cap returns value unchanged.
    if (value != null) {
      final BigDecimal cap = getCap();
      if (cap != null) {
        out = DecimalUtils.minNullable(out, applyTaxDays(globals, cap));
      }
    }
    return out;
  }
}
