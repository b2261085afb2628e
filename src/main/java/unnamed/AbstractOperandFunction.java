/*
 * Base for named functions over an array of operand nodes. setOperands checks the count against
 * the subclass bounds before storing the array. addDependant subscribes this function to each
 * operand's dependency space on its first link. getValue4 runs the subclass evaluate and turns any
 * throwable into a logged warning and a null result.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractOperandFunction extends AbstractDependency implements Function {
    private static final Logger logger = Logger.getLogger(AbstractOperandFunction.class.getName());

    private ValueNode[] operands;

    @Override
    public void bindReferences(DataContext dataContext) {
    }

    @Override
    public void setOperands(ValueNode... operands) throws IllegalArgumentException {
        // Validation runs before assignment, so a rejected array leaves the previous operands in
        // place.
        checkArgCount(operands);
        this.operands = operands;
    }

    protected void checkArgCount(ValueNode... params) throws IllegalArgumentException {
        // A null array counts as zero operands; for example, with bounds 2 to 3, a single operand
        // throws.
        int count = params == null ? 0 : params.length;
        if (count < getMinArgCount() || count > getMaxArgCount()) {
            throw new IllegalArgumentException("function [" + getFunctionName() + "], incorrect param count, usage: " + getSignature());
        }
    }

    /**
     * An unset or out-of-range index gives null instead of throwing, so a missing optional
     * trailing operand reads as null.
     */
    protected ValueNode getOperand(int index) {
        if (operands != null && index >= 0 && index < operands.length) {
            return operands[index];
        }
        return null;
    }

    protected int getOperandCount() {
        if (operands != null) {
            return operands.length;
        }
        return 0;
    }

    @Override
    public void addDependant(Dependant dependant) {
        // Operands must be set before the first link, or they are never subscribed; once a
        // dependant is stored, later calls do nothing.
        if (isUnlinked(dependant)) {
            if (operands != null) {
                for (ValueNode operand : operands) {
                    operand.getDependencySpace().addDependant(this);
                }
            }
            super.addDependant(dependant);
        }
    }

    /**
     * For example, the name f with the constant operands 1 and "a" renders as f(1, "a").
     */
    @Override
    public String getExpressionText() {
        StringBuilder b = new StringBuilder();
        if (operands != null) {
            for (ValueNode param : operands) {
                if (b.length() > 0) {
                    b.append(", ");
                }
                b.append(param.getExpressionText());
            }
        }
        return getFunctionName() + "(" + b.toString() + ")";
    }

    // Please check functions arg count in implementations.

    /** Minimum function's arguments count. */
    protected abstract int getMinArgCount();

    /** Maximum function's arguments count. */
    protected abstract int getMaxArgCount();

    protected abstract Object evaluate(ScopeView scope);

    @Override
    public final Object getValue4(ScopeView scope) {
        try {
            return evaluate(scope);
        } catch (Throwable t) {
            logger.log(Level.WARNING, "Unhandled exception", t);
            // Logged, not rethrown; the result is null
            return null;
        }
    }

}
