/*
 * Decimal constraint record whose key names its constraint type.
 */
package unnamed;

import java.util.logging.Logger;

public class DecimalConstraint extends Constraint {

	private static final Logger logger = Logger.getLogger(DecimalConstraint.class.getName());

	private final DecimalConstraintType type;

	public DecimalConstraint(ScopedSource scope, Object min, Object max, DecimalConstraintType type,
			Object... extraArgs) {
		super(scope, min, max, extraArgs);
		this.type = type;
	}

	@Override
	public String getKey() {
		// For type MaxDigits, the key is "constrained.decimal.MaxDigits".
		return "constrained.decimal." + type;
	}

}
