/*
 * Exposes the job expense inputs of a single section by reading each value from the store under an
 * ExpenseKey. Amounts and day counts are read through getDecimal, and the bike flag through
 * getBoolean. Unlike the child section, the constructor takes no index. Several alias getters
 * forward to the transport and weekday-stay getters, so each such pair always returns the same
 * value: car and motorbike distance and price, bike use, public transport cost, weekday-stay day
 * counts and accommodation. The remaining getters read keys of their own. A static id map, built
 * from every ExpenseKey, supports lookup by string key.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Job expense inputs; each getter reads its own key, and no amount is derived from another here.
 */
public class ProfessionalExpensesSection extends AbstractUtcSection implements JobExpenses {
	private static final Logger LOG = Logger.getLogger(ProfessionalExpensesSection.class.getName());

	/**
	 * Built once at class load from every ExpenseKey constant and shared by all instances; findId
	 * below only reads it.
	 */
	private static final Map<String, IUtcId> idsByKey = indexById(ExpenseKey.values());

	/**
	 * Map lookup by string key; a key with no mapping gives null, which callers must handle.
	 */
	public static final IUtcId findId(String key) {
		return idsByKey.get(key);
	}

	/**
	 * Both parameters go unchanged to the superclass, which every getter below reads through;
	 * there is no index argument.
	 */
	public ProfessionalExpensesSection(ResolvableEntity store, ScopeView context) {
		super(store, context);
	}
	
	@Override
	public BigDecimal getTransportPublicExpenses() {
		// "Expenses" and "Effective" are separate stored values, so neither one is taken as a
		// fallback for the other.
		return getDecimal(ExpenseKey.TransportPublicExpenses);
	}

	/**
	 * getPublicTransportCost further down forwards to the Expenses getter, not to this Effective
	 * one.
	 */
	@Override
	public BigDecimal getTransportPublicEffective() {
		return getDecimal(ExpenseKey.TransportPublicEffective);
	}

	@Override
	public boolean isTransportBikeUsed() {
		// A missing flag counts as false; all other getters return null when nothing is stored.
		return Boolean.TRUE.equals(getBoolean(ExpenseKey.TransportBikeUsed));
	}

	/**
	 * The bike amount has its own key, so isTransportBikeUsed can be false while this still
	 * returns a stored amount.
	 */
	@Override
	public BigDecimal getTransportBike() {
		return getDecimal(ExpenseKey.TransportBike);
	}

	@Override
	public BigDecimal getTransportDistanceCar() {
		// Distance and price are stored next to the resulting car amount; the amount is read as
		// stored, not worked out from them.
		return getDecimal(ExpenseKey.TransportDistanceCar);
	}

	@Override
	public BigDecimal getTransportDistanceMotorbike() {
		return getDecimal(ExpenseKey.TransportDistanceMotorbike);
	}

	@Override
	public BigDecimal getTransportPriceCar() {
		return getDecimal(ExpenseKey.TransportPriceCar);
	}

	@Override
	public BigDecimal getTransportPriceMotorbike() {
		return getDecimal(ExpenseKey.TransportPriceMotorbike);
	}

	@Override
	public BigDecimal getTransportCar() {
		return getDecimal(ExpenseKey.TransportCar);
	}

	@Override
	public BigDecimal getTransportMotorbike() {
		return getDecimal(ExpenseKey.TransportMotorbike);
	}

	/**
	 * A third, independent key, not the car and motorbike amounts added together.
	 */
	@Override
	public BigDecimal getTransportMotorVehicle() {
		return getDecimal(ExpenseKey.TransportMotorVehicle);
	}

	@Override
	public BigDecimal getCateringDaysSubsidized() {
		// Day counts and amounts are kept separately for subsidized and unsubsidized meals, and
		// again for shift work and weekday stays.
		return getDecimal(ExpenseKey.CateringDaysSubsidized);
	}

