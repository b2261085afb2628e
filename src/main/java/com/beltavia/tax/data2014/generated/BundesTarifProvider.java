package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.ITarifProvider;

import java.util.Hashtable;

/**
 * This provider provides access to tariff implementations for the year 2014
 */
public class BundesTarifProvider implements ITarifProvider {

	/**
	 * Hashtable does not allow null keys, so a Tarif.fromId call that returned null would make its
	 * put throw during class initialisation.
	 */
	private static volatile Hashtable<Tarif, ITarif> tariffe = new Hashtable<Tarif, ITarif>();

	static {
		// Only the ids 1, 2, 9, 11, 20 and 22 get an implementation; any other tariff type finds
		// nothing in the table.
		tariffe.put(Tarif.fromId(1), new com.beltavia.tax.data2014.generated.BundesTarif_1());
		tariffe.put(Tarif.fromId(2), new com.beltavia.tax.data2014.generated.BundesTarif_2());
		tariffe.put(Tarif.fromId(9), new com.beltavia.tax.data2014.generated.BundesTarif_9());
		tariffe.put(Tarif.fromId(11), new com.beltavia.tax.data2014.generated.BundesTarif_11());
		tariffe.put(Tarif.fromId(20), new com.beltavia.tax.data2014.generated.BundesTarif_20());
		tariffe.put(Tarif.fromId(22), new com.beltavia.tax.data2014.generated.BundesTarif_22());
	}

	/**
	 * Access to a tariffs implementation
	 * @param tariffType tariffs type
	 * @return tariffs implementation as object which implements ITarif
	 */
	public ITarif getTarif(com.beltavia.tax.components.interfaces.Tarif tariffType) {
		// Returns null for a tariff type missing from the table, and throws NullPointerException
		// when tariffType is null, because Hashtable rejects null keys.
		return tariffe.get(tariffType);
	}

}
