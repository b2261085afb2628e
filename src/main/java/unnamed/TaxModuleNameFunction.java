/*
 * Formula function TaxModuleName(), which takes no arguments. It returns the constant name of the
 * configured module's info object as both value and display.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxModuleName()<br>
 * Der Name des Steuermoduls, zum Beispiel "NE".
 */
public class TaxModuleNameFunction extends FormulaFunction {

    public TaxModuleNameFunction() {
    }

    public TaxModuleNameFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxModuleNameFunction(arguments);
    }

    @Override
    public Object getValue() {
        // This guard protects the chained getInstance().getModuleInfo() call: before AppConfig is
        // initialized, the formula evaluates to null.
        if (AppConfig.isUninitialized()) {
            return null;
        }
        return AppConfig.getInstance().getModuleInfo().getConstantName();
    }

    @Override
    public Object getDisplay() {
        // Display and value are the same object, so a null value also displays as null.
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxModuleName";
    }

    @Override
    public String getSyntax() {
        return "TaxModuleName()";
    }
}
