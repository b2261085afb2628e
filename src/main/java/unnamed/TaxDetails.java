/*
 * Gives tax values per TaxCalcKey and holds a settable taxation period.
 */
package unnamed;

public interface TaxDetails {
   TaxValues getTaxValues(TaxCalcKey key);

   TaxationType getTaxPeriod();

   void setTaxPeriod(TaxationType value);
}
