/*
 * Checker over one boolean value that is valid only when DataTools reads that value as false.
 */
package unnamed;

import java.util.logging.Logger;

public class NotEmptyChecker extends AbstractChecker {
	private static final Logger log = Logger.getLogger(NotEmptyChecker.class.getName());
	
	public NotEmptyChecker(BooleanValue value) {
	       super(value);
	}

	@Override
	public boolean isValid() {
	    return !DataTools.getAsBoolean(getFirstValue());
	}
	    

}
