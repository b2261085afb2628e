/*
 * Date-typed entity whose incoming values are adjusted by its date constraints before storage. The
 * year is forced first, then the date is clamped into the min/max range. Each adjustment publishes
 * an update and a DateConstraint event carrying the original and the adjusted value. The
 * constraint expressions are parsed when the domain context is set.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.DateEntityType;

import java.util.Calendar;
import java.util.Date;
import java.util.logging.Logger;

public class DateEntity extends DateEntityType {

	private final static Logger logger = Logger.getLogger(DateEntity.class.getName());
	
	public DateEntity() {
		super();
	}
	
	@Override
	protected ItemType getDataItemType() {
		return ItemType.DATE;
	}
	
	@Override
	public void updateActive(ScopeView parentView) {
		super.updateActive(parentView);
	}

	@Override
	public void mergeIn(Object entity) throws MergeException {
		// Only a DateEntity is merged. Any other argument leaves this entity unchanged, and the
		// other entity's constraints replace these only when non-null.
		if (entity instanceof DateEntity) {
			super.mergeIn(entity);
			
			DateEntity dateEntity = (DateEntity)entity;
			if (dateEntity.getConstraints() != null)
				setConstraints(dateEntity.getConstraints());
		}
	}

	@Override
	protected Object applyConstraints(ScopeView scopeContext, Object value) throws ScopeException {
		if (value != null && getConstraints() != null) {
			Date d = (Date)value;
			
			// fixed year?
			Integer fixedYear = getConstraints().getYear(scopeContext);
			// Only the year changes, so 15 March 2019 with fixed year 2021 becomes 15 March 2021.
			// Under the calendar's default lenient mode, 29 February moved into a non-leap year
			// rolls to 1 March.
			if (fixedYear != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(d);
				if (calendar.get(Calendar.YEAR) != fixedYear.intValue()) {
					calendar.set(Calendar.YEAR, fixedYear.intValue());
					d = calendar.getTime();
					
					publishUpdate(scopeContext);
					publishEvent(scopeContext, new DateConstraint(scopeContext.getDataId(getId()), value, d, DateConstraintType.FixedYear, fixedYear));
				}
			}
			
			Date minDate = getConstraints().getMinDate(scopeContext);
			Date maxDate = getConstraints().getMaxDate(scopeContext);
			// An inverted range throws. Clamping uses the year-adjusted date, but events report
			// the original value. The event type is Range when both bounds exist, otherwise
			// Minimum or Maximum. For example, with bounds January 1 to December 31, a date after
			// December 31 becomes December 31.
			boolean minMax = minDate != null && maxDate != null; 
			if (minMax && minDate.after(maxDate)) 
				throw new RangeScope(scopeContext.getDataId(getId()), value, minDate, maxDate);
			else if (minDate != null && d.before(minDate)) {
				d = minDate;
				
				publishUpdate(scopeContext);
				publishEvent(scopeContext, new DateConstraint(scopeContext.getDataId(getId()), value, d, minMax ? DateConstraintType.Range : DateConstraintType.Minimum, minDate, maxDate));
			} else if (maxDate != null && d.after(maxDate)) {
				d = maxDate;
				
				publishUpdate(scopeContext);
				publishEvent(scopeContext, new DateConstraint(scopeContext.getDataId(getId()), value, d, minMax ? DateConstraintType.Range : DateConstraintType.Maximum, minDate, maxDate));
			}
			return d;
		} 
		// Null values, or values with no constraints, pass through unchanged.
		return value;
	}
	
	@Override
	public void setDomainContext(DataContext context) {
		super.setDomainContext(context);
		
		if (getConstraints() != null)
			getConstraints().parseExpressions(this, context);
	}
}
