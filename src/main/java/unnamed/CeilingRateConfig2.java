package unnamed;

public interface CeilingRateConfig2 extends TaxConfigValues {

  /**
   * A single ceiling rate added to the base values.
   */
  double ceilingRate();

}
