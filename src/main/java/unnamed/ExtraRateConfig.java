/*
 * Configuration adding a single extra rate to TaxConfigValues.
 */
package unnamed;

public interface ExtraRateConfig extends TaxConfigValues {

  double extraRate();

}
