/*
 * Formula function that turns the value of its single reference argument into text, and gives null
 * when that value is null.
 */
package unnamed;

/**
 * Formel:<br>
 * =Selection(reference)<br>
 * Der Text des gewaehlten Eintrags einer Auswahl.
 */
public class SelectionFunction extends FormulaFunction {

    public SelectionFunction() {
    }

    public SelectionFunction(FormulaNode[] arguments) {
        super(arguments);
        // The reference argument is required; without it, construction fails with an Error that
        // carries the syntax.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SelectionFunction(arguments);
    }

    @Override
    public Object getValue() {
        // the text of the selected entry of a choice field
        Object value = arguments[0].getValue();
        return value != null ? value.toString() : null;
    }

    @Override
    public Object getDisplay() {
        // The displayed result is the same string as the value, with no extra formatting.
        return getValue();
    }

    @Override
    public String getName() {
        return "Selection";
    }

    @Override
    public String getSyntax() {
        return "Selection(reference)";
    }
}
