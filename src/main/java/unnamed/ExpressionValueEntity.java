/*
 * Implements a value entity whose value in each scope can come from a value expression, a
 * calculate expression, a default expression or user input, and a user entry can override a
 * calculated value. Per-scope state lives in a data item (BindableNode) that holds the value and
 * the calculated, overridden, default-value and fixed flags. When the backing store is enabled,
 * the item also holds a named "backing" value. Most reads and null writes check hasItem first, so
 * scopes without an item use the defaults. setDomainContext parses the expressions and registers
 * the dependants that feed onExpressionChange, onCalculateChange and onDefaultChange. When a
 * delegator is set, most reads and writes go to the delegate entity.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.AbstractValueEntityType;
import com.beltavia.core.domain.jaxb.ValueExpressionMode;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Adapter class for JAXB generated value-entity data type.
 *
 */
public abstract class ExpressionValueEntity extends AbstractValueEntityType implements ValueEntity2 {
	private final static Logger LOGGER = Logger.getLogger(ExpressionValueEntity.class.getName());
	
	/**
	 * Overridden state reported for scopes that have no data item.
	 */
	private static final boolean DEFAULT_OVERRIDDEN = false;

	/**
	 * Static, so one converter is shared by every instance; it converts user-entered values to the
	 * item type before constraints are applied.
	 */
	protected static final TypeConverter s_valueConverter = new DefaultTypeConverter();

	/**
	 * When set, non-user writes go to the "backing" named value and the entity counts as
	 * calculated by default; XmlTransient keeps JAXB from binding it.
	 */
	@XmlTransient
	private boolean m_backingstoreEnabled;

	@Override
	public Object eval(ScopeView scopeView) {
		return getValue(scopeView);
	}

	@Override
	public Object eval(ScopeView scopeView, String attribute) {
		return getValue(scopeView, attribute);
	}

	/**
	 * Resolves the delegator reference's target; the cast requires it to be another
	 * ExpressionValueEntity.
	 */
	public ExpressionValueEntity getDelegateEntity() {
		if(getDelegator() != null)
			return (ExpressionValueEntity)getDelegator().getTarget();
		else
			return null;
	}

	/**
	 * Alignment call-back.
	 * 
	 * @param scopeView
	 * @param change
	 */
	protected void onExpressionChange(ScopeView scopeView, Changed change) {
		LOGGER.logp(Level.FINE, getClass().getName(), "onExpressionChange", getPath()+"["+scopeView+"]-"+change);
		// In carry-over mode, a non-null expression result makes the entity calculated and
		// disabled and clears its override, while a null result clears the stored value.
		if(getExpression().getMode() == ValueExpressionMode.CARRY_OVER) {
			updateCalculated(scopeView, evalCalculated(scopeView), UpdateSource.MODEL);
			updateEnabled(scopeView, evalEnabled(scopeView), UpdateSource.MODEL);
			// Reset the overridden state while carried over, else clear the value.
			if(isCarryOverModeActive(scopeView)) {
				updateItemOverridden(scopeView, false, UpdateSource.MODEL);
			}
			else {
				updateValue(scopeView, null, UpdateSource.MODEL);
			}
		}
		// This runs for every mode. In carry-over mode with a result of 5, the entity has just
		// become calculated and non-overridden, so the value 5 is copied in.
		if(isCalculated(scopeView) && !isOverridden(scopeView)) {
				updateValue(scopeView, getExpression().getExpression().getValue4(scopeView), UpdateSource.MODEL);
		}
	}

	@Override
	protected boolean evalEnabled(ScopeView scopeView) {
		// An active carry-over expression disables the entity even where the inherited rule would
		// enable it.
		return super.evalEnabled(scopeView) && !isCarryOverModeActive(scopeView);
	}

	/**
	 * Alignment call-back.
	 * 
	 * @param scopeView
	 * @param change
	 */
	protected void onCalculateChange(ScopeView scopeView, Changed change) {
			// Only the flag is recomputed here; updateCalculated itself loads the expression value
			// when calculation turns on, or clears the override when it turns off.
			updateCalculated(scopeView, evalCalculated(scopeView), UpdateSource.MODEL);
	}

