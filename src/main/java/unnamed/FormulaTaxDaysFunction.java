/*
 * Returns the number of days in the tax period as an Integer. The start and end dates come from
 * the function's context when it sets them. Otherwise they come from the tax year that
 * TaxYearStartFunction derives from the seed. The static helpers take any FunctionBase, so they
 * need no instance of this class.
 */
package unnamed;

import java.util.Date;

/**
 * Formel:<br>
 * =TaxDays()<br>
 * Die Anzahl Tage der Steuerperiode.
 */
public class FormulaTaxDaysFunction extends FormulaFunction {

    public FormulaTaxDaysFunction() {
    }

    public FormulaTaxDaysFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new FormulaTaxDaysFunction(arguments);
    }

    @Override
    public Object getValue() {
        return new Integer(periodDays(this));
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxDays";
    }

    @Override
    public String getSyntax() {
        return "TaxDays()";
    }

    /**
     * Start and end fall back separately, so a context that sets only a start date is paired with
     * the end of the seed's tax year.
     */
    static Date periodStart(FunctionBase f) {
        if (f.getContext() != null && f.getContext().getStartDate() != null) {
            return f.getContext().getStartDate();
        }
        return TaxYearStartFunction.yearStart(getSeed());
    }

    static Date periodEnd(FunctionBase f) {
        if (f.getContext() != null && f.getContext().getEndDate() != null) {
            return f.getContext().getEndDate();
        }
        return TaxYearStartFunction.yearEnd(getSeed());
    }

    /**
     * Days of the tax period, both ends counted.
     */
    static int periodDays(FunctionBase f) {
        // intValue drops any fractional part of the day count that dayFraction returns.
        return PeriodUtil.dayFraction(periodStart(f), periodEnd(f), 1).intValue();
    }

    /**
     * Unlike periodDays, this ignores the context and always spans the whole tax year of the seed.
     */
    static int yearDays() {
        return PeriodUtil.dayFraction(TaxYearStartFunction.yearStart(getSeed()), TaxYearStartFunction.yearEnd(getSeed()), 1).intValue();
    }
}
