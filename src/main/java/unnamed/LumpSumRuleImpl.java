/*
 * Immutable ExpenseRateConfig built from doubles; any zero or negative input becomes null.
 */
package unnamed;

import java.math.BigDecimal;

public class LumpSumRuleImpl implements ExpenseRateConfig {

  private final BigDecimal minThreshold;
  private final BigDecimal maxValue;
  private final BigDecimal flatAmount;
  private final BigDecimal percent;
  private final BigDecimal altPercent;

  public LumpSumRuleImpl(
      final double minThreshold,
      final double maxValue,
      final double flatAmount,
      final double percent,
      final double altPercent) {
    super();
    this.minThreshold = minThreshold > 0 ? new BigDecimal(minThreshold) : null;
    this.maxValue = maxValue > 0 ? new BigDecimal(maxValue) : null;
    this.flatAmount = flatAmount > 0 ? new BigDecimal(flatAmount) : null;
    // Percent arrives as a whole number and is stored as a fraction: 20 becomes 0.2, so
    // calculateLumpSum can multiply by it directly.
    this.percent =
        percent > 0 ? new BigDecimal(percent).divide(DefaultNpTaxConfig.HUNDRED) : null;
    // Kept as given, without the division that percent receives.
    this.altPercent = altPercent > 0 ? new BigDecimal(altPercent) : null;
  }

  @Override
  public BigDecimal getFlatAmount() {
    return this.flatAmount;
  }

  @Override
  public BigDecimal getMinThreshold() {
    return this.minThreshold;
  }

  @Override
  public BigDecimal getMaxValue() {
    return this.maxValue;
  }

  @Override
  public BigDecimal getPercent() {
    return this.percent;
  }
}
