/*
 * Converter that passes values through unchanged in both directions, with a shared INSTANCE for
 * callers that need no state of their own.
 */
package unnamed;

import java.util.logging.Logger;

public class IdentityConverter extends AbstractBindingConverter {

	private static final Logger logger = Logger.getLogger(IdentityConverter.class.getName());

	public static final IdentityConverter INSTANCE = new IdentityConverter();
	
	public IdentityConverter() {		
	}

	@Override
	public Object convert(Object value, Object parameter, Binding binder) {
		return value;
	}

	@Override
	public Object convertBack(Object value,
			Object parameter, 
			Binding binding,
			ScopeView scope) {
		return value;
	}
}
