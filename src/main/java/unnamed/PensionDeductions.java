/*
 * Picks pension deduction values from the owning module's constants by flag and turns zero or
 * negative values into null. It reads the constants at each call, not at construction.
 */
package unnamed;

import java.math.BigDecimal;

class PensionDeductions implements AmountByFlags {

  final TaxModuleBase taxModule;

  PensionDeductions(TaxModuleBase taxModule) {
    this.taxModule = taxModule;
  }

  @Override
  public BigDecimal amountByBothFlags(boolean flag1, boolean flag2) {
    // flag1 chooses the Married or Single constant and flag2 the Mit or Ohne Beitrag one; for
    // example, true with false reads get_VP_Abzug_VP_Ohne_Beitrag_Married.
    final double value;
    if (flag1) {
      if (flag2) {
        value = taxModule.constants.get_VP_Abzug_VP_Mit_Beitrag_Married();
      } else {
        value = taxModule.constants.get_VP_Abzug_VP_Ohne_Beitrag_Married();
      }
    } else {
      if (flag2) {
        value = taxModule.constants.get_VP_Abzug_VP_Mit_Beitrag_Single();
      } else {
        value = taxModule.constants.get_VP_Abzug_VP_Ohne_Beitrag_Single();
      }
    }
    // A value that is not positive means no deduction, so null is returned and callers must check
    // for null rather than add zero.
    return value > 0 ? BigDecimal.valueOf(value) : null;
  }

  @Override
  public BigDecimal amountByFlag(boolean flag) {
    final double value = taxModule.constants.get_VP_Abzug_Kinder(flag);
    return value > 0 ? BigDecimal.valueOf(value) : null;
  }

  @Override
  public BigDecimal amountByNegatedFlag(boolean flag) {
    final double value = taxModule.constants.get_VP_Abzug_UB_Personen();
    return value > 0 ? BigDecimal.valueOf(value) : null;
  }

}