	@Override
	public BigDecimal getCateringDaysUnsubsidized() {
		return getDecimal(ExpenseKey.CateringDaysUnsubsidized);
	}

	@Override
	public BigDecimal getCateringSubsidized() {
		return getDecimal(ExpenseKey.CateringSubsidized);
	}

	@Override
	public BigDecimal getCateringUnsubsidized() {
		return getDecimal(ExpenseKey.CateringUnsubsidized);
	}

	@Override
	public BigDecimal getCateringShiftDaysSubsidized() {
		return getDecimal(ExpenseKey.CateringShiftDaysSubsidized);
	}

	@Override
	public BigDecimal getCateringShiftDaysUnsubsidized() {
		return getDecimal(ExpenseKey.CateringShiftDaysUnsubsidized);
	}

	@Override
	public BigDecimal getCateringShiftSubsidized() {
		return getDecimal(ExpenseKey.CateringShiftSubsidized);
	}

	@Override
	public BigDecimal getCateringShiftUnsubsidized() {
		return getDecimal(ExpenseKey.CateringShiftUnsubsidized);
	}

	/**
	 * These weekday-stay day counts are what getSubsidizedCateringDays and
	 * getUnsubsidizedCateringDays forward to, so changing the key here changes both.
	 */
	@Override
	public BigDecimal getWeekdayStayCateringDaysSubsidized() {
		return getDecimal(ExpenseKey.WeekdayStayCateringDaysSubsidized);
	}

	@Override
	public BigDecimal getWeekdayStayCateringDaysUnsubsidized() {
		return getDecimal(ExpenseKey.WeekdayStayCateringDaysUnsubsidized);
	}

	@Override
	public BigDecimal getWeekdayStayCateringSubsidized() {
		return getDecimal(ExpenseKey.WeekdayStayCateringSubsidized);
	}

	@Override
	public BigDecimal getWeekdayStayCateringUnsubsidized() {
		return getDecimal(ExpenseKey.WeekdayStayCateringUnsubsidized);
	}
	
	@Override
	public BigDecimal getWeekdayStayCatering() {
		// The total for weekday-stay meals is its own key, not a sum of the subsidized and
		// unsubsidized values.
		return getDecimal(ExpenseKey.WeekdayStayCatering);
	}

	/**
	 * Forwarded by getAccommodationEffective; the Expenses variant below has its own key and no
	 * alias.
	 */
	@Override
	public BigDecimal getWeekdayStayAccommodationEffective() {
		return getDecimal(ExpenseKey.WeekdayStayAccommodationEffective);
	}

	@Override
	public BigDecimal getWeekdayStayAccommodationExpenses() {
		return getDecimal(ExpenseKey.WeekdayStayAccommodationExpenses);
	}

	@Override
	public BigDecimal getFurtherFlat() {
		// Flat, effective and expense values each have their own key in the further, qualification
		// and sideline groups; reentry has no flat value.
		return getDecimal(ExpenseKey.FurtherFlat);
	}

	@Override
	public BigDecimal getFurtherEffective() {
		return getDecimal(ExpenseKey.FurtherEffective);
	}

	@Override
	public BigDecimal getFurtherExpenses() {
		return getDecimal(ExpenseKey.FurtherExpenses);
	}

	/**
	 * A fourth key beside the flat, effective and expense values, neither their sum nor a choice
	 * among them.
	 */
	@Override
	public BigDecimal getFurther() {
		return getDecimal(ExpenseKey.Further);
	}

	@Override
	public BigDecimal getQualificationFlat() {
		return getDecimal(ExpenseKey.QualificationFlat);
	}

	@Override
	public BigDecimal getQualificationEffective() {
		return getDecimal(ExpenseKey.QualificationEffective);
	}

	@Override
	public BigDecimal getQualificationExpenses() {
		return getDecimal(ExpenseKey.QualificationExpenses);
	}

