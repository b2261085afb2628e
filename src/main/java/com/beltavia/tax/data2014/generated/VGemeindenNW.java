/*
 * Holds a fixed table of Module.NW municipality records behind the IVGemeindeProvider lookups,
 * built the same way as VGemeindenNE. A static initializer fills one shared HashMap keyed by each
 * VGemeindeImpl's first constructor argument; getVGemeinde reads a single entry, and getVGemeinden
 * returns a freshly sorted copy of all of them. The map is only written during class
 * initialization.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VGemeindenNW  implements IVGemeindeProvider{

	/**
	 * Shared by all instances and filled once by the static block; it ends up with sixteen
	 * entries, since no key repeats.
	 */
	private static volatile HashMap<Integer,IVGemeinde> vgemeinden = new HashMap<Integer,IVGemeinde>();

	static {

		// All sixteen entries pass 39 as the third argument and 16 where every VGemeindenNE entry
		// passes 1650, so those values do not distinguish records within this table.
		vgemeinden.put(528,new VGemeindeImpl(528, Module.NW, 39, "Beckenried", "Gemeindesteueramt", "Emmetterstrasse 3", "Postfach 69", "6375", "Beckenried", 1501, 670, 670, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(529,new VGemeindeImpl(529, Module.NW, 39, "Buochs", "", "Steuerverwaltung Buochs", "Beckenriederstrasse 9", "6374", "Buochs", 1502, 671, 671, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(530,new VGemeindeImpl(530, Module.NW, 39, "Dallenwil", "", "Steueramt Dallenwil", "Stettlistrasse 1a", "6383", "Dallenwil", 1503, 672, 672, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(531,new VGemeindeImpl(531, Module.NW, 39, "Emmetten", "", "Steuerverwaltung Emmetten", "Hinterhostattstrasse 6", "6376", "Emmetten", 1504, 673, 673, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(532,new VGemeindeImpl(532, Module.NW, 39, "Ennetbürgen", "Gemeindesteueramt", "Friedenstrasse 6", "Postfach 462", "6373", "Ennetbürgen", 1505, 674, 674, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(533,new VGemeindeImpl(533, Module.NW, 39, "Ennetmoos", "", "Steueramt Ennetmoos", "Stanserstrasse 2", "6372", "Ennetmoos", 1506, 675, 675, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(534,new VGemeindeImpl(534, Module.NW, 39, "Hergiswil", "", "Steueramt Hergiswil", "Seestrasse 65", "6052", "Hergiswil", 1507, 676, 676, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(535,new VGemeindeImpl(535, Module.NW, 39, "Oberdorf", "", "Steuerverwaltung Oberdorf", "Schulhausstrasse 19", "6370", "Oberdorf", 1508, 677, 677, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(536,new VGemeindeImpl(536, Module.NW, 39, "Stans", "Steueramt", "Stansstaderstrasse 18", "Postfach 442", "6371", "Stans", 1509, 678, 678, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(537,new VGemeindeImpl(537, Module.NW, 39, "Stansstad", "Steuerverwaltung Stansstad", "Achereggstrasse 1", "Postfach 463", "6362", "Stansstad", 1510, 679, 679, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(538,new VGemeindeImpl(538, Module.NW, 39, "Wolfenschiessen", "", "Steuerverwaltung Wolfenschiessen", "Hauptstrasse 20", "6386", "Wolfenschiessen", 1511, 680, 680, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		// Keys 2996 to 3007 reuse the numeric and office arguments of an earlier key: 2996 matches
		// 532, 3004 matches 535, 3005 and 3006 match 537, and 3007 matches 538. They differ only
		// in key, name and locality text, and each key still maps to its own separate object.
		vgemeinden.put(2996,new VGemeindeImpl(2996, Module.NW, 39, "Ennetbürgen-Obbürgen", "Gemeindesteueramt", "Friedenstrasse 6", "Postfach 462", "6373", "Ennetbürgen-Obbürgen", 1505, 674, 674, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(3004,new VGemeindeImpl(3004, Module.NW, 39, "Oberdorf-Büren", "", "Steuerverwaltung Oberdorf", "Schulhausstrasse 19", "6370", "Oberdorf-Büren", 1508, 677, 677, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(3005,new VGemeindeImpl(3005, Module.NW, 39, "Stansstad-Kehrsiten", "Steuerverwaltung Stansstad", "Achereggstrasse 1", "Postfach 463", "6362", "Stansstad-Kehrsiten", 1510, 679, 679, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(3006,new VGemeindeImpl(3006, Module.NW, 39, "Stansstad-Obbürgen", "Steuerverwaltung Stansstad", "Achereggstrasse 1", "Postfach 463", "6362", "Stansstad-Obbürgen", 1510, 679, 679, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));

		vgemeinden.put(3007,new VGemeindeImpl(3007, Module.NW, 39, "Wolfenschiessen-Oberrickenbach", "", "Steuerverwaltung Wolfenschiessen", "Hauptstrasse 20", "6386", "Wolfenschiessen-Oberrickenbach", 1511, 680, 680, 16, 0, 0, 0.0, WGemeindenNW.class, GemeindeSteuerFuesseNW.class));


	}

	@Override
	public IVGemeinde getVGemeinde(int id) {
		// Returns null for any id outside the sixteen keys, for example 539 or 2997.
		return vgemeinden.get(id);
	}

	public List<IVGemeinde> getVGemeinden() {
		// The new ArrayList decouples the result from the map, so a caller reordering or trimming
		// it leaves later calls unaffected.
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		// Collections.sort is stable, so any entries the comparator ranks equal keep the arbitrary
		// order they had from the map's iteration.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}

}
