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
	public boolean isActive2(final T target, final Binding binding, final ScopeView descriptor) {
		// The target argument is not consulted; only the binding's target adapter decides.
		return binding.getTargetAdapter().isActive(descriptor);
	}
}
