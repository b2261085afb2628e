/*
 * Formula function TaxYearStart yields January 1 of the seed year. The class also holds the
 * package-level helpers yearStart and yearEnd, which TaxYearEnd, TaxYearActualStart and
 * TaxYearActualEnd call for their year-based dates.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Formel:<br>
 * =TaxYearStart()<br>
 * Der erste Tag des Steuerjahres.
 */
public class TaxYearStartFunction extends FormulaFunction {

    public TaxYearStartFunction() {
    }

    public TaxYearStartFunction(FormulaNode[] arguments) {
        super(arguments);
        if (false) {
            throw new Error("Syntax: " + getSyntax());
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] arguments) {
        return new TaxYearStartFunction(arguments);
    }

    @Override
    public Object getValue() {
        return yearStart(getSeed());
    }

    @Override
    public Object getDisplay() {
        return getValue();
    }

    @Override
    public String getName() {
        return "TaxYearStart";
    }

    @Override
    public String getSyntax() {
        return "TaxYearStart()";
    }

    static Date yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and the other fields, so the result is midnight of
        // that day in the default time zone rather than carrying the clock time of the call.
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTime();
    }

    static Date yearEnd(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The result is the start of December 31, not its last moment, so any later time on that
        // day compares after it.
        calendar.set(year, Calendar.DECEMBER, 31);
        return calendar.getTime();
    }
}
