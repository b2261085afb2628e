package unnamed;

/**
 * The number settings component of a numeric value: rounding kind, lower and upper bound and
 * format.
 */
public class NumberValue implements NumericField {

    private int roundType;
    private double minValue = -Double.MAX_VALUE;
    private double maxValue = Double.MAX_VALUE;
    private String format = "";

    public NumberValue() {
    }

    public NumberValue(int roundType, double minValue, double maxValue, String format) {
        this.roundType = roundType;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * A text minimum is taken as the format of the number.
     */
    public void setMinValue(String format) {
        setFormat(format);
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setRoundType(int roundType) {
        this.roundType = roundType;
    }

    public int getRoundType() {
        return roundType;
    }

    /** The rounding kind (the field's rounding type); the format holds the number's formula. */
    public int getLength() {
        return roundType;
    }

    public double getMin() {
        return minValue;
    }

    public double getMax() {
        return maxValue;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * A number without a lower bound may also be left empty.
     */
    public boolean isNullable() {
        return minValue == -Double.MAX_VALUE;
    }

    public void attach(Extension owner) {
        if (owner instanceof NumericField) {
            NumericField other = (NumericField) owner;
            minValue = other.getMin();
            maxValue = other.getMax();
            format = other.getFormat();
            if (owner instanceof NumberValue) {
                roundType = ((NumberValue) owner).roundType;
            }
        }
    }

    public void dispose() {
    }
}
