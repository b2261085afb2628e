/*
 * Every per-year figure the NP calculators read, on top of TaxCalcConfig. It holds four transport
 * tier tables, an accommodation cap, six catering ShiftSpecs, three lump-sum rules each with a
 * separate maximum, a reentry maximum and a working-day cap.
 */
package unnamed;

import com.beltavia.utc.calc.core.TaxCalcConfig;

import java.math.BigDecimal;

public interface ServiceConfig extends TaxCalcConfig {

  public TransportRate[] getPublicTransportRates();

  public TransportRate[] getBikeRates();

  public TransportRate[] getMotorbikeRates();

  public TransportRate[] getCarRates();

  public BigDecimal getMaxAccommodation();

  public ShiftSpec getHalfCatering();

  public ShiftSpec getFullCatering();

  public ShiftSpec getShiftHalf();

  public ShiftSpec getShiftFull();

  public ShiftSpec getWeekStayHalf();

  public ShiftSpec getWeekStayFull();

  public BigDecimal getMainLumpSumMax();

  public ExpenseRateConfig getMainLumpSum();

  public BigDecimal getFurtherLumpSumMax();

  public ExpenseRateConfig getFurtherLumpSum();

  public BigDecimal getSideLumpSumMax();

  public ExpenseRateConfig getSideLumpSum();

  public BigDecimal getReentryMax();

  public BigDecimal getMaxWorkingDays();
}
