/*
 * Redirects one index to another and leaves every other index unchanged; the constructor takes
 * 1-based positions and stores them 0-based.
 */
package com.beltavia.app.tool;

import java.util.logging.Logger;

import unnamed.IndexMapper;

public class IndexRemapper implements IndexMapper {
	private static final Logger logger = Logger.getLogger(IndexRemapper.class.getName());

	private int from;

	private int to;

	public IndexRemapper(int aFrom, int aTo) {
		from = aFrom - 1;
		to = aTo - 1;
	}

	@Override
	public int mapIndex(int aIndex) {
		// new IndexRemapper(3, 5) maps 2 to 4, while 4 still maps to 4: one way, not a swap.
		if (aIndex == from) {
			return to;
		}
		return aIndex;
	}

}
