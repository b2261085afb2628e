/*
 * Formula function isActive: a field predicate whose per-cell test is the cell's isArchived()
 * flag, with argument handling and evaluation inherited from FieldPredicateFunction.
 */
package unnamed;

import java.util.logging.Logger;

public class FormulaIsActiveFunction
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(FormulaIsActiveFunction.class.getName());

    public FormulaIsActiveFunction() {
    }

    public FormulaIsActiveFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        // Builds a fresh instance instead of altering this one.
        return new FormulaIsActiveFunction(arguments);
    }

    public String getName() {
        return "isActive";
    }

    protected boolean matchesCell(AbstractValue av) {
        return av.isArchived();
    }

}
