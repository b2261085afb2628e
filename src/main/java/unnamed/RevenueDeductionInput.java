/*
 * Read-only deduction input: amount, limit, mode and three Boolean wrapper flags.
 */
package unnamed;

import java.math.BigDecimal;

public interface RevenueDeductionInput {

  BigDecimal getAmount();

  Boolean isSubsidized();

  Boolean isFlat();

  Boolean isExempt();

  BigDecimal getLimit();

  DeductionMode getDeductionMode();
}
