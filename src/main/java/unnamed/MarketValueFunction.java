/*
 * Computes a depreciated value by taking a percentage off the new price repeatedly, with the
 * number of steps set by the gap between getSeed() and the start year. getValue extracts the three
 * numbers and calls the recursive applyDecline. getDisplay type-checks the arguments first.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Formel:<br>
 * =MarketValue(StartYear, NewValue, x%)<br>
 */
public class MarketValueFunction extends FormulaFunction {
    private static final Logger LOG = Logger.getLogger(MarketValueFunction.class.getName());

    public MarketValueFunction() {
    }

    public MarketValueFunction(FormulaNode[] parms) {
        super(parms);

        if (parms == null || parms.length < 3 || parms[0] == null) {
            throw new Error("Syntax: MarketValue(startYear, newPrice, percent)");
        }
    }

    @Override
    public FormulaFunction withArguments(FormulaNode[] parms) {
        return new MarketValueFunction(parms);
    }

    /**
     * Arrayformel
     */
    @Override
    public Object getValue() {
        // Parameter auswerten
        Object from = arguments[0].getValue(); // liefert Object, Boolean, Integer, Double, String
        Object newPrice = arguments[1].getValue();
        Object p = arguments[2].getValue();

        // The result is null only when all three values are missing. Any mix of missing and
        // present values, or a value that is not a Number, falls through to the final null.
        if (isNull(from) && isNull(newPrice) && isNull(p))
            return null;

        if (from instanceof Number && newPrice instanceof Number && p instanceof Number) {
            Number fromNumber = (Number) from;
            Number amountNumber = (Number) newPrice;
            Number percentNumber = (Number) p;
            // years is getSeed() minus the start year. With a difference of 2, an amount of 1000
            // at 10 percent declines three times: 900, 810, then 729.
            int years = getSeed() - fromNumber.intValue();
            return new Double(applyDecline(years, amountNumber.doubleValue(), percentNumber.doubleValue()));
        }
        return null; // Fehler?
    }

    @Override
    public Object getDisplay() {
        // Parameter auswerten
        Object from = arguments[0].getDisplay(); // liefert Object, Boolean, Integer, Double, String
        Object amount = arguments[1].getDisplay();
        Object p = arguments[2].getDisplay();

        // Each argument must be a Number or an operand; a literal of another type fails before any
        // computation.
        if (!(from instanceof Number) && !isOperandType(arguments[0]))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        if (!(amount instanceof Number) && !isOperandType(arguments[1]))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");
        if (!(p instanceof Number) && !isOperandType(arguments[2]))
            throw new Error(localize("WrongFunctionArg") + " '" + getSyntax() + "'");

        return getValue();
    }

    /**
     * Zieht den Prozentsatz rekursiv ab, einmal mehr als die Anzahl Steuerjahre.
     */
    private double applyDecline(int taxYears, double amount, double percent) {
        // Recursion depth follows the year difference; a start year after the tax year gets a
        // single decline, like the tax year itself.
        if (taxYears <= 0) {
            return amount - amount * percent / 100d;
        } else {
            // Each step reduces the running amount, so the decline compounds. A difference of 0
            // gives one step, turning 1000 at 10 percent into 900.
            return applyDecline(--taxYears, amount - amount * percent / 100d, percent);
        }
    }

    @Override
    public String getName() {
        return "MarketValue";
    }

    @Override
    public String getSyntax() {
        return getName() + "(" + "startYear, newPrice, percent" + ")";
    }

}
