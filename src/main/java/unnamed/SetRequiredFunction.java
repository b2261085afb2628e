/*
 * Formula function setRequired: a FieldSetFunction that calls setRequired on a cell and then
 * fireUpdated.
 */
package unnamed;

import java.util.logging.Logger;

public class SetRequiredFunction
    extends FieldSetFunction
{
    private final static Logger LOGGER = Logger.getLogger(SetRequiredFunction.class.getName());

    public SetRequiredFunction() {
    }

    public SetRequiredFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SetRequiredFunction(arguments);
    }

    public String getName() {
        return "setRequired";
    }

    protected void applyCell(AbstractValue av, boolean value) {
        // Both calls are skipped when the value already equals isReadOnly(). Otherwise setRequired
        // runs before fireUpdated, so the update is fired after the new state is stored.
        if (value != av.isReadOnly()) {
            av.setRequired(value);
            av.fireUpdated();
        }
    }

}
