/*
 * Selects which branch getTaxRate takes: cantonal, federal or foreign country.
 */
package unnamed;

public enum TaxCategory {
    Cantonal, Federal, ForeignCountry
}
