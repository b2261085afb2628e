package unnamed;

import java.util.logging.Logger;

/**
 * Implements a simple data container that transports values between different forms.
 */
public class ResultHolder {

	private static final Logger logger = Logger.getLogger(ResultHolder.class.getName());

	/**
	 * These three fields are never set here, so the getters return null unless set by other means.
	 */
	private FractionValue primary;

	private FractionValue secondary;

	private FractionValue summary;

	/** Returns the value linked to the D1 field nr013 and the D3 field nr007. */
	FractionValue getPrimary() {
		return primary;
	}

	/** Returns the value linked to the D1 field nr014 and the D3 field nr008. */
	FractionValue getSecondary() {
		return secondary;
	}

	/** Returns the value linked to the D1 field nr015. */
	public AbstractValue getSummary() {
		return summary;
	}

}
