/*
 * Names the job expense inputs as IUtcId identifiers, so each constant can be handed to the
 * calculation core as an id, while getKey builds the matching key string from the constant's name
 * on each call.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

/**
 * Keys of the job expense inputs that ProfessionalExpensesSection reads and the job expense
 * services declare they require; the key is the constant name with a lower-case first letter.
 */
public enum ExpenseKey implements IUtcId {
	CateringAllowanceSubsidized,
	CateringAllowanceUnsubsidized,
	CateringDaysSubsidized,
	CateringDaysUnsubsidized,
	CateringShiftDaysSubsidized,
	CateringShiftDaysUnsubsidized,
	CateringShiftSubsidized,
	CateringShiftUnsubsidized,
	CateringStandardSubsidized,
	CateringStandardUnsubsidized,
	CateringSubsidized,
	CateringUnsubsidized,
	FlatDeduction,
	Further,
	FurtherEffective,
	FurtherExpenses,
	FurtherFlat,
	MotorVehicleFixed,
	MotorVehicleVariable,
	QualificationEffective,
	QualificationExpenses,
	QualificationFlat,
	ReentryEffective,
	ReentryExpenses,
	ReentryStandard,
	SidelineEffective,
	SidelineExpenses,
	SidelineFlat,
	StandardAdjustment,
	StandardAmount,
	StandardSupplement,
	TransportBike,
	TransportBikeUsed,
	TransportCar,
	TransportDistanceCar,
	TransportDistanceMotorbike,
	TransportMotorVehicle,
	TransportMotorbike,
	TransportPriceCar,
	TransportPriceMotorbike,
	TransportPublicEffective,
	TransportPublicExpenses,
	WeekdayStayAccommodationEffective,
	WeekdayStayAccommodationExpenses,
	WeekdayStayCatering,
	WeekdayStayCateringDaysSubsidized,
	WeekdayStayCateringDaysUnsubsidized,
	WeekdayStayCateringSubsidized,
	WeekdayStayCateringUnsubsidized;

	@Override
	public String getKey() {
		// Derived from name() on every call, so renaming a constant changes the key it answers to;
		// only the first character is lowered and the rest keeps its capitals, e.g. FlatDeduction
		// gives flatDeduction and WeekdayStayCateringDaysSubsidized gives
		// weekdayStayCateringDaysSubsidized.
		return Character.toLowerCase(name().charAt(0)) + name().substring(1);
	}
}
