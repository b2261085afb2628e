/*
 * Formula function setSelectedIndex takes a field reference to a ComboValue cell and a numeric
 * index, and moves the selection there when it differs from the current one. getValue returns null
 * when the index or target is missing or has the wrong type; every other path returns true. The
 * updating flag makes a nested getValue call on the same instance return null while selectIndex
 * runs. withArguments requires two arguments. collectReferences calls setEnabled(false) on the
 * target FieldRef before it delegates to the base collection.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SetSelectedIndexFunction
    extends FormulaFunction
{
    private final static Logger LOGGER    = Logger.getLogger(SetSelectedIndexFunction.class.getName());
    // guards against re-entrant evaluation while the selection is being changed
    private boolean updating = false;

    public SetSelectedIndexFunction() {
    }

    public SetSelectedIndexFunction(FormulaNode[] arguments) {
        super(arguments);
    }

    public FormulaFunction withArguments(FormulaNode[] arguments) {
        // Validation lives here, so the array constructor alone accepts fewer than two arguments.
        if ((null == arguments) || (arguments.length < 2)) {
            throw new Error("Syntax: " + getSyntax());
        }
        return new SetSelectedIndexFunction(arguments);
    }

    public void collectReferences(List out) {
        if ((arguments != null) && (arguments.length > 0) && (arguments[0] != null)) {
            if (arguments[0] instanceof FieldRef) {
                ((FieldRef) arguments[0]).setEnabled(false);
            }
        }
        super.collectReferences(out);
    }

    public Object getValue() {
        if (updating) {
            return null;
        }
        Object value = arguments[1].getValue();
        if (isNull(value) || isNull(arguments[0])) {
            return null;
        }
        else if (!(arguments[0] instanceof FieldRef)) {
            return null;
        }
        else if (!(value instanceof Number)) {
            return null;
        }
        AbstractValue av = ((FieldRef) arguments[0]).getCell();
        if ((av != null) && (av instanceof ComboValue)) {
            ComboValue cv = (ComboValue) av;
            int index = cv.getItemIndex();
            // intValue truncates, so an index of 2.9 selects entry 2.
            int newIndex = ((Number) value).intValue();
            // When the requested index equals the current one, selectIndex is not called at all.
            if (index != newIndex) {
                updating = true;
                try {
                String[] items = cv.getItems();
                if (items != null) {
                    // The bound rejects indices past the last entry; negative indices are not
                    // rejected.
                    if (newIndex < items.length) {
                        cv.selectIndex(newIndex);
                    }
                    else {
                        LOGGER.log(Level.WARNING,
                                   av.getName() + ": List does not have enough items for index '"
                                   + newIndex
                                   + "'.");
                    }
                }
                else {
                    // With no item array there is no bound to check, so the index is passed on
                    // without a range check.
                    cv.selectIndex(newIndex);
                }
                }
                finally {
                    // Reset even when selectIndex throws, so later calls are evaluated again.
                    updating = false;
                }
            }
        }
        // Also returned when the target cell is not a ComboValue or when the index was already
        // selected.
        return new Boolean(true);
    }

    public Object getDisplay() {
        Object a = arguments[0].getDisplay();
        Object b = arguments[1].getDisplay();
        // The target must display as a String and the index as a Number, unless isOperandType
        // accepts the respective argument.
        if (!((a instanceof String) || isOperandType(arguments[0]))
            || !((b instanceof Number) || isOperandType(arguments[1]))) {
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        }
        return getValue();
    }

    public String getName() {
        return "setSelectedIndex";
    }

    public String getSyntax() {
        return "setSelectedIndex(ComboBox, index)";
    }

}
