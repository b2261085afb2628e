/*
 * Configuration adding floor, mid and top rates to TaxConfigValues.
 */
package unnamed;

public interface FloorRateConfig extends TaxConfigValues {

  double floorRate();

  double midRate();

  double topRate();

}
