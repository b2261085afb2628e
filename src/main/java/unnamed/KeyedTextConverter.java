/*
 * Converter for one-way display of localized text: convert yields null, and convertBack treats the
 * value as a message key in the TaxData bundle and formats it with the converter parameter.
 */
package unnamed;

import java.util.logging.Logger;

public class KeyedTextConverter extends AbstractBindingConverter {
	
	private static final Logger logger = Logger.getLogger(KeyedTextConverter.class.getName());
	
	private TaxDataKeyResolver resolver = new TaxDataKeyResolver(KeyedTextConverter.this);

	@Override
	public Object convert(Object value, Object parameter, Binding binder) {
		// one way binding only
		return null;
	}

	@Override
	public Object convertBack(Object value, Object parameter, Binding binding, ScopeView scope) {
		// The parameter is passed as a single vararg, so formatKey always receives a one-element
		// array and formats through MessageFormat, even when the parameter is null; a non-String
		// value fails the cast.
		if (value != null) { 
			return resolver.formatKey((String)value, parameter);
		}
		return null;
	}	
}
