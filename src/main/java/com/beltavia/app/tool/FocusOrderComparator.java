package com.beltavia.app.tool;

import java.util.Comparator;

import unnamed.Countable2;

class FocusOrderComparator  implements Comparator<Object> {

	/**
	 * Non-Countable2 objects sort before Countable2 ones. Countable2 objects are ordered by getFocusOrder()
	 * in ascending order.
	 */
	public int compare(Object x0, Object x1) {
		boolean x0C = x0 instanceof Countable2;
		boolean x1C = x1 instanceof Countable2;
		if(!x0C && x1C) return -1;
		if(x0C && !x1C) return +1;
		if(!x0C && !x1C) return 0;
		int c0 = ((Countable2)x0).getFocusOrder();
		int c1 = ((Countable2)x1).getFocusOrder();
		if(c0 < c1) return -1;
		if(c0 > c1) return +1;
		return 0;
	}
	
}
