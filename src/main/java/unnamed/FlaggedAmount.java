package unnamed;

import java.math.BigDecimal;

/**
 * An amount with a flag, provided by a tax configuration.
 */
public interface FlaggedAmount {

  /**
   * The amount and its flag are read separately; neither depends on the other.
   */
  BigDecimal flaggedAmount();

  boolean isFlagged();

}
