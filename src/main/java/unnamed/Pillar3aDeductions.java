/*
 * Reads pillar 3a limits from the owning module's constants on each call, giving null whenever a
 * constant is zero or negative.
 */
package unnamed;

import java.math.BigDecimal;

class Pillar3aDeductions implements Pillar3aLimits {

  final TaxModuleBase taxModule;

  Pillar3aDeductions(TaxModuleBase taxModule) {
    this.taxModule = taxModule;
  }

  @Override
  public BigDecimal thirdAmount() {
    final double maxPercent = taxModule.constants.get_GH_MaxProzent_S3a_SE();
    // Stored as a percent and returned as a fraction: 20 becomes 0.2.
    return maxPercent > 0 ? BigDecimal.valueOf(maxPercent / 100) : null;
  }

  @Override
  public BigDecimal firstAmount() {
    final double maxAmountUE = taxModule.constants.get_GH_MaxBetrag_S3a_UE();
    return maxAmountUE > 0 ? BigDecimal.valueOf(maxAmountUE) : null;
  }

  @Override
  public BigDecimal secondAmount() {
    final double maxAmountSE = taxModule.constants.get_GH_MaxBetrag_S3a_SE();
    return maxAmountSE > 0 ? BigDecimal.valueOf(maxAmountSE) : null;
  }

}
