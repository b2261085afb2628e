package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A factory for creating TaxData objects.
 */
public final class TaxDataFactory
{
    private static final Logger LOGGER = Logger.getLogger(TaxDataFactory.class.getName());

    /**
     * Creates the and init tax data.
     *
     * @param isUj            the is uj
     * @param nonStandardPeriod the non standard period
     * @param adjust  whether the period is adjusted by the tax data first
     * @param context            the context
     * @return the abstract tax data
     */
    public static AbstractTaxData createAndInitTaxData(boolean isUj, SteType nonStandardPeriod, boolean adjust, InstanceContext context)
    {
        // Returns null when reflection fails, so callers of every factory method must check for
        // null.
        AbstractTaxData data = instantiateTaxData(isUj, context);
        if (data != null)
        {
            SteType diffPeriod = nonStandardPeriod;
            // When adjust is set, the instance may replace the requested period before it is
            // stored.
            if (adjust)
            {
                diffPeriod = data.adjustPeriod(nonStandardPeriod);
            }
            // The period is set before initialize, which may depend on it.
            data.setPeriod(diffPeriod);
            data.initialize();
        }
        return data;
    }

    /**
     * Creates the tax data.
     *
     * @param isUj the is uj
     * @return the abstract tax data
     */
    public static AbstractTaxData createTaxData(boolean isUj, InstanceContext context)
    {
        return instantiateTaxData(isUj, context);
    }

    /**
     * Instantiate tax data.
     *
     * @param isUj the is uj
     * @return the abstract tax data
     */
    public static AbstractTaxData instantiateTaxData(boolean isUj, InstanceContext context)
    {
        String dataClassName;
        if (isUj)
        {
            // The class name depends on the configured module code, for example module code "x"
            // gives com.beltavia.module.x.tax_uj.data.TaxData.
            dataClassName = "com.beltavia.module." + AppConfig.getInstance().getModuleCode() + ".tax_uj.data.TaxData"; //$NON-NLS-1$//$NON-NLS-2$
        }
        else
        {
            dataClassName = "com.beltavia.module." + AppConfig.getInstance().getModuleCode() + ".tax.data.TaxData"; //$NON-NLS-1$//$NON-NLS-2$
        }
        AbstractTaxData data = null;

        try
        {
            Class<?> cls = Class.forName(dataClassName);
            // The target class needs a public constructor that takes an InstanceContext.
            data = (AbstractTaxData)cls.getConstructor(InstanceContext.class).newInstance(context);
        }
        catch (Throwable t)
        {
            LOGGER.log(Level.WARNING, "failed to instantiate class '" + dataClassName + "'. " + t); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return data;
    }

    /**
     * Creates the tax data collector.
     *
     * @return the tax data collector
     */
    public static ValueEncoder createTaxDataCollector(String moduleCode)
    {
        String dataCollectorClassName = "com.beltavia.tax.metadata.provider.module." + moduleCode + ".TaxDataCollector"; //$NON-NLS-1$ //$NON-NLS-2$
        ValueEncoder collector = null;

        try
        {
            Class<?> cls = Class.forName(dataCollectorClassName);
            // Needs a public no-argument constructor; Class.newInstance can rethrow checked
            // exceptions from that constructor, and the catch below covers them.
            collector = (ValueEncoder)cls.newInstance();
        }
        catch (Throwable t)
        {
            LOGGER.log(Level.WARNING, "failed to instantiate class '" + dataCollectorClassName + "'. " + t); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return collector;
    }

}
