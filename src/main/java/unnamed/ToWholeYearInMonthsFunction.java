package unnamed;

import java.math.BigDecimal;

/**
 * Formel:<br>
 * =ToWholeYearInMonths(amount)<br>
 * Rechnet einen Betrag der Steuerperiode auf ein ganzes Jahr um (nach Monaten).
 */
public class ToWholeYearInMonthsFunction extends FormulaFunction {

    public ToWholeYearInMonthsFunction() {
    }

    public ToWholeYearInMonthsFunction(FormulaNode[] arguments) {
        super(arguments);
        if (arguments == null || arguments.length < 1 || arguments[0] == null) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new ToWholeYearInMonthsFunction(arguments);
    }

    @Override
    public Object getValue() {
        Object amount = arguments[0].getValue();
        if (!(amount instanceof Number)) {
            return null;
        }
        // an amount of the tax period extended to the whole year, by months touched
        BigDecimal fraction = PeriodUtil.monthFraction(FormulaTaxDaysFunction.periodStart(this), FormulaTaxDaysFunction.periodEnd(this));
        return new Double(((Number) amount).doubleValue() / fraction.doubleValue());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "ToWholeYearInMonths";
    }

    @Override
    public String getSyntax() {
        return "ToWholeYearInMonths(amount)";
    }
}
