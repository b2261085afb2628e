/*
 * Exposes a municipality's identifiers, tax rates and church tax values by ChurchType.
 */
package unnamed;

public interface Municipality {
   int getId();
   String getName();
   String getCode();
   int getTaxFactor();
   double getMunicipalRate();
   double getSurcharge();

   TaxValues getChurchTax(ChurchType churchType);
}
