/*
 * Function "concat" that turns each operand's value into a string with StringUtils.toStringOrNull
 * and appends the parts that are not blank, in operand order, with no separator.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ConcatFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(ConcatFunction.class.getName());

    /**
     * Blank and null parts are skipped, so concat(a, null, b) gives "ab". Only blank parts give
     * "", not null.
     */
    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            StringBuilder b = new StringBuilder();
            // Operands are read one at a time in order; an exception from any of them discards the
            // parts built so far and yields null through the catch below.
            for (int i = 0; i < getOperandCount(); i++) {
                String s = StringUtils.toStringOrNull(getOperand(i).getValue4(scope));
                if (!StringUtils.isBlank(s)) {
                    b.append(s);
                }
            }
            return b.toString();
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "concat";
    }

    @Override
    public String getSignature() {
        return "concat(part {, part})";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        // Integer.MAX_VALUE leaves the operand count open above the minimum of one.
        return Integer.MAX_VALUE;
    }
}
