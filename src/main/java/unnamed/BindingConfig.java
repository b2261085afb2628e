/*
 * Holds the settings one binding is created with: a mode, plus an optional converter, converter
 * parameter and validator. The shared constants cover the three plain modes with none of the
 * optional parts set.
 */
package unnamed;

public class BindingConfig {

    public final static BindingConfig TWO_WAY = new BindingConfig(BindingMode.TwoWay, null, null);
    public final static BindingConfig ONE_WAY = new BindingConfig(BindingMode.OneWay, null, null);
    public final static BindingConfig ONE_WAY_TO_SOURCE = new BindingConfig(BindingMode.OneWayToSource, null, null);
    /** The configuration a binding builder uses where none is given: two-way. */
    public final static BindingConfig DEFAULT = TWO_WAY;
    /**
     * Mode, converter and parameter are set only by the constructors; no method of this class
     * changes them afterwards.
     */
    private BindingMode mode;
    private BindingConverter converter;
    private Object parameter;
    private final DisplayField validator;

    public BindingConfig(BindingMode mode, BindingConverter converter, Object parameter, DisplayField validator) {
        this.mode = mode;
        this.converter = converter;
        this.parameter = parameter;
        this.validator = validator;
    }

    public BindingConfig(BindingMode mode, BindingConverter converter, Object parameter) {
        // Leaves the validator null, so getValidator returns null for configs built this way,
        // including all three constants and DEFAULT, which is the same instance as TWO_WAY.
        this(mode, converter, parameter, null);
    }

    public BindingMode getMode() {
        return this.mode;
    }

    /**
     * @return the converter
     */
    public BindingConverter getConverter() {
        return converter;
    }

    public Object getParameter() {
        return this.parameter;
    }

    public DisplayField getValidator() {
        return this.validator;
    }
}
