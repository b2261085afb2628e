/*
 * Immutable holder of a primary amount plus optional secondary and tertiary amounts. The
 * one-argument constructor leaves the latter two null, and the getters return the stored
 * references unchanged.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * A combination of three amounts marked as primary, secondary and tertiary one
 */
public class AmountTriple {

  private final BigDecimal primary;
  private final BigDecimal secondary;
  private final BigDecimal tertiary;

  public AmountTriple(BigDecimal primary) {
    this(primary, null, null);
  }

  public AmountTriple(BigDecimal primary, BigDecimal secondary, BigDecimal tertiary) {
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  public BigDecimal getPrimary() {
    return primary;
  }

  public BigDecimal getSecondary() {
    return secondary;
  }

  public BigDecimal getTertiary() {
    return tertiary;
  }
}
