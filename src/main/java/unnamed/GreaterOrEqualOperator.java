/*
 * Comparison node '>=' that combines an equality check with an ordering check on the two evaluated
 * operands.
 */
package unnamed;

import java.util.logging.Logger;

public class GreaterOrEqualOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(GreaterOrEqualOperator.class.getName());

    public GreaterOrEqualOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Object leftValue = getLeft().getValue4(scope);
        Object rightValue = getRight().getValue4(scope);
        // Equality is tested first, so any pair valuesEqual accepts yields TRUE without consulting
        // compareValues; otherwise the sign decides, e.g. 2 against 5 gives a negative result and
        // false, and a null comparison result gives null.
        if (valuesEqual(leftValue, rightValue)) {
            return Boolean.TRUE;
        }
        Integer compare = compareValues(leftValue, rightValue, true);
        return compare == null
                ? null : (compare >= 0);
    }

    @Override
    protected String getOperatorSymbol() {
        return ">=";
    }

}
