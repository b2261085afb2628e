/*
 * Computes a meal-cost deduction as days times a daily rate, capped by a maximum that applyFactor
 * adjusts. Subclasses supply the rate and the maximum, and the base class reads the day count from
 * argument 0. calculate returns null instead of zero, so zero days or a zero rate yield no value.
 * Rates and maxima come from the canton's constants via getConstants.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Basehelper, um die Verpflegungskosten zu berechnen
 */
public abstract class AbstractMealCalculator extends AbstractProviderFunction {

    private static final Logger logger = Logger
            .getLogger(AbstractMealCalculator.class.getName());

    /**
     * Argument: NumberOfDays
     */
    public AbstractMealCalculator (String name, Arguments arguments) {
        super(name, arguments);
    }

    protected IModuleConstantsNp getConstants() {
        return NpConstants.forCanton(getKantonInfo());
    }

    /**
     * A missing or non-Number argument 0 gives 0 days after a warning. A floating value is
     * truncated by intValue, so 2.9 becomes 2.
     */
    protected int getNumberOfDays() {
        Arguments arguments = getArguments();
        if (arguments.size() > 0 && arguments.get(0) != null &&
        		arguments.get(0) instanceof Number) {
            return ((Number)arguments.get(0)).intValue();
        }
        System.err.println("WARN. " + getName() + 
                ".getNumberOfDays: Unable to get a required argument.");
        return 0; 
    }
    
    @Override
    public boolean isImplemented() {
        // Only tax type NP is supported, for every canton.
        if (TaxType.TYPE_NP.equals(getTypeInfo())) {
            return true;
        }
        return false;
    }

    @Override
    public Double calculate() {
        double step = calcMealCost(getNumberOfDays(), getMealRate(), getMealMax());
        if (step > 0) {
            return new Double(step);
        }
        return null;
    }
    
    protected abstract double getMealRate();
    protected abstract double getMealMax();

    /**
     * @param days Number of days
     * @param rate Amount per day
     * @param max maximum amount, adjusted by the factor
     */
    protected double calcMealCost(int days, double rate, double max) {
        // Zero or negative days short-circuit to 0. Otherwise 10 days at 15 give 150, which is
        // returned unless the factor-adjusted maximum is lower.
        if (days <= 0) { return 0; }
        return Math.min(applyFactor(max), days * rate);
    }
}
