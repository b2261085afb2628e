package unnamed;

import java.math.BigDecimal;

/**
 * One security with effective administration costs: its source (the valor or title it comes
 * from), its description and the amount. Entries sort by their source.
 */
public class ValorEntry {

   private final String source;
   private final String description;
   private final BigDecimal amount;

   public ValorEntry(String source, String description, BigDecimal amount) {
      this.source = source;
      this.description = description;
      this.amount = amount;
   }

   public String getSortKey() {
      return this.source;
   }

   /**
    * The description, or the source when there is none.
    */
   public String getLabel() {
      return this.description != null ? this.description : this.source;
   }

   public BigDecimal getAmount() {
      return this.amount;
   }
}
