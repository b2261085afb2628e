/*
 * Holds a date that can fall back to a parent value when triggered, with an optional timestamp
 * extra, a useTimeShift flag mirrored into a DateRangeValue registered under Timestamped.class,
 * and a kind byte. Values come in as Dates, numbers or strings; strings are parsed as dd.MM.yyyy,
 * with a retry that treats a four-character string as a year. Stored and returned dates are
 * cloned, so callers never share the held Date. On write, the date goes out either as raw millis
 * in timestamp mode or through toUtcMillis. On read it passes through fromUtcMillis, which snaps
 * half-hour-aligned times to local midnight and clears timestamp mode.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DateValue extends AbstractValue {
	private static final Logger logger = Logger.getLogger(DateValue.class.getName());

	/**
	 * Shared by every instance and not safe for concurrent use, so each parse and format
	 * synchronizes on it.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Always a private clone; getDate hands out another clone.
	 */
	private Date value;
	private Date timestamp;
	private boolean useTimeShift = false;
	private boolean persistent = false;
	private boolean timestampMode = false;
	/**
	 * Read from and written to the body and returned by getDefaultType; any non-zero kind makes
	 * isCompound true.
	 */
	private byte kind = 0;
	/**
	 * Created by createOptions in every constructor; setUseTimeShift dereferences it, so it must
	 * exist first.
	 */
	private DateRangeValue options;

	public DateValue() {
		super((byte) 5);
		createOptions();
	}
	
	public DateValue(String name) {
		super((byte) 5, name);
		createOptions();
	}

	public DateValue(DateValue copy) {
		super(copy);
		createOptions();
		if (!copy.isNull() && copy.getDate() != null) {
			setDate(((Date) copy.getDate().clone()));
		}
		setUseTimeShift(copy.isUseTimeShift());
		markLayout(copy.isExtra());
	}
	
	public Object clone() {
		return new DateValue(this);
	}

	public AbstractValue duplicate() {
		DateValue dup = (DateValue) clone();
		dup.reset();
		return dup;
	}
	
	public void copyFrom(AbstractValue value) {
		super.copyFrom(value);
		if (value instanceof DateValue) {
			DateValue copy = (DateValue) value;
			setUseTimeShift(copy.isUseTimeShift());
		}
	}

	public boolean isUseTimeShift() {
		return useTimeShift;
	}

	/**
	 * Setting the flag also marks options to match before it is stored again.
	 */
	public void setUseTimeShift(boolean useTimeShift) {
		this.useTimeShift = useTimeShift;
		// options is re-registered after each change, replacing whatever Timestamped component is
		// present.
		options.setUseTimeShift(this.useTimeShift);
		this.put(Timestamped.class, options);
	}
	
	/**
	 * getDate is null while unset, and Calendar.setTime then throws, so a date must be set before
	 * calling this.
	 */
	public int getYear() {
		GregorianCalendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(getDate());
		return cal.get(Calendar.YEAR);
	}
	
	public String getYearString() {
		return String.valueOf(getYear());
	}

	private DateValue getParentValue() {
		return (DateValue) parent;
	}
	
	public Object getValue() {
		return getDate();
	}

	public Date getDate() {
		if (isNull()) {
			return null;
		} else if (isTriggered()) {
			return getParentValue().getDate();
		} else {
			return value != null ? (Date) value.clone() : null;
		}
	}

	/**
	 * An Integer is taken as a year and becomes January 1 of that year at local midnight, while
	 * Long and other Numbers are millis; assignValue instead treats an Integer as millis.
	 */
	public boolean setValue(Object date) {
		if (date instanceof Date) {
			return setDate((Date) date);
		} else if (date instanceof Long) {
			return setMillis(((Long) date).longValue());
		} else if (date instanceof Integer) {
			return setYear(((Integer) date).intValue());
		} else if (date instanceof Number) {
			return setMillis(((Number) date).longValue());
		} else if (date instanceof String) {
			return setDate(parseDate((String) date));
		} else {
			boolean result = !isNull();
			reset();
			return result;
		}
	}

	/**
	 * The value is cloned in, and enabled is true only for null. A triggered value detaches when
	 * its parent holds a different non-null date. The result is true when the set/unset state
	 * flipped; otherwise two nulls give false, one null gives true, and two dates are compared
	 * with equals.
	 */
	public boolean setDate(Date date) {
		Date previous = (value == null ? null : ((Date) value.clone()));
		boolean previousEnabled = this.enabled;
		value = (date == null ? null : ((Date) date.clone()));		
		this.enabled = (value == null);
		if (isTriggered()) {
			DateValue parentValue = getParentValue();
			if ((parentValue != null) && ((parentValue.getDate() != null) && (!parentValue.getDate().equals(value)))) {	
				detach();
			} 
		}

		if (previousEnabled) {
			super.onValueChanged(null, value == null ? null : value.clone());
		} else {
			super.onValueChanged(previous, value == null ? null : value.clone());
		}
		if (previousEnabled != this.enabled) {
			return true;	
		} else {
			if (previous == null || date == null) {
				if (previous == null && date == null) {
					return false;
				} else {
					return true;
				}
			} else {
				return !previous.equals(date);
			}
		}			
	}

	public boolean setMillis(long millis) {
		return setDate(new Date(millis));
	}

	/**
	 * Month 0 is January, at midnight in the default time zone.
	 */
	public boolean setYear(int year) {
		return setDate(new GregorianCalendar(year, 0, 1).getTime());
	}

	public boolean assignValue(Object date) {
		if (date instanceof Date) {
			return setDateQuiet((Date) date);
		} else if (date instanceof Long) {
			return setMillisQuiet(((Long) date).longValue());
		} else if (date instanceof Integer) {
			return setMillisQuiet(((Integer) date).longValue());
		} else if (date instanceof Number) {
			return setMillisQuiet(((Number) date).longValue());
		} else if (date instanceof String) {
			return setDateQuiet(parseDate((String) date));
		} else {
			boolean result = !isNull();
			reset();
			return result;
		}
	}

	/**
	 * Same storage as setDate but without the parent check or detach; returns fireValueUpdated's
	 * answer.
	 */
	public boolean setDateQuiet(Date date) {
		Date previous = (value == null ? null : ((Date) value.clone()));
		boolean previousEnabled = this.enabled;
		value = (date == null ? null : ((Date) date.clone()));		
		this.enabled = (value == null);
		if (previousEnabled) {
			return fireValueUpdated(null, value == null ? null : value.clone());
		} else {
			return fireValueUpdated(previous, value == null ? null : value.clone());
		}			
	}

	public boolean setMillisQuiet(long millis) {
		return setDateQuiet(new Date(millis));
	}

	public Object getExtra() {
		if (isRelevant()) {
			return null;
		} else {
			return timestamp;
		}
	}

	public void onValueSet(Object extra) {
		if (extra == null) {
			activate();
		} else if (extra instanceof Date) {
			storeTimestamp((Date) extra);
		} else if (extra instanceof String) {
			storeTimestamp(parseDate((String) extra));
		} else {
			activate();
		}
	}

	/**
	 * A null timestamp makes the value relevant again, and a non-null one marks it not relevant,
	 * which is what makes getExtra return it.
	 */
	private void storeTimestamp(Date timestamp) {
		this.timestamp = timestamp != null ? (Date) timestamp.clone() : null;
		setRelevant(timestamp == null);
	}

	/**
	 * Layout: long date (0 while unset), boolean useTimeShift, long timestamp (0 when none), a
	 * constant false, boolean persistent and byte kind, which is 20 bytes in all.
	 */
	protected void writeBody(DataOutputStream out) throws IOException {
		out.writeLong(getDate() != null ? (this.isTimestampMode() ? getDate().getTime() : toUtcMillis(getDate().getTime())) : 0L);
		out.writeBoolean(useTimeShift);
		out.writeLong(timestamp != null ? timestamp.getTime() : 0L);
		out.writeBoolean(false);
		out.writeBoolean(isTransient());
		out.writeByte(getDefaultType());
		out.flush();
	}

	/**
	 * A zero date leaves an unset value unset but gives a set value the fixed fallback date built
	 * here. The date always passes through fromUtcMillis, whatever the timestamp mode. The
	 * constant boolean written by writeBody is read and discarded.
	 */
	protected void readBody(DataInputStream in) {
		try {
			long date = in.readLong();
			if (date != 0L) {
				setDateQuiet(fromUtcMillis(date));
			} else if (!isNull()) {
				setDateQuiet(new GregorianCalendar(1970, 0, 1).getTime());
			}
			setUseTimeShift(in.readBoolean());
			long timestamp = in.readLong();
			if (timestamp != 0L) {
				storeTimestamp(new Date(timestamp));
			} else {
				setRelevant(true);
			}
			in.readBoolean();
			persistent = in.readBoolean();
			kind = in.readByte();
		} catch (IOException _ex) {
			throw new IllegalStateException("Failed to read date value body", _ex);
		}
	}

	/**
	 * Parses as dd.MM.yyyy. On failure, a four-character string is retried with "01.01." prefixed,
	 * and useTimeShift is switched on before that retry whether or not it succeeds. Any other
	 * failure is logged and gives null.
	 */
	private Date parseDate(String str) {
		if ((str != null) && (str.length() > 0)) {
			try {
				synchronized (dateFormat) {
					return adjustYear(dateFormat.parse(str));
				}
			} catch (ParseException _ex) {
				if (str.length() == 4) {
					try {
						this.setUseTimeShift(true);
						synchronized (dateFormat) {
							return adjustYear(dateFormat.parse("01.01." + str));
						}
					} catch (ParseException _ex2) {
					}
				}
				logger.log(Level.WARNING, "Parse date error: " + _ex);
				return null;
			}
		} else {
			return null;
		}
	}
 
	/**
	 * The calendar year is replaced by DateParser.expandYear against DateParser.CURRENT_YEAR; if
	 * anything throws, the date comes back unchanged.
	 */
	private Date adjustYear(Date date) {
		try {
			GregorianCalendar cal = new GregorianCalendar(TimeZone.getDefault());
			cal.setTime(date);			
			cal.set(Calendar.YEAR, DateParser.expandYear(cal.get(Calendar.YEAR), DateParser.CURRENT_YEAR));
			return cal.getTime();
		} catch (Exception e) {
			return date;
		}
	}

	public boolean isExtra() {
		return getSerializer().isExtra();
	}

	public void markLayout(boolean b) {
		getSerializer().setExtra(b);
	}
	
	public boolean isTransient() {
		return persistent;
	}
	
	public void setUnused(boolean persistent) {
		this.persistent = persistent;
	}
	
    /**
     * Copies the local wall-clock fields into a UTC calendar, so with a local zone of UTC+2, local
     * 00:00 becomes the millis of 00:00 UTC, two hours after the input.
     */
    private long toUtcMillis(long millis) {
        GregorianCalendar dt = new GregorianCalendar(TimeZone.getDefault());
        dt.setTimeInMillis(millis);

        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.set(Calendar.YEAR, dt.get(Calendar.YEAR));
        utc.set(Calendar.MONTH, dt.get(Calendar.MONTH));
        utc.set(Calendar.DATE, dt.get(Calendar.DATE));
        utc.set(Calendar.HOUR_OF_DAY, dt.get(Calendar.HOUR_OF_DAY));
        utc.set(Calendar.MINUTE, dt.get(Calendar.MINUTE));
        utc.set(Calendar.SECOND, dt.get(Calendar.SECOND));
        utc.set(Calendar.MILLISECOND, dt.get(Calendar.MILLISECOND));

        return utc.getTime().getTime();
    }

    /**
     * The time of day is measured in the default zone. Zero returns the millis unchanged. A
     * multiple of halfHour clears timestamp mode and snaps to local midnight: 02:00 is 7,200,000
     * ms, below sixHours (twelve hours), so it moves back to 00:00, while 22:00 gets dayShift -
     * 79,200,000 = 7,200,000 added and reaches the next 00:00. A time such as 10:15 (remainder
     * 900,000) is returned as it is.
     */
    public Date fromUtcMillis(long millis) {
        GregorianCalendar dt = new GregorianCalendar(TimeZone.getDefault());
        dt.setTimeInMillis(millis);

        long hours = dt.get(Calendar.HOUR_OF_DAY);
        long minutes = dt.get(Calendar.MINUTE);
        long seconds = dt.get(Calendar.SECOND);
        long milliseconds = dt.get(Calendar.MILLISECOND);
        long dayShift = 24 * 60 * 60 * 1000L;
        long sixHours = 12 * 60 * 60 * 1000L;
        long halfHour = 30 * 60 * 1000L;

        long timestamp = 60 * 60 * 1000 * hours + 60 * 1000 * minutes + 1000 * seconds + milliseconds;
        if (timestamp != 0) {
            // a time of day on a half-hour boundary is taken as a time zone shift of a plain date
            boolean timestamps = timestamp % halfHour != 0;
            if (!timestamps) {
            	this.setTimestampMode(false);
                if (timestamp < sixHours) { // round down to 00:00:00
                    dt.setTimeInMillis(millis - timestamp);
                } else { // round up to next day, 00:00:00
                    long timeShift = dayShift - timestamp;
                    dt.setTimeInMillis(millis + timeShift);
                }
                return dt.getTime();
            }
            if (AppConfig.isVerbose()) {
            	logger.log(Level.INFO, "DateValue with timestamp detected - NOT ADJUSTING " + new Date(millis) + ", value: '" + this.getName() + "'");
            }
        }
        return new Date(millis);
    }
    
    public void setTimestampMode(boolean mode) {
    	this.timestampMode = mode;
    }
    
    public boolean isTimestampMode() {
    	return this.timestampMode;
    }
    
    
    /**
     * The connection is made first; a mismatch in timestamp mode is only logged.
     */
    public void connect(AbstractValue value, boolean complete) {
    	super.connect(value, complete);
    	if (value instanceof DateValue) {
    		boolean otherMode = ((DateValue) value).isTimestampMode();
    		if (otherMode != this.isTimestampMode()) {
    			logger.log(Level.WARNING, "Incompatible timestamp modes. Front value: " + this + "; back value: " + value);
    		}
    	}
    }
    
	public byte getDefaultType() {
		return kind;
	}
	
	public void setKind(byte kind) {
		this.kind = kind;
	}
	
	public boolean isCompound() {
		return getDefaultType() != 0;
	}
	
	/**
	 * Clears the stored date before the base refresh runs.
	 */
	public void refresh(boolean editable){
		value=null;
		super.refresh(editable);
	}
	
	protected boolean needsSerialization() {
		return true;
	}
	
	private void createOptions() {
		this.options = new DateRangeValue();
		this.put(Timestamped.class, options);
	}
	
	/**
	 * After the base copy, this value's Timestamped component is attached to the one held by the
	 * copy.
	 */
	protected void copyAttributes(AbstractValue copy) {
		super.copyAttributes(copy);
		get(Timestamped.class).attach(copy.get(Timestamped.class));
	}

	public Date getDateValue() {
		return getDate();
	}

	/**
	 * The date as text (dd.MM.yyyy); empty while unset.
	 */
	public String getDateText() {
		Date date = getDate();
		if (date == null) {
			return "";
		}
		synchronized (dateFormat) {
			return dateFormat.format(date);
		}
	}
}
