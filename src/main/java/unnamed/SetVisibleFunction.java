/*
 * Formula function setVisible: a FieldSetFunction that passes the given value to a cell's
 * setVisible.
 */
package unnamed;

import java.util.logging.Logger;

public class SetVisibleFunction
    extends FieldSetFunction
{
    private final static Logger LOGGER = Logger.getLogger(SetVisibleFunction.class.getName());

    public SetVisibleFunction() {
    }

    public SetVisibleFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SetVisibleFunction(arguments);
    }

    public String getName() {
        return "setVisible";
    }

    protected void applyCell(AbstractValue av, boolean value) {
        // The call is made only when the value differs from isTemporary(), so a true value leaves
        // a cell whose isTemporary() is already true unchanged.
        if (value != av.isTemporary()) {
            av.setVisible(value);
        }
    }

}
