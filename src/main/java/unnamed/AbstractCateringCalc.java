/*
 * Catering arithmetic shared by calculators built on AbstractNpTaxCalcService, driven by a
 * ShiftSpec's rate and maximum limit.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;
import java.util.logging.Logger;

public abstract class AbstractCateringCalc extends AbstractNpTaxCalcService {
  private static final Logger LOGGER =
      Logger.getLogger(AbstractCateringCalc.class.getName());

  public AbstractCateringCalc(final ITaxRegistry registry, final ServiceConfig config) {
    super(registry, config);
  }

  /**
   * Multiplies value by the spec's rate and passes that product to DecimalUtils.minNullable
   * together with the maxLimit run through applyTaxDays. calculateCateringCap returns that second
   * operand on its own.
   */
  BigDecimal calculateCatering(
      final ShiftSpec spec,
      final IUtcTaxGlobalsCH globals,
      final BigDecimal value) {
    return DecimalUtils.minNullable(
        DecimalUtils.multiply(value, spec.getRate()),
        applyTaxDays(globals, spec.getMaxLimit()));
  }

  BigDecimal calculateCateringCap(final ShiftSpec spec, final IUtcTaxGlobalsCH globals) {
    return applyTaxDays(globals, spec.getMaxLimit());
  }

  /**
   * Returns the spec's rate, not its maxLimit; globals is not read.
   */
  BigDecimal getCateringLimit(final ShiftSpec spec, final IUtcTaxGlobalsCH globals) {
    return spec.getRate();
  }
}
