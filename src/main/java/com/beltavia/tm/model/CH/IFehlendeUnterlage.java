package com.beltavia.tm.model.CH;

/**
 * One missing document entry; mutable, so use clone before sharing a copy.
 */
public interface IFehlendeUnterlage {
	String getText();
	void setText(String text);
	
	String getCategory();
	void setCategory(String category);

	boolean isReceived();
	void setReceived(boolean received);

	/**
	 * Erzeugt ein Klone des Interfaces
	 * @return	Das Dup
	 */
	Object clone();
}
