/*
 * Comparison node '<=' that combines an equality check with an ordering check on the two evaluated
 * operands.
 */
package unnamed;

import java.util.logging.Logger;

public class LessOrEqualOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(LessOrEqualOperator.class.getName());

    public LessOrEqualOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Object leftValue = getLeft().getValue4(scope);
        Object rightValue = getRight().getValue4(scope);
        // Checking valuesEqual first makes equal pairs TRUE without needing compareValues;
        // otherwise, e.g. 7 against 3, the positive sign gives false, and a null comparison result
        // gives null.
        if (valuesEqual(leftValue, rightValue)) {
            return Boolean.TRUE;
        }
        Integer compare = compareValues(leftValue, rightValue, true);
        return compare == null
                ? null : compare <= 0;
    }

    @Override
    protected String getOperatorSymbol() {
        return "<=";
    }

}
