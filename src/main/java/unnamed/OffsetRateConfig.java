/*
 * Configuration adding a single offset rate to TaxConfigValues.
 */
package unnamed;

public interface OffsetRateConfig extends TaxConfigValues {

  double offsetRate();

}
