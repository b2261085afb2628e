/*
 * Identifiers for the expense inputs and results, each carrying a string key. Each key is the
 * constant's name with a lowercase first letter: for example, TransportPublicExpenses has the key
 * "transportPublicExpenses". Because the enum implements IUtcId, its values can be passed to
 * requires, which returns false for all of them since they are not GlobalsId.
 */
package unnamed;

import com.beltavia.utc.calc.core.IUtcId;

public enum ExpenseKind implements IUtcId {
  /**
   * The NON-NLS markers tell Eclipse's string externalization that these key literals are not to
   * be translated.
   */
  TransportPublicExpenses("transportPublicExpenses"), //$NON-NLS-1$
  TransportPublicEffective("transportPublicEffective"), //$NON-NLS-1$
  TransportBikeUsed("transportBikeUsed"), //$NON-NLS-1$
  TransportBike("transportBike"), //$NON-NLS-1$
  TransportDistanceCar("transportDistanceCar"), //$NON-NLS-1$
  TransportDistanceMotorbike("transportDistanceMotorbike"), //$NON-NLS-1$
  TransportPriceCar("transportPriceCar"), //$NON-NLS-1$
  TransportPriceMotorbike("transportPriceMotorbike"), //$NON-NLS-1$
  TransportCar("transportCar"), //$NON-NLS-1$
  TransportMotorbike("transportMotorbike"), //$NON-NLS-1$
  TransportMotorVehicle("transportMotorVehicle"), //$NON-NLS-1$
  CateringDaysSubsidized("cateringDaysSubsidized"), //$NON-NLS-1$
  CateringDaysUnsubsidized("cateringDaysUnsubsidized"), //$NON-NLS-1$
  CateringShiftDaysSubsidized("cateringShiftDaysSubsidized"), //$NON-NLS-1$
  CateringShiftDaysUnsubsidized("cateringShiftDaysUnsubsidized"), //$NON-NLS-1$
  CateringSubsidized("cateringSubsidized"), //$NON-NLS-1$
  CateringUnsubsidized("cateringUnsubsidized"), //$NON-NLS-1$
  CateringShiftSubsidized("cateringShiftSubsidized"), //$NON-NLS-1$
  CateringShiftUnsubsidized("cateringShiftUnsubsidized"), //$NON-NLS-1$
  WeekdayStayCateringDaysSubsidized("weekdayStayCateringDaysSubsidized"), //$NON-NLS-1$
  WeekdayStayCateringDaysUnsubsidized("weekdayStayCateringDaysUnsubsidized"), //$NON-NLS-1$
  WeekdayStayCateringSubsidized("weekdayStayCateringSubsidized"), //$NON-NLS-1$
  WeekdayStayCateringUnsubsidized("weekdayStayCateringUnsubsidized"), //$NON-NLS-1$
  WeekdayStayCatering("weekdayStayCatering"), //$NON-NLS-1$
  WeekdayStayAccommodationExpenses("weekdayStayAccommodationExpenses"), //$NON-NLS-1$
  WeekdayStayAccommodationEffective("weekdayStayAccommodationEffective"), //$NON-NLS-1$
  FurtherExpenses("furtherExpenses"), //$NON-NLS-1$
  FurtherFlat("furtherFlat"), //$NON-NLS-1$
  FurtherEffective("furtherEffective"), //$NON-NLS-1$
  Further("further"), //$NON-NLS-1$
  QualificationExpenses("qualificationExpenses"), //$NON-NLS-1$
  QualificationFlat("qualificationFlat"), //$NON-NLS-1$
  QualificationEffective("qualificationEffective"), //$NON-NLS-1$
  SidelineExpenses("sidelineExpenses"), //$NON-NLS-1$
  SidelineFlat("sidelineFlat"), //$NON-NLS-1$
  SidelineEffective("sidelineEffective"), //$NON-NLS-1$
  ReentryExpenses("reentryExpenses"), //$NON-NLS-1$
  ReentryFlat("reentryFlat"), //$NON-NLS-1$
  ReentryEffective("reentryEffective"), //$NON-NLS-1$
  LumpSumExpenses("lumpSumExpenses"); //$NON-NLS-1$

  /**
   * Fixed per constant by the constructor and returned unchanged by getKey. Renaming a key changes
   * what every reader of getKey receives.
   */
  private final String m_key;

  private ExpenseKind(final String key) {
    m_key = key;
  }

  @Override
  public String getKey() {
    return m_key;
  }
}
