/*
 * Declares only getters, so callers read expense inputs and never set them; each formula function
 * here builds one from its third argument (index 2) through createJobExpensesBridge and hands it,
 * with the tax globals and revenue, to its calculation service. Amounts are BigDecimal, so
 * services avoid binary rounding.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Job expense amounts handed to the calculation services under ExpenseKey keys. The second group
 * holds the inputs in the form the transport, catering, weekday stay, reentry and lump sum services
 * read them.
 */
public interface JobExpenses {
	/**
	 * Car and motorbike transport each come as a distance and price pair beside their own total.
	 */
	BigDecimal getTransportPublicExpenses();
	BigDecimal getTransportPublicEffective();
	/**
	 * One of only two boolean members; every other getter returns an amount.
	 */
	boolean isTransportBikeUsed();
	BigDecimal getTransportBike();
	BigDecimal getTransportDistanceCar();
	BigDecimal getTransportDistanceMotorbike();
	BigDecimal getTransportPriceCar();
	BigDecimal getTransportPriceMotorbike();
	BigDecimal getTransportCar();
	BigDecimal getTransportMotorbike();
	BigDecimal getTransportMotorVehicle();
	/**
	 * Catering values split into subsidised and unsubsidised halves, each with a day count and an
	 * amount, for normal, shift and weekday stay meals.
	 */
	BigDecimal getCateringDaysSubsidized();
	BigDecimal getCateringDaysUnsubsidized();
	BigDecimal getCateringSubsidized();
	BigDecimal getCateringUnsubsidized();
	BigDecimal getCateringShiftDaysSubsidized();
	BigDecimal getCateringShiftDaysUnsubsidized();
	BigDecimal getCateringShiftSubsidized();
	BigDecimal getCateringShiftUnsubsidized();
	BigDecimal getWeekdayStayCateringDaysSubsidized();
	BigDecimal getWeekdayStayCateringDaysUnsubsidized();
	BigDecimal getWeekdayStayCateringSubsidized();
	BigDecimal getWeekdayStayCateringUnsubsidized();
	BigDecimal getWeekdayStayCatering();
	BigDecimal getWeekdayStayAccommodationEffective();
	BigDecimal getWeekdayStayAccommodationExpenses();
	/**
	 * Further, qualification and sideline expenses each come as a flat, effective and expenses
	 * triple.
	 */
	BigDecimal getFurtherFlat();
	BigDecimal getFurtherEffective();
	BigDecimal getFurtherExpenses();
	BigDecimal getFurther();
	BigDecimal getQualificationFlat();
	BigDecimal getQualificationEffective();
	BigDecimal getQualificationExpenses();
	BigDecimal getSidelineFlat();
	BigDecimal getSidelineEffective();
	BigDecimal getSidelineExpenses();
	BigDecimal getReentryEffective();
	BigDecimal getReentryExpenses();

	/**
	 * Second group starts here; distances, prices, day counts and amounts share one type, so
	 * callers must know each getter's unit.
	 */
	BigDecimal getCarDistance();
	BigDecimal getCarPrice();
	BigDecimal getMotorbikeDistance();
	BigDecimal getMotorbikePrice();
	boolean isBikeUsed();
	BigDecimal getPublicTransportCost();
	BigDecimal getMotorVehicleFixed();
	BigDecimal getMotorVehicleVariable();
	BigDecimal getStandardAmount();
	BigDecimal getStandardSupplement();
	BigDecimal getStandardAdjustment();
	BigDecimal getReentryStandard();
	/**
	 * Day counts are BigDecimal rather than int, so fractional days can be expressed.
	 */
	BigDecimal getSubsidizedCateringDays();
	BigDecimal getUnsubsidizedCateringDays();
	BigDecimal getAccommodationEffective();
	BigDecimal getCateringAllowanceSubsidized();
	BigDecimal getCateringAllowanceUnsubsidized();
	BigDecimal getCateringStandardSubsidized();
	BigDecimal getCateringStandardUnsubsidized();
	BigDecimal getFlatDeduction();
}
