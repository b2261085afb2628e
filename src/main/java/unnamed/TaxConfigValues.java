/*
 * Base configuration contract extending TaxCalcConfig. It supplies counts, rates and amounts,
 * index-based rate and amount lookups, and an amount chosen by a flag. It also returns five
 * grouped value sets as separate interfaces. Configs such as FixedRateConfig extend it, and
 * TaxService binds services to it.
 */
package unnamed;

import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

public interface TaxConfigValues extends TaxCalcConfig {

  int minorChildCount();

  int adultCount();

  int personCount();

  double inflationRate();

  double rateForIndex(int index);

  double amountForIndex(int index);

  BigDecimal maxDeduction();

  BigDecimal minDeduction();

  BigDecimal basicAmount();

  BigDecimal upperLimit();

  BigDecimal lowerLimit();

  BigDecimal baseAmount();

  BigDecimal maxAmount();

  int stepCount();

  double rateFactor();

  double ratioFactor();

  double thresholdFactor();

  double amountIfFlag(boolean flag);

  double shareRate();

  double reductionRate();

  double surchargeRate();

  AmountByFlags ruleSet();

  IncomeAmounts ratesSet();

  TaxAmountValues baseSet();

  FlaggedAmount flagSet();

  Pillar3aLimits limitSet();

}
