/*
 * Supplies the canton's shift-work meal rate and its maximum to the base class. Both are read once
 * from the canton constants in the constructor. The base class caps days times this rate by the
 * factor-adjusted maximum.
 */
package unnamed;

import com.beltavia.tax.data.IModuleConstantsNp;

import java.util.logging.Logger;

/**
 * Berechnet die Tages-Verpflegungskosten für Schichtarbeiter anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostShiftCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostShiftCalculator.class.getName());
    
    private double shiftRate;
    private double shiftMax;

 
    /**
     * Argument 1: NumberOfDays
     */
    public MealCostShiftCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungSchichtarbeitCalculator", arguments);
        IModuleConstantsNp constants = getConstants();
        // For example, a rate of 12 over 25 days gives 300, reduced to the adjusted maximum if
        // that is lower.
        shiftRate = constants.get_BA_Schichtarbeit();
        shiftMax = constants.get_BA_Max_Schichtarbeit();
    }
    
    @Override
    protected double getMealRate() {
        return shiftRate;
    }

    @Override
    protected double getMealMax() {
        return shiftMax;
    }
}
