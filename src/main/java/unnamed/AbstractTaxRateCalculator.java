/*
 * Base class for flat-rate deductions. It reads two Boolean flags from the arguments and picks a
 * rate from the provider's alternative F or G slot, based on the first flag. calcCappedAmount
 * turns a percentage of net income into an amount bounded by a factor-scaled floor, a
 * factor-scaled cap and the net income itself. Subclasses pass getRate as that factor.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Basisklasse, um Spesenpauschalen zu berechnen
 */
public abstract class AbstractTaxRateCalculator extends AbstractProviderFunction {

    private static final Logger logger = Logger
            .getLogger(AbstractTaxRateCalculator.class.getName());

    public AbstractTaxRateCalculator (String name, Arguments arguments) {
        super(name, arguments);
    }

    /** Argument 1: isSt */
    protected boolean isSt() {
        Arguments arguments = getArguments();
        // A missing or non-Boolean argument 0 falls back to true after a warning, which selects
        // the F slot in getRate.
        if (arguments.size() > 0 && arguments.get(0) != null &&
        		arguments.get(0) instanceof Boolean) {
            return ((Boolean)arguments.get(0)).booleanValue();
        }
        System.err.println("WARN. " + getName() + 
                ".isST: Unable to get a required argument.");
        return true; 
    }
    
    /** Argument 2: isKanton */
    protected boolean isKanton() {
        Arguments arguments = getArguments();
        // A missing or non-Boolean argument 1 also falls back to true after a warning.
        if (arguments.size() > 1 && arguments.get(1) != null &&
        		arguments.get(1) instanceof Boolean) {
            return ((Boolean)arguments.get(1)).booleanValue();
        }
        System.err.println("WARN. " + getName() + 
                ".isKanton: Unable to get a required argument.");
        return true; 
    }
    
    /**
     * Satz aus den Steuerdaten; 1, wenn kein Wert vorhanden ist.
     */
    protected double getRate() {
        ContributionProvider tip = getTaxInfo();
        // Without tax info the rate is 0, not the default 1. In calcCappedAmount a factor of 0
        // makes the cap 0.
        if (tip == null) {
            return 0;
        }

        // A null or empty slot keeps the full rate 1.
        double r = 1;
        if (isSt()) {
            if (tip.getSlotFAlt() != null && 
                    !tip.getSlotFAlt().isEmpty()) {
                r = DataTools.getDoubleValue(tip.getSlotFAlt());
            }
        }
        else {
            if (tip.getSlotGAlt() != null && 
                    !tip.getSlotGAlt().isEmpty()) {
                r = DataTools.getDoubleValue(tip.getSlotGAlt());
            }
        }
        return r;
    }

    /**
     * Prozentualer Abzug vom Nettobetrag, begrenzt durch Minimum und Maximum
     * (mit dem Faktor skaliert) und durch den Nettobetrag selbst.
     */
    protected double calcCappedAmount(double net, double p, 
            double max, double limit, double f) {
        if (net <= 0) {
            return 0;
        }
        // An exact 1 is replaced by getFactor(), so a full rate defers to the general factor,
        // while any other value scales directly.
        if (f == 1) { f = getFactor(); }
        // With net 1500, p 3, max 4000, limit 2000 and f 0.5: the percentage is 45 and the floor
        // is 1000, so 1000 is taken. It stays under the cap of 2000 and under net, giving 1000.
        // With net 800 the result is limited to 800.
        return Math.min(net, Math.min(f * max, Math.max(net * p / 100, (f * limit))));
    }
}
