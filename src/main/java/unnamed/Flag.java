package unnamed;

import java.util.logging.Logger;

/**
 * Stateful binary indicator.
 * Defines simple API to init and check the flag.
 */
public final class Flag {

	private static final Logger LOGGER = Logger.getLogger( Flag.class.getName());

	boolean flag = false;


	public void set() {
		flag = true;
		}

	public boolean isSet() {
		return flag;
		}
	}
