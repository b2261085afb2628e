/*
 * Works in one direction only: convertBack ignores the bound value and reads from the parameter,
 * throwing IllegalArgumentException for null or any parameter that is not an AbstractValue, while
 * convert always throws UnsupportedOperationException.
 */
package unnamed;

/**
 * Returns the value of the AbstractValue given as parameter.
 *
 */
public class ValueExtractConverter extends AbstractBindingConverter {

	@Override
	public Object convert(Object value, Object parameter, Binding binder) {
		throw new UnsupportedOperationException("convert is not supported.");
	}

	@Override
	public Object convertBack(Object value,
			Object parameter, 
			Binding binding,
			ScopeView scope) {
		if (parameter instanceof AbstractValue) {
			return ((AbstractValue)parameter).getValue();
		} else {
			throw new IllegalArgumentException("Parameter must be instanceof AbstractValue");
		}
	}
}
