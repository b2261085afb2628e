/*
 * Supplies the ITaxRates for a tax year from one of two sources. When AppConfig is initialized and
 * reports not shared, the value comes from the IndexedValueSource keyed by year. Otherwise a class
 * whose name is derived from the year is loaded and instantiated by reflection. haveTaxData uses
 * the same condition to decide which source to check.
 */
package unnamed;

import com.beltavia.app.tool.IndexedValueSource;
import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.data.ITaxRates;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TaxDataProvider implements ITaxDataProvider
{
    private static final Logger logger = Logger.getLogger(TaxDataProvider.class.getName());

    /**
     * Read only in the not-shared branch of both methods.
     */
    private IndexedValueSource source = null;

    public TaxDataProvider(IndexedValueSource aSource)
    {
        source = aSource;        
    }
    
    @Override
    public ITaxRates getTaxData(int year)
    {
        if (!AppConfig.isUninitialized() && AppConfig.getInstance().isNotShared())
        {
            // Any value that is not ITaxRates, including null, gives null here without logging.
            Object taxData = source.getValue(year);
            if (taxData instanceof ITaxRates)
            {
                return (ITaxRates) taxData;
            }
            else
            {
                return null;
            }
        }
        else
        {
            // Creates a new instance on each call; nothing is cached.
            ITaxRates aTaxRates = loadTaxRates(year);
            if (aTaxRates == null)
            {
                logger.severe("Failed to load tax rates data for year " + year + ".");
            }
            return aTaxRates;
        }
    }

    /**
     * In the reflective branch only class loading is checked, not instantiation or the interface.
     * A true result therefore does not guarantee that getTaxData returns a non-null value.
     */
    public boolean haveTaxData(int year)
    {
        if (!AppConfig.isUninitialized() && AppConfig.getInstance().isNotShared())
        {
            return source.getValue(year) instanceof ITaxRates;
        }
        else
        {
            // check if the class is available.
            String className = taxRatesClassName(year);
            try
            {
                // Class.forName also initializes the class, and any Throwable it raises, linkage
                // errors included, is turned into false below.
                Class<?> clazz = Class.forName(className);
                return (clazz != null);
            }
            catch (Throwable aThrowable)
            {
            }
            return false;
        }
    }

    //Factory//
    private ITaxRates loadTaxRates(int year)
    {
        ITaxRates aTaxRates = null;

        String className = taxRatesClassName(year);
        try
        {
            Class<?> clazz;
            clazz = Class.forName(className);
            // Needs an accessible no-argument constructor; an exception thrown by that constructor
            // is passed through Class.newInstance uncaught.
            Object newInstance = clazz.newInstance();
            if (newInstance instanceof ITaxRates)
            {
                aTaxRates = (ITaxRates) newInstance;
            }
            else
            {
                logger.severe("Class " + className + " does not implements ITaxRates interface");
            }
        }
        catch (ClassNotFoundException aNotFoundException)
        {
            // A missing class is logged at info level and leads to a null return, which getTaxData
            // then logs as severe.
            logger.info("Tax Rates for year " + year + " not found");
        }
        catch (InstantiationException aInstError)
        {
            logger.log(Level.SEVERE, "Failed to instantiate Tax Rates for year " + year, aInstError);
        }
        catch (IllegalAccessException aAccessError)
        {
            logger.log(Level.SEVERE, "Failed to instantiate Tax Rates for year " + year, aAccessError);
        }

        return aTaxRates;
    }
    
    /**
     * One class per year, e.g. year 2020 resolves to com.beltavia.tax.data2020.TaxRates.
     */
    private static String taxRatesClassName(int year)
    {
        return "com.beltavia.tax.data" + year + ".TaxRates";
    }
}
