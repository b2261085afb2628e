package unnamed;

import java.util.logging.Logger;

/**
 * Logical '||' node: both operands are evaluated, left then right, before BooleanLogic.or is
 * called, so nothing short-circuits here; each value is first cast to Boolean through castOperand.
 */
public class OrOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(OrOperator.class.getName());

    public OrOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return BooleanLogic.or(
                castOperand(getLeft().getValue4(scope), Boolean.class, true),
                castOperand(getRight().getValue4(scope), Boolean.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "||";
    }

}
