package unnamed;

import java.util.logging.Logger;

/**
 * Formula function isRequired: a field predicate whose per-cell test is the cell's isReadOnly()
 * flag.
 */
public class IsRequiredFunction
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsRequiredFunction.class.getName());

    public IsRequiredFunction() {
    }

    public IsRequiredFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsRequiredFunction(arguments);
    }

    public String getName() {
        return "isRequired";
    }

    protected boolean matchesCell(AbstractValue av) {
        return av.isReadOnly();
    }

}