	/**
	 * Alignment call-back.
	 * 
	 * @param scopeView
	 * @param change
	 */
	protected void onDefaultChange(ScopeView scopeView, Changed change) {
		// A dynamic default only follows its expression while the item still holds a default
		// value; a user entry clears that flag and stops these refreshes.
		if(isDefaultValue(scopeView)) {
			updateDefaultValue(scopeView, evalDefault(scopeView), true, UpdateSource.MODEL);
		}
	}

	protected boolean hasExpression() {
		return (getExpression() != null && getExpression().getExpression() != null);
	}

	protected boolean defaultCalculated() {
		// A non-carry-over expression or the backing store makes the entity calculated by default.
		// A carry-over expression only does so while it yields a value (see evalCalculated). This
		// is also the state assumed for scopes without an item.
		return (hasExpression() && getExpression().getMode() != ValueExpressionMode.CARRY_OVER) || isBackingstoreEnabled();
	}

	@Override
	public boolean isCalculated(ScopeView scopeView) {
		ItemScope scopeInfo = scopeView.getScopeInfo();
		// Falls back to defaultCalculated without creating an item when the scope has none.
		if(scopeInfo.hasItem(getId())) {
			return scopeInfo.getOrCreateItem(getDataItemType(), getId()).isCalculated();
        }
		else {
        	return defaultCalculated();
        }
	}

	@Override
	public boolean isOverridden(ScopeView scopeView) {
		ItemScope scopeInfo = scopeView.getScopeInfo();
		if(scopeInfo.hasItem(getId())) {
			 return scopeInfo.getOrCreateItem(getDataItemType(), getId()).isOverridden();
        }
		else {
        	return DEFAULT_OVERRIDDEN;
        }
	}
	
	@Override
	public boolean updateOverrideState(ScopeView scopeView, boolean overridden, UpdateSource updateSource) {
			ItemScope scopeInfo = scopeView.getScopeInfo();
			// Clearing the override on a scope without an item is a no-op, since the default is
			// already not overridden; setting it creates the item.
			if (overridden || scopeInfo.hasItem(getId())) {
				
				final BindableNode dataItem = getDataItem(scopeView);
				// Only make changes if there really is a change.
				if(dataItem.setOverridden(overridden)) {
					// If no longer overriding, we must assume that the value has changed.
					if(!overridden) {
						// Reloads the calculated value straight into the main value.
						updateItemValue(dataItem, null, evalExpression(scopeView));
					}
					if(updateSource != UpdateSource.SILENT) {
						publishUpdate(scopeView);
					}
					// Propagation happens even for SILENT sources; only publishing is suppressed.
					getDependencySpace().propagate(this, scopeView, new ChangeSet(ChangeFlag.VALUE, updateSource));
					return true;
				}
			}
			 return false;
	}
	
	@Override
	protected ItemType getDataItemType() {
		return null;
	}

	@Override
	public Object getValue(ScopeView scopeView) {
		// Inactive entities read as null.
		if(isActive(scopeView)) {
			if(getDelegator() != null) {
				return getDelegateEntity().getValue(scopeView);
			}
			else {
				BindableNode dataItem = null;
				// Performance optimization, prevent creation of items if not already exists.
				ItemScope itemScope = scopeView.getDataModel().getScope(scopeView.getScopeId());
				// Reading never creates an item; a missing item reads as null.
				if(itemScope.hasItem(getId())) {
					dataItem = itemScope.getOrCreateItem(getDataItemType(), getId());
				}
				if(dataItem != null) {
					// With the backing store, a calculated item exposes its "backing" value unless
					// the user has overridden it, in which case the user's entry sits in the main
					// value.
					if(dataItem.isCalculated() && isBackingstoreEnabled()) {
						if(dataItem.isOverridden()) {
							return dataItem.getValue();
						} else {
							return dataItem.getNamedValue("backing");
						}
					}
					else {
						return dataItem.getValue();
					}
				}
			}
		}
				
		return null;
	}

	@Override
	public Object getValue(ScopeView scopeView, String key) {
		if(isActive(scopeView)) {
			if(getDelegator() != null) {
				return getDelegateEntity().getValue(scopeView, key);
			}
			else if("calculated-value".equals(key)) {
				// This key is always evaluated fresh and never read from the item; writes to it
				// are refused.
				return evalExpression(scopeView);
			}
			else {
				BindableNode dataItem = null;
				// Performance optimization, prevent creation of items if not already exists.
				ItemScope itemScope = scopeView.getDataModel().getScope(scopeView.getScopeId());
				if(itemScope.hasItem(getId())) {
					dataItem = itemScope.getOrCreateItem(getDataItemType(), getId());
				}
				if(dataItem != null) {
					return dataItem.getNamedValue(key);
				}
			}
		}
		return null;
	}

