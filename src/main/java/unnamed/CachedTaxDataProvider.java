package unnamed;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.tax.data.ITaxRates;

/**
 * Implementation eines <code>ITaxDataProvider</code>, der die Daten nicht mehr ueber den
 * eigentlichen Provider, sondern aus dem Cache von TaxRatesFactory liefert.
 * 
 */
public class CachedTaxDataProvider implements ITaxDataProvider {

  /**
   * {@inheritDoc}
   * 
   * @see com.beltavia.tax.components.interfaces.ITaxDataProvider#getTaxData(int)
   */
  @Override
  public ITaxRates getTaxData(final int taxYear) {
    // Reads the factory map directly. A year that was never loaded through the factory gives null.
    return TaxRatesFactory.taxRatesCache.get(taxYear);
  }

  /**
   * Checks whether the cache contains tax data for the given year.
   * 
   * @param taxYear the tax year
   * @return true, if tax data is cached
   */
  public boolean haveTaxData(final int taxYear) {
    // True only for years already cached by TaxRatesFactory.
    return TaxRatesFactory.taxRatesCache.containsKey(taxYear);
  }
}
