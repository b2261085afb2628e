/*
 * Immutable TransportRate that DefaultNpTaxConfig builds from doubles. Any zero or negative input
 * becomes null, which findRate treats as an open-ended distance. Per-km amounts are rounded to
 * cents: 0.704 becomes 0.7.
 */
package unnamed;

import java.math.BigDecimal;

class TransportRateImpl implements TransportRate {
  private final BigDecimal distance;
  private final BigDecimal amountPerKm;
  private final BigDecimal extraAmount;
  final DefaultNpTaxConfig owner;

  public TransportRateImpl(
      final DefaultNpTaxConfig owner,
      final double distance,
      final double amountPerKm,
      final double extraAmount) {
    super();
    this.owner = owner;
    this.distance = distance > 0 ? new BigDecimal(distance) : null;
    // rounded to whole cents before scaling back
    this.amountPerKm =
        amountPerKm > 0
            ? new BigDecimal(Math.round(amountPerKm * 100)).divide(DefaultNpTaxConfig.HUNDRED)
            : null;
    // Unlike amountPerKm, this keeps its exact binary value without rounding.
    this.extraAmount = extraAmount > 0 ? new BigDecimal(extraAmount) : null;
  }

  @Override
  public BigDecimal getDistance() {
    return this.distance;
  }

  @Override
  public BigDecimal getAmountPerKm() {
    return this.amountPerKm;
  }

  @Override
  public BigDecimal getExtraAmount() {
    return this.extraAmount;
  }
}
