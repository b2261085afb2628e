/*
 * Holds an x interval as two floats, three bytes named low, high and step, and two strings.
 * Nothing checks one value against another, so minX may exceed maxX and low may exceed high.
 */
package unnamed;

import java.util.logging.Logger;

public class Range {
    private static final Logger logger = Logger.getLogger(Range.class.getName());
    private float minX;
    private float maxX;
    private byte low;
    private byte high;
    private byte step;
    private String from;
    private String to;

    public Range() {
        // step starts at -1. minX, maxX, low and high keep the defaults 0.0 and 0 because the
        // constructor does not set them.
        this.step = (byte) -1;
        this.from = "";
        this.to = "";
    }

    public float getMinX() {
        return minX;
    }

    public void setMinX(float minX) {
        this.minX = minX;
    }

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public byte getLow() {
        return low;
    }

    public void setLow(byte low) {
        this.low = low;
    }

    public byte getHigh() {
        return high;
    }

    public void setHigh(byte high) {
        this.high = high;
    }

    public byte getStep() {
        return step;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
