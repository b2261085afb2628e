/*
 * Holds the Module.BE records keyed 31 to 35 in a static map that is filled once when the class
 * initializes. get boxes the requested int, checks the map and returns the matching record or
 * null. Each key equals the first argument passed to its BehoerdeImpl, so a lookup by that number
 * finds the record.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenBE implements IBehoerdenProvider {
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		data.put(31, new BehoerdeImpl(31, Module.BE, "Bern", "Mittelland", "Steuerverwaltung des Kantons Bern", "Dienstleistungszentrum Mittelland", "Brünnenstrasse 66, Postfach 8334", "3001", "", "2014-11-15T00:00:00"));
		data.put(32, new BehoerdeImpl(32, Module.BE, "Thun", "Oberland", "Steuerverwaltung des Kantons Bern", "Dienstleistungszentrum Oberland", "Allmendstrasse 18", "3602", "", "2014-11-15T00:00:00"));
		data.put(33, new BehoerdeImpl(33, Module.BE, "Biel", "Seeland", "Steuerverwaltung des Kantons Bern", "Dienstleistungszentrum Seeland", "Bahnhofplatz 10", "2501", "", "2014-11-15T00:00:00"));
		data.put(34, new BehoerdeImpl(34, Module.BE, "Burgdorf", "Emmental-Oberaargau", "Steuerverwaltung des Kantons Bern", "Dienstleistungszentrum Emmental-Oberaargau", "Dunantstrasse 5", "3400", "", "2014-11-15T00:00:00"));
		// Key 35 carries French strings while 31 to 34 carry German ones. The map does not tell
		// them apart by language; only the number selects the record.
		data.put(35, new BehoerdeImpl(35, Module.BE, "Moutier", "Jura bernois", "Intendance des impôts du canton de Berne", "Autorité de taxation du Jura bernois", "Rue du Château 30c", "2740", "", "2014-11-15T00:00:00"));
	}

	@Override
	public IBehoerde get(int nr) {
		Integer key = nr;
		if(data.containsKey(key)){
			return data.get(key);
		}
		return null;
	}
}
