/*
 * Holds the time-shift flag and a start date. Each setter stamps the modification time and
 * increments the version through touch. Dates are cloned on the way in and on the way out, so
 * callers cannot change the stored start date. attach copies the flag and date from a Timestamped
 * owner without calling touch, so version and modification time stay as they were.
 */
package unnamed;

import java.util.Date;

/**
 * The date settings component of a date value: whether the time shift applies (the active flag)
 * and the date the range starts at.
 */
public class DateRangeValue implements Timestamped {

    private boolean useTimeShift;
    private Date startDate;
    private Date modifiedDate;
    private int version;

    public DateRangeValue() {
    }

    public void setUseTimeShift(boolean useTimeShift) {
        this.useTimeShift = useTimeShift;
        touch();
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate == null ? null : (Date) startDate.clone();
        touch();
    }

    private void touch() {
        modifiedDate = new Date();
        // The version counts the writes made through the setters, starting from 0.
        version++;
    }

    public boolean isActive() {
        return useTimeShift;
    }

    public void setActive(boolean active) {
        setUseTimeShift(active);
    }

    /**
     * Returns the start date, not the time this object was created.
     */
    public Date getCreatedDate() {
        return startDate == null ? null : (Date) startDate.clone();
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public Integer getVersion() {
        return Integer.valueOf(version);
    }

    /**
     * An owner that is not Timestamped leaves this value unchanged.
     */
    public void attach(Extension owner) {
        if (owner instanceof Timestamped) {
            Timestamped other = (Timestamped) owner;
            useTimeShift = other.isActive();
            startDate = other.getCreatedDate();
        }
    }

    public void dispose() {
    }
}