	@Override
	protected void initializeDataItem(ScopeView scopeView, BindableNode dataItem) {
		// New items start with the default calculated state, not overridden and flagged as holding
		// a default value.
		if(getDelegator() != null) {
			getDelegateEntity().initializeDataItem(scopeView, dataItem);
		}
		else {
			super.initializeDataItem(scopeView, dataItem);
			dataItem.setCalculated(defaultCalculated());
			dataItem.setOverridden(false);
			dataItem.setDefaultValue(true);
		}
	}
	
	@Override
	protected void initialize(ScopeView scopeView) {
		// A fixed item was already initialised, so the call returns without re-evaluating
		// anything.
		if(scopeView.getScopeInfo().hasItem(getId())) {
			if(getDataItem(scopeView).isFixed()) {
				LOGGER.finest("Preventing double initialization for "+getPath()+ " "  +scopeView.getScopeId());
				return;
			}
		}
		if(getDelegator() != null) {
			getDelegateEntity().initialize(scopeView);
			// The default is applied only when the delegate is not calculated, and it keeps the
			// default's dynamic setting.
			if(getDefault() != null && !getDelegateEntity().isCalculated(scopeView))
				updateDefaultValue(scopeView, evalDefault(scopeView), getDefault().isDynamic(), UpdateSource.MODEL);
			return;
		}
		else {
			// Each update runs SILENT so nothing is published midway. The ChangeSet records which
			// flags changed, including the calculated-state change under OVERRIDE, so one publish
			// and one propagation can follow.
			ChangeSet traceChanges = new ChangeSet(UpdateSource.MODEL);
			
			traceChanges.setFlag(ChangeFlag.ACTIVE, updateActive(scopeView, evalActive(scopeView), UpdateSource.SILENT));
			traceChanges.setFlag(ChangeFlag.ENABLED, updateEnabled(scopeView, evalEnabled(scopeView), UpdateSource.SILENT));
			traceChanges.setFlag(ChangeFlag.OVERRIDE, updateCalculated(scopeView, evalCalculated(scopeView), UpdateSource.SILENT));
		
			if(isCalculated(scopeView)) {
					traceChanges.setFlag(ChangeFlag.VALUE, updateValue(scopeView, evalExpression(scopeView), UpdateSource.SILENT));
			}
			else {
				// Non-calculated entities take the default, which is marked dynamic only when a
				// default exists and is dynamic.
				traceChanges.setFlag(ChangeFlag.VALUE, updateDefaultValue(scopeView, evalDefault(scopeView), getDefault() != null && getDefault().isDynamic(), UpdateSource.SILENT));
			}
			
			// All changes have been processed, we can now mark this is initialized.
			getDataItem(scopeView).setFixed(true);
			// Only propagate any changes that have taken place.
			if(!traceChanges.isEmpty()) {
				// Dependants receive the whole initial state in one propagation.
				publishUpdate(scopeView);
				getDependencySpace().propagate(this, scopeView, traceChanges);
			}
		}
	}

	@Override
	protected void upgrade(ScopeView scopeView) {
		// A delegating entity upgrades the delegate and then fills an empty value from the
		// default, unless the delegate is calculated.
		if(getDelegator() != null) {
			getDelegateEntity().upgrade(scopeView);
			if(getValue(scopeView) == null && getDefault() != null && !getDelegateEntity().isCalculated(scopeView))
				updateValue(scopeView, evalDefault(scopeView), UpdateSource.MODEL);
			return;
		}
		
		super.upgrade(scopeView);
		
		// With the backing store the stored calculated flag is kept; otherwise it is recomputed.
		if(!isBackingstoreEnabled())
			updateCalculated(scopeView, evalCalculated(scopeView), UpdateSource.MODEL);
		// Overridden values are left alone. A calculated entity without a backing store is
		// refreshed from its expression. Any other entity whose value is null gets the default.
		if(!isOverridden(scopeView)) {
			if(isCalculated(scopeView) && !isBackingstoreEnabled()) {
					updateValue(scopeView, evalExpression(scopeView), UpdateSource.MODEL);
			}
			// For not-calculated entities:
			else if(getValue(scopeView) == null) {
				updateValue(scopeView, evalDefault(scopeView), UpdateSource.MODEL);
			}
		}
	}
	
