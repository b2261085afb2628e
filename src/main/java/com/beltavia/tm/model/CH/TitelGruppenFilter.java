package com.beltavia.tm.model.CH;

/**
 * Passed to the price-list queries to limit which title groups they return.
 */
public enum TitelGruppenFilter {
	/** 
	 * Alle TitelGruppen erlaubt.
	 */
	Alle,
	/**
	 * Nur Schweizer TitelGruppen sind erlaubt.
	 */
	NurCH,
	/**
	 * Nur auslaendische TitelGruppen sind erlaubt (ohne die der USA).
	 */
	NurAuslaendisische,
	/**
	 * Nur auslaendische TitelGruppen der USA sind erlaubt.
	 */
	NurUS
	
}
