/*
 * Configuration adding a pair rate, a pair limit and a rate for each index pair.
 */
package unnamed;

public interface PairRateConfig extends TaxConfigValues {

  double pairRate();

  double pairLimit();
  
  public double pairRateForIndexes( int i, int j);

}
