/*
 * Formula function setActive: a FieldSetFunction whose per-cell action depends on isArchived() and
 * changes the read-only flag.
 */
package unnamed;

import java.util.logging.Logger;

public class SetActiveFunction
    extends FieldSetFunction
{
    private final static Logger LOGGER = Logger.getLogger(SetActiveFunction.class.getName());

    public SetActiveFunction() {
    }

    public SetActiveFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SetActiveFunction(arguments);
    }

    public String getName() {
        return "setActive";
    }

    protected void applyCell(AbstractValue av, boolean value) {
        // With true, only cells whose isArchived() is true get their read-only flag cleared. With
        // false, only cells whose isArchived() is false are reset and then marked read-only, so
        // the reset happens before the flag is set.
        if (value) {
            if (av.isArchived()) {
                av.setReadOnlyFlag(false);
            }
        }
        else {
            if (!av.isArchived()) {
                av.reset();
                av.setReadOnlyFlag(true);
            }
        }
    }

}
