/*
 * Equality node '==': evaluates left then right in the same scope and returns whatever valuesEqual
 * decides, without casting either operand to a fixed type first.
 */
package unnamed;

import java.util.logging.Logger;

public class EqualOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(EqualOperator.class.getName());

    public EqualOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return valuesEqual(getLeft().getValue4(scope), getRight().getValue4(scope));
    }

    @Override
    protected String getOperatorSymbol() {
        return "==";
    }

}
