/*
 * A meal-cost variant whose daily rate comes from argument 1, given as a number or a numeric
 * string. The canton constants derive the maximum from that rate. Both values are fixed in the
 * constructor, so argument changes made later are not seen. Day count and capping follow the base
 * class.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

/**
 * Berechnet die erhöhten Verpflegungskosten anhand der (variablen) Tarife und Maxima des Kantons.
 */
public class MealCostCalculator
extends AbstractMealCalculator {

    private static final Logger logger = Logger
            .getLogger(MealCostCalculator.class.getName());
    
    private double rate;
    private double maxAmount;

    /**
     * Argument 0: NumberOfDays
     * Argument 1: MealPrice
     */
    public MealCostCalculator (Arguments arguments) {
        super("BA_MehrkostenVerpflegungCalculator", arguments);
        // The rate must be read first, because the maximum is looked up from it.
        rate = readPrice();
        maxAmount = getConstants().get_BA_MehrkostenMaximum(rate);
    }

    /**
     * Return numeric price at arguments[1]. 
     */
    private double readPrice() {
        Arguments arguments = getArguments();
        if (arguments.size() > 1 && arguments.get(1) != null) {
            if (arguments.get(1) instanceof Number) {
                return ((Number)arguments.get(1)).doubleValue();
            }
            else if (arguments.get(1) instanceof String) {
                // An unparseable string yields 0 without a warning.
                Number num = StringUtils.parseNumber((String)arguments.get(1));
                if (num != null) {
                    return num.doubleValue();
                }
                return 0;
            }
        }
        // The warning is suppressed while AppConfig is still uninitialized.
        if (!AppConfig.isUninitialized()) {
            System.err.println("WARN. " + getName() + 
        	        ".getPrice: Unable to get a required argument.");
        }
        // A rate of 0 makes days times rate 0, so calculate returns null.
        return 0; // default so that result is 0
    }
    
    @Override
    protected double getMealRate() {
        return rate;
    }

    @Override
    protected double getMealMax() {
        return maxAmount;
    }
}
