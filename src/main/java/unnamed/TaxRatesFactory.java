package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.components.tools.DrTaxCalculatorCommonVersion;
import com.beltavia.tax.data.IModuleData;
import com.beltavia.tax.data.ITaxRates;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Factory mit statischen Methoden, die die Tarifdaten eines Moduls fuer ein Steuerjahr erzeugt,
 * in einem Cache verwaltet und zur Verfuegung stellt.
 * <p>
 * Der Provider der Tarifdaten muss vorher einmalig gesetzt werden. Nach dem ersten erfolgreichen
 * Laden werden die Tarifdaten aus dem Cache geliefert.
 * </p>
 */
public final class TaxRatesFactory {

  /** Logger. */
  private static final Logger logger = Logger.getLogger(TaxRatesFactory.class.getName());

  /** Der Tax rates cache. */
  static volatile Map<Integer, ITaxRates> taxRatesCache = new HashMap<Integer, ITaxRates>();

  /** The tax data provider. */
  private static ITaxDataProvider taxDataProvider;

  /**
   * Sets the tax data provider, if none is set yet.
   * 
   * @param taxDataProvider1 the tax data provider
   */
  public static synchronized void setTaxDataProvider(final TaxDataProvider taxDataProvider1) {
    // Only the first non-null provider is kept. Later calls are ignored while one is set.
    if (taxDataProvider == null) {
      taxDataProvider = taxDataProvider1;
    }
  }

  /**
   * Gets the tax data provider.
   * 
   * @return the tax data provider
   */
  public static synchronized ITaxDataProvider getTaxDataProvider() {
    return taxDataProvider;
  }

  /**
   * Verhindert die Instanzierung.
   * 
   * @throws InstantiationException Instanzierung nicht erlaubt.
   */
  private TaxRatesFactory() throws InstantiationException {
    throw new InstantiationException("Attempt to instantiate factory class");
  }

  /**
   * Utility method to get the tax rates for a specific year.
   * 
   * @param taxYear The tax year.
   * @return The tax rates.
   */
  public static ITaxRates getTaxRates(final int taxYear) {
    // Locks on the map instance itself, so the cache field must never be reassigned to a new map.
    synchronized (taxRatesCache) {
      // Only a cache miss reaches the provider. A failed load stores nothing, so the next call for
      // that year tries again.
      if (!taxRatesCache.containsKey(taxYear)) {
        if (taxDataProvider == null) {
          final String msg = "TaxDataProvider is not yet set.";
          logger.log(Level.SEVERE, "Unexpected.", new Exception(msg));
          // Callers must handle null until a provider has been set.
          return null;
        }
        // Laden der Module des entsprechenden Erfassungsjahres.
        final ITaxRates tarifDaten = taxDataProvider.getTaxData(taxYear);
        if (tarifDaten != null) {
          taxRatesCache.put(taxYear, tarifDaten);
          // Ab jetzt werden die Wrapper nicht mehr beim Provider eingeholt, sondern
          // aus dem Cache.
          taxDataProvider = new CachedTaxDataProvider();
        } else {
          logger.severe("Failed to load tax rates data for year " + taxYear + '.');
        }

        // Runs on every cache miss, including failed loads. It only logs and never stops the
        // lookup.
        final int commonVersion = DrTaxCalculatorCommonVersion.getInternalVersion();
        if (commonVersion < 69) {
          final String msg = "Module DrTaxCalculatorCommon needs to be updated"
              + " expected internal version number >=69, loaded version is " + commonVersion;
          logger.severe(msg);
          // We never interrupt Client execution for this
        }
      }
      // Returns null when the load above failed.
      return taxRatesCache.get(taxYear);
    }
  }

  /**
   * Liefert das <code>IModuleData</code> fuer ein bestimmtes Modul und Jahr zurueck.
   * 
   * @param moduleCode the module id
   * @param taxYear the tax year
   * @return The IModuleData for the given module and year.
   */
  public static IModuleData getModuleData(final String moduleCode, final int taxYear) {
    // Null means either no provider is set or the year could not be loaded.
    final ITaxRates tarifDaten = getTaxRates(taxYear);
    if (tarifDaten != null) {
      try {
        // Module.valueOf throws for an unknown or null code. The catch turns that into a logged
        // warning and a null result.
        return tarifDaten.getModuleData(Module.valueOf(moduleCode));
      } catch (final Exception e) {
        logger.log(Level.WARNING, "Module id" + moduleCode + "doesn't exist");
        return null;
      }
    }
    return null;
  }

  /**
   * Returns the current <code>IModuleData</code> describing the module data about of the current module and tax year.
   * 
   * @return the module data
   */
  public static IModuleData getCurrentModuleData() {
    final String moduleCode;
    final int taxYear;
    // Before AppConfig is initialized, the default module and year code are used in place of the
    // instance settings.
    if (AppConfig.isUninitialized()) {
      moduleCode = AppConfig.getDefaultModuleName();
      taxYear = AppConfig.getYearCode();
    } else {
      moduleCode = AppConfig.getInstance().getModuleCode();
      taxYear = AppConfig.getInstance().getTaxYear();
    }
    return getModuleData(moduleCode, taxYear);
  }

  public static ITaxRates getCurrentTaxRates() {
    final int taxYear;
    if (AppConfig.isUninitialized()) {
      taxYear = AppConfig.getYearCode();
    } else {
      taxYear = AppConfig.getInstance().getTaxYear();
    }
    return getTaxRates(taxYear);
  }
}
