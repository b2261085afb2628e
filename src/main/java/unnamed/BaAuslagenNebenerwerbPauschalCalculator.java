package unnamed;

import com.beltavia.tax.components.interfaces.const_np.IBaPauschalNebenerwerb;

import java.util.logging.Logger;

/**
 * A calculator function for the flat-rate expenses on secondary income.
 */

public class BaAuslagenNebenerwerbPauschalCalculator extends AbstractTaxRateCalculator
{

    //~ Static fields/initializers =================================================================

    /** The logger for this class. */
    private static final Logger LOGGER = Logger.getLogger(BaAuslagenNebenerwerbPauschalCalculator.class.getName());

    //~ Constructors ===============================================================================

    /**
     * Creates a new BaAuslagenNebenerwerbPauschalCalculator object.
     *
     * @param  arguments The arguments.
     */
    public BaAuslagenNebenerwerbPauschalCalculator(Arguments arguments)
    {
        super("BA_BA_AuslagenNebenerwerbPauschalCalculator", arguments);
    }

    //~ Methods ====================================================================================

    /**
     * Checks if the function is implemented.
     *
     * @return    True for every canton of type NP.
     */
    @Override
    public boolean isImplemented()
    {
        // All cantons are covered, but only for the NP tax type.
        if (TaxType.TYPE_NP.equals(getTypeInfo()))
        {
            switch (getKantonInfo())
            {
                default:
                    return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the flat-rate amount, or null if it is not positive.
     */
    @Override
    public Double calculate()
    {
        try
        {
            Arguments   arguments = getArguments();
            Double      val       = null;
            double      valD      = 0;

            switch (getKantonInfo())
            {
                default:
                    valD = calcPauschalNebenerwerb();

                    // A zero or negative amount, which includes a missing tax info, gives null
                    // instead of 0.
                    if (valD > 0)
                    { // only a positive amount is returned
                        val = new Double(valD);
                    }
                    else
                    {
                        val = null;
                    }

                    break;
            }

            if (val == null)
            {
                return null;
            }
            else
            {
                return val;
            }
        }
        catch (Throwable e)
        {
            logException(e);

            return null;
        }
    }

    private double getSideJobAmount()
    {
        ContributionProvider info = getTaxInfo();

        if (info == null)
        {
            return 0;
        }

        double result = 0;

        if (isSt())
        {
            if (info.getSlotI() != null)
            {
                result = DataTools.getDoubleValue(info.getSlotI());
            }
            else
            {
                System.err.println("WARN. " + getName() + ": Method 'getNebenerwerb_BA_ST()' returns null in "
                        + getKantonInfo() + " " + getTypeInfo() + "!");
            }
        }
        else
        {
            if (info.getSlotJ() != null)
            {
                result = DataTools.getDoubleValue(info.getSlotJ());
            }
            else
            {
                System.err.println("WARN. " + getName()
                        + ": Method 'getNebenerwerb_BA_EG()' returns null in " + getKantonInfo()
                        + " " + getTypeInfo() + "!");
            }
        }

        return result;
    }

    private double applyPauschale(double percent, double max, double min)
    {
        return computeCappedPercent(getSideJobAmount(), percent, max, min);
    }

    /**
     * @return Pauschale gemäss Prozentsatz, Maximalbetrag und Mindestbetrag der Konstanten.
     */
    private double calcPauschalNebenerwerb()
    {
        // The percentage, maximum and minimum come from the federal constants, so every canton
        // uses the same values.
        IBaPauschalNebenerwerb associatedData = NpConstants.getFederalConstants().getPauschalNebenerwerb();

        return applyPauschale(associatedData.getPercent(), associatedData.getMaxValue(),
                              associatedData.getMinThreshold());
    }

    /**
     * Computes base * percent / 100, at least min and at most max, but never more than base.
     *
     * @return 0 if base is not positive, else the capped amount.
     */
    protected double computeCappedPercent(final double base, final double percent, final double max,
                                          final double min)
    {
        if (base <= 0)
        {
            return 0;
        }
        else
        {
            // The minimum is applied first, then the maximum, and the base caps both. Example:
            // base 1000, 20%, min 800, max 2400 gives min(1000, min(2400, 800)) = 800. With base
            // 500 the result is 500.
            return Math.min(base,
                            Math.min(max,
                                     Math.max((base * percent / 100), min)));
        }
    }
}
