/*
 * Formula function TaxDeclarationType(), which takes no arguments. Its value and its display are
 * both the application type name from AppConfig, or null while AppConfig is not initialized.
 */
package unnamed;

/**
 * Formel:<br>
 * =TaxDeclarationType()<br>
 * Der Typ der Steuererklaerung, zum Beispiel "NP".
 */
public class TaxDeclarationTypeFunction extends FormulaFunction {

    public TaxDeclarationTypeFunction() {
    }

    public TaxDeclarationTypeFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxDeclarationTypeFunction(arguments);
    }

    @Override
    public Object getValue() {
        // This check comes first, so a formula evaluated before configuration yields null instead
        // of calling getInstance.
        if (AppConfig.isUninitialized()) {
            return null;
        }
        return AppConfig.getInstance().getAppTypeName();
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxDeclarationType";
    }

    @Override
    public String getSyntax() {
        return "TaxDeclarationType()";
    }
}
