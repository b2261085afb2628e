package com.beltavia.app.tool;

import java.util.Comparator;

import unnamed.FocusOrdered;

class FocusOrderComparator  implements Comparator<Object> {

	/**
	 * Non-FocusOrdered objects sort before FocusOrdered ones. FocusOrdered objects are ordered by getFocusOrder()
	 * in ascending order.
	 */
	public int compare(Object x0, Object x1) {
		boolean x0C = x0 instanceof FocusOrdered;
		boolean x1C = x1 instanceof FocusOrdered;
		if(!x0C && x1C) return -1;
		if(x0C && !x1C) return +1;
		if(!x0C && !x1C) return 0;
		int c0 = ((FocusOrdered)x0).getFocusOrder();
		int c1 = ((FocusOrdered)x1).getFocusOrder();
		if(c0 < c1) return -1;
		if(c0 > c1) return +1;
		return 0;
	}
	
}
