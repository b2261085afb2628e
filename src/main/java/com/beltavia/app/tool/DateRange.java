package com.beltavia.app.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Class that hold a date range (min..max)
 */
public class DateRange
{
	private final static Logger logger = Logger.getLogger(DateRange.class.getName());
	private Date from;
    private Date to;

    /**
     * SimpleDateFormat is not thread-safe, and this static instance is shared by every DateRange,
     * so format() must not run concurrently.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");


    /**
     * With no from or to date the range is empty, and format() returns an empty string.
     */
    public DateRange()
    {
        from = null;
        to = null;
    }

    /**
     * Creates a date range of "a".."b"
     *
     * @param a the start date
     * @param b the end date
     */
    public DateRange(Date a, Date b)
    {
        from = a;
        to = b;
    }

	/**
	 * Range is empty when both min/max date are not set
	 */
	public boolean isEmpty()
	{
		return from == null && to == null;
	}

    public Date getFrom()
    {
        return from;
    }

    public Date getMinDate()
    {
        return getFrom();
    }

    public Date getMaxDate()
    {
        return getTo();
    }

    /**
     * Without a min or max date every date is allowed.
     */
    public boolean isUnrestricted()
    {
        return isEmpty();
    }

    /**
     * A missing from or to date leaves that side open; both ends belong to the range. A null date
     * is not contained.
     */
    public boolean contains(Date date)
    {
        return date != null && (from == null || !date.before(from)) && (to == null || !date.after(to));
    }

    @Override
    public Object clone()
    {
        return new DateRange(from, to);
    }

    public Date getTo()
    {
        return to;
    }

	/**
	 * Formatted date range. Examples:
	 * <ul>
	 * <li><code>"[03.01.2011 - 05.01.2011]"</code></li>
	 * <li><code>"[Min: 03.01.2011]"</code></li>
	 * <li><code>"[Max: 05.01.2011]"</code></li>
	 * <li><code>""</code></li>
	 * </ul>
	 */
	public String format()
	{
		if (isEmpty())
			return "";

		StringBuffer sb = new StringBuffer();
		sb.append("[");
		// A missing end is shown as "Min:" and a missing start as "Max:". The order of the two
		// dates is not checked.
		if (from != null && to != null)
		{
            sb.append(dateFormat.format(from));
            sb.append(" - ");
            sb.append(dateFormat.format(to));
		}
		else if (from != null)
		{
			sb.append("Min: ");
            sb.append(dateFormat.format(from));
		}
		else if (to != null)
		{
			sb.append("Max: ");
            sb.append(dateFormat.format(to));
		}
		sb.append("]");
		return sb.toString();
	}

}
