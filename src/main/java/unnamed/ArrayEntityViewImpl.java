/*
 * Binds an ArrayEntity to one scope of a session and forwards element access to the entity. Each
 * call passes the scope view that EntityViewBase creates on first use.
 */
package unnamed;

import java.util.logging.Logger;

public class ArrayEntityViewImpl extends EntityViewBase<ArrayEntity> implements ArrayEntityView {
	private static final Logger LOG = Logger.getLogger(ArrayEntityViewImpl.class.getName());

	public ArrayEntityViewImpl(DataModelSession context, ArrayEntity entity, ScopeNode scopeId) {
		super(context, entity, scopeId);
	}
	
	@Override
	public ScopeNode getElementScope(int idx) {
		return getEntity().getElementScope(getScopeView(), idx);
	}
	
	/**
	 * Resolves index to an element scope first. A null result logs a warning and returns false;
	 * otherwise the move is recorded as UpdateSource.USER.
	 */
	@Override
	public boolean moveElement(int index, int newIndex) {
		ScopeNode element = getEntity().getElementScope(getScopeView(), index);
		if (element != null) {
			return getEntity().moveElementScope(getScopeView(), element, newIndex, UpdateSource.USER);
		} else {
			LOG.warning("Index out of bounds: " + index);
			return false;
		}
	}
	
	@Override
	public ArrayEntity getArrayEntity() {
		return super.getEntity();
	}

	@Override
	public ScopeView getScope() {
		return getScopeView();
	}
}
