package com.beltavia.app.tool;

import java.util.logging.Logger;

/**
 * Feature switch; the feature is currently turned off.
 */
public final class FeatureFlags {
	private final static Logger logger = Logger.getLogger(FeatureFlags.class.getName());

	public static boolean isFeatureEnabled() {
		// Always false; every caller takes the feature-disabled path.
		return false;
	}

}
