package unnamed;

import java.math.BigDecimal;

/**
 * Interface for retrieving different monetary amounts based on boolean flags.
 */
public interface AmountByFlags {

  /**
   * The result is chosen by the flags; two flags select among combined cases.
   */
  BigDecimal amountByBothFlags(boolean flag1, boolean flag2);
  
  BigDecimal amountByFlag(boolean flag);
  
  BigDecimal amountByNegatedFlag(boolean flag);
}
