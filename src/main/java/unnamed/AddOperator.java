/*
 * Binary '+' node: evaluates left then right in the given scope, converts each value to BigDecimal
 * through castOperand, and leaves the sum, including what a null operand yields, to
 * DecimalMath.add.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class AddOperator extends BinaryOperation {

    private static final Logger logger = Logger.getLogger(AddOperator.class.getName());

    public AddOperator(ValueNode left, ValueNode right) {
        super(left, right);
    }

    @Override
    public Object getValue4(ScopeView scope) {
        return DecimalMath.add(
                castOperand(getLeft().getValue4(scope), BigDecimal.class, true),
                castOperand(getRight().getValue4(scope), BigDecimal.class, true));
    }

    @Override
    protected String getOperatorSymbol() {
        return "+";
    }

}
