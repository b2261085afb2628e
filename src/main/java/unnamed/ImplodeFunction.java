/*
 * Joins the string forms of the operands after the first, using the first operand as the
 * separator. Parts that StringUtils.isBlank rejects are skipped, and the result is null when
 * nothing remains.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ImplodeFunction extends AbstractOperandFunction {
    private static final Logger logger = Logger.getLogger(ImplodeFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        try {
            StringBuilder b = new StringBuilder();
            String glue = StringUtils.toStringOrNull(getOperand(0).getValue4(scope));
            for (int i = 1; i < getOperandCount(); i++) {
                String s = StringUtils.toStringOrNull(getOperand(i).getValue4(scope));
                if (!StringUtils.isBlank(s)) {
                    // The glue goes only between kept parts, so glue - with the parts a, blank and
                    // b gives a-b. A null glue is appended by StringBuilder as the text null.
                    if (b.length() != 0) {
                        b.append(glue);
                    }
                    b.append(s);
                }
            }
            return b.length() > 0 ? b.toString() : null;
        } catch (Exception e) {
            logger.log(Level.WARNING, "unexpected", e);
            return null;
        }
    }

    @Override
    public String getFunctionName() {
        return "implode";
    }

    @Override
    public String getSignature() {
        return "implode(glue {, part})";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return Integer.MAX_VALUE;
    }
}
