/*
 * Supplies decimal bounds for a scope. parseExpressions parses the min and max expressions against
 * the item's parent, and getMinimum and getMaximum evaluate them for a given scope.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.DecimalConstraintsType;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Decimal bounds from min and max expressions, evaluated per scope.
 */
public class DecimalConstraints2 extends DecimalConstraintsType implements DecimalRule {
	
	private static final Logger logger = Logger.getLogger(DecimalConstraints2.class.getName());
	
	@Override
	public boolean isEvaluable() {
		// True when either bound expression exists, even if its text is null and parseExpressions
		// skipped it.
		return getMinValue() != null || getMaxValue() != null;
	}

	@Override
	public DependencySpace getDependencySpace() {
		return null;
	}
	
	@Override
	public BigDecimal getMinimum(ScopeView scopeContext) {
		if (getMinValue() != null) {
			Object result = getMinValue().eval(scopeContext);
			// Only a BigDecimal result counts as a bound, so any other result, such as an Integer,
			// gives null and means no minimum.
			if (result instanceof BigDecimal) 
				return (BigDecimal)result;
		}
		return null;
	}

	@Override
	public BigDecimal getMaximum(ScopeView scopeContext) {
		if (getMaxValue() != null) {
			Object result = getMaxValue().eval(scopeContext);
			if (result instanceof BigDecimal) 
				return (BigDecimal)result;
		}
		return null;
	}
	
	public int maxDigitsValue() {
		// Zero when no maximum digit count is set.
		return getMaxDigits() != null ? getMaxDigits().intValue() : 0;
	}
	
	public void parseExpressions(DecimalDataItem item, DataContext context) {
		if (getMinValue() != null && getMinValue().getValue() != null) {
			try {
				// A parse error is logged and leaves this bound unparsed; no exception reaches the
				// caller.
				getMinValue().parse(context, null, item.getParent());
			} catch (ParseException e) {
				logger.log(Level.WARNING, "Invalid min-value-expression.", e);
			}
		}
		if (getMaxValue() != null && getMaxValue().getValue() != null) {
			try {
				getMaxValue().parse(context, null, item.getParent());
			} catch (ParseException e) {
				logger.log(Level.WARNING, "Invalid max-value-expression.", e);
			}
		}
	}
}
