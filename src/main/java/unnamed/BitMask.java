/*
 * Tests whether a mask and a flag share any set bit, e.g. 6 and 2 give true.
 */
package unnamed;

import java.util.logging.Logger;

public final class BitMask {

	private static final Logger logger = Logger.getLogger(BitMask.class.getName());

	public static boolean hasFlag(final int mask, final int flag) {
		return (flag & mask) != 0;
	}
}
