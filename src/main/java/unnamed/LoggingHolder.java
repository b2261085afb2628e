/*
 * Holds only a logger named after the class and has no other members.
 */
package unnamed;

import java.util.logging.Logger;

public class LoggingHolder {
	private static final Logger logger = Logger.getLogger(LoggingHolder.class.getName());
}
