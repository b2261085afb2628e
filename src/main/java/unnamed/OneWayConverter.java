/*
 * Base for converters that work only in the convert direction: convertBack logs a warning carrying
 * a fresh exception, which records the calling stack, and returns null. Subclasses supply convert.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class OneWayConverter extends AbstractBindingConverter {

	private static final Logger logger = Logger.getLogger(OneWayConverter.class.getName());
	
	public OneWayConverter() {
		super();
	}

	@Override
	public Object convertBack(Object value, Object parameter, Binding binding, ScopeView scope) {
		logger.log(Level.WARNING,"unexpected", new Exception("convertBack is not implementet"));
		return null;
	}

}
