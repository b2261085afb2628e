/*
 * Inequality node '!=': the logical negation of valuesEqual on the two operand values, so once
 * valuesEqual returns, the result is a plain boolean and never null.
 */
package unnamed;

import java.util.logging.Logger;

public class NotEqualOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(NotEqualOperator.class.getName());

    public NotEqualOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return !valuesEqual(getLeft().getValue4(scope), getRight().getValue4(scope));
    }

    @Override
    protected String getOperatorSymbol() {
        return "!=";
    }

}
