/*
 * Read-only lump-sum rule made of a flat amount, a minimum threshold, a maximum value and a
 * percent. LumpSumRuleImpl returns null for any of these it lacks.
 */
package unnamed;

import java.math.BigDecimal;

public interface ExpenseRateConfig {

  public BigDecimal getFlatAmount();

  public BigDecimal getMinThreshold();

  public BigDecimal getMaxValue();

  public BigDecimal getPercent();
}