	@Override
	public Evaluable getConstraints() {
		return null;
	}

	/**
	 * Callers treat a ScopeException from this method as rejection of the value.
	 */
	protected Object applyConstraints(ScopeView scopeView, Object value) throws ScopeException {
		// TODO Apply constraints!
		
		return value;
	}

	@Override
	public boolean canAcceptValue(ScopeView scopeView, Object value) {
		// The value is accepted only if both this entity's and the delegate's constraints pass;
		// nothing is stored.
		try {
			applyConstraints(scopeView, value);
			if(getDelegateEntity() != null)
				getDelegateEntity().applyConstraints(scopeView, value);
				return true;
		} catch (ScopeException e) {
			// Rejected!
		}
		return false;
	}

	public boolean updateDefaultValue(ScopeView scopeView, Object value, boolean isDynamic, UpdateSource traceSource) {
		// DEFAULT_VALUE_ADJUSTING makes updateValue keep the default-value flag and skip
		// publishing; the flag is then set from isDynamic, and publishing and propagation happen
		// here unless the source is SILENT.
		boolean valueChanged = updateValue(scopeView, value, UpdateSource.DEFAULT_VALUE_ADJUSTING);
		getDataItem(scopeView).setDefaultValue(isDynamic);
		if(valueChanged && traceSource != UpdateSource.SILENT) {
			publishUpdate(scopeView);
			getDependencySpace().propagate(this, scopeView, new ChangeSet(ChangeFlag.VALUE, traceSource));
		}
		return valueChanged;
	}

	@Override
	public boolean updateValue(ScopeView scopeView, Object value, UpdateSource updateSource) {
		boolean valueChanged = false;
		// With a delegator, user input is converted and constrained here before the write is
		// forwarded.
		if(getDelegator() != null) {
			try {
				if(updateSource == UpdateSource.USER) {
					value = applyConstraints(scopeView, s_valueConverter.convert(value, getDataItemType()));
				}
				valueChanged = getDelegator().updateValue(scopeView, value, updateSource);
				// Upgrade update from original source, except when providing default.
				if(scopeView.isActive() && updateSource != UpdateSource.DEFAULT_VALUE_ADJUSTING && getDataValue(scopeView) == null && getDefault() != null && !getDelegateEntity().isCalculated(scopeView)) {
					valueChanged |= getDelegator().updateValue(scopeView, evalDefault(scopeView), UpdateSource.MODEL);
				}
			} catch (ScopeException e) {
				// Rejected...
				LOGGER.log(Level.INFO, "Constraints rejection: value="+value, e);
			}
			return valueChanged;
		}
		else {
			ItemScope scopeInfo = scopeView.getScopeInfo();
			try {
				// A null value for a scope without an item changes nothing, so no item is created
				// for it.
				if(value != null || scopeInfo.hasItem(getId())) {
					if(updateSource == UpdateSource.USER) {
						final BindableNode dataItem = getDataItem(scopeView);
						value = applyConstraints(scopeView, s_valueConverter.convert(value, getDataItemType()));
						if(value != null) {
							// A user entry clears the default-value flag and, on a calculated
							// entity, sets the override so expression changes leave it in place.
							valueChanged = updateItemValue(dataItem, null, value);
							valueChanged |= dataItem.setDefaultValue(false);
							if(mayBeCalculated(scopeView) && dataItem.isCalculated()) {
								valueChanged |= dataItem.setOverridden(true);
							}
						}
						// When clearing user-entered values, reset the value to default.
						else {
							// Clearing a user value falls back to the default only when the entity
							// is not calculated. With a default of 10, the item gets 10 and is
							// flagged as default; without a default it is set to null.
							if(getDefault() != null && !dataItem.isCalculated()) {
								value = getDefault().eval(scopeView);
								valueChanged = dataItem.setDefaultValue(true);
								valueChanged |= (value != null);
							}
							// Unset value only if changed.
							valueChanged |= updateItemValue(dataItem, null, value);
							// Clearing a calculated value by hand also counts as an override, so
							// the expression does not refill it right away.
							if(valueChanged && mayBeCalculated(scopeView) && dataItem.isCalculated()) {
								valueChanged |= dataItem.setOverridden(true);
							}
						}
					}
					else {
						final BindableNode dataItem = getDataItem(scopeView);
						// Model writes go to the "backing" value when the backing store is on,
						// which leaves the main value for user entries.
						if(isBackingstoreEnabled()) {
							valueChanged = updateItemValue(dataItem, "backing", value);
						}
						else {
							valueChanged = updateItemValue(dataItem, null, value);
						}
						// Set to false for all but default-update.
						if(updateSource != UpdateSource.DEFAULT_VALUE_ADJUSTING) {
							// If a non-null value is assigned, ensure default-value is set to false.
							if(valueChanged && value != null)
								dataItem.setDefaultValue(false);
						}
					}
					// Inactive entities store the value without publishing; default adjustments
					// are published by updateDefaultValue instead.
					if(valueChanged && isActive(scopeView)) {
						if(updateSource != UpdateSource.SILENT && updateSource != UpdateSource.DEFAULT_VALUE_ADJUSTING) {
							publishUpdate(scopeView);
							getDependencySpace().propagate(this, scopeView, new ChangeSet(ChangeFlag.VALUE, updateSource));
						}
					}
				}
			} catch (ScopeException e) {
				// Rejected...
				LOGGER.log(Level.INFO, "Constraints rejection: value="+value, e);
			}
		}
		return valueChanged;
	}

