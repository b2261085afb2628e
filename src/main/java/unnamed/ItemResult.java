/*
 * Result item pairing an amount with a Boolean flag that may be null.
 */
package unnamed;

import java.math.BigDecimal;

public interface ItemResult {

	BigDecimal itemAmount();
	
	Boolean itemFlag();
	
}
