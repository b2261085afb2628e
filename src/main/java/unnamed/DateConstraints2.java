/*
 * Date rule with optional fixed-year, minimum and maximum expressions. parseExpressions has to run
 * first, using the entity's parent as the scope. A parse failure is logged and that expression is
 * left unparsed. Each getter evaluates its expression against a scope view and returns null when
 * the expression is absent or yields the wrong type.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.DateConstraintsType;

import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DateConstraints2 extends DateConstraintsType implements DateRule {
	private static final Logger logger = Logger.getLogger(DateConstraints2.class.getName());
	
	public void parseExpressions(DateEntity entity, DataContext context) {
		if (getFixedYear() != null && getFixedYear().getValue() != null) {
			try {
				getFixedYear().parse(context, null, entity.getParent());
			} catch (ParseException e) {
				logger.log(Level.WARNING, "Invalid fixed-year-expression.", e);
			}
		}
		if (getMinValue() != null && getMinValue().getValue() != null) {
			try {
				getMinValue().parse(context, null, entity.getParent());
			} catch (ParseException e) {
				logger.log(Level.WARNING, "Invalid min-value-expression.", e);
			}
		}
		if (getMaxValue() != null && getMaxValue().getValue() != null) {
			try {
				getMaxValue().parse(context, null, entity.getParent());
			} catch (ParseException e) {
				logger.log(Level.WARNING, "Invalid max-value-expression.", e);
			}
		}
	}
	
	@Override
	public boolean isEvaluable() {
		// True when any of the three expressions exists, even if its text is null.
		return getFixedYear() != null || getMinValue() != null || getMaxValue() != null;
	}

	@Override
	public DependencySpace getDependencySpace() {
		// The rule exposes no dependency space of its own.
		return null;
	}

	@Override
	public Integer getYear(ScopeView scopeContext) {
		if (getFixedYear() != null) {
			Object result = getFixedYear().eval(scopeContext);
			// Any Number is accepted and truncated, so 2020.7 becomes 2020.
			if (result instanceof Number) 
				return new Integer(((Number)result).intValue());
		}
		return null;
	}

	@Override
	public Date getMinDate(ScopeView scopeContext) {
		if (getMinValue() != null) {
			Object result = getMinValue().eval(scopeContext);
			if (result instanceof Date) 
				return (Date)result;
		}
		return null;
	}

	@Override
	public Date getMaxDate(ScopeView scopeContext) {
		if (getMaxValue() != null) {
			Object result = getMaxValue().eval(scopeContext);
			if (result instanceof Date) 
				return (Date)result;
		}
		return null;
	}

}