	@Override
	public boolean updateValue(ScopeView scopeView, String key, Object value, UpdateSource updateSource) {
		boolean valueChanged = false;
		if(getDelegator() != null) {
			// Keyed writes are forwarded to the delegator unchanged, without conversion or
			// constraints.
			return getDelegator().updateValue(scopeView, key, value, updateSource);
		} else {
			
			// This key is derived from the expression, so writes to it are refused and logged.
			if("calculated-value".equals(key)) {
				LOGGER.log(Level.WARNING, "unexpected", new UnsupportedOperationException("The calculated value can't be updated [entity-path: "+getPath()+"]."));
				return false;
			}
			
			ItemScope scopeInfo = scopeView.getScopeInfo();
			// Same rule as for the main value: a null on a scope without an item creates nothing.
			if(value != null || scopeInfo.hasItem(getId())) {
				valueChanged = updateItemValue(getDataItem(scopeView), key, value);
			}
		}
		return valueChanged;
	}

	/**
	 * A null key addresses the main value; any other key addresses a named value such as
	 * "backing". Callers record the result as whether something changed.
	 */
	protected boolean updateItemValue(BindableNode dataItem, String key, Object value) {
		if(key == null)
			return dataItem.setValueFromObject(value);
		else
			return dataItem.setNamedValueFromObject(key, value);
	}

	protected Object getDataValue(ScopeView scopeView) {
		// Unlike the other readers, this tolerates a null scope info and reads only the stored
		// main value, ignoring activity, delegation and the backing store.
		ItemScope scopeInfo = scopeView.getScopeInfo();
		if(scopeInfo != null && scopeInfo.hasItem(getId())) {
			return scopeInfo.getOrCreateItem(getDataItemType(), getId()).getValue();
		}
		else
			return null;
	}
	
	protected boolean isCarryOverModeActive(ScopeView scopeView) {
		// Carry-over counts as active only while its expression yields a non-null value; other
		// modes never count.
		if(getExpression() != null && getExpression().getMode() == ValueExpressionMode.CARRY_OVER) {
			return getExpression().getExpression().getValue4(scopeView) != null;
		}
		else {
			return false;
		}
	}

	protected boolean evalCalculated(ScopeView scopeView) {
		// When present, the calculate expression decides: a true result or an active carry-over
		// makes the entity calculated.
		if(getCalculate() != null) {
			Object result = null;
			try {
				result = getCalculate().eval(scopeView);
				return Boolean.TRUE.equals(result) || isCarryOverModeActive(scopeView);
			} catch(ClassCastException e) {
				LOGGER.warning("Not a boolean (enable-expression): "+result);
			}
		} 
		// Without a calculate expression, the default calculated state applies, and an active
		// carry-over still switches it on.
		return defaultCalculated() || isCarryOverModeActive(scopeView);
	}

	protected Object evalExpression(ScopeView scopeView) {
		if(getExpression() != null) {
			return getExpression().eval(scopeView);
		}
		else if(isBackingstoreEnabled()) {
			return getDataItem(scopeView).getNamedValue("backing");
		}
		else
			return null;
	}

