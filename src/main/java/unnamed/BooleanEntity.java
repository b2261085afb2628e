/*
 * Boolean-typed entity that merges only with another BooleanEntity and stores values without
 * applying any constraints.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.BooleanEntityType;

import java.util.logging.Logger;

public class BooleanEntity extends BooleanEntityType {
	
	private final static Logger logger = Logger.getLogger(BooleanEntity.class.getName());
	
	@Override
	protected ItemType getDataItemType() {
		return ItemType.BOOLEAN;
	}
	
	public BooleanEntity() {
		super();
	}

	@Override
	public void mergeIn(Object entity) throws MergeException {
		if (entity instanceof BooleanEntity) {
			super.mergeIn(entity);
		} else
			throw new MergeException(this, "incompatibel with " + entity.getClass().getName());
	}

	@Override
	protected Object applyConstraints(ScopeView scopeContext, Object value) throws ScopeException {
		return value;
	}


}
