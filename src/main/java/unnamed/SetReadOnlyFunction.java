/*
 * Formula function setReadOnly: a FieldSetFunction that sets each cell's read-only flag to the
 * given value.
 */
package unnamed;

import java.util.logging.Logger;

public class SetReadOnlyFunction
    extends FieldSetFunction
{
    private final static Logger LOGGER = Logger.getLogger(SetReadOnlyFunction.class.getName());

    public SetReadOnlyFunction() {
    }

    public SetReadOnlyFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SetReadOnlyFunction(arguments);
    }

    public String getName() {
        return "setReadOnly";
    }

    protected void applyCell(AbstractValue av, boolean value) {
        // The flag is written only when the value differs from isArchived(), so a true value
        // leaves a cell whose isArchived() is already true unchanged.
        if (value != av.isArchived()) {
            av.setReadOnlyFlag(value);
        }
    }

}
