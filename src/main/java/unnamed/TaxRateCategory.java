/*
 * Three categories by which a country's tax rates are requested.
 */
package unnamed;

public enum TaxRateCategory {
    TaxRateForDividends,
    TaxRateForRoyalties,
    TaxRateForInterests
}
