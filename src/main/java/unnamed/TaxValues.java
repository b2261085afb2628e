package unnamed;

/**
 * Access to tax values keyed by TaxValueKey, with convenience methods for doubles and for the
 * local tax base.
 */
public interface TaxValues {
   Object getValue(TaxValueKey key);

   /** Convenience method to get the value as a double. */
   double getDouble(TaxValueKey key);

   void setValue(TaxValueKey key, Object value);

   /** Convenience method to set a double value. */
   void setDouble(TaxValueKey key, double val);

   /** Computes the tax base as taxable minus deducted amount. */
   double getLocalTaxBase();

   /**
    * Computes the tax base as taxable minus not taxable and deducted amount.
    */
   Double getLocalTaxBaseNullable();
}
