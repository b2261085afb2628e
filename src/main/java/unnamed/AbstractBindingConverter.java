package unnamed;

import java.util.logging.Logger;

public abstract class AbstractBindingConverter<T> implements BindingConverter<T> {

	/** The default logger instance. */
	private static final Logger log = Logger.getLogger(AbstractBindingConverter.class.getName());

	@Override
	public boolean isDisabled(T target, Binding binding, ScopeView descriptor) {
		// Disabled is simply the negation of the target adapter's enabled state for the given
		// scope.
		return !binding.getTargetAdapter().isEnabled(descriptor);
	}

	@Override
	public boolean isActive(final T target, final Binding binding, final ScopeView descriptor) {
		// The target argument is not consulted; only the binding's target adapter decides.
		return binding.getTargetAdapter().isActive(descriptor);
	}

	/**
	 * The conversion toward the target; the converters name it convert.
	 */
	@Override
	public Object convertToTarget(final Object source, final T targetAdapter, final Binding binding) {
		return convert(source, targetAdapter, binding);
	}

	/**
	 * The conversion back in a scope; the converters name it convertBack.
	 */
	@Override
	public Object convertScoped(final Object source, final T targetAdapter, final Binding binding, final ScopeView descriptor) {
		return convertBack(source, targetAdapter, binding, descriptor);
	}

	/**
	 * Converts toward the target; without a conversion of its own the value passes unchanged.
	 */
	public Object convert(Object value, Object parameter, Binding binding) {
		return value;
	}

	/**
	 * Converts back; without a conversion of its own the value passes unchanged.
	 */
	public Object convertBack(Object value, Object parameter, Binding binding, ScopeView scope) {
		return value;
	}
}
