/*
 * Reads three ZVA limits from the owning module's constants on each call: a percentage turned into
 * a fraction, a maximum and a minimum amount, each null if not positive.
 */
package unnamed;

import java.math.BigDecimal;

class ZvaDeductionLimits implements IncomeAmounts {

  final TaxModuleBase taxModule;

  ZvaDeductionLimits(TaxModuleBase taxModule) {
    this.taxModule = taxModule;
  }

  @Override
  public BigDecimal grossIncome() {
    final double percent = taxModule.constants.get_GH_Prozent_ZVA();
    // A stored 10 yields 0.1.
    return percent > 0 ? BigDecimal.valueOf(percent / 100) : null;
  }

  @Override
  public BigDecimal taxableIncome() {
    final double maxAmount = taxModule.constants.get_GH_MaxBetrag_ZVA();
    return maxAmount > 0 ? BigDecimal.valueOf(maxAmount) : null;
  }

  @Override
  public BigDecimal netIncome() {
    final double minAmount = taxModule.constants.get_GH_MinBetrag_ZVA();
    return minAmount > 0 ? BigDecimal.valueOf(minAmount) : null;
  }

}
