/*
 * Configuration that derives a limit from an amount and a factor.
 */
package unnamed;

import java.math.BigDecimal;

public interface MultiplyLimitConfig extends TaxConfigValues {

  BigDecimal multiplyLimit( BigDecimal amount, BigDecimal factor);

}
