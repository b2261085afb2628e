package unnamed;

import java.math.BigDecimal;

/**
 * A set of amounts provided by a tax configuration.
 */
public interface IncomeAmounts {

  /**
   * Three income figures exposed as exact BigDecimal values.
   */
  BigDecimal grossIncome();

  BigDecimal netIncome();

  BigDecimal taxableIncome();

}
