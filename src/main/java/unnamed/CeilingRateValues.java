/*
 * Configuration that adds a single ceiling rate to TaxConfigValues.
 */
package unnamed;

public interface CeilingRateValues extends TaxConfigValues {

  double ceilingRate();

}
