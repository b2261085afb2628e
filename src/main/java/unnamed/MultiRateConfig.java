/*
 * Configuration adding four ordered rates to TaxConfigValues.
 */
package unnamed;

public interface MultiRateConfig extends TaxConfigValues {

  double firstRate();

  double secondRate();

  double thirdRate();

  double fourthRate();

}
