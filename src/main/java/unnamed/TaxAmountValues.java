package unnamed;

import java.math.BigDecimal;

/**
 * A set of amounts provided by a tax configuration.
 */
public interface TaxAmountValues {

  /**
   * Amounts here are BigDecimal, so callers keep exact decimal values from the configuration.
   */
  BigDecimal baseAmount();

  BigDecimal reducedAmount();

  BigDecimal limitAmount();

  BigDecimal ceilingAmount();

  BigDecimal floorAmount();

  BigDecimal totalAmount();

}
