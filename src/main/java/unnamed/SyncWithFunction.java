/*
 * Returns the value of its single argument node unchanged, evaluating it again on each getValue
 * call, and getDisplay shows the same value. The constructor throws an Error when no argument or a
 * null first node is given; further arguments are accepted but never read.
 */
package unnamed;

/**
 * Formel:<br>
 * =SyncWith(reference)<br>
 * Uebernimmt den Wert eines anderen Feldes.
 */
public class SyncWithFunction extends FormulaFunction {

    public SyncWithFunction() {
    }

    public SyncWithFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new SyncWithFunction(arguments);
    }

    @Override
    public Object getValue() {
        // takes over the value of the referenced field
        return arguments[0].getValue();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "SyncWith";
    }

    @Override
    public String getSyntax() {
        return "SyncWith(reference)";
    }
}
