/*
 * Configuration adding count and sum factors plus count and year limits.
 */
package unnamed;

public interface CountLimitConfig extends TaxConfigValues {

  double countFactor();

  double sumFactor();

  int countLimit();

  int yearLimit();

}
