/*
 * Keeps elements in comparator order as they are added. add inserts at the binary-search position,
 * and addAll either inserts one by one or appends and re-sorts. Only these two methods keep the
 * order; other LinkedList mutators, such as add(int, T) or set, put elements where told.
 */
package com.beltavia.app.tool;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.logging.Logger;

public class SortedList<T> extends LinkedList<T> {
	private static final Logger logger = Logger.getLogger(SortedList.class.getName());

	private Comparator<? super T> comparator = null;

	public SortedList(Comparator<? super T> aComparator) {
		this.comparator = aComparator;
	}

	@Override
	public boolean add(T aObj) {
		int ix = Collections.binarySearch(this, aObj, comparator);
		// A miss returns -(insertion point)-1; e.g. adding 4 to [1,3,5] gives -3, so 4 goes in at
		// 2. A hit inserts at the equal element's position.
		super.add(ix > -1 ? ix : -ix - 1, aObj);
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends T> aList) {
		// Returns false only when aList is empty.
		boolean res = false;
		// larger collections are appended and then sorted once
		if (aList.size() > 4) {
			res = super.addAll(aList);
			Collections.sort(this, comparator);
		} else {
			for (Object o : aList) {
				@SuppressWarnings("unchecked")
				T item = (T) o;
				res |= add(item);
			}
		}
		return res;
	}
}
