/*
 * Computes one transport expense amount per call for a given TransportMode, reading distances,
 * prices and costs from JobExpenses and limits from the ServiceConfig rate tables. calculate
 * dispatches each mode to a protected method, and these methods reuse each other: bike is gated
 * through bikeLimit and motorVehicle is capped by motorVehicleLimit. Subclasses such as
 * CombinedRateTransportCalcService change a mode by overriding its method.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcPersonalRevenue;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;

import java.math.BigDecimal;

public class TransportExpensesCalcService extends AbstractRateTableCalc implements TransportCalc {

  public TransportExpensesCalcService(ITaxRegistry registry, ServiceConfig c_cfg) {
    super(registry, c_cfg);
  }

  /**
   * A mode with no case returns null, and a null mode throws NullPointerException at the switch.
   */
  @Override
  public BigDecimal calculate(TransportMode mode, IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses amounts) {
    switch (mode) {
      case BIKE_LIMIT:
        return bikeLimit(globals, revenue, amounts);
      case BIKE:
        return bike(globals, revenue, amounts);
      case CAR:
        return car(globals, revenue, amounts);
      case CAR_RATE:
        return carRate(globals, revenue, amounts);
      case MOTORBIKE:
        return motorbike(globals, revenue, amounts);
      case MOTORBIKE_RATE:
        return motorbikeRate(globals, revenue, amounts);
      case PUBLIC_EFFECTIVE:
        return publicEffective(globals, revenue, amounts);
      case MOTOR_VEHICLE:
        return motorVehicle(globals, revenue, amounts);
      case MOTOR_VEHICLE_LIMIT:
        return motorVehicleLimit(globals, revenue, amounts);
      case STANDARD:
        return standard(globals, revenue, amounts);
    }
    return null;
  }

  /**
   * Uses the highest rate in the configured bike table, passed through applyTaxDays with the
   * globals.
   */
  protected BigDecimal bikeLimit(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return applyTaxDays(globals, getMaxRate(globals, getServiceConfig().getBikeRates()));
  }

  protected BigDecimal motorVehicleLimit(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return applyTaxDays(globals, getServiceConfig().getMaxAccommodation());
  }

  protected BigDecimal bike(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    // A bike that is not used yields null rather than zero.
    if (parameter.isBikeUsed()) return bikeLimit(globals, revenue, parameter);
    return null;
  }

  /**
   * Takes the larger of the declared cost (distance times price) and the subsidy that the car rate
   * table gives for that distance.
   */
  protected BigDecimal car(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return DecimalUtils.maxOf(DecimalUtils.multiply(parameter.getCarDistance(), parameter.getCarPrice()), findSubsidy(globals, getServiceConfig().getCarRates(), parameter.getCarDistance()));
  }

  /**
   * Looks up the car distance only. CombinedRateTransportCalcService overrides this to use car
   * plus motorbike distance.
   */
  protected BigDecimal carRate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return findRate(globals, getServiceConfig().getCarRates(), parameter.getCarDistance());
  }

  protected BigDecimal motorbike(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return DecimalUtils.multiply(parameter.getMotorbikeDistance(), parameter.getMotorbikePrice());
  }

  protected BigDecimal motorbikeRate(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    return findRate(globals, getServiceConfig().getMotorbikeRates(), parameter.getMotorbikeDistance());
  }

  protected BigDecimal motorVehicle(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    // The declared fixed plus variable costs, capped by the tax-day-adjusted accommodation maximum
    // from motorVehicleLimit.
    return DecimalUtils.minNullable(DecimalUtils.add(parameter.getMotorVehicleFixed(), parameter.getMotorVehicleVariable()), motorVehicleLimit(globals, revenue, parameter));
  }

  protected BigDecimal publicEffective(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    BigDecimal result = parameter.getPublicTransportCost();
    // Without a declared cost the result stays null and no rate lookup happens. Otherwise the cost
    // is capped by the highest public transport rate.
    if (result != null) result = DecimalUtils.minNullable(result, getMaxRate(globals, getServiceConfig().getPublicTransportRates()));
    return result;
  }

  protected BigDecimal standard(IUtcTaxGlobalsCH globals, IUtcPersonalRevenue revenue, JobExpenses parameter) {
    // Adds the base amount and supplement first, then the adjustment.
    return DecimalUtils.add(DecimalUtils.add(parameter.getStandardAmount(), parameter.getStandardSupplement()), parameter.getStandardAdjustment());
  }

  @Override
  public boolean requires(IUtcId id) {
    // Listed ExpenseKind values return true and all other ExpenseKind values return false, without
    // consulting the parent. Ids of other types are left to AbstractRateTableCalc.requires.
    if (id instanceof ExpenseKind) {
      switch ((ExpenseKind) id) {
        case TransportDistanceCar:
        case TransportPublicEffective:
        case TransportMotorbike:
        case TransportDistanceMotorbike:
        case TransportBike:
        case TransportBikeUsed:
        case TransportCar:
        case TransportMotorVehicle:
        case TransportPriceCar:
        case TransportPriceMotorbike:
        case TransportPublicExpenses:
          return true;
        default:
          return false;
      }
    }
    return super.requires(id);
  }
}
