/*
 * Supplies the fraction of a year that some period covers.
 */
package unnamed;

public interface PeriodProvider {

	FractionValue getYearFraction();
}
