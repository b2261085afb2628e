/*
 * Strict '>' node: compareValues on the two evaluated operands yields a sign, positive meaning
 * true, e.g. 5 against 2 gives true; a null comparison result is returned as null rather than
 * false, so callers see three states.
 */
package unnamed;

import java.util.logging.Logger;

public class GreaterThanOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(GreaterThanOperator.class.getName());

    public GreaterThanOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Integer compare = compareValues(getLeft().getValue4(scope), getRight().getValue4(scope), true);
        return compare == null
                ? null : (compare > 0);
    }

    @Override
    protected String getOperatorSymbol() {
        return ">";
    }

}
