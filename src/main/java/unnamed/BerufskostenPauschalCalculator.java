/*
 * Computes the flat professional-expense deduction for eleven cantons under tax type NP. calculate
 * dispatches by canton. Most cantons take a capped percentage of net income from their own
 * configuration. GL, NE and SO apply an alternative percentage up to an income limit and the
 * capped rule above it. NW uses its own configuration only when the isKanton flag is set. Net
 * income comes from slot G or H depending on isSt, and getRate serves as the scaling factor.
 * Non-positive results and anything thrown yield null.
 */
package unnamed;

import com.beltavia.tax.components.interfaces.const_np.IBaPauschalHaupterwerb;

import java.util.logging.Logger;

/**
 * Berechnet die pauschalen Berufskosten anhand der Kantons-Konfiguration.
 */
public class BerufskostenPauschalCalculator extends AbstractTaxRateCalculator {

    private static final Logger logger = Logger
            .getLogger(BerufskostenPauschalCalculator.class.getName());

    /**
     * Arg.1: isSt
     * Arg.2: isKanton
     */
    public BerufskostenPauschalCalculator (Arguments arguments) {
        super("BA_BerufskostenPauschalCalculator", arguments);
    }

    @Override
    public boolean isImplemented() {
        // Supported are FL, GL, FR, NE, NW, OW, SG, SH, SO, VS and ZH, the same cantons that
        // calculate handles.
        if (TaxType.TYPE_NP.equals(getTypeInfo())) {
            switch (getKantonInfo()) {
                case FL: return true;
                
                case GL: return true;
                case FR: return true;
                case NE: return true;
                case NW: return true;
                case OW: return true;
                case SG: return true;
                case SH: return true;
                case SO: return true;
                case VS: return true;
                case ZH: return true;
            }
        }
        return false;
    }

    @Override
    public Double calculate() {
        try {
            double result = 0;
            // A canton without a case leaves result at 0, which returns null below.
            switch (getKantonInfo()) {
                case VS:
                case SH:
                case FL:
                case SG:
                case ZH:
                case OW:
                case FR:
                    result = calcByCanton(getKantonInfo());
                    break;
                case GL:
                case NE:
                    result = calcAltByCanton(getKantonInfo());
                    break;
                case NW:
                    // When isKanton is false, the configuration for CODE_NONE is used instead of
                    // NW's.
                    result = calcByCanton(isKanton() ? ModuleCode.NW : ModuleCode.CODE_NONE);
                    break;
                case SO:
                    result = calcSo();
                    break;
            }

            // The negated test also rejects NaN, not just zero and negatives.
            if (!(result > 0)) {
                return null;
            }
            return new Double(result);

        }
        catch (Throwable t) {
            // Any error, including an Error, is logged and turned into a null result.
            logException(t);
            
        }
        return null;
    }

    /**
     * FR: ein Satz ab 75 % gilt als voller Satz.
     */
    @Override
    protected double getRate() {
        double r = super.getRate();
        // For FR a rate of 0.8 becomes 1.0, which calcCappedAmount then replaces with getFactor().
        // A rate of 0.5 stays unchanged.
        if (getKantonInfo() == ModuleCode.FR) {
            if (r >= 0.75) {
                r = 1.0;
            }
        }
        return r;
    }

    private double getNetIncome() {
        ContributionProvider tip = getTaxInfo();
        if (tip == null) {
            return 0;
        }

        double s;
        // A null slot gives income 0 after a warning, so the capped amount is 0 and calculate
        // returns null.
        if (isSt()) {
            if (tip.getSlotG() != null) {
                s = DataTools.getDoubleValue(tip.getSlotG());
            }
            else {
                s = 0;
                System.err.println("WARN. " + getName() + ": " +
                        "Method 'getNettolohn_BA_ST()' returns null in " +
                        getKantonInfo() + " " + getTypeInfo() + "!");
            }
        }
        else {
            if (tip.getSlotH() != null) {
                s = DataTools.getDoubleValue(tip.getSlotH());
            }
            else {
                s = 0;
                System.err.println("WARN. " + getName() + ": " +
                        "Method 'getNettolohn_BA_EG()' returns null in " +
                        getKantonInfo() + " " + getTypeInfo() + "!");
            }
        }
        return s;
    }

    /** Berufskosten als limitierter Abzug nach der Konfiguration des Kantons */
    private double calcByCanton(ModuleCode c) {
        return calcByConfig(
                NpConstants
                    .forCanton(c)
                    .getPauschalHaupterwerb()
            );
    }
    
    private double calcByConfig(IBaPauschalHaupterwerb config) {
        // The configuration's percent, maximum and minimum threshold fill p, max and limit in that
        // order.
        return calcCapped(
                config.getPercent(), 
                config.getMaxValue(), 
                config.getMinThreshold()
           );
    }
    
    private double calcCapped(double p, double max, double limit) {
        // getRate is passed as the factor that scales both the minimum and the maximum.
        return calcCappedAmount(getNetIncome(), p, max, limit, getRate());
    }

    /** Berufskosten, entweder als alternativer oder limitierter Abzug */
    private double calcAltByCanton(ModuleCode c) {
        return calcAltByConfig(
                NpConstants
                    .forCanton(c)
                    .getPauschalHaupterwerb()
            );
    }
    
    private double calcAltByConfig(IBaPauschalHaupterwerb config) {
        return calcWithIncomeLimit(
                config.getIncomeLimit(), 
                config.getAltPercent(), 
                config.getPercent(), 
                config.getMaxValue(), 
                config.getMinThreshold()
            );
    }

    /** Bis zur Einkommensgrenze alternativer Prozentsatz, darueber limitierter Abzug */
    private double calcWithIncomeLimit(double max, double p2, double p1, double maxAmount, double limit) {
        double i = getNetIncome();
        // Here max is the income limit. With a limit of 30000 and an alternative rate of 10, an
        // income of 20000 gives 2000, with no floor or cap. An income of 40000 takes the capped
        // path.
        if (i <= max) {
            return i * p2 / 100;
        }
        return calcCappedAmount(getNetIncome(), p1, maxAmount, limit, getRate());
    }

    private double calcSo() {
        // The reminder is printed on every call, and SO then uses the alternative path with its
        // own configuration.
        System.err.println("BA_BerufskostenPauschalCalculator: Don't forget to premanipulate Nettolohn II value!");
        return calcAltByCanton(ModuleCode.SO);
    }
}