	@Override
	public Object evalDefault(ScopeView scopeView) {
		if(getDefault() != null) {
			return getDefault().eval(scopeView);
		}
		else {
			return null;
		}
	}

	@Override
	public boolean hasDefault(ScopeView scopeView) {
		return getDefault() != null;
	}

	@Override
	public boolean updateCalculated(ScopeView scopeView, boolean calculated, UpdateSource traceSource) {
			ItemScope scopeInfo = scopeView.getScopeInfo();
			// An item is created only when the new state differs from the default calculated
			// state; an existing item is always updated.
			if (calculated != defaultCalculated() || scopeInfo.hasItem(getId())) {
				if(getDataItem(scopeView).setCalculated(calculated)) {
					// SILENT callers skip loading the value and clearing the override and handle
					// those themselves, as initialize does by writing the expression value next.
					if(traceSource != UpdateSource.SILENT) {
						if(calculated) {
							// When switching to calculated, set the value from the expression.
							updateValue(scopeView, evalExpression(scopeView), traceSource);
						}
						else {
							// Any existing overridden state is no longer valid when no longer calculated.
							updateItemOverridden(scopeView, false, traceSource);
						}
						publishUpdate(scopeView);
					}
					// Returns true whenever the flag changed, including SILENT calls.
					return true;
				}
			}

		return false;
	}

	/**
	 * Follows the same no-item rule as updateOverrideState but does not reload the value; the
	 * fixed OVERRIDE_MODEL set is propagated even for SILENT sources.
	 */
	protected boolean updateItemOverridden(ScopeView scopeView, boolean overridden, UpdateSource traceSource) {
		ItemScope scopeInfo = scopeView.getScopeInfo();
		if (overridden || scopeInfo.hasItem(getId())) {
			final BindableNode dataItem = getDataItem(scopeView);
			if(dataItem.setOverridden(overridden)) {
				if(traceSource != UpdateSource.SILENT) {
					publishUpdate(scopeView);
				}
				getDependencySpace().propagate(this, scopeView, ChangeSet.OVERRIDE_MODEL);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean updateEnabled(ScopeView scopeView, boolean enabled, UpdateSource traceSource) {
		boolean enabledChanged = super.updateEnabled(scopeView, enabled, traceSource);
		// Disabling an entity that may be calculated clears its override, which reloads the
		// calculated value.
		if(enabledChanged && !enabled && (hasExpression() || isBackingstoreEnabled())) {
			// When an entity is reverted to disabled, any override state is reset to false.
			updateOverrideState(scopeView, false, traceSource);
		}
		return enabledChanged;
	}

	@Override
	protected void clearScope(ScopeView scopeView) {
	}

	@Override
	public void mergeIn(Object other) throws MergeException {
		// Inherited parts merge first. The expression, calculate and default that the other entity
		// defines replace this entity's own, and the ones it lacks are kept.
		if(other instanceof ExpressionValueEntity) {
			super.mergeIn(other);
			ExpressionValueEntity valueEntity = (ExpressionValueEntity)other;
			if(valueEntity.getExpression() != null) {
				setExpression(valueEntity.getExpression());
			}
			if(valueEntity.getCalculate() != null) {
				setCalculate(valueEntity.getCalculate());
			}
			if(valueEntity.getDefault() != null) {
				setDefault(valueEntity.getDefault());
			}
		}
		else {
			throw new MergeException(this, "incompatibel with "+other.getClass().getName());
		}
	}

	@Override
	protected boolean dataItemRequired(ScopeView scopeView) {
		if(getDelegator() != null) {
			return getDelegateEntity().dataItemRequired(scopeView);
		}
		else if(super.dataItemRequired(scopeView)) {
			return true;
		}
		else if(hasExpression()) {
			if(evalCalculated(scopeView) != defaultCalculated())
				return true;
			else
				return (getExpression().eval(scopeView) != null);
		}
		else
			return false;
	}
	
    @Override
	public void setDomainContext(final DataContext dataContext) {
		super.setDomainContext(dataContext);
		// Each expression is parsed against this entity and its parent, then a dependant
		// registered on the parsed expression routes its changes to the matching on...Change
		// callback.
		if(getExpression() != null && getExpression().getValue() != null) {
    		try {
	    		getExpression().parse(dataContext, this, getParent());
	    		getExpression().getExpression().getDependencySpace().addDependant(new Dependant() {
	
					@Override
					public void onPropagate(Object container, ScopeView scopeView, Changed change) {
						onExpressionChange(scopeView, change);
					}
	
					@Override
					public String toString() {
						return getPath()+"[expression = "+getExpression().getValue()+"]";
					}});
    		}
    		catch(ParseException e) {
    			// On a parse failure the error is logged and no dependant is registered for that
    			// expression.
    			LOGGER.log(Level.SEVERE, "Invalid value-expression: "+e.getMessage());
    		}
    	}
	    if(getCalculate() != null && getCalculate().getValue() != null) {
    		try {
	    		getCalculate().parse(dataContext, this, getParent());
				final ExpressionString calculate = getCalculate();
				calculate.getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object container, ScopeView scopeView, Changed change) {
						onCalculateChange(scopeView, change);
					}
					
					@Override
					public String toString() {
						return getPath()+"[calcluate = "+getCalculate().getValue()+"]";
					}});
    		}
    		catch(ParseException e) {
    			LOGGER.log(Level.SEVERE, "Invalid calculate-expression." + e.getMessage());
    		}
    	}
	    if(getDefault() != null && getDefault().getValue() != null) {
    		try {
	    		getDefault().parse(dataContext, this, getParent());
	    		// Only dynamic defaults get a change callback.
	    		if(getDefault().isDynamic()) {
				final ExpressionString default1 = getDefault();
				default1.getExpression().getDependencySpace().addDependant(new Dependant() {
					@Override
					public void onPropagate(Object container, ScopeView scopeView, Changed change) {
						onDefaultChange(scopeView, change);
					}
					
					@Override
					public String toString() {
						return getPath()+"[default = "+getDefault().getValue()+"]";
					}});
	    		}
    		}
    		catch(ParseException e) {
    			LOGGER.log(Level.SEVERE, "Invalid default-expression." + e.getMessage());
    		}
	    }
	}

