/*
 * Pairs a rate with a maximum limit for the catering calculations.
 */
package unnamed;

import java.math.BigDecimal;

public interface ShiftSpec {

  BigDecimal getRate();

  BigDecimal getMaxLimit();
}
