/*
 * Strict '<' node: compareValues on the two evaluated operands yields a sign, negative meaning
 * true, e.g. 2 against 5 gives true; a null comparison result is passed on as null instead of
 * false.
 */
package unnamed;

import java.util.logging.Logger;

public class LessThanOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(LessThanOperator.class.getName());

    public LessThanOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        Integer compare = compareValues(getLeft().getValue4(scope), getRight().getValue4(scope), true);
        return compare == null
                ? null : (compare < 0);
    }

    @Override
    protected String getOperatorSymbol() {
        return "<";
    }

}
