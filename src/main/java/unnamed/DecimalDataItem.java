/*
 * A decimal data entity that takes settings from another entity of the same class and checks
 * values before they are used. applyConstraints passes non-BigDecimal values through unchanged. It
 * rounds the rest unless rounding is marked keep-exact, then clamps them to the scope's minimum
 * and maximum. Each clamp publishes an update and an event.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.DecimalEntityType;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Decimal data entity: rounds its values and keeps them within the minimum and maximum of its
 * constraints.
 */
public class DecimalDataItem extends DecimalEntityType {
	private final static Logger logger = Logger.getLogger(DecimalDataItem.class.getName());

	public DecimalDataItem() {
		super();
	}

	@Override
	protected ItemType getDataItemType() {
		return ItemType.DECIMAL;
	}

	@Override
	public void mergeIn(Object entity) throws MergeException {
		// Only another DecimalDataItem can be merged in, and constraints and rounding are copied
		// only when they are non-null, so null settings on the source leave this entity's own in
		// place.
		if (entity instanceof DecimalDataItem) {
			super.mergeIn(entity);
			DecimalDataItem decimalEntity = (DecimalDataItem) entity;
			if (decimalEntity.getConstraints() != null)
				setConstraints(decimalEntity.getConstraints());
			if (decimalEntity.getRound() != null)
				setRound(decimalEntity.getRound());
		}
		else
			throw new MergeException(this, "incompatibel with " + entity.getClass().getName());
	}

	@Override
	protected Object applyConstraints(ScopeView scopeContext, Object value) throws ScopeException {
		if (!(value instanceof BigDecimal)) {
			return value;
		}
		BigDecimal d = (BigDecimal) value;
		if (getRound() != null && !Boolean.TRUE.equals(getRound().isKeepExact())) {
			d = getRound().round(d);
		}
		if (getConstraints() != null) {
			BigDecimal min = getConstraints().getMinimum(scopeContext);
			BigDecimal max = getConstraints().getMaximum(scopeContext);
			boolean minMax = min != null && max != null;
			// Inverted limits, for example min 10 and max 5, throw RangeScope before any clamping.
			if (minMax && min.compareTo(max) > 0)
				throw new RangeScope(scopeContext.getDataId(getId()), value, min, max);
			else if (min != null && d.compareTo(min) < 0) {
				// With min 0 and max 100, -3 becomes 0 and 250 becomes 100. The event kind is
				// Range because both limits exist, otherwise Minimum or Maximum.
				d = min;
				publishUpdate(scopeContext);
				publishEvent(scopeContext, new DecimalConstraint(scopeContext.getDataId(getId()), value, d, minMax ? DecimalConstraintType.Range : DecimalConstraintType.Minimum, min, max));
			} else if (max != null && d.compareTo(max) > 0) {
				d = max;
				publishUpdate(scopeContext);
				publishEvent(scopeContext, new DecimalConstraint(scopeContext.getDataId(getId()), value, d, minMax ? DecimalConstraintType.Range : DecimalConstraintType.Maximum, min, max));
			}
		}
		return d;
	}

	@Override
	public void setDomainContext(DataContext context) {
		super.setDomainContext(context);
		if (getConstraints() != null)
			getConstraints().parseExpressions(this, context);
	}
}
