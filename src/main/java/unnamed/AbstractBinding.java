package unnamed;

import java.util.logging.Logger;

/**
 * Base implementation of a {@link Binding}.
 *
 */
abstract class AbstractBinding implements Binding {

	/** The default logger instance. */
	private static final Logger log = Logger.getLogger(AbstractBinding.class.getName());

	private final AbstractBindingManager context;

	private final Object source;
	
	private final ScopedSource targetDescriptor;

	private final Entity targetAdapter;
	
	/**
	 * Constructor for a AbstractBinding. Using this constructor causes that the
	 * default converter is created by
	 * {@link #createConverter(Object, ScopedSource, Entity, BindingMode)}
	 * 
	 * @param context
	 * AbstractBindingManager.
	 * @param source
	 * Object.
	 * @param targetDescriptor
	 * ScopedSource.
	 * @param targetAdapter
	 * Entity.
	 * @param mode
	 * BindingMode.
	 */
	public AbstractBinding(final AbstractBindingManager context, final Object source, final ScopedSource targetDescriptor, final Entity targetAdapter, final BindingMode mode) {
		// Passing a null converter makes the full constructor fall back to createConverter.
		this(context, source, targetDescriptor, targetAdapter, mode, null, null);
	}
	
	/**
	 * Constructor for a AbstractBinding.
	 * 
	 * @param context
	 * AbstractBindingManager.
	 * @param source
	 * Object.
	 * @param targetDescriptor
	 * ScopedSource.
	 * @param targetAdapter
	 * Entity.
	 * @param mode
	 * BindingMode.
	 * @param converter
	 * A BindingConverter, or null to use the default converter.
	 * @param converterParameter
	 * Additional details for the converter.
	 */
	public AbstractBinding(final AbstractBindingManager context, final Object source, final ScopedSource targetDescriptor, final Entity targetAdapter, final BindingMode mode,
			final BindingConverter converter, final Object converterParameter) {
		this.context = context;
		this.source = source;
		this.targetDescriptor = targetDescriptor;
		this.targetAdapter = targetAdapter;
		this.mode = mode;
		// An explicitly given converter always wins; createConverter runs only when none is
		// passed.
		if (converter != null) {
			this.converter = converter;
		}
		else {
			// Called from the constructor before subclass fields are assigned, so overrides must
			// not depend on their own instance state.
			this.converter = createConverter(source, targetDescriptor, targetAdapter, mode);
		}
		this.converterParameter = converterParameter;
		
	}
	
	/**
	 * Called by AbstractBinding constructor to create the default converter if no
	 * converter is given.
	 * 
	 * @param source
	 * Object.
	 * @param targetDescriptor
	 * ScopedSource.
	 * @param targetAdapter
	 * Entity.
	 * @param mode
	 * BindingMode.
	 * @return null
	 */
	protected BindingConverter createConverter(final Object source, final ScopedSource targetDescriptor,
			final Entity targetAdapter, final BindingMode mode) {
		// The base default is null, so a binding built without a converter has none unless a
		// subclass overrides this.
		return null;
	}
	
    /**
     * The converter of this binding (the default converter if none was given).
     */
    private final BindingConverter converter;

    private final BindingMode mode;

    private final Object converterParameter;
    
    /**
     * Return the context containing this binding.
     * 
     * @return the context containing this binding.
     */
    public AbstractBindingManager getContext() {
        return context;
    }
    
    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public ScopedSource getTargetDescriptor() {
		return targetDescriptor;
	}
    
    @Override
    public Entity getTargetAdapter() {
        return targetAdapter;
    }
    
    @Override
    public BindingMode getMode() {
        return mode;
    }
    
    @Override
    public BindingConverter getConverter() {
        return converter;
    }
    
    @Override
    public Object getConverterParameter() {
        return converterParameter;
    }

    /**
     * Returns true if the current binding is an one way or a two way binding so
     * binding implementations can update the target adapter on changes.
     * 
     * @return true if the target is updated from source.
     */
    protected boolean isToTarget() {
        // Two-way counts as both to-target and to-source, so it passes this check and isToSource.
        return getMode() == BindingMode.OneWay || getMode() == BindingMode.TwoWay;
    }
    
    /**
     * Returns true if the current binding is an one way to source or a two way
     * binding so binding implementations can update the source on UI changes.
     * 
     * @return true if the source is updated from targetAdapter.
     */
    protected boolean isToSource() {
        return getMode() == BindingMode.OneWayToSource || getMode() == BindingMode.TwoWay;
    }

    @Override
    public void dispose() {
    }

	protected ScopeView resolveScope() {
		// The scope is resolved fresh on every call through the domain model, not cached.
		return getContext().getDomainModel().viewScope(getTargetDescriptor().getScope());
	}
    
	@Override
	public String toString() {
		return getClass().getSimpleName() + " [source=" + source + ", entity=" + targetAdapter + "]";
	}
	

    /**
     * Whether the manager keeps the binding in its registry, which brings model changes to it.
     */
    public boolean needsRegistration() {
        return true;
    }

    /**
     * Whether the binding writes its value into the model when it is set up.
     */
    public boolean needsSourceUpdate() {
        return isToTarget();
    }
}
