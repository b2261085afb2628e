package unnamed;

import java.math.BigDecimal;

/**
 * Inputs of the job expense services (transport, catering, weekday stay, reentry, lump sum) as
 * they read them; JobExpenses extends it, so a job expenses section can be handed to them.
 */
public interface RevenueInputs {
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
	BigDecimal getReentryEffective();
	BigDecimal getReentryStandard();
	BigDecimal getSubsidizedCateringDays();
	BigDecimal getUnsubsidizedCateringDays();
	BigDecimal getAccommodationEffective();
	BigDecimal getCateringAllowanceSubsidized();
	BigDecimal getCateringAllowanceUnsubsidized();
	BigDecimal getCateringStandardSubsidized();
	BigDecimal getCateringStandardUnsubsidized();
	BigDecimal getFlatDeduction();
}
