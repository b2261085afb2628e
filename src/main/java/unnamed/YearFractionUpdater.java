package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.logging.Logger;

/**
 * A class that updates day and month fraction numbers from two date fields.
 *
 * @see YearFractionModel
 */
public class YearFractionUpdater implements PropertyChangeListener
{
  /** Logger. */
  private static final Logger logger =
          Logger.getLogger(YearFractionUpdater.class.getName());

  /** The model that is updated. */
  private YearFractionModel fractions;

  /** The first date field. */
  private DateValue first;

  /** The second date field. */
  private DateValue second;

  /** Number of days of the year for the given index. */
  private int precision;

  /**
   * Creates a new instance of this class.
   *
   * @param fractions the model for the fractions.
   * @param index the index of the year.
   * @param first the first date field.
   * @param second the second date field.
   */
  public YearFractionUpdater(YearFractionModel fractions,
                             int index,
                             DateValue first,
                             DateValue second)
  {
    // If either date is null, nothing is initialised or attached. The fractions stay as they are,
    // and detach does nothing.
    if ((first != null) && (second != null)) {
      precision = computePrecision(index);
      this.fractions = fractions;
      this.fractions.setPrecision(precision);
      this.first = first;
      this.second = second;
      this.first.addUpdateListener(this);
      this.second.addUpdateListener(this);
      // Computes the fractions once so the model matches the current dates before any change event
      // arrives.
      updateFractions();
    }
  }

  /**
   * Detaches this instance from the date fields.
   */
  public void detach()
  {
    if (first != null) {
      first.removeUpdateListener(this);
      first = null;
    }
    if (second != null) {
      second.removeUpdateListener(this);
      second = null;
    }
  }

  private int computePrecision(int index)
  {
    Date yearStart = BasicTools.getYearStart(index);
    Date yearEnd = BasicTools.getYearEnd(index);
    // The divisor for the day fraction is the number of days between the start and the end of the
    // year for this index.
    return BasicTools.countDaysBetween(yearStart, yearEnd);
  }

  /**
   * Updates the day and month fractions. The month fraction considers
   * at most one full year.
   */
  private void updateFractions()
  {
    // If either date is empty, both fractions are set to the full year.
    if (first.isEmpty() || second.isEmpty()) {
      // an empty date counts as the full year
      fractions.setDaysFraction(1.0d);
      fractions.setMonthsFraction(1.0d);
    } else {
      // fraction in days:
      int days = BasicTools.countDaysBetween(first.getDate(), second.getDate());
      // Day counts are divided as doubles, so 90 days of a 365-day year give about 0.2466, not 0.
      // A range longer than the year gives more than 1.0, because days are not capped.
      fractions.setDaysFraction((double) days / (double) precision);

      // fraction in months:
      int months = BasicTools.countTaxMonths(first.getDate(), second.getDate());
      // Months are capped at one full year: 14 months give 12/12 = 1.0.
      if (months > 12) {
        months = 12;
      }
      fractions.setMonthsFraction(months / 12d);
    }
  }

  /**
   * Recomputes the fractions when one of the dates changes.
   *
   * @param event the property change event.
   */
  @Override
  public void propertyChange(PropertyChangeEvent event)
  {
    updateFractions();
  }
}
