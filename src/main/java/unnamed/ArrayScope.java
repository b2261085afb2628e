/*
 * A scope exception that also keeps a value list given with the value.
 */
package unnamed;

import java.util.logging.Logger;

public class ArrayScope extends ScopeException {

	private static final Logger logger = Logger.getLogger(ArrayScope.class.getName());

	private final ValueList schema;

	public ArrayScope(ScopedSource scope, Object value, ValueList schema) {
		super(scope, value);
		this.schema = schema;
	}
	
}
