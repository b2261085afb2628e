/*
 * Maps numeric ids to authority records for the TI module, built once in a static initializer and
 * read by get. The table holds seven records, id 18 and the consecutive ids 1585 through 1590; any
 * other id returns null.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * This class encapsulates data for autorities in Canton TI
 */
public class BehoerdenTI implements IBehoerdenProvider {

	/**
	 * Filled only during class initialization and only read afterwards; the same map serves every
	 * instance.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {
		// Ids 18 and 1585 both use Bellinzona as the first place string but differ in the later
		// strings, so only the id tells them apart.
		data.put(Integer.valueOf(18), new com.beltavia.tax.data.BehoerdeImpl(18, com.beltavia.tax.components.interfaces.Module.TI, "Bellinzona", "Bellinzona", "Ufficio di tassazione delle persone guiridiche", "", "", "6501", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1585), new com.beltavia.tax.data.BehoerdeImpl(1585, com.beltavia.tax.components.interfaces.Module.TI, "Bellinzona", "Bellinzona", "", "Ufficio di tassazione di Bellinzona", "Via Campo Marzio 1", "6500", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1586), new com.beltavia.tax.data.BehoerdeImpl(1586, com.beltavia.tax.components.interfaces.Module.TI, "Biasca", "Biasca e Valli", "", "Ufficio di tassazione di Biasca", "Via S. Franscini", "6710", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1587), new com.beltavia.tax.data.BehoerdeImpl(1587, com.beltavia.tax.components.interfaces.Module.TI, "Locarno", "Locarno", "", "Ufficio di tassazione di Locarno", "Via Saleggi 16a", "6600", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1588), new com.beltavia.tax.data.BehoerdeImpl(1588, com.beltavia.tax.components.interfaces.Module.TI, "Lugano", "Lugano - Campagna", "", "Ufficio di tassazione di Lugano - Campagna", "Via Balestra 16", "6901", "", "2014-12-31T00:00:00"));
		// Ids 1588 and 1589 share the street and postal strings and differ only in their names;
		// separate ids keep both in the map.
		data.put(Integer.valueOf(1589), new com.beltavia.tax.data.BehoerdeImpl(1589, com.beltavia.tax.components.interfaces.Module.TI, "Lugano", "Lugano - Città", "", "Ufficio di tassazione di Lugano - Città", "Via Balestra 16", "6901", "", "2014-12-31T00:00:00"));
		data.put(Integer.valueOf(1590), new com.beltavia.tax.data.BehoerdeImpl(1590, com.beltavia.tax.components.interfaces.Module.TI, "Mendrisio", "Mendrisio", "", "Ufficio di tassazione di Mendrisio", "Casella Postale", "6850", "", "2014-12-31T00:00:00"));
	}


	/**
	 * Returns a Object which implements IBehoerde
	 * 
	 * @param id Id of the object
	 * 
	 * @return Object or null if no such id
	 */
	@Override
	public IBehoerde get(int id) {
		if (data.containsKey(id)) {
			return data.get(id);
		} else {
			// An id outside the seven keys, for example 1591, ends here; stored values are never
			// null, so null always marks an absent id.
			return null;
		}
	}

}
