/*
 * Turns a model value into display text from resource bundles, for one-way bindings; convert
 * yields null. convertBack tries keys from most to least specific and falls back to the raw value.
 */
package unnamed;

import java.util.logging.Logger;

public class ResourceValueConverter extends AbstractBindingConverter {
	
	private static final Logger logger = Logger.getLogger(ResourceValueConverter.class.getName());

	private final String path;
	public ResourceValueConverter(ValueEntity entity) {
		// Key base: slashes become dots and the first character is dropped; for example, entity
		// path "/form/status" gives "form.status".
		path = entity.getPath().replaceAll("/", ".").substring(1);
	}

	@Override
	public Object convert(Object value, Object parameter, Binding binder) {
		// one way binding only
		return null;
	}

	@Override
	public Object convertBack(Object value,
			Object parameter, 
			Binding binding,
			ScopeView scope) {
		// Order: first a key for this exact value, formatted with the parameter; then the entity's
		// key, with the value as argument 0 and the parameter as argument 1; then the choice list
		// label for choice-constrained entities. With "form.status" and value 2, the first key
		// tried is "form.status.2"; a null value gives "form.status.null".
		if (LocalizedMessages.getInstance().hasMessage("TaxData", path + "." + value)) { 
			return LocalizedMessages.getInstance().getMessage("TaxData", path + "." + value, parameter);
		} else if (LocalizedMessages.getInstance().hasMessage("TaxData", path)) { 
			return LocalizedMessages.getInstance().getMessage("TaxData", path, value, parameter);
		} else if (value != null) {
			Evaluable constraints = ((ValueEntity)binding.getTargetAdapter()).getConstraints();
			if (constraints instanceof ChoiceRule) {				
				// Choices are resolved for the given scope; the first entry equal to the value
				// supplies the key suffix and the arguments.
				ValueList list = ((ChoiceRule)constraints).getChoices(scope);
				ValueEntry entry = findComboItem(list, value);
				if (entry != null) {
					if (LocalizedMessages.getInstance().hasMessage("ComboBoxValues", list.getName() + "." + entry.getValue())) { 
						return LocalizedMessages.getInstance().getMessage("ComboBoxValues", list.getName() + "." + entry.getValue(), entry.getArgs());
					} else if (LocalizedMessages.getInstance().hasMessage("ComboBoxValues", list.getName())) { 
						return LocalizedMessages.getInstance().getMessage("ComboBoxValues", list.getName(), entry.getArgs());
					}
				}
			}
		}
		// No key matched, so the value itself is shown.
		return value;
	}

	private ValueEntry findComboItem(ValueList list, Object value) {
		for (ValueEntry entry : list.getEntries()) {
			if (entry.getValue().equals(value)) {
				return entry;
			}
		}
		return null;
	}
}
