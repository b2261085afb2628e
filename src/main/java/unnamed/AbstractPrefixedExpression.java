/*
 * Expression that wraps one operand behind a subclass prefix: it renders as the prefix followed by
 * the operand's text, and subscribes to the operand on its first link.
 */
package unnamed;

public abstract class AbstractPrefixedExpression extends AbstractDependency {
    private final ValueNode operand;

    /**
     * The operand is dereferenced when linking and when rendering, so it must not be null.
     */
    public AbstractPrefixedExpression(ValueNode operand) {
        this.operand = operand;
    }

    protected ValueNode getOperand() {
        return operand;
    }

    /**
     * Registers with the operand only on the first link, the same rule as in AbstractOperandFunction.
     */
    @Override
    public void addDependant(Dependant dependant) {
        if (isUnlinked(dependant)) {
            operand.getDependencySpace().addDependant(this);
            super.addDependant(dependant);
        }
    }

    protected abstract String getPrefix();

    @Override
    public String getExpressionText() {
        StringBuilder b = new StringBuilder();
        b.append(getPrefix());
        b.append(operand.getExpressionText());
        return b.toString();
    }
}
