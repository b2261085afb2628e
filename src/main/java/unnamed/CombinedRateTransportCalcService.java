package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

/**
 * Uses one combined rate for car and motorbike transport
 */
public class CombinedRateTransportCalcService extends TransportExpensesCalcService {

  public CombinedRateTransportCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  /**
   * Calculates the car rate for the combined car and motorbike distance
   *
   * @param globals common values to calculate from
   * @return the rate used for both car and motorbike
   */
  protected BigDecimal carCombinedRate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    // Car and motorbike distances are added before the table lookup, so one bracket covers both;
    // 3000 plus 2000 looks up 5000.
    return findRate(globals, getServiceConfig().getCarRates(), DecimalUtils.add(amounts.getCarDistance(),
        amounts.getMotorbikeDistance()));
  }

  /**
   * Car and motorbike rate modes both return the combined rate.
   */
  @Override
  protected BigDecimal carRate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    return carCombinedRate(globals, revenue, amounts);
  }

  @Override
  protected BigDecimal motorbikeRate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    return carCombinedRate(globals, revenue, amounts);
  }
}
