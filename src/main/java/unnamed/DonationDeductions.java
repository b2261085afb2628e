/*
 * Chooses donation-deduction figures for one tax module: each method returns a fixed rate or
 * limit, or one read from the module constants, with null meaning no such figure. Most methods
 * test the federal case first and then switch on the module. TaxModuleBase creates this object
 * only after its constants are loaded and passes them in directly.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IModuleConstantsNp;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Per-module donation rules: rates and limits are chosen by canton, with null meaning the rule
 * does not apply.
 */
class DonationDeductions implements TaxAmountValues {

  private static final Logger logger = Logger.getLogger(DonationDeductions.class.getName());

  /**
   * Fractional values returned by baseAmount; the three limits below are returned by reducedAmount
   * and ceilingAmount.
   */
  private static final BigDecimal lowRate   = new BigDecimal("0.05");
  private static final BigDecimal midRate   = new BigDecimal("0.10");
  private static final BigDecimal highRate  = new BigDecimal("0.20");
  private static final BigDecimal smallLimit  = new BigDecimal("200");
  private static final BigDecimal mediumLimit  = new BigDecimal("500");
  private static final BigDecimal largeLimit  = new BigDecimal("8000");

  private final IModuleConstantsNp constants;

  public DonationDeductions(IModuleConstantsNp constants) {
    this.constants = constants;
  }

  @Override
  public BigDecimal baseAmount() {
    // Checked before the switch, so the federal case gets highRate whatever getModule() returns.
    if (constants.isBund()) {
      return highRate;
    }
    switch (constants.getModule()) {
    case BL:
    case FL:
      return null;
    case JU:
    case TI:
      return midRate;
    case NE:
      return lowRate;
    default:
      // Any module not listed above, for example ZH, falls through to highRate.
      return highRate;
    }
  }

  @Override
  public BigDecimal reducedAmount() {
    // Only TG has this amount; every other module, including the federation, gets null.
    return constants.getModule() == Module.TG ? largeLimit : null;
  }

  @Override
  public BigDecimal limitAmount() {
    if (constants.isBund()) {
      return DecimalUtils.HUNDRED;
    }
    switch (constants.getModule()) {
    case AG:
    case AI:
    case AR:
    case BE:
    case BS:
    case FR:
    case GL:
    case LU:
    case NE:
    case NW:
    case OW:
    case SH:
    case SO:
    case SZ:
    case TI:
    case UR:
    case VD:
    case ZG:
    case ZH:
      return DecimalUtils.HUNDRED;
    default:
      return null;
    }
  }

  @Override
  public BigDecimal ceilingAmount() {
    // The federal case gets null here even when the module would be SG or TG.
    if (constants.isBund()) {
      return null;
    }
    switch (constants.getModule()) {
    case SG:
      return mediumLimit;
    case TG:
      return smallLimit;
    default:
      return null;
    }
  }

  @Override
  public BigDecimal floorAmount() {
    // The FALSE and TRUE arguments choose between two variants of the same maximum; zero or less
    // gives null.
    final double maxDeduction = constants.get_ZW_Parteien_Max_Abzug(Boolean.FALSE);
    // new BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long expansion rather
    // than 0.1 as BigDecimal.valueOf would give.
    return maxDeduction > 0 ? new BigDecimal(maxDeduction) : null;
  }

  @Override
  public BigDecimal totalAmount() {
    final double maxDeduction = constants.get_ZW_Parteien_Max_Abzug(Boolean.TRUE);
    return maxDeduction > 0 ? new BigDecimal(maxDeduction) : null;
  }

}
