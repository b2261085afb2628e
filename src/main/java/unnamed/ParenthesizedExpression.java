/*
 * Grouping node around one operand: values and change events flow straight through, and only the
 * expression text gains the surrounding parentheses.
 */
package unnamed;

import java.util.logging.Logger;

public class ParenthesizedExpression extends AbstractDependency {

    private static final Logger logger = Logger.getLogger(ParenthesizedExpression.class.getName());

    private final ValueNode operand;

    public ParenthesizedExpression(ValueNode operand) {
        this.operand = operand;
    }

    @Override
    public void addDependant(Dependant dependant) {
        // Only when isUnlinked accepts the dependant does this node subscribe to its operand, so
        // the operand's changes reach this node and, through the base class, the dependant.
        if (isUnlinked(dependant)) {
            operand.getDependencySpace().addDependant(this);
            super.addDependant(dependant);
        }
    }

    @Override
    public Object getValue4(ScopeView scope
    ) {
        // Evaluation goes straight to the operand; the parentheses only affect grouping and
        // getExpressionText.
        return operand.getValue4(scope);
    }

    @Override
    public String getExpressionText() {
        return "(" + operand.getExpressionText() + ")";
    }

}
