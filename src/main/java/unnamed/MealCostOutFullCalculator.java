/*
 * Supplies the canton's full-day rate and maximum for weekly residence to the base class. Both are
 * read once from the canton constants in the constructor. The base class caps days times this rate
 * by the factor-adjusted maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Berechnet die Tages-Wochenaufenthalter-Verpflegungskosten 
 * anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostOutFullCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostOutFullCalculator.class.getName());
    
    private double outFullRate;
    private double outFullMax;

    /**
     * Argument 1: NumberOfDays
     */
    public MealCostOutFullCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungOutFullCalculator", arguments);
        IModuleConstantsNp constants = getConstants();
        // For example, a rate of 30 over 10 days gives 300, reduced to the adjusted maximum if
        // that is lower.
        outFullRate = constants.get_BA_Wochenaufenthalt_Full();
        outFullMax = constants.get_BA_Max_Wochenaufenthalt_Full();
    }
    
    @Override
    protected double getMealRate() {
        return outFullRate;
    }

    @Override
    protected double getMealMax() {
        return outFullMax;
    }
}
