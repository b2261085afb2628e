/*
 * Supplies the canton's full-day meal rate and its maximum to the base class. Both are read once
 * from the canton constants in the constructor. The base class caps days times this rate by the
 * factor-adjusted maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Berechnet die Tagesverpflegungskosten anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostFullCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostFullCalculator.class.getName());
    
    private double fullRate;
    private double fullMax;

    /**
     * Argument 1: NumberOfDays
     */
    public MealCostFullCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungFullCalculator", arguments);
        IModuleConstantsNp constants = getConstants();
        // For example, a rate of 15 over 20 days gives 300, reduced to the adjusted maximum if
        // that is lower.
        fullRate = constants.get_BA_Verpflegung_Full();
        fullMax = constants.get_BA_Max_Verpflegung_Full();
    }
    
    @Override
    protected double getMealRate() {
        return fullRate;
    }

    @Override
    protected double getMealMax() {
        return fullMax;
    }
}
