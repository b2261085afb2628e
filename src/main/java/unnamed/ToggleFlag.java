package unnamed;

import java.util.logging.Logger;

/**
 * A plain mutable boolean that starts as false.
 */
public class ToggleFlag  {

	private static final Logger logger = Logger.getLogger(ToggleFlag.class.getName());

	private boolean flag = false;

	public ToggleFlag() {
		super();
	}

	public boolean isSet() {
		return flag;
	}

	/**
	 * Sets the flag value.
	 * <p>
	 */
	public void setFlag(boolean value) {
			flag = value;
	}

	/**
	 * Resets the flag value.
	 */
	public void reset() {
		flag = false;
	}
}
