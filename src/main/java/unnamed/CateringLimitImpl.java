/*
 * Immutable ShiftSpec built from two doubles. Any zero or negative input becomes null, so callers
 * see an absent rate or limit rather than zero.
 */
package unnamed;

import java.math.BigDecimal;

public class CateringLimitImpl implements ShiftSpec {

  private final BigDecimal rate;
  private final BigDecimal maxLimit;

  public CateringLimitImpl(final double rate, final double maxLimit) {
    super();
    // new BigDecimal(double) keeps the exact binary value, so 15.5 stays exact while 0.1 carries a
    // long expansion.
    this.rate = rate > 0 ? new BigDecimal(rate) : null;
    this.maxLimit = maxLimit > 0 ? new BigDecimal(maxLimit) : null;
  }

  @Override
  public BigDecimal getRate() {
    return this.rate;
  }

  @Override
  public BigDecimal getMaxLimit() {
    return this.maxLimit;
  }
}
