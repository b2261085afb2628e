package unnamed;

import java.util.logging.Logger;

/**
 * Exception to be thrown if an upgrade has failed.
 */
public class UpgradeFailedException extends Exception {
	/**
	 * detachScope raises this to trigger the session's upgrade loop.
	 */
	private static final Logger LOG = Logger.getLogger(UpgradeFailedException.class.getName());

	public UpgradeFailedException(String msg) {
		super(msg);
	}
}
