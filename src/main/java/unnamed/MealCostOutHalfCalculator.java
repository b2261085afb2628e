/*
 * Supplies the canton's half-day rate and maximum for weekly residence to the base class. Both are
 * read once from the canton constants in the constructor. The base class caps days times this rate
 * by the factor-adjusted maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Berechnet die Halben-Tage-Wochenaufenthalter-Verpflegungskosten
 * anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostOutHalfCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostOutHalfCalculator.class.getName());
    
    private double outHalfRate;
    private double outHalfMax;

    /**
     * Argument 1: NumberOfDays
     */
    public MealCostOutHalfCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungOutHalfCalculator", arguments);
        IModuleConstantsNp constants = getConstants();
        // For example, a rate of 15 over 10 days gives 150, reduced to the adjusted maximum if
        // that is lower.
        outHalfRate = constants.get_BA_Wochenaufenthalt_Half();
        outHalfMax = constants.get_BA_Max_Wochenaufenthalt_Half();
    }
    
    @Override
    protected double getMealRate() {
        return outHalfRate;
    }

    @Override
    protected double getMealMax() {
        return outHalfMax;
    }
}
