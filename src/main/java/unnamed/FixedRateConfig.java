/*
 * Configuration adding a single fixed rate to TaxConfigValues.
 */
package unnamed;

public interface FixedRateConfig extends TaxConfigValues {

  double fixedRate();

}
