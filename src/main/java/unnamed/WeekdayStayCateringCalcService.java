/*
 * Computes weekday-stay catering and accommodation amounts, one WeekdayStayMode per call.
 * calculate dispatches each mode: subsidized modes read the WeekStayHalf config value and
 * unsubsidized modes read WeekStayFull. The combined catering and standard modes sum both inputs
 * and cap them through rateCatering or maxCatering.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class WeekdayStayCateringCalcService extends AbstractCateringCalc implements CateringCalc {

  public WeekdayStayCateringCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  /**
   * Modes without a case return null, and a null mode throws NullPointerException at the switch.
   */
  @Override
  public BigDecimal calculate(WeekdayStayMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    switch (mode) {
      case RATE_CATERING_SUBSIDIZED:
        return getCateringLimit(getServiceConfig().getWeekStayHalf(), globals);
      case RATE_CATERING_UNSUBSIDIZED:
        return getCateringLimit(getServiceConfig().getWeekStayFull(), globals);
      case CATERING_SUBSIDIZED:
        return calculateCatering(getServiceConfig().getWeekStayHalf(), globals, amounts.getSubsidizedCateringDays());
      case CATERING_UNSUBSIDIZED:
        return calculateCatering(getServiceConfig().getWeekStayFull(), globals, amounts.getUnsubsidizedCateringDays());
      case ACCOMMODATION_EFFECTIVE:
        return keepAmount(globals, amounts.getAccommodationEffective());
      case MAX_CATERING_SUBSIDIZED:
        return calculateCateringCap(getServiceConfig().getWeekStayHalf(), globals);
      case MAX_CATERING_UNSUBSIDIZED:
        return calculateCateringCap(getServiceConfig().getWeekStayFull(), globals);
      case STANDARD:
        return cateringStandard(globals, amounts);
      case CATERING:
        return cateringAllowance(globals, amounts);
      case MAXIMUM:
        return maxCatering(globals);
    }
    return null;
  }

  /**
   * The main lump-sum maximum passed through applyTaxDays; it serves as the cap for the STANDARD
   * mode.
   */
  protected BigDecimal maxCatering(IUtcTaxGlobalsCH globals) {
    return applyTaxDays(globals, getServiceConfig().getMainLumpSumMax());
  }

  /**
   * Cap built from the WeekStayFull value. cateringAllowance applies it to the subsidized and
   * unsubsidized allowances together.
   */
  protected BigDecimal rateCatering(IUtcTaxGlobalsCH globals) {
    return calculateCateringCap(getServiceConfig().getWeekStayFull(), globals);
  }

  protected BigDecimal cateringAllowance(IUtcTaxGlobalsCH globals, JobExpenses amounts) {
    return DecimalUtils.minNullable(DecimalUtils.add(amounts.getCateringAllowanceSubsidized(), amounts.getCateringAllowanceUnsubsidized()), rateCatering(globals));
  }

  /**
   * Returns the amount unchanged and ignores globals. ACCOMMODATION_EFFECTIVE passes the declared
   * effective accommodation through it.
   */
  protected BigDecimal keepAmount(IUtcTaxGlobalsCH globals, BigDecimal amount) {
    return amount;
  }

  /**
   * Unlike cateringAllowance, the cap here is the lump-sum maximum rather than the WeekStayFull
   * cap.
   */
  protected BigDecimal cateringStandard(IUtcTaxGlobalsCH globals, JobExpenses amounts) {
    return DecimalUtils.minNullable(DecimalUtils.add(amounts.getCateringStandardSubsidized(), amounts.getCateringStandardUnsubsidized()), maxCatering(globals));
  }

  @Override
  public boolean requires(IUtcId id) {
    // Listed ExpenseKind values return true and other ExpenseKind values return false. Ids of
    // other types go to AbstractCateringCalc.requires.
    if (id instanceof ExpenseKind) {
      switch ((ExpenseKind) id) {
        case WeekdayStayCateringSubsidized:
        case WeekdayStayCateringUnsubsidized:
        case WeekdayStayAccommodationExpenses:
        case WeekdayStayAccommodationEffective:
        case WeekdayStayCatering:
        case WeekdayStayCateringDaysSubsidized:
        case WeekdayStayCateringDaysUnsubsidized:
          return true;
        default:
          return false;
      }
    }
    return super.requires(id);
  }
}
