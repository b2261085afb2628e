package unnamed;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A security transaction with its date and amount.
 */
public interface SecurityTransaction {
	
	/**
	 * Must not be null for transactions passed to accumulateUntil.
	 */
	public Date getDate ();
	
	public BigDecimal getAmount ();
}
