/*
 * Formula function TaxModuleCode(), which takes no arguments. It returns the module code from
 * AppConfig as both value and display, or null before AppConfig is initialized.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxModuleCode()<br>
 * Der Code des Steuermoduls.
 */
public class TaxModuleCodeFunction extends FormulaFunction {

    public TaxModuleCodeFunction() {
    }

    public TaxModuleCodeFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    /**
     * Returns a new instance bound to the given argument nodes rather than changing this one.
     */
    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxModuleCodeFunction(arguments);
    }

    @Override
    public Object getValue() {
        if (AppConfig.isUninitialized()) {
            return null;
        }
        return AppConfig.getInstance().getModuleCode();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxModuleCode";
    }

    @Override
    public String getSyntax() {
        return "TaxModuleCode()";
    }
}
