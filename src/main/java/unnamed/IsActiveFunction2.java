package unnamed;

import java.util.logging.Logger;

/**
 * Formula function isActive: a field predicate whose per-cell test is the cell's archived flag.
 */
public class IsActiveFunction2
    extends FieldPredicateFunction
{
    private final static Logger LOGGER = Logger.getLogger(IsActiveFunction2.class.getName());

    public IsActiveFunction2() {
    }

    public IsActiveFunction2(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new IsActiveFunction2(arguments);
    }

    public String getName() {
        return "isActive";
    }

    /**
     * Returns isArchived() as it stands, the same test isReadOnly uses.
     */
    protected boolean matchesCell(AbstractValue av) {
        return av.isArchived();
    }

}
