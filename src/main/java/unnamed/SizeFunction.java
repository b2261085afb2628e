/*
 * Function size(array): counts elements of its single argument, choosing how to count by the kind
 * of argument.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public class SizeFunction extends AbstractOperandFunction {

    private static final Logger logger = Logger.getLogger(SizeFunction.class.getName());

    @Override
    protected final Object evaluate(ScopeView scope) {
        ValueNode arg0 = getOperand(0);
        // An entity reference is counted by resolving its entities in the scope rather than
        // evaluating it, e.g. three resolved entities give 3.
        if (arg0.isEntityReference()) {
            List<ScopeNode> entities = arg0.getArrayNode().getEntities(scope);
            return new BigDecimal(entities.size());
        } else {
            Object value = arg0.getValue4(scope);
            if (value instanceof Collection) {
                Collection<?> col = (Collection<?>) value;
                return new BigDecimal(col.size());
            } else {
                logger.warning("Must estimate size by value contents. Please always return a list.");
                return value == null ? BigDecimal.ZERO : BigDecimal.ONE;
            }
        }
    }

    @Override
    public String getFunctionName() {
        return "size";
    }

    @Override
    public String getSignature() {
        return "size(array)";
    }

    @Override
    public int getMinArgCount() {
        return 1;
    }

    @Override
    public int getMaxArgCount() {
        return 1;
    }

}
