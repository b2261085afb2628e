/*
 * Holds an x and a y offset in millimetres under a key prefix. It converts them to printer points
 * and stores them as two integer preferences, prefix_X and prefix_Y.
 */
package unnamed;

import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * Specifies an offset in mm that is stored in the preferences.
 */

public class PrintOffset {

    private static final Logger logger = Logger.getLogger(PrintOffset.class.getName());
    private Preferences prefs;
    private int offsetX;
    private int offsetY;
    private String keyPrefix;

    public PrintOffset(String keyPrefix, Preferences prefs) {
        this(keyPrefix, prefs, 0, 0);
    }

    public PrintOffset(String keyPrefix, Preferences prefs, int offsetX, int offsetY) {
        this.keyPrefix = keyPrefix;
        this.prefs = prefs;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    private static float toPoints(int cm) {
        // Millimetres times 0.03937008 gives inches, and times 72 gives points, so 10 becomes
        // about 28.35 points.
        return (cm * 0.03937008f * 72);
    }

    public float getXPoints() {
        return toPoints(getOffsetX());
    }

    public float getYPoints() {
        return toPoints(getOffsetY());
    }

    public void save() {
        // Zero offsets are removed rather than written, so load's default of 0 restores them.
        // Nothing is flushed here.
        if (getOffsetX() != 0) {
            prefs.putInt(xKey(), getOffsetX());
        } else {
            prefs.remove(xKey());
        }
        if (getOffsetY() != 0) {
            prefs.putInt(yKey(), getOffsetY());
        } else {
            prefs.remove(yKey());
        }
    }

    public void load() {
        // Overwrites any unsaved in-memory values with the stored ones, or with 0 for missing
        // keys.
        offsetX = prefs.getInt(xKey(), 0);
        offsetY = prefs.getInt(yKey(), 0);
    }

    private String xKey() {
        return keyPrefix + "_X";
    }

    private String yKey() {
        return keyPrefix + "_Y";
    }
}
