package com.beltavia.utc.domain.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateUtils {
	private static final Logger LOGGER =
            Logger.getLogger(DateUtils.class.getName());
//------------------------------------------------------------------------------

private Date m_date; //not read - getDate() uses the calendar
/**
 * Starts at the current time, so a constructor that sets only some fields keeps the rest from now.
 */
private Calendar m_calendar =  new GregorianCalendar();

//------------------------------------------------------------------------------

/**
 * Creates the initial date
 */
public DateUtils(Date date) {
	m_date = date;
	// A null date makes setTime throw, so callers must pass a birth date that is set.
	m_calendar.setTime(m_date);
}

//------------------------------------------------------------------------------

public DateUtils(String dateStr, String pattern) {
	SimpleDateFormat formatter = new SimpleDateFormat(pattern);
	try {
		m_date = formatter.parse(dateStr);
		m_calendar.setTime(m_date);
	} catch (ParseException ex) {
		// When parsing fails, a warning is logged and the constructor throws.
		LOGGER.log(Level.WARNING,
                "unexpected", ex);
		throw new IllegalArgumentException("Unparseable date: " + dateStr, ex);
	}
}

//------------------------------------------------------------------------------
/**
 * Creates a date with the given year, month and day; the time of day is the current one.
 */
public DateUtils(int year, int month, int day) {
	m_calendar.set(Calendar.YEAR, year);
	// Month is zero-based here (0 = January), as in Calendar.
	m_calendar.set(Calendar.MONTH, month);
	m_calendar.set(Calendar.DATE, day);
}

//------------------------------------------------------------------------------

public Date getDate() {
	return m_calendar.getTime();
}

//------------------------------------------------------------------------------

public int getYear() {
	return m_calendar.get(Calendar.YEAR);
}

//------------------------------------------------------------------------------

/**
 * Returns the month. January starts with 0.
 */
public int getMonth() {
	return m_calendar.get(Calendar.MONTH);
}

//------------------------------------------------------------------------------

public int getDay() {
	return m_calendar.get(Calendar.DAY_OF_MONTH);
}

//------------------------------------------------------------------------------

/**
 *  Adds years to the date (negative values allowed). Leap years especially 
 *  considered.
 */
public DateUtils addYears(int years) {
	// Changes this object and returns it, so calls can be chained.
	m_calendar.add(Calendar.YEAR, years);
	return this;
}
//------------------------------------------------------------------------------

/**
 * Calculates the age between the persons date of bith and
 * the given date (first and last day are included, e.g. same day means
 * age = 0).<br>
 * Negative years are returned if date is before 'date of birth'.<br>
 * Returns 0 if both dates are in the same year.
 * @param date the reference date.
 * @return the age in full years
 */
public int calcAge(Date date) {
	int years = 0;
	DateUtils startDate = this;
	// A null date throws here, in the DateUtils constructor.
	DateUtils endDate = new DateUtils(date);
	// Any two dates in the same calendar year give 0, whatever the months and days.
	if (startDate.getYear() == endDate.getYear()) {
		return 0;
	}
	  // Calculate the month difference
	int dStart = (startDate.getYear() * 12) + startDate.getMonth();
	int dEnd   = (endDate.getYear()   * 12) + endDate.getMonth();
	// Born 2000-05-20, reference 2010-05-10: 120 months gives 10 years; the day check below lowers
	// it to 9.
	int dDiff = dEnd - dStart;
	years = dDiff / 12;
	// Only the day within the same month is compared. In a different month the whole-month
	// division decides the result.
	if (startDate.getMonth() == endDate.getMonth()
			&& startDate.getDay() > endDate.getDay()) {
	  // The anniversary in the final month has not been reached yet
	  // --> Less than one full year in the last period
		years--;
	}
	return years;
	}

}
