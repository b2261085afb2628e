/*
 * Formula function that scales a yearly amount down to the tax period. getValue evaluates the one
 * argument node and weights it by the period's days over the year's days, both read through
 * FormulaTaxDaysFunction; withArguments builds the parsed call.
 */
package unnamed;

/**
 * Formel:<br>
 * =ToPartOfYear(amount)<br>
 * Rechnet einen Jahresbetrag auf die Steuerperiode um.
 */
public class ToPartOfYearFunction extends FormulaFunction {

    public ToPartOfYearFunction() {
    }

    public ToPartOfYearFunction(FormulaNode[] arguments) {
        super(arguments);
        // A missing or null first argument fails at construction with an Error that names the
        // syntax.
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ToPartOfYearFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object amount = arguments[0].getValue();
        // Text, dates or null give no value instead of failing.
        if (!(amount instanceof Number)) {
            return null;
        }
        // a yearly amount reduced to the days of the tax period
        return new Double(((Number) amount).doubleValue() * FormulaTaxDaysFunction.periodDays(this) / FormulaTaxDaysFunction.yearDays());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "ToPartOfYear";
    }

    @Override
    public String getSyntax() {
        return "ToPartOfYear(amount)";
    }
}
