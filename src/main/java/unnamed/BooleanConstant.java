/*
 * Wraps a fixed boolean as a formula node whose value and display are the same boxed Boolean, and
 * whose text is "true" or "false".
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Constant boolean formula value
 */
public class BooleanConstant extends FormulaNode {

	private static final Logger logger35 = Logger
			.getLogger(BooleanConstant.class.getName());

	protected Boolean	value;

	public BooleanConstant(boolean value) {
		this.value = new Boolean(value);
	}

	@Override
    public Object getValue() {
		return this.value;
	}

	@Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String toString() {
    	return String.valueOf(this.value.booleanValue());
    }
}
