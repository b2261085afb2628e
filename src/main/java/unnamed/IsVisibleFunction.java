/*
 * Formula function isVisible: a field predicate whose per-cell test is the cell's isTemporary()
 * flag, with argument handling and evaluation inherited from FieldPredicateFunction.
 */
package unnamed;

import java.util.logging.Logger;

public class IsVisibleFunction
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsVisibleFunction.class.getName());

    public IsVisibleFunction() {
    }

    public IsVisibleFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsVisibleFunction(arguments);
    }

    public String getName() {
        return "isVisible";
    }

    protected boolean matchesCell(AbstractValue av) {
        return av.isTemporary();
    }

}
