/*
 * Holds the SH module's fixed table of 18 authority records keyed by integer id, following the
 * same pattern as the SG table. The static initializer fills the map once, and get afterwards only
 * reads it, returning the record for a known id or null.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenSH implements IBehoerdenProvider {

	/**
	 * The map is written only during class initialization, which the JVM finishes before get can
	 * run on another thread. The volatile modifier applies to the reference, not to the map
	 * contents.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {

		data.put(25, new BehoerdeImpl(25, Module.SH, "Schaffhausen", "Schaffhausen", "Kantonale Steuerverwaltung", "Abt. juristische Personen", "J.J. Wepfer-Strasse 6", "8200", "", "2014-12-31T00:00:00"));
		data.put(773, new BehoerdeImpl(773, Module.SH, "Gächlingen", "Gächlingen", "Gemeindeverwaltung", "Gächlingen", "Steuerkatasterführerin", "8214", "", "2014-12-31T00:00:00"));
		data.put(775, new BehoerdeImpl(775, Module.SH, "Löhningen", "Löhningen", "Gemeindeverwaltung", "Löhningen", "Herrengasse 23", "8224", "", "2014-12-31T00:00:00"));
		data.put(776, new BehoerdeImpl(776, Module.SH, "Neunkirch", "Neunkirch", "Steueramt", "Neunkirch", "", "8213", "", "2014-12-31T00:00:00"));
		data.put(786, new BehoerdeImpl(786, Module.SH, "Stetten (SH)", "Stetten (SH)", "Gemeindeverwaltung Stetten", "Steuerkatasterführerin", "Brämlenstrasse 2", "8234", "", "2014-12-31T00:00:00"));
		data.put(787, new BehoerdeImpl(787, Module.SH, "Thayngen", "Thayngen", "Steuerverwaltung der Gemeinde", "Thayngen", "", "8240", "", "2014-12-31T00:00:00"));
		data.put(789, new BehoerdeImpl(789, Module.SH, "Beringen", "Beringen", "Steuerverwaltung der Gemeinde", "Beringen", "Zelgstrasse 8", "8222", "", "2014-12-31T00:00:00"));
		data.put(790, new BehoerdeImpl(790, Module.SH, "Buchberg", "Buchberg", "Gemeindeverwaltung", "Buchberg", "Steuerkatasterführer", "8454", "", "2014-12-31T00:00:00"));
		data.put(794, new BehoerdeImpl(794, Module.SH, "Rüdlingen", "Rüdlingen", "Gemeindeverwaltung", "Rüdlingen", "Steuerkatasterführer", "8455", "", "2014-12-31T00:00:00"));
		data.put(795, new BehoerdeImpl(795, Module.SH, "Schaffhausen", "Schaffhausen", "Stadtverwaltung Schaffhausen", "Steuerverwaltung", "Stadthaus", "8200", "", "2014-12-31T00:00:00"));
		data.put(798, new BehoerdeImpl(798, Module.SH, "Siblingen", "Siblingen", "Gemeindeverwaltung", "Siblingen", "Steuerkatasterführerin", "8225", "", "2014-12-31T00:00:00"));
		data.put(800, new BehoerdeImpl(800, Module.SH, "Hemishofen", "Hemishofen", "Steuerverwaltung der Gemeinde", "Hemishofen", "Steuerkatasterführer", "8261", "", "2014-12-31T00:00:00"));
		data.put(801, new BehoerdeImpl(801, Module.SH, "Ramsen", "Ramsen", "Gemeindeverwaltung Ramsen", "Zentralverwaltung Steuern", "Hauptstrasse 259", "8262", "", "2014-12-31T00:00:00"));
		data.put(802, new BehoerdeImpl(802, Module.SH, "Stein am Rhein", "Stein am Rhein", "Steuerverwaltung der Gemeinde", "Stein am Rhein", "Rathaus", "8260", "", "2014-12-31T00:00:00"));
		data.put(803, new BehoerdeImpl(803, Module.SH, "Hallau", "Hallau", "Steuerverwaltung der Gemeinde", "Hallau", "Hauptstrasse 45", "8215", "", "2014-12-31T00:00:00"));
		// Keys 803 and 804 share the third string argument, as do keys 25, 795 and 1645. The map
		// is indexed only by key, so a shared name never makes two records collide.
		data.put(804, new BehoerdeImpl(804, Module.SH, "Hallau", "Oberhallau", "Steueramt", "Oberhallau", "Hauptstrasse 45", "8215", "", "2014-12-31T00:00:00"));
		data.put(806, new BehoerdeImpl(806, Module.SH, "Wilchingen", "Wilchingen", "Steuerverwaltung der Gemeinde", "Wilchingen", "", "8217", "", "2014-12-31T00:00:00"));
		data.put(1645, new BehoerdeImpl(1645, Module.SH, "Schaffhausen", "Schaffhausen (nat)", "Kantonale Steuerverwaltung", "Abt. natürliche Personen", "J.J. Wepfer-Strasse 6", "8200", "", "2014-12-31T00:00:00"));

	}

	@Override
	public IBehoerde get(int id) {
		// Autoboxes the id. For example, get(774) misses because the keys jump from 773 to 775, so
		// the method returns null.
		Integer key = id;
		if (data.containsKey(key)){
			// No stored value is null, so a key that is present always yields a record.
			return data.get(key);
		}else {
			// An id held only by the SG table, such as 24, also ends up here.
			return null;
		}
	}

}
