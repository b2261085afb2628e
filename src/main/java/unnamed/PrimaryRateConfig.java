/*
 * Configuration adding a primary rate and a secondary rate.
 */
package unnamed;

public interface PrimaryRateConfig extends TaxConfigValues {

  double primaryRate();

  double secondaryRate();

}
