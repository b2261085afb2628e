package unnamed;

import java.util.logging.Logger;

/**
 * Formula function isOverwritten: a field predicate whose per-cell test is the cell's detached
 * flag.
 */
public class IsOverwrittenFunction
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsOverwrittenFunction.class.getName());

    public IsOverwrittenFunction() {
    }

    public IsOverwrittenFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsOverwrittenFunction(arguments);
    }

    public String getName() {
        return "isOverwritten";
    }

    protected boolean matchesCell(AbstractValue av) {
        return av.isDetached();
    }

}
