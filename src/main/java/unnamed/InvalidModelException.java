/*
 * Checked exception with only a message, declared by model reading and upgrading.
 */
package unnamed;

import java.util.logging.Logger;

public class InvalidModelException extends Exception {
	private static final Logger LOG = Logger.getLogger(InvalidModelException.class.getName());

	public InvalidModelException(String text) {
		super(text);
	}
}
