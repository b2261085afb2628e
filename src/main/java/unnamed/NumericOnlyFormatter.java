/*
 * A number formatter for typing: its document filter limits input to numbers, and its parse clamps
 * the result to optional bounds. An out-of-range value shows a message once and is replaced by the
 * nearer bound. lastRejected remembers that value, so parsing it again clamps without a second
 * message.
 */
package unnamed;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.DocumentFilter;
import javax.swing.text.NumberFormatter;

import com.beltavia.app.tool.MessageBox;

class NumericOnlyFormatter extends NumberFormatter  {

    private static final Logger logger = Logger.getLogger(NumericOnlyFormatter.class .getName());
    private boolean allowNegatives;
    private boolean integerOnly;
    /**
     * NaN means nothing has been rejected since the last in-range value. NaN never equals a
     * number, so a first rejection always shows its message.
     */
    private double lastRejected = Double.NaN;
    private double minValue = Double.NaN;
    private double maxValue = Double.NaN;

    /**
     * Integer mode; this constructor never allows negatives.
     */
    public NumericOnlyFormatter(NumberFormat format) {
        super(format);
        integerOnly = true;
        allowNegatives = false;
    }

    public NumericOnlyFormatter(NumberFormat format, boolean allowNegatives) {
        super(format);
        integerOnly = false;
        this.allowNegatives = allowNegatives;
    }

    /**
     * Each call creates a new filter.
     */
    protected DocumentFilter getDocumentFilter() {
        if (integerOnly) {
            return new NumericInputFilter(true, false);

        } else {
            return new NumericInputFilter(false, allowNegatives);
        }
    }

    public void setMinValue(double value) {
        minValue = value;
    }

    public void setMaxValue(double value) {
        maxValue = value;
    }

    /**
     * Example with bounds 0 and 10: "15" shows the range message and returns 10.0. Parsing "15"
     * again returns 10.0 without a message, and "5" then resets lastRejected and returns the
     * parsed number. Clamped results are always Doubles. A ParseException from the parent
     * propagates, while an exception inside the bounds check is logged and the unclamped result is
     * returned.
     */
    public Object stringToValue(String text) throws ParseException {
        Object result = super.stringToValue(text);

        try {
            if (result instanceof Number) {
                double value = ((Number) result).doubleValue();

                // With no bounds set, the value is returned and lastRejected is left as it is.
                if (!hasBounds()) {
                    return result;

                } else if (!Double.isNaN(minValue) && !Double.isNaN(maxValue) &&
                            (minValue > value || value > maxValue) && lastRejected != value) {

                    // Both bounds are set, so the message names the range and the nearer bound is
                    // returned; -3 with bounds 0 and 10 gives 0.0.
                    lastRejected = value;
                    MessageBox.showMessage(rangeMessage());
                    return new Double(value < minValue ? minValue : maxValue);

                } else if (!Double.isNaN(minValue) && value < minValue && lastRejected != value) {
                    lastRejected = value;
                    MessageBox.showMessage(minMessage());
                    return new Double(minValue);

                } else if (!Double.isNaN(maxValue) && value > maxValue && lastRejected != value) {
                    lastRejected = value;
                    MessageBox.showMessage(maxMessage());
                    return new Double(maxValue);

                } else if (lastRejected != value) {
                    lastRejected = Double.NaN;
                    return result;
                }

                // value equals the last rejected one
                if (!Double.isNaN(minValue) && value < minValue) {
                    return new Double(minValue);
                }
                return !Double.isNaN(maxValue) && value > maxValue ? new Double(maxValue) : result;
            }

        } catch (Exception e) {
            logger.log(Level.WARNING, "NumericOnlyFormatter.stringToValue. Exception: " + e);
        }

        return result;
    }

    /**
     * Uses the default locale with grouping, so 1500 may read "1,500"; the format's default allows
     * at most three fraction digits.
     */
    private static String formatNumber(double value) {

        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(0);

        return format.format(value);
    }

    private String rangeMessage() {

        // Fills the {0} and {1} placeholders of the looked-up text with the formatted bounds.
        return Messages.getMessage("VectorForms", "QFNumericTextField.range.value.text").replaceAll("\\{0\\}", formatNumber(minValue)).replaceAll("\\{1\\}", formatNumber(maxValue));
    }

    private String minMessage() {

        return Messages.getMessage("VectorForms", "QFNumericTextField.min.value.text").replaceAll("\\{0\\}", formatNumber(minValue));
    }

    private String maxMessage() {

        return Messages.getMessage("VectorForms", "QFNumericTextField.max.value.text").replaceAll("\\{0\\}", formatNumber(maxValue));
    }

    private boolean hasBounds() {
        return !Double.isNaN(minValue) || !Double.isNaN(maxValue);
    }
}
