/*
 * A scope exception that keeps lower and upper bounds along with the value.
 */
package unnamed;

import java.util.logging.Logger;

public class RangeScope extends ScopeException {

	private static final Logger logger = Logger.getLogger(RangeScope.class.getName());

	private final Object lower, upper;
	
	public RangeScope(ScopedSource scope, Object value, Object lower, Object upper) {
		super(scope, value);
		this.lower = lower;
		this.upper = upper;
	}
	
	
}
