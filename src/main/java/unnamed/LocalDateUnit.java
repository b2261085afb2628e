/*
 * Value unit holding a LocalDate, set directly, from year, 0-based month and day, or from a
 * java.util.Date read in the default time zone. For a non-null Date, setJavaDate reduces it to its
 * calendar day and goes through setDateParts and setDate. Invalid parts throw from the LocalDate
 * constructor.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LocalDateUnit extends ValueUnit {

    private static final Logger logger = Logger.getLogger(LocalDateUnit.class.getName());

    public LocalDateUnit() {
        super(UnitType.LOCAL_DATE);
    }

    public final LocalDate getDate() {
        return (LocalDate) super.getValue();
    }

    public final void setDate(LocalDate date) {
        super.setValue(date);
    }

    /**
     * month is 0-based as in Calendar, so setDateParts(2024, 1, 30) throws because February has no
     * 30th.
     */
    public final void setDateParts(int year, int month, int day) {
        setDate(new LocalDate(year, month, day));
    }

    public final void setJavaDate(Date date) {
        if (date == null) {
            isEnabled();
            return;
        }
        // The fields are read in the default time zone, the same one LocalDate validates against,
        // so the calendar day a Date falls on depends on that zone.
        final GregorianCalendar date2 = new GregorianCalendar(TimeZone.getDefault());
        date2.setTimeInMillis(date.getTime());
        final int year = date2.get(Calendar.YEAR);
        final int month = date2.get(Calendar.MONTH);
        final int day = date2.get(Calendar.DAY_OF_MONTH);
        // check that the time part is midnight
        final int hours = date2.get(Calendar.HOUR_OF_DAY);
        final int minutes = date2.get(Calendar.MINUTE);
        final int seconds = date2.get(Calendar.SECOND);
        final int millis = date2.get(Calendar.MILLISECOND);
        // A time other than midnight is only logged; the time part is dropped and the date is
        // still stored.
        if (hours != 0 || minutes != 0 || seconds != 0 || millis != 0) {
            logger.log(Level.WARNING, "investigate: expected time-part to be midnight in default timezone: "
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z").format(date));
        }
        setDateParts(year, month, day);
    }

    @Override
    public Object getValue() {
        // Returns the value typed as LocalDate through getDate.
        return getDate();
    }

}
