/*
 * Supplies the canton's half-day meal rate and its maximum to the base class. Both are read once
 * from the canton constants in the constructor. The base class caps days times this rate by the
 * factor-adjusted maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Berechnet die Halben-Tage-Verpflegungskosten anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostHalfCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostHalfCalculator.class.getName());
    
    private double halfRate;
    private double halfMax;

    /**
     * Argument 1: NumberOfDays
     */
    public MealCostHalfCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungHalfCalculator", arguments);
        IModuleConstantsNp constants = getConstants();
        // For example, a rate of 8 over 20 days gives 160, reduced to the adjusted maximum if that
        // is lower.
        halfRate = constants.get_BA_Verpflegung_Half();
        halfMax = constants.get_BA_Max_Verpflegung_Half();
    }
    
    @Override
    protected double getMealRate() {
        return halfRate;
    }

    @Override
    protected double getMealMax() {
        return halfMax;
    }
}
