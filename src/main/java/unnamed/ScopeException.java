/*
 * Checked exception holding the data key and value involved; it has no message and no getters.
 */
package unnamed;

import java.util.logging.Logger;

public class ScopeException extends Exception {
	private static final Logger LOG = Logger.getLogger(ScopeException.class.getName());
	
	private final ScopedSource key;
	private final Object value;
	
	public ScopeException(ScopedSource key, Object value) {
		this.key = key;
		this.value = value;
	}
}
