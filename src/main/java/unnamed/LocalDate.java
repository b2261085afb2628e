/*
 * Represents a calendar date with a 0-based month, as java.util.Calendar uses, and validates it on
 * construction. A single integer key, also returned as hashCode, drives equals, compareWith and
 * compareTo. toIsoString prints the month 1-based.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public final class LocalDate implements Comparable {

    private static final Logger logger = Logger.getLogger(LocalDate.class.getName());

    private static final Pattern DATE_PATTERN = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})");

    private final int year;
    /**
     * 0-based like Calendar.MONTH: 0 is January and 11 is December.
     */
    private final int month;
    private final int day;

    /**
     * Each year spans 372 key values (12 × 31), and month*31+day lies in 1..372, so no two valid
     * dates share a key; for 2020-03-15 (month 2) the key is 2020*372 + 62 + 15 = 751517.
     */
    private final int hash;

    public LocalDate(int year, int month, int day) {
        // The fields are assigned before validation so that the error messages can print them
        // through toIsoString.
        this.year = year;
        this.month = month;
        this.day = day;
        if (year < 1 || year > 9999) {
            throw new IllegalArgumentException("invalid year: " + toIsoString());
        }
        try {
            final GregorianCalendar date = new GregorianCalendar(TimeZone.getDefault());
            // A non-lenient calendar rejects out-of-range fields instead of rolling them over, so
            // day 31 with month 3 (April) fails at getTime() and becomes an
            // IllegalArgumentException.
            date.setLenient(false);
            date.set(Calendar.YEAR, year);
            date.set(Calendar.MONTH, month);
            date.set(Calendar.DAY_OF_MONTH, day);
            date.getTime();
        } catch (Exception ex) {
            throw new IllegalArgumentException("invalid date: " + toIsoString());
        }
        // ordered key: later dates give larger values
        this.hash = getYear() * 12 * 31 +
                getMonth() * 31 +
                getDay();
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDay() {
        return day;
    }

    @Override
    public final String toString() {
        return toIsoString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal keys mean the same year, month and day, because the key is unique per valid date.
        return obj instanceof LocalDate && hashCode() == obj.hashCode();
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    /**
     * The largest key is 9999*372 + 372 = 3,720,000, so the subtraction cannot overflow and its
     * sign gives the order.
     */
    public final int compareWith(LocalDate other) {
        return hashCode() - other.hashCode();
    }

    public final String toIsoString() {
        // Adds 1 to the stored month, so month 0 prints as 01; the year is zero-padded to four
        // digits.
        return String.format("%04d-%02d-%02d", new Integer(getYear()), new Integer(getMonth() + 1), new Integer(getDay()));
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not a LocalDate fails the cast with ClassCastException.
        return compareWith((LocalDate) other);
    }
}
