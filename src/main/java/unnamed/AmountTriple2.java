package unnamed;

import java.math.BigDecimal;

/**
 * A set of amounts provided by a tax configuration.
 */
public interface AmountTriple2 {

  /**
   * Three unnamed amounts, ordered first to third, as BigDecimal.
   */
  BigDecimal firstAmount();

  BigDecimal secondAmount();

  BigDecimal thirdAmount();

}
