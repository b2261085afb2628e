/*
 * Configuration adding a single max factor to TaxConfigValues.
 */
package unnamed;

public interface MaxFactorConfig extends TaxConfigValues {

  double maxFactor();

}
