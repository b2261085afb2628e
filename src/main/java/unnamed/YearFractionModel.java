package unnamed;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Holds the fraction of a year covered by a date range, in days and in months.
 *
 * @see YearFractionUpdater
 */
public class YearFractionModel
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(YearFractionModel.class.getName());

  /** The fraction of the year in days. */
  private FractionValue daysFraction;

  /** The fraction of the year in months. */
  private FractionValue monthsFraction;

  /** The number of days of the year. */
  private int precision;

  /**
   * Creates a new instance of this class and initializes the
   * fraction numbers to full year computation.
   */
  public YearFractionModel()
  {
    // Both fractions start at 1.0, which means a full year.
    daysFraction = new FractionValue("YearFractionInDays", 1.0d);
    monthsFraction = new FractionValue("YearFractionInMonths", 1.0d);
  }

  /**
   * Clears the listeners of both fraction values.
   */
  public void reset()
  {
    // Only the listeners are removed; the current fraction values are kept.
    daysFraction.clearListeners();
    monthsFraction.clearListeners();
  }

  public FractionValue getDaysFractionValue()
  {
    return daysFraction;
  }

  public double getDaysFraction()
  {
    return DataTools.getDoubleValue(daysFraction);
  }

  public void setDaysFraction(double daysFraction)
  {
    this.daysFraction.assignValue(daysFraction);
  }

  public FractionValue getMonthsFractionValue()
  {
    return monthsFraction;
  }

  public double getMonthsFraction()
  {
    return DataTools.getDoubleValue(monthsFraction);
  }

  public void setMonthsFraction(double monthsFraction)
  {
    this.monthsFraction.assignValue(monthsFraction);
  }

  public void addListener(PropertyChangeListener listener)
  {
    // The same listener gets changes from both the day and the month fraction.
    daysFraction.addUpdateListener(listener);
    monthsFraction.addUpdateListener(listener);
  }

  /**
   * The number of days in the year, set by YearFractionUpdater; it is not read inside this class.
   */
  public void setPrecision(int precision)
  {
    this.precision = precision;
  }
}
