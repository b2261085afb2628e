package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Maps given combinations of BooleanValues and Strings to each other. This enables
 * value entities with a {@link ChoiceRule} constraint to be displayed as a Combobox.
 *
 */
public class BooleanStringConverter extends AbstractBindingConverter<BooleanValue> {

    /** The default logger instance. */
    private static final Logger log = Logger.getLogger(BooleanStringConverter.class.getName());

    /**
     * Both maps use put, so a duplicate string or value keeps only its last pairing.
     */
    private final Map<String, BooleanValue> stringToValue = new HashMap<String, BooleanValue>();
    private final Map<BooleanValue, String> valueToString = new HashMap<BooleanValue, String>();
    
    /**
     * Create a converter that converts between the given values.
     * 
     * @param values the values to convert between.
     * @param strings the strings to convert between.
     */
    public BooleanStringConverter(final BooleanValue[] values, final String[] strings) {
    	if (values == null) {
    		throw new IllegalArgumentException("booleanValues must be unequal null.");
    	}
      	if (strings == null) {
    		throw new IllegalArgumentException("strings must be unequal null.");
    	}
    	// Values and strings are paired by index, so the arrays must be the same length.
    	if (values.length != strings.length) {
    		throw new IllegalArgumentException("booleanValues and strings must have equal array length.");
    	}
        for (int i = 0; i < strings.length; i++) {
        	stringToValue.put(strings[i], values[i]);
        	valueToString.put(values[i], strings[i]);
        }
    }
    
    @Override
    public Object convertToTarget(final Object value, final BooleanValue targetAdapter, final Binding binding) {
        // just return the matching string or null if the value is not "true" in the model.
    	if (binding != null && binding.getMode() == BindingMode.TwoWay && valueToString.containsKey(targetAdapter)) {
    		// Only a two-way binding whose adapter is a known value returns its own string, and
    		// only while that value is true.
    		return targetAdapter.isTrue() ? valueToString.get(targetAdapter) : null;
    	}
    	else {
    		// Otherwise the first mapped value that is true wins; HashMap order makes the choice
    		// arbitrary if several are true.
    		for (final String key : stringToValue.keySet()) {
    			final BooleanValue val = stringToValue.get(key);
    			if (val.isTrue()) {
    				return key;
    			}
    		}
    		return null;
    	}
    }

	@Override
	public Object convertScoped(Object value, BooleanValue targetAdapter, Binding binding, ScopeView descriptor) {
		// get boolean value of string
		return stringToValue.get(value) ==  targetAdapter ? Boolean.TRUE : Boolean.FALSE;
	}

	@Override
	public boolean isActive(final BooleanValue target, final Binding binding, final ScopeView scope) {
	    // Assumes the target adapter is a ValueEntity and its constraints are a ChoiceRule;
	    // anything else throws ClassCastException.
	    final ValueEntity value = (ValueEntity) binding.getTargetAdapter();
		if (!value.isActive(scope)) {
	    	return false;
	    }
	    final ChoiceRule choices = (ChoiceRule) value.getConstraints();
	    
		if (choices == null || !choices.isEvaluable()) {
		    // no evaluable choices, so the value cannot be checked against them.
			return true;
		}
		else {
			// Active only if this value's string is among the choices valid in the scope.
			return choices.getChoices(scope).getValues().contains(valueToString.get(target));
		}
	}
	
}
