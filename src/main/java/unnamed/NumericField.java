package unnamed;

/**
 * Extension describing a numeric field: its length, bounds, display format and
 * whether it may be null.
 */
public interface NumericField extends Extension {

    /**
     * Length, bounds and nullability are read-only; only the format can be changed.
     */
    public int getLength();

    public double getMin();

    public double getMax();

    public String getFormat();

    public void setFormat(String format);

    public boolean isNullable();

}
