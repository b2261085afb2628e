/*
 * Binds a processor parameter to a model ValueEntity and routes reads, writes, override state and
 * refreshes to it in the scope chosen from the root view. Each shielded write or refresh raises a
 * shield on the binding's path before touching the model. It lowers the shield in a finally block,
 * so the shield comes down even when the update throws. setValue without a source only asks
 * whether the model would accept the value.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * A {@code ValueBinding} bound to a <i>model value</i> or <i>calculated value</i>.
 *
 */
class ModelFieldBinding extends TypedBinding<ValueEntity> implements ValueParameterBinding, RootBinding<Object> {

	@SuppressWarnings("unused")
	private static final Logger logger = Logger.getLogger( ModelFieldBinding.class.getName() );

	public ModelFieldBinding( AbstractProcessor proc, ParameterDescriptor param, ArrayNode path, String bindingPath ) {
		super( proc, param, path, bindingPath );
		// Output and bidirectional parameters write into the model, so its backing store is
		// enabled once here; input-only bindings leave it as it is.
		if( getParameter().getDirection() == ParameterDirection.OUTPUT || getParameter().getDirection() == ParameterDirection.BIDI ) {
			// we write in it, so enable the backstore...
			model.enableBackingstore();
		}
	}

	@Override
	public boolean setValue( final ScopeView root, final Object value ) {
		final ScopeView context = getContext( root );
		return model.canAcceptValue( context, value );
	}

	@Override
	public boolean setValue( final ScopeView root, final Object value, final UpdateSource source ) {
		return setValue( root, value, source, true );
	}

	@Override
	public boolean setValue( ScopeView root, String itemId, Object value, UpdateSource source ) {
		return updateValueAt( root, itemId, value, source, true );
	}

	@Override
	public boolean setValue( final ScopeView root, final Object value, final UpdateSource source, boolean shield ) {
		if( shield ) {
			root.raiseShield( getPath() );
		}
		try {
			final ScopeView context = getContext( root );
			final boolean ret = model.updateValue( context, value, source );
			return ret;
		}
		finally {
			if( shield ) {
				root.lowerShield( getPath() );
			}
		}
	}

	public boolean updateValueAt( ScopeView root, String itemId, Object value, UpdateSource source, boolean shield ) {
		if( shield ) {
			root.raiseShield( getPath() );
		}
		try {
			final ScopeView context = getContext( root );
			final boolean ret = model.updateValue( context, itemId, value, source );
			return ret;
		}
		finally {
			if( shield ) {
				root.lowerShield( getPath() );
			}
		}
	}

	@Override
	public void refresh( ScopeView root ) {
		root.raiseShield( getPath() );
		try {
			ScopeView context = getContext( root );
			( (UpdatePublisher) model ).publishUpdate( context );
			// After the current value is published, the change spreads to dependants as a VALUE
			// change from the MODEL source.
			model.getDependencySpace().propagate( model, context, new ChangeSet( ChangeFlag.VALUE, UpdateSource.MODEL ) );
		}
		finally {
			root.lowerShield( getPath() );
		}
	}

	@Override
	public Object getValue( final ScopeView root ) {
		// getValue and evaluate both read through fetchValue, so they return the same result.
		return fetchValue( root );
	}

	@Override
	public Object evaluate( final ScopeView root ) {
		return fetchValue( root );
	}

	@Override
	public Object getValue( final ScopeView root, String itemId ) {
		// Uses the inherited two-argument evaluate, not fetchValue.
		return evaluate( root, itemId );
	}

	@Override
	public boolean isCalculated( final ScopeView root ) {
		ScopeView context = getContext( root );
		return model.isCalculated( context );
	}

	@Override
	public boolean isOverridden( final ScopeView root ) {
		ScopeView context = getContext( root );
		return model.isOverridden( context );
	}

	@Override
	public void refresh( final ScopeView root, boolean overridden ) {
		root.raiseShield( getPath() );
		try {
			ScopeView context = getContext( root );
			// Sets or clears the overridden state, with MODEL as the update source.
			model.updateOverrideState( context, overridden, UpdateSource.MODEL );
		}
		finally {
			root.lowerShield( getPath() );
		}
	}

	@Override
	public boolean isOptional() {
		// Always optional, whatever the parameter declares.
		return true;
	}

	@Override
	public ValueParameterBinding asValueBinding() {
		return this;
	}

	@Override
	public ValueEntity getProperty() {
		return model;
	}

	@Override
	public String getPropertyName() {
		return getProperty().getId();
	}

	@Override
	public boolean isReadOnly() {
		return model.isRelevant();
	}
}
