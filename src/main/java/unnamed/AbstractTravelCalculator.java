/*
 * Holds the inputs for a travel-cost calculation: a table, two integer values, an optional day
 * count and two optional BooleanValue result flags. It resolves the canton's per-kilometre price
 * scale once, in the constructor. calcTiered charges each distance band at its own price per
 * kilometre. Subclasses read the stored values through getters and report outcomes by setting the
 * flags, which may be null.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.const_np.IBaPriceKM;

import java.util.logging.Logger;

/**
 * Basisklasse fuer die Fahrkostenberechnung mit gestaffelten Kilometerpreisen.
 */
public abstract class AbstractTravelCalculator {

    private static final Logger logger = Logger.getLogger(AbstractTravelCalculator.class.getName());
    
    /**
     * Resolved once from the canton code's name. That name must map through ModuleCode.fromName to
     * a known module code.
     */
    private IBaPriceKM priceKM;
    
    private Table caf;
    private int length;
    private int canton;
    private int quantity;
    /**
     * Defaults to 0 and changes only through setStartStep. calcTiered does not read it.
     */
    private int startStep;
    private BooleanValue firstFlag;
    private BooleanValue secondFlag;
    
    public AbstractTravelCalculator (Canton code, Table table, 
            int subTyp, int distance, 
            BooleanValue flag3, BooleanValue flag2) 
    {
        priceKM = NpConstants.forCanton(ModuleCode.fromName(code.name())).getPriceKM();
        caf = table;
        canton = subTyp;
        quantity = distance;
        firstFlag = flag3;
        secondFlag = flag2;
    }
    
    public AbstractTravelCalculator (Canton code, Table table, 
            int subTyp, int distance, 
            int days, BooleanValue flag3, BooleanValue flag2) 
    {
        // Delegates the shared setup, then stores the day count. The six-argument constructor
        // leaves length at 0.
        this(code, table, subTyp, distance, 
                flag3, flag2);
        length = days;
    }
    
    protected final double getMotoPrice() {
        return priceKM.getPriceMoto();
    }
    
    protected final double getAutoPrice(int step) {
        return priceKM.getPriceAuto(step);
    }
    
    protected final double getDistance(int step) {
        return priceKM.getDistance(step);
    }
    
    protected final int getSteps() {
        return priceKM.getSteps();
    }

    protected Table getCaf() {
        return caf;
    }

    protected int getLength() {
        return length;
    }

    protected int getCanton() {
        return canton;
    }

    protected int getQuantity() {
        return quantity;
    }

    protected int getStartStep() {
        return startStep;
    }

    protected void setStartStep(int startStep) {
        this.startStep = startStep;
    }
    
    /**
     * Calculate price with tiered scale: each distance step is charged
     * with its own price per kilometer.
     */
    protected double calcTiered(double q) {
        // ret is assigned in the first band and accumulated afterwards. tot tracks how far the
        // band boundaries reach.
        double ret = 0;
        double tot = 0; // total_traveled
        
        int steps = getSteps();
        // With 3 bands of distances 10, 20 and any last value, q = 35 gives 10 km at price 0, then
        // 20 km at price 1, then 5 km at price 2. q below 10 charges only the first band, because
        // later terms are clamped at 0. With zero steps the result is 0.
        for (int i = 0 ; i < steps ; i++) {
            if (i == 0) {
                ret = Math.min(getDistance(i), q) * getAutoPrice(i);
            }
            else if (i == steps - 1) {
                // The last band takes the whole remainder beyond the earlier distances, without a
                // limit. With a single band this branch is never reached.
                ret += Math.max(0, q - tot) * getAutoPrice(i);
            }
            else {
                ret += Math.max(0, Math.min(getDistance(i), 
                		q - tot)) * getAutoPrice(1);
            }
            tot += getDistance(i);
        }
        
        return ret;
    }
    
    protected void setFirstFlag(boolean b) {
        // Null flags are skipped silently, so the result is simply not reported.
        if (firstFlag != null) {
            firstFlag.setValue(b);
        }
    }
    
    protected void setSecondFlag(boolean b) {
        if (secondFlag != null) {
            secondFlag.setValue(b);
        }
    }

    protected boolean isTwo(int val) {
        return val == 2;
    }
    
    protected boolean isThree(int val) {
        return val == 3;
    }
}
