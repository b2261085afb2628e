/*
 * Date constraint record whose key names its constraint type.
 */
package unnamed;

import java.util.logging.Logger;

public class DateConstraint extends Constraint {

	private static final Logger logger = Logger.getLogger(DateConstraint.class.getName());

	private final DateConstraintType type;
	
	public DateConstraint(ScopedSource scope, Object minValue, Object maxValue, DateConstraintType type, Object... args) {
		super(scope, minValue, maxValue, args);
		this.type = type;
	}
		
	@Override
	public String getKey() {
		// For type Range, the key is "constrained.date.Range".
		return "constrained.date." + type;
	}


}
