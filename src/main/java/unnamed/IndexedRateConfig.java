/*
 * Configuration adding index-based ratio and extra lookups and a default rate.
 */
package unnamed;

public interface IndexedRateConfig extends TaxConfigValues {

  double ratioByIndex( int i);

  double defaultRate();

  double extraByIndex( int i);

}
