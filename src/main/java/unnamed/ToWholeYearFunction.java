package unnamed;

/**
 * Formel:<br>
 * =ToWholeYear(amount)<br>
 * Rechnet einen Betrag der Steuerperiode auf ein ganzes Jahr um (nach Tagen).
 */
public class ToWholeYearFunction extends FormulaFunction {

    public ToWholeYearFunction() {
    }

    public ToWholeYearFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ToWholeYearFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object amount = arguments[0].getValue();
        if (!(amount instanceof Number)) {
            return null;
        }
        // an amount of the tax period extended to the whole year, by days
        return new Double(((Number) amount).doubleValue() * FormulaTaxDaysFunction.yearDays() / FormulaTaxDaysFunction.periodDays(this));
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "ToWholeYear";
    }

    @Override
    public String getSyntax() {
        return "ToWholeYear(amount)";
    }
}
