/*
 * String constraint record whose key names its constraint type.
 */
package unnamed;

import java.util.logging.Logger;

public class StringConstraint extends Constraint {

	private static final Logger logger = Logger.getLogger(StringConstraint.class.getName());

	private final StringConstraintType type;

	public StringConstraint(ScopedSource scope, Object min, Object max, StringConstraintType type,
			Object... extraArgs) {
		super(scope, min, max, extraArgs);
		this.type = type;
	}

	@Override
	public String getKey() {
		// For type MaxLength, the key is "constrained.string.MaxLength".
		return "constrained.string." + type;
	}

}
