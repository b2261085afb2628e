package unnamed;

import java.math.BigDecimal;

/**
 * A tax configuration with three additional amounts.
 */
public interface ExtendedAmounts extends TaxConfigValues {

  /**
   * Adds three BigDecimal amounts on top of every TaxConfigValues member.
   */
  BigDecimal primaryAmount();

  BigDecimal secondaryAmount();

  BigDecimal tertiaryAmount();

}
