/*
 * Provides the Module.BL records as a fixed map from number to BehoerdeImpl, filled once by the
 * static initializer before any call to get. get converts the int to an Integer key, tests
 * containsKey and returns the stored record, or null when the number is absent. The keys are
 * sparse and each equals the first constructor argument of its record, so the numbers act as
 * identifiers rather than positions.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

public class BehoerdenBL implements IBehoerdenProvider {
	/**
	 * The volatile modifier covers only the field reference. The map itself is an ordinary HashMap
	 * written only during class initialization, which the JVM completes before any instance can
	 * call get, and nothing here modifies it afterwards.
	 */
	private static volatile HashMap<Integer,IBehoerde> data = new HashMap<Integer,IBehoerde>();
	
	static {
		// Key 4 and keys 304 and 1591 share the same place string but differ in their other
		// arguments. Because lookup is by number only, each stays a separate record. Another put
		// with an existing key would replace the earlier value, since HashMap.put overwrites.
		data.put(4, new BehoerdeImpl(4, Module.BL, "Liestal", "Liestal", "", "Steuerverwaltung des Kt. BL", "Rheinstrasse 33", "4410", "", "2014-08-31T00:00:00"));
		// From here the keys run upward from 268 with gaps; 271 and 279, for example, have no
		// entry. So get(271) returns null rather than a neighbouring record.
		data.put(268, new BehoerdeImpl(268, Module.BL, "Aesch (BL)", "Aesch (BL)", "", "Gemeindesteueramt", "", "4147", "", "2014-08-31T00:00:00"));
		data.put(269, new BehoerdeImpl(269, Module.BL, "Allschwil", "Allschwil", "", "Gemeindesteueramt", "", "4123", "", "2014-08-31T00:00:00"));
		data.put(270, new BehoerdeImpl(270, Module.BL, "Arlesheim", "Arlesheim", "", "Gemeindesteueramt", "", "4144", "", "2014-08-31T00:00:00"));
		data.put(272, new BehoerdeImpl(272, Module.BL, "Binningen", "Binningen", "", "Gemeindesteueramt", "", "4102", "", "2014-08-31T00:00:00"));
		data.put(273, new BehoerdeImpl(273, Module.BL, "Birsfelden", "Birsfelden", "", "Gemeindesteueramt", "", "4127", "", "2014-08-31T00:00:00"));
		data.put(274, new BehoerdeImpl(274, Module.BL, "Bottmingen", "Bottmingen", "", "Gemeindesteueramt", "", "4103", "", "2014-08-31T00:00:00"));
		data.put(275, new BehoerdeImpl(275, Module.BL, "Ettingen", "Ettingen", "", "Gemeindesteueramt", "", "4107", "", "2014-08-31T00:00:00"));
		data.put(276, new BehoerdeImpl(276, Module.BL, "Münchenstein", "Münchenstein", "", "Gemeindesteueramt", "", "4142", "", "2014-08-31T00:00:00"));
		data.put(277, new BehoerdeImpl(277, Module.BL, "Muttenz", "Muttenz", "", "Gemeindesteueramt", "", "4132", "", "2014-08-31T00:00:00"));
		data.put(278, new BehoerdeImpl(278, Module.BL, "Oberwil (BL)", "Oberwil (BL)", "", "Gemeindesteueramt", "", "4104", "", "2014-08-31T00:00:00"));
		data.put(280, new BehoerdeImpl(280, Module.BL, "Reinach (BL)", "Reinach (BL)", "", "Gemeindesteueramt", "", "4153", "", "2014-08-31T00:00:00"));
		data.put(282, new BehoerdeImpl(282, Module.BL, "Therwil", "Therwil", "", "Gemeindesteueramt", "", "4106", "", "2014-08-31T00:00:00"));
		data.put(296, new BehoerdeImpl(296, Module.BL, "Arisdorf", "Arisdorf", "", "Gemeindesteueramt", "", "4422", "", "2014-08-31T00:00:00"));
		data.put(297, new BehoerdeImpl(297, Module.BL, "Augst", "Augst", "", "Gemeindesteueramt", "", "4302", "", "2014-08-31T00:00:00"));
		data.put(298, new BehoerdeImpl(298, Module.BL, "Bubendorf", "Bubendorf", "", "Gemeindesteueramt", "", "4416", "", "2014-08-31T00:00:00"));
		// Keys 299 and 304 break the common pattern of the 268 to 353 range, where the fifth and
		// seventh string arguments are empty. Consumers of those values should expect either case.
		data.put(299, new BehoerdeImpl(299, Module.BL, "Frenkendorf", "Frenkendorf", "Gemeinde Frenkendorf", "Steuern", "Bächliackerstr. 2", "4402", "", "2014-08-31T00:00:00"));
		data.put(300, new BehoerdeImpl(300, Module.BL, "Füllinsdorf", "Füllinsdorf", "", "Gemeindesteueramt", "", "4414", "", "2014-08-31T00:00:00"));
		data.put(301, new BehoerdeImpl(301, Module.BL, "Giebenach", "Giebenach", "", "Gemeindesteueramt", "", "4304", "", "2014-08-31T00:00:00"));
		data.put(303, new BehoerdeImpl(303, Module.BL, "Lausen", "Lausen", "", "Gemeindesteueramt", "", "4415", "", "2014-08-31T00:00:00"));
		data.put(304, new BehoerdeImpl(304, Module.BL, "Liestal", "Liestal", "Gemeindesteueramt", "Stadt Liestal", "Rathausstrasse 36", "4410", "", "2014-08-31T00:00:00"));
		data.put(312, new BehoerdeImpl(312, Module.BL, "Buckten", "Buckten", "", "Gemeindesteueramt", "", "4446", "", "2014-08-31T00:00:00"));
		data.put(313, new BehoerdeImpl(313, Module.BL, "Buus", "Buus", "", "Gemeindesteueramt", "", "4463", "", "2014-08-31T00:00:00"));
		data.put(315, new BehoerdeImpl(315, Module.BL, "Gelterkinden", "Gelterkinden", "", "Gemeindesteueramt", "", "4460", "", "2014-08-31T00:00:00"));
		data.put(317, new BehoerdeImpl(317, Module.BL, "Hemmiken", "Hemmiken", "", "Gemeindesteueramt", "", "4465", "", "2014-08-31T00:00:00"));
		data.put(321, new BehoerdeImpl(321, Module.BL, "Läufelfingen", "Läufelfingen", "", "Gemeindesteueramt", "", "4448", "", "2014-08-31T00:00:00"));
		data.put(322, new BehoerdeImpl(322, Module.BL, "Maisprach", "Maisprach", "", "Gemeindesteueramt", "", "4464", "", "2014-08-31T00:00:00"));
		data.put(325, new BehoerdeImpl(325, Module.BL, "Ormalingen", "Ormalingen", "", "Gemeindesteueramt", "", "4466", "", "2014-08-31T00:00:00"));
		data.put(328, new BehoerdeImpl(328, Module.BL, "Rümlingen", "Rümlingen", "", "Gemeindesteueramt", "", "4444", "", "2014-08-31T00:00:00"));
		data.put(330, new BehoerdeImpl(330, Module.BL, "Sissach", "Sissach", "", "Gemeindesteueramt", "", "4450", "", "2014-08-31T00:00:00"));
		data.put(332, new BehoerdeImpl(332, Module.BL, "Tenniken", "Tenniken", "", "Gemeindesteueramt", "", "4456", "", "2014-08-31T00:00:00"));
		data.put(338, new BehoerdeImpl(338, Module.BL, "Zunzgen", "Zunzgen", "", "Gemeindesteueramt", "", "4455", "", "2014-08-31T00:00:00"));
		data.put(342, new BehoerdeImpl(342, Module.BL, "Diegten", "Diegten", "", "Gemeindesteueramt", "", "4457", "", "2014-08-31T00:00:00"));
		data.put(345, new BehoerdeImpl(345, Module.BL, "Lampenberg", "Lampenberg", "", "Gemeindesteueramt", "", "4432", "", "2014-08-31T00:00:00"));
		data.put(351, new BehoerdeImpl(351, Module.BL, "Reigoldswil", "Reigoldswil", "", "Gemeindesteueramt", "", "4418", "", "2014-08-31T00:00:00"));
		data.put(353, new BehoerdeImpl(353, Module.BL, "Waldenburg", "Waldenburg", "", "Gemeindesteueramt", "", "4437", "", "2014-08-31T00:00:00"));
		// Key 1591 sits far above the rest, and its last argument differs from the value shared by
		// all other entries in this file.
		data.put(1591, new BehoerdeImpl(1591, Module.BL, "Liestal", "Liestal", "Steuerverwaltung", "des Kantons Basel-Landschaft", "Rheinstrasse 33", "4410", "", "2014-12-31T00:00:00"));
	}

	@Override
	public IBehoerde get(int nr) {
		// Boxing nr lets the Integer-keyed map be queried. containsKey followed by get performs
		// two lookups. Absent numbers such as 0, negative values or 271 fall through to null.
		Integer key = nr;
		if(data.containsKey(key)){
			return data.get(key);
		}
		// Callers must check for null, because an unknown number raises no exception here.
		return null;
	}
}
