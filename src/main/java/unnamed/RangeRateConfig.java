/*
 * Configuration adding start and end rates to TaxConfigValues.
 */
package unnamed;

public interface RangeRateConfig extends TaxConfigValues {

  double startRate();

  double endRate();

}
