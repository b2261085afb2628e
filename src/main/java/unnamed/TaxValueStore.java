/*
 * Stores tax values per TaxValueKey; a key registered in computedValues is read from and also
 * written to its AbstractValue, while every write also lands in the plain map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class TaxValueStore implements TaxValues {
   private static final Logger LOGGER    = Logger.getLogger(TaxValueStore.class.getName());
   private final Map<TaxValueKey, AbstractValue> computedValues = new HashMap<>();
   private final Map<TaxValueKey, Object> values = new HashMap<>();

   @Override
   public Object getValue(final TaxValueKey key) {
      // A computed value wins over the plain map entry for the same key.
      if (computedValues.containsKey(key)) {
         return computedValues.get(key).getValue();
      }
      return values.get(key);
   }

   @Override
   public double getDouble(final TaxValueKey key) {
      final Object o = getValue(key);
      // Null or non-numeric values read as 0.0.
      if (o instanceof Number)
         return ((Number) o).doubleValue();
      return 0.0;
   }

   @Override
   public void setValue(final TaxValueKey key, final Object value) {
      if (computedValues.containsKey(key)) {
         computedValues.get(key).assignValue(value);
      }
      values.put(key, value);
   }

   @Override
   public void setDouble(final TaxValueKey key, final double value) {
      setValue(key, new Double(value));
   }

   @Override
   public double getLocalTaxBase() {
      final Double d = AmountMath.subtract(getValue(TaxValueKey.TaxableLocal), getValue(TaxValueKey.DeductedLocal));
      // When AmountMath yields null, the base falls back to 0.0.
      if (d != null)
         return d;
      return 0.0;
   }

   @Override
   public Double getLocalTaxBaseNullable() {
      // Unlike getLocalTaxBase, NotTaxableLocal is also subtracted and a null result is returned
      // as is.
      return AmountMath.subtract(getValue(TaxValueKey.TaxableLocal)
         , AmountMath.add(getValue(TaxValueKey.NotTaxableLocal), getValue(TaxValueKey.DeductedLocal)));
   }
}
