package unnamed;

import java.util.logging.Logger;

/**
 * The logger shared by the security types.
 */
final class SecurityLog {

	static final Logger logger = Logger.getLogger(SecurityLog.class.getName());

	private SecurityLog() {
	}
}
