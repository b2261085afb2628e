/*
 * One tier of a distance table, holding an upper distance, a per-km amount and an extra amount.
 */
package unnamed;

import java.math.BigDecimal;

public interface TransportRate {

  public BigDecimal getDistance();

  public BigDecimal getAmountPerKm();

  public BigDecimal getExtraAmount();
}