	@Override
	public BigDecimal getSidelineFlat() {
		return getDecimal(ExpenseKey.SidelineFlat);
	}

	@Override
	public BigDecimal getSidelineEffective() {
		return getDecimal(ExpenseKey.SidelineEffective);
	}

	@Override
	public BigDecimal getSidelineExpenses() {
		return getDecimal(ExpenseKey.SidelineExpenses);
	}

	@Override
	public BigDecimal getReentryEffective() {
		return getDecimal(ExpenseKey.ReentryEffective);
	}

	@Override
	public BigDecimal getReentryExpenses() {
		return getDecimal(ExpenseKey.ReentryExpenses);
	}

	/**
	 * From here on, several getters forward to the named transport and weekday-stay getters above
	 * rather than reading a key, so both names stay in step if a key changes.
	 */
	@Override
	public BigDecimal getCarDistance() {
		return getTransportDistanceCar();
	}

	@Override
	public BigDecimal getCarPrice() {
		return getTransportPriceCar();
	}

	@Override
	public BigDecimal getMotorbikeDistance() {
		return getTransportDistanceMotorbike();
	}

	@Override
	public BigDecimal getMotorbikePrice() {
		return getTransportPriceMotorbike();
	}

	@Override
	public boolean isBikeUsed() {
		return isTransportBikeUsed();
	}

	/**
	 * Maps to the Expenses value, not to getTransportPublicEffective.
	 */
	@Override
	public BigDecimal getPublicTransportCost() {
		return getTransportPublicExpenses();
	}

	/**
	 * Fixed and variable motor vehicle parts are keys of their own and are not combined with
	 * getTransportMotorVehicle here.
	 */
	@Override
	public BigDecimal getMotorVehicleFixed() {
		return getDecimal(ExpenseKey.MotorVehicleFixed);
	}

	@Override
	public BigDecimal getMotorVehicleVariable() {
		return getDecimal(ExpenseKey.MotorVehicleVariable);
	}

	@Override
	public BigDecimal getStandardAmount() {
		return getDecimal(ExpenseKey.StandardAmount);
	}

	@Override
	public BigDecimal getStandardSupplement() {
		return getDecimal(ExpenseKey.StandardSupplement);
	}

	@Override
	public BigDecimal getStandardAdjustment() {
		return getDecimal(ExpenseKey.StandardAdjustment);
	}

	@Override
	public BigDecimal getReentryStandard() {
		return getDecimal(ExpenseKey.ReentryStandard);
	}

	/**
	 * Only the weekday-stay day counts are forwarded; the plain and shift catering day counts have
	 * no alias.
	 */
	@Override
	public BigDecimal getSubsidizedCateringDays() {
		return getWeekdayStayCateringDaysSubsidized();
	}

	@Override
	public BigDecimal getUnsubsidizedCateringDays() {
		return getWeekdayStayCateringDaysUnsubsidized();
	}

	@Override
	public BigDecimal getAccommodationEffective() {
		return getWeekdayStayAccommodationEffective();
	}

	/**
	 * The allowance and standard catering amounts are four further keys, distinct from the
	 * catering amounts read above.
	 */
	@Override
	public BigDecimal getCateringAllowanceSubsidized() {
		return getDecimal(ExpenseKey.CateringAllowanceSubsidized);
	}

	@Override
	public BigDecimal getCateringAllowanceUnsubsidized() {
		return getDecimal(ExpenseKey.CateringAllowanceUnsubsidized);
	}

	@Override
	public BigDecimal getCateringStandardSubsidized() {
		return getDecimal(ExpenseKey.CateringStandardSubsidized);
	}

	@Override
	public BigDecimal getCateringStandardUnsubsidized() {
		return getDecimal(ExpenseKey.CateringStandardUnsubsidized);
	}

	@Override
	public BigDecimal getFlatDeduction() {
		return getDecimal(ExpenseKey.FlatDeduction);
	}
}
