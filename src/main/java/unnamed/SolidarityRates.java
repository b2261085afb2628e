/*
 * Chooses a solidarity rate and a flag from the owning module's constants. The federal case is
 * checked first, and then the canton module decides.
 */
package unnamed;

import java.math.BigDecimal;

class SolidarityRates implements FlaggedAmount {

  private final BigDecimal bundRate;
  private final BigDecimal regularRate;
  private final BigDecimal reducedRate;
  private final BigDecimal lowRate;
  final TaxModuleBase      taxModule;

  SolidarityRates(TaxModuleBase taxModule) {
    this.taxModule = taxModule;
    bundRate = new BigDecimal("0.05");
    regularRate = new BigDecimal("0.03");
    reducedRate = new BigDecimal("0.02");
    lowRate = new BigDecimal("0.005");
  }

  @Override
  public BigDecimal flaggedAmount() {

    if (taxModule.constants.isBund()) {
      return bundRate;
    }
    switch (taxModule.constants.getModule()) {
    case SZ:
    case GL:
      return regularRate;
    case SG:
    case VS:
      return reducedRate;
    // GE gets 0.005 and FL gets null, so callers must handle a missing rate.
    case GE:
      return lowRate;
    case FL:
      return null;
    // Any module not listed above, such as ZH, gets the same 0.05 as the federal case.
    default:
      return bundRate;
    }
  }

  @Override
  public boolean isFlagged() {

    if (taxModule.constants.isBund()) {
      return true;
    }
    switch (taxModule.constants.getModule()) {
    case AR:
    case BE:
    case LU:
    case NE:
    case SZ:
    case ZG:
    case ZH:
      return false;
    // Apart from the federal case, only the seven modules listed above return false.
    default:
      return true;
    }
  }

}
