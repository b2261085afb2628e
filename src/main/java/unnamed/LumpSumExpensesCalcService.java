/*
 * Computes a lump-sum expense deduction from the revenue's allowance and flat base, and reports
 * which inputs it needs. calculate takes a capped share of the base less the flat deduction, adds
 * a capped share of any base above 111000, and limits the total by the allowance.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.UTCAbstractTaxCalcService;

import java.math.BigDecimal;

/**
 * Provides Pauschalkosten
 */
public class LumpSumExpensesCalcService extends UTCAbstractTaxCalcService<ServiceConfig> implements ExpenseService {

  public LumpSumExpensesCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  /**
   * Accepts only the two lump-sum revenue ids and the Further expense kind. Every other id returns
   * false, including other constants of those types.
   */
  @Override
  public boolean requires(IUtcId id) {
    if (id instanceof IUtcPersonalRevenue.Id) {
      switch ((IUtcPersonalRevenue.Id) id) {
        case LumpSumAllowance:
        case LumpSumExpensesFlatBase:
          return true;
      }
    } else if (id instanceof ExpenseKind) {
      switch ((ExpenseKind) id) {
        case Further:
          return true;
      }
    }
    return false;
  }

  @Override
  public BigDecimal calculate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    BigDecimal allow = revenue.getLumpSumAllowance();
    BigDecimal base = revenue.getLumpSumExpensesFlatBase();
    BigDecimal lumpSum = null, lumpSum2 = null;
    // Both parts stay null unless the allowance and the base are both present.
    if (allow != null && base != null) {
      lumpSum = DecimalUtils.multiply(base, DecimalUtils.FLAT_BASE_RATE);
      lumpSum = DecimalUtils.minOf(DecimalUtils.maxOf(new BigDecimal(0), DecimalUtils.subtract(lumpSum, amounts.getFlatDeduction())), new BigDecimal(4200));
      // Example: a base of 120000 exceeds 111000 by 9000, which is multiplied by EXCESS_RATE and
      // capped at 5600.
      if (base.compareTo(new BigDecimal(111000)) > 0) {
        lumpSum2 = DecimalUtils.minOf(DecimalUtils.multiply(base.subtract(new BigDecimal(111000)), DecimalUtils.EXCESS_RATE), new BigDecimal(5600));
      }
    }
    return DecimalUtils.minOf(DecimalUtils.add(lumpSum, lumpSum2), allow);
  }
}
