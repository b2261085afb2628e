package unnamed;

import java.util.logging.Logger;

/**
 * Formula function isReadOnly: a field predicate whose per-cell test is the cell's archived flag.
 */
public class IsReadOnlyFunction
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsReadOnlyFunction.class.getName());

    public IsReadOnlyFunction() {
    }

    public IsReadOnlyFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsReadOnlyFunction(arguments);
    }

    public String getName() {
        return "isReadOnly";
    }

    protected boolean matchesCell(AbstractValue av) {
        return av.isArchived();
    }

}
