/*
 * Value entity view whose behaviour, including creating its scope view on first use, comes from
 * EntityViewBase.
 */
package unnamed;

public class ValueEntityViewImpl extends EntityViewBase<ValueEntity> implements ValueEntityView {	
	public ValueEntityViewImpl(DataModelSession context, ValueEntity entity, ScopeNode scopeId) {
		super(context, entity, scopeId);
	}
}
