package unnamed;

import java.math.BigDecimal;

/**
 * A set of amounts provided by a tax configuration.
 */
public interface Pillar3aLimits {

  /**
   * Three unnamed amounts, ordered first to third, as BigDecimal.
   */
  BigDecimal firstAmount();

  BigDecimal secondAmount();

  BigDecimal thirdAmount();

}
