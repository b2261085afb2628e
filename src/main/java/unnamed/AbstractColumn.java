/*
 * Defines an abstract column value with a numeric range, a display text, decimals, an enable flag
 * and two flags reported through isSpecial and isTransient. Each instance owns a NumberValue,
 * stored under the NumericField.class key, that mirrors the bounds, text and decimals. The bound,
 * text and decimals setters update that spec as well as the field, so initSpec must have run
 * before any of them is called. Subclasses supply the kind, scale, spec kind and the two value
 * setters.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;
import java.util.logging.Logger;

public abstract class AbstractColumn extends AbstractValue {

	private static final Logger logger = Logger.getLogger(AbstractColumn.class.getName());

	private boolean alwaysNegative = false; // Can only be set while
														// AppConfig.isAc()
														// is true.
	private double lowerBound = Double.NaN;
	private double upperBound = Double.NaN;
	
	private boolean nullable = false;
	
	private String text;
	private boolean columnEnabled = false;
	
	private NumberValue spec;

	public AbstractColumn(byte type) {
		super(type);
		initSpec();
	}
	
	public AbstractColumn(byte type, String value) {
		super(type, value);
		initSpec();
	}

	public AbstractColumn(AbstractColumn other) {
		super(other);
		// Goes through the guarded setter, so the flag is copied only while AppConfig.isAc() is
		// true; otherwise a true source flag is logged and dropped.
		setAlwaysNegative(other.isSpecial());
		this.lowerBound = other.getLowerBound();
		this.upperBound = other.getUpperBound();
		this.nullable = other.isTransient();
		// Runs after the bounds are copied, so the new spec starts with the source's range.
		initSpec();
	}
	
	/**
	 * Builds a new NumberValue from the current spec kind, bounds and text and stores it under
	 * NumericField.class, where copyAttributes and the setters below find it.
	 */
	protected void initSpec(){
		spec = new NumberValue(getSpecKind(), getLowerBound(), getUpperBound(), getText());
		put(NumericField.class, spec);
	}
	
	@Override
	protected void copyAttributes(AbstractValue clonedFrom) {
		super.copyAttributes(clonedFrom);
		get(NumericField.class).attach(clonedFrom.get(NumericField.class));
	}
	
	@Override
	public final boolean isSpecial() {
		return alwaysNegative;
	}
	
	/**
	 * A false value is always accepted silently while AppConfig.isAc() is false, since the field
	 * is not written and no warning is logged.
	 */
	public final void setAlwaysNegative(boolean alwaysNegative) {
		if (AppConfig.isAc()) {
			this.alwaysNegative = alwaysNegative;
		} else if(alwaysNegative){
			logger.warning("Blocked attempt to set flag 'AlwaysNegative'. Value: " + toString());
		}
	}
	
	public abstract int getKind();
	
	public abstract double getScale();
	
	public abstract int getSpecKind();

	public final double getLowerBound() {
		return lowerBound;
	}

	/**
	 * Writes both the field and the spec, so getLowerBound and the spec keep the same value; the
	 * same holds for the upper bound, text and decimals setters.
	 */
	protected final void setLowerBound(double value) {
		this.lowerBound = value;
		spec.setMinValue(value);
	}

	public abstract void setValue(double d, boolean force);

	public final double getUpperBound() {
		return upperBound;
	}

	protected final void setUpperBound(double value) {
		this.upperBound = value;
		spec.setMaxValue(value);
	}
	
	public abstract void setValueChecked(double d, boolean force);

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
		spec.setFormat(text);
	}

	public final boolean hasText() {
		return StringUtils.isNotBlank(text);
	}
	
	public final boolean isColumnEnabled() { return columnEnabled; }

	public final void setEnabled(boolean value) {
		this.columnEnabled = value;
	}
	
	@Override
	public final boolean isTransient() { return nullable; }
	
	@Override
	public final void setUnused(boolean value) {
		this.nullable = value;
	}
	
	protected final void setDecimals(int decimals){
		spec.setRoundType(decimals);
	}
	
}