	/**
	 * @return the backingstoreEnabled
	 */
	public boolean isBackingstoreEnabled() {
		return m_backingstoreEnabled;
	}

	/**
	 * Enables the backing store.
	 */
	@Override
	public void enableBackingstore() {
		// This makes the entity calculated by default and sends model writes to the "backing"
		// value in every scope.
		m_backingstoreEnabled = true;
	}

	@Override
	public void mergeScopes(ScopeView scopeView1, ScopeView scopeView2) {
		super.mergeScopes(scopeView1, scopeView2);
		// When the second scope has an item, its value flows into the first. Non-calculated values
		// are written as MODEL, overridden calculated ones as USER so they stay overridden, and
		// then the override flag is copied. Calculated, non-overridden values are not copied.
		if(scopeView2.getScopeInfo().hasItem(getId())) {
			if(!isCalculated(scopeView2)) {
				Object value = getValue(scopeView2);
				if(value != null)
					updateValue(scopeView1, value, UpdateSource.MODEL);
			}
			else if(isOverridden(scopeView2)) {
				Object value = getValue(scopeView2);
				if(value != null)
					updateValue(scopeView1, value, UpdateSource.USER);
			}
			updateItemOverridden(scopeView1, isOverridden(scopeView2), UpdateSource.MODEL);
		}
		else if(scopeView1.getScopeInfo().hasItem(id)) {
			Object value = getValue(scopeView1);
			if(value != null && isEnabled(scopeView1)) {
				updateValue(scopeView2, value, UpdateSource.MODEL);
				updateItemOverridden(scopeView2, isOverridden(scopeView1), UpdateSource.MODEL);
			}
		}
	}

	@Override
	public boolean isValueEntity() {
		return true;
	}
	
	protected boolean isDefaultValue(ScopeView scopeView) {
		ItemScope itemScope = scopeView.getScopeInfo();
		if(itemScope.hasItem(getId())) {
			return itemScope.getOrCreateItem(getDataItemType(), getId()).isDefaultValue();
		}
		else {
			// If no item exists, then the value is assumed to be the default.
			return true;
		}
	}

	@Override
	public boolean isEmpty(ScopeView scopeView) {
		// Goes through getValue, so an inactive entity counts as empty, and a delegating one is
		// empty when its delegate's value is null.
		return getValue(scopeView) == null;
	}

	@Override
	public boolean mayBeCalculated(ScopeView scopeView) {
		// Reports whether calculation is possible at all, regardless of the current flag or scope.
		return m_backingstoreEnabled || hasExpression();
	}
}
