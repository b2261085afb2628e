/*
 * Configuration adding an index-based lookup for a secondary amount.
 */
package unnamed;

public interface SecondaryConfigValues extends TaxConfigValues {

  double secondaryAmountForIndex( int i);

}
