package com.beltavia.tm.model.CH;

/**
 * List-like container; createNew makes an element that matches the implementation.
 */
public interface IFehlendeUnterlagen {
	int size();
	IFehlendeUnterlage get(int i);
	boolean add(IFehlendeUnterlage obj);
	void add(int index, IFehlendeUnterlage obj);
	IFehlendeUnterlage remove(int index);
	void clear();
	IFehlendeUnterlage createNew();
	
	/**
	 * Erzeugt ein Klone des Interfaces
	 * @return	Das Dup
	 */
	Object clone();
}
