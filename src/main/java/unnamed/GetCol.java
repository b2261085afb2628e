package unnamed;

/**
 * Formel:<br>
 * =getCol()<br>
 * Die aktuelle Spalte.
 */
public class GetCol extends FormulaFunction {

    public GetCol() {
    }

    public GetCol(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new GetCol(arguments);
    }

    @Override
    public Object getValue() {
        // The current column index comes from the inherited top field, as getRow takes the left.
        return new Integer(top);
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "getCol";
    }

    @Override
    public String getSyntax() {
        return "getCol()";
    }
}
