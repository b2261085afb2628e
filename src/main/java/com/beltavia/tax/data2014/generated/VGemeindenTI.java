/*
 * Holds a fixed set of VGemeindeImpl records, built once by the static initializer, and serves
 * them through two read paths: a single lookup by integer code, and a copy of all records sorted
 * by name. Both methods read the same static map, so they hand out the same record objects, and
 * neither method writes to it. Every record gets the same module constant, the same run of 18, 0,
 * 0, 0 and the same two class references. Records differ only in code, third argument, names,
 * office strings, postcode, second code and the repeated number pair. No call order is needed,
 * because the map is complete once class initialization has finished.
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

/**
 * Lookup table of Ticino entries, keyed by the code passed to getVGemeinde. The table is filled
 * once in the static initializer and never changed by this class afterwards.
 */
public class VGemeindenTI implements IVGemeindeProvider {
	/**
	 * Returns null for any code that the static block never puts, because HashMap.get yields null
	 * on a miss. For example, 1821 falls between the keys 1820 and 1822 and finds nothing, so
	 * callers must check the result before using it. A hit returns the stored record object
	 * itself, the same one that every other caller receives.
	 */
	@Override
	public IVGemeinde getVGemeinde(int veranlagungsCode) {
		// The int argument is autoboxed to Integer for the lookup. This matches the Integer keys
		// that put stores, so equal codes find the same entry.
		return vgemeinden.get(veranlagungsCode);
	}

	/**
	 * Builds a new list on every call. Callers may sort or modify the result without touching the
	 * shared map, but the IVGemeinde objects in it are the same instances that getVGemeinde
	 * returns.
	 */
	public List<IVGemeinde> getVGemeinden() {
		// HashMap.values() has no defined order, so the copy must be sorted before it is returned.
		List<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());

		// Orders the list by name. Names are unique in this table, including the three "Terre di
		// Pedemonte (...)" entries that differ only in their suffix, so the order is stable from
		// call to call.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		// The sort has already run in place on the private copy, so the map's values view is left
		// as it was. The comparator is built anew on each call and keeps nothing between calls, so
		// concurrent callers each sort their own list.
		return retval;
	}

	/**
	 * The map is filled during class initialization, and the JVM makes it visible to every thread
	 * that uses the class afterwards. It is not synchronized, so nothing may add to it after
	 * startup while other threads read it.
	 */
	private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();

	static {
		// Each key must equal the first constructor argument, so that getVGemeinde(code) returns
		// the entry whose own code is that value. A repeated key would silently replace the
		// earlier entry, because put overwrites without error. Entries addressed "An das" /
		// "Gemeindesteueramt" carry an empty street string, while the others carry a street
		// address.
		vgemeinden.put(1811, new VGemeindeImpl(1811, Module.TI,126,"Arbedo-Castione","An das","Gemeindesteueramt","","6517", "Arbedo-Castione", 5001, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The arguments after the second code repeat on every line: the pair is always two
				// equal numbers, then 18, 0, 0, 0 and the two class references. Only the code, the
				// third argument, the two names, the three office strings, the postcode and the
				// second code vary. The name argument and the later place-name argument hold the
				// same string on every line.
				vgemeinden.put(1812, new VGemeindeImpl(1812, Module.TI,126,"Bellinzona","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6500", "Bellinzona", 5002, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// From 1811 to 1829 the second code is the key plus 3190. For example, 1813 gives
				// 1813 + 3190 = 5003, and the last entry of the group, 1829, gives 5019.
				vgemeinden.put(1813, new VGemeindeImpl(1813, Module.TI,126,"Cadenazzo","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6593", "Cadenazzo", 5003, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1814, new VGemeindeImpl(1814, Module.TI,126,"Camorino","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6528", "Camorino", 5004, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1815, new VGemeindeImpl(1815, Module.TI,126,"Giubiasco","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6512", "Giubiasco", 5005, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1816, new VGemeindeImpl(1816, Module.TI,126,"Gnosca","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6525", "Gnosca", 5006, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Every entry from 1812 to 1825 uses the same three office strings and the pair
				// 1585,1585. Changing one of them here does not change the others, because each
				// line builds its own record.
				vgemeinden.put(1817, new VGemeindeImpl(1817, Module.TI,126,"Gorduno","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6518", "Gorduno", 5007, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1818, new VGemeindeImpl(1818, Module.TI,126,"Gudo","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6515", "Gudo", 5008, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1819, new VGemeindeImpl(1819, Module.TI,126,"Isone","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6810", "Isone", 5009, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1820, new VGemeindeImpl(1820, Module.TI,126,"Lumino","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6533", "Lumino", 5010, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Key 1821 is skipped, so getVGemeinde(1821) returns null. The second code skips
				// 5011 in step, so the +3190 offset still holds for 1822 and gives 5012.
				vgemeinden.put(1822, new VGemeindeImpl(1822, Module.TI,126,"Moleno","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6524", "Moleno", 5012, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1823, new VGemeindeImpl(1823, Module.TI,126,"Monte Carasso","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6513", "Monte Carasso", 5013, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1824, new VGemeindeImpl(1824, Module.TI,126,"Pianezzo","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6582", "Pianezzo", 5014, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1825, new VGemeindeImpl(1825, Module.TI,126,"Preonzo","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6523", "Preonzo", 5015, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Like 1811, this entry uses the "An das" / "Gemeindesteueramt" form with an empty
				// street, unlike its Bellinzona neighbours.
				vgemeinden.put(1827, new VGemeindeImpl(1827, Module.TI,126,"Sant'Antonino","An das","Gemeindesteueramt","","6592", "Sant'Antonino", 5017, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The name here differs from the 1827 entry by just a few letters, so callers that
				// look entries up by name must compare whole strings, not prefixes. This line also
				// uses the empty-street form while keeping the 126 and 1585,1585 values of its
				// group.
				vgemeinden.put(1828, new VGemeindeImpl(1828, Module.TI,126,"Sant'Antonio","An das","Gemeindesteueramt","","6583", "Sant'Antonio", 5018, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Key 1826 is absent as well, as is second code 5016, so the offset stays intact
				// up to this entry. Only 1888, far below, carries 1585,1585 again after this group
				// ends.
				vgemeinden.put(1829, new VGemeindeImpl(1829, Module.TI,126,"Sementina","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6514", "Sementina", 5019, 1585,1585, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The third argument changes to 127 and the pair to 1586,1586, together with the
				// Biasca office strings. The +3190 offset no longer holds: 1831 gives 5049, which
				// is 3218 above the key, so the second code has to be read from this table rather
				// than computed.
				vgemeinden.put(1831, new VGemeindeImpl(1831, Module.TI,127,"Blenio","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6720", "Blenio", 5049, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1839, new VGemeindeImpl(1839, Module.TI,127,"Serravalle","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6721", "Serravalle", 5050, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// From 1847 to 1867 the third argument is 128 while the pair stays 1586,1586.
				// Groups 127, 128 and later 132 therefore share a single pair value, and the third
				// argument cannot be recovered from the pair.
				vgemeinden.put(1847, new VGemeindeImpl(1847, Module.TI,128,"Airolo","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6780", "Airolo", 5061, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1849, new VGemeindeImpl(1849, Module.TI,128,"Bedretto","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6781", "Bedretto", 5063, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry switches to the empty-street office strings but keeps the 128 and
				// 1586,1586 of its neighbours. Its numbers follow the group, and only its three
				// office strings differ.
				vgemeinden.put(1850, new VGemeindeImpl(1850, Module.TI,128,"Bodio","An das","Gemeindesteueramt","","6743", "Bodio", 5064, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1857, new VGemeindeImpl(1857, Module.TI,128,"Dalpe","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6774", "Dalpe", 5071, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1858, new VGemeindeImpl(1858, Module.TI,128,"Faido","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6760", "Faido", 5072, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1859, new VGemeindeImpl(1859, Module.TI,128,"Giornico","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6745", "Giornico", 5073, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1862, new VGemeindeImpl(1862, Module.TI,128,"Personico","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6744", "Personico", 5076, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1863, new VGemeindeImpl(1863, Module.TI,128,"Pollegio","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6742", "Pollegio", 5077, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Both name arguments keep the parenthesised suffix, so this entry's name is the
				// whole string including the brackets. A search on the bare word before the
				// bracket would not match it exactly.
				vgemeinden.put(1864, new VGemeindeImpl(1864, Module.TI,128,"Prato (Leventina)","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6773", "Prato (Leventina)", 5078, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1865, new VGemeindeImpl(1865, Module.TI,128,"Quinto","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6777", "Quinto", 5079, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1867, new VGemeindeImpl(1867, Module.TI,128,"Sobrio","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6749", "Sobrio", 5081, 1586,1586, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// From 1868 the third argument is 129 and the pair is 1587,1587, with the Locarno
				// office strings. Group 129 also takes in the high key 3274 at the end of the
				// block, and group 133 from 2028 reuses the same pair.
				vgemeinden.put(1868, new VGemeindeImpl(1868, Module.TI,129,"Ascona","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6612", "Ascona", 5091, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This name and the one on the next line share their leading word and differ only
				// after it. Matching on a prefix would therefore return both entries, and the key
				// keeps them apart.
				vgemeinden.put(1870, new VGemeindeImpl(1870, Module.TI,129,"Brione (Verzasca)","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6634", "Brione (Verzasca)", 5095, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1871, new VGemeindeImpl(1871, Module.TI,129,"Brione sopra Minusio","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6645", "Brione sopra Minusio", 5096, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1872, new VGemeindeImpl(1872, Module.TI,129,"Brissago","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6614", "Brissago", 5097, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The value 5396 appears here and again in 1900 and 1903. The map key is the first
				// argument, so the three "Terre di Pedemonte" entries remain separate even though
				// they share this field.
				vgemeinden.put(1874, new VGemeindeImpl(1874, Module.TI,129,"Terre di Pedemonte (Cavigliano)","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6654", "Terre di Pedemonte (Cavigliano)", 5396, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1876, new VGemeindeImpl(1876, Module.TI,129,"Corippo","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6631", "Corippo", 5102, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Second code 5138 is out of step with its neighbours: 1876 gives 5102 and 1878
				// gives 5105. The value cannot be computed from the key and has to come from this
				// table.
				vgemeinden.put(1877, new VGemeindeImpl(1877, Module.TI,129,"Cugnasco-Gerra","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6516", "Cugnasco-Gerra", 5138, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1878, new VGemeindeImpl(1878, Module.TI,129,"Frasco","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6636", "Frasco", 5105, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1881, new VGemeindeImpl(1881, Module.TI,129,"Gordola","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6596", "Gordola", 5108, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Gresso carries the same postcode string as Mosogno (1891). Postcodes repeat in
				// this table, so they cannot stand in for the key.
				vgemeinden.put(1882, new VGemeindeImpl(1882, Module.TI,129,"Gresso","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6611", "Gresso", 5109, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1885, new VGemeindeImpl(1885, Module.TI,129,"Lavertezzo","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6633", "Lavertezzo", 5112, 1587,1587, 18, 0, 0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// From this line onward the arguments lose the space after each comma. Only the
				// layout changes, and the number and order of arguments match the lines above.
				// Locarno and Muralto (1892) also share a postcode string.
				vgemeinden.put(1886, new VGemeindeImpl(1886, Module.TI,129,"Locarno","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6600", "Locarno", 5113,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1887, new VGemeindeImpl(1887,Module.TI,129,"Losone","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6616", "Losone", 5115,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry has the same third argument (129) as the Locarno group around it, but
				// its address and its following pair of numbers (1585,1585) match the Bellinzona
				// entries.
				vgemeinden.put(1888, new VGemeindeImpl(1888,Module.TI,129,"Gambarogno","Bellinzona","Ufficio Circondariale di Tassazione","Via Campo Marzio I","6573", "Gambarogno", 5398, 1585,1585,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The Locarno run goes back to the 1587,1587 pair right after the 1888 entry. That
				// entry is the only 129 entry carrying 1585,1585.
				vgemeinden.put(1889, new VGemeindeImpl(1889,Module.TI,129,"Mergoscia","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6647", "Mergoscia", 5117,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1890, new VGemeindeImpl(1890,Module.TI,129,"Minusio","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6648", "Minusio", 5118,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1891, new VGemeindeImpl(1891,Module.TI,129,"Mosogno","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6611", "Mosogno", 5119,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1892, new VGemeindeImpl(1892,Module.TI,129,"Muralto","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6600", "Muralto", 5120,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1893, new VGemeindeImpl(1893,Module.TI,129,"Orselina","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6644", "Orselina", 5121,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The second code keeps rising with the key through this stretch, but with gaps:
				// 1893 gives 5121 and 1896 gives 5125. The two sequences cannot be mapped by a
				// fixed offset.
				vgemeinden.put(1896, new VGemeindeImpl(1896,Module.TI,129,"Ronco sopra Ascona","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6622", "Ronco sopra Ascona", 5125,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1899, new VGemeindeImpl(1899,Module.TI,129,"Sonogno","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6637", "Sonogno", 5129,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry shares the value 5396 with 1874 and 1903. Lookups by code still
				// return distinct objects.
				vgemeinden.put(1900, new VGemeindeImpl(1900,Module.TI,129,"Terre di Pedemonte (Tegna)","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6652", "Terre di Pedemonte (Tegna)", 5396,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This is an empty-street entry inside group 129. It keeps 1587,1587 like its
				// Locarno neighbours, so the pair follows the group here and not the office
				// strings.
				vgemeinden.put(1901, new VGemeindeImpl(1901,Module.TI,129,"Tenero-Contra","An das","Gemeindesteueramt","","6598", "Tenero-Contra", 5131,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1902, new VGemeindeImpl(1902,Module.TI,129,"Vergeletto","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6664", "Vergeletto", 5132,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The three Terre di Pedemonte entries share their second code but carry three
				// different postcode strings. Grouping by postcode splits them, while grouping by
				// the second code joins them.
				vgemeinden.put(1903, new VGemeindeImpl(1903,Module.TI,129,"Terre di Pedemonte (Verscio)","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6653", "Terre di Pedemonte (Verscio)", 5396,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1905, new VGemeindeImpl(1905,Module.TI,129,"Vogorno","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6632", "Vogorno", 5135,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry and 1907 are two empty-street entries in a row that close group 129.
				// Keys 1906 and 1907 map to 5136 and 5137, one apart just as the keys are.
				vgemeinden.put(1906, new VGemeindeImpl(1906,Module.TI,129,"Onsernone","An das","Gemeindesteueramt","","6663", "Onsernone", 5136,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1907, new VGemeindeImpl(1907,Module.TI,129,"Isorno","An das","Gemeindesteueramt","","6661", "Isorno", 5137,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The third argument changes to 130, the group with the widest mix of office
				// strings. It contains Lugano-Campagna entries with 1588,1588, Lugano-Città
				// entries with 1589,1589 or 1588,1588, Mendrisio entries with 1590,1590, and
				// empty-street entries with 1588 or 1589.
				vgemeinden.put(1908, new VGemeindeImpl(1908,Module.TI,130,"Agno","Lugano","Lugano-Campagna","Via E. Bossi 2a","6982", "Agno", 5141,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1910, new VGemeindeImpl(1910,Module.TI,130,"Aranno","Lugano","Lugano-Campagna","Via E. Bossi 2a","6994", "Aranno", 5143,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry keeps 130 but uses the Mendrisio office strings and the pair
				// 1590,1590, which is the same pair that group 131 uses from 1995. Within group
				// 130 the pair follows the office strings, not the third argument.
				vgemeinden.put(1911, new VGemeindeImpl(1911,Module.TI,130,"Arogno","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6822", "Arogno", 5144,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1913, new VGemeindeImpl(1913,Module.TI,130,"Astano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6999", "Astano", 5146,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1915, new VGemeindeImpl(1915,Module.TI,130,"Bedano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6930", "Bedano", 5148,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1916, new VGemeindeImpl(1916,Module.TI,130,"Bedigliora","Lugano","Lugano-Campagna","Via E. Bossi 2a","6981", "Bedigliora", 5149,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1918, new VGemeindeImpl(1918,Module.TI,130,"Bioggio","Lugano","Lugano-Campagna","Via E. Bossi 2a","6934", "Bioggio", 5151,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry is another Mendrisio-office entry inside group 130, with 1590,1590,
				// placed between Lugano-Campagna keys. The table is ordered by key, not by office.
				vgemeinden.put(1920, new VGemeindeImpl(1920,Module.TI,130,"Bissone","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6816", "Bissone", 5154,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1925, new VGemeindeImpl(1925,Module.TI,130,"Brusino Arsizio","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6827", "Brusino Arsizio", 5160,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1926, new VGemeindeImpl(1926,Module.TI,130,"Cademario","Lugano","Lugano-Campagna","Via E. Bossi 2a","6936", "Cademario", 5161,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Cadempino and Lamone (1951) share a postcode string, which is a further case
				// where the postcode does not identify one entry.
				vgemeinden.put(1927, new VGemeindeImpl(1927,Module.TI,130,"Cadempino","Lugano","Lugano-Campagna","Via E. Bossi 2a","6814", "Cadempino", 5162,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Canobbio is one of the entries labelled "Lugano-Città"; these carry 1589,1589,
				// where the "Lugano-Campagna" entries carry 1588,1588.
				vgemeinden.put(1930, new VGemeindeImpl(1930,Module.TI,130,"Canobbio","Lugano","Lugano-Città","Via E. Bossi 2a","6952", "Canobbio", 5167,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1934, new VGemeindeImpl(1934,Module.TI,130,"Caslano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6987", "Caslano", 5171,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1938, new VGemeindeImpl(1938,Module.TI,130,"Comano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6949", "Comano", 5176,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This empty-street entry in group 130 carries 1588,1588, the pair of the
				// Lugano-Campagna entries around it. Savosa (1980), in the same group, carries
				// 1589,1589 instead.
				vgemeinden.put(1940, new VGemeindeImpl(1940,Module.TI,130,"Croglio","An das","Gemeindesteueramt","","6980", "Croglio", 5178,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1942, new VGemeindeImpl(1942,Module.TI,130,"Cureglia","Lugano","Lugano-Campagna","Via E. Bossi 2a","6944", "Cureglia", 5180,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1943, new VGemeindeImpl(1943,Module.TI,130,"Curio","Lugano","Lugano-Campagna","Via E. Bossi 2a","6986", "Curio", 5181,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This is a Lugano-Città entry with 1589,1589, the usual pairing for that label.
				// Lugano (1953) and Porza (1975) are the only Lugano-Città entries that carry
				// 1588,1588.
				vgemeinden.put(1948, new VGemeindeImpl(1948,Module.TI,130,"Grancia","Lugano","Lugano-Città","Via E. Bossi 2a","6916", "Grancia", 5186,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1949, new VGemeindeImpl(1949,Module.TI,130,"Gravesano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6929", "Gravesano", 5187,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1951, new VGemeindeImpl(1951,Module.TI,130,"Lamone","Lugano","Lugano-Campagna","Via E. Bossi 2a","6814", "Lamone", 5189,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Unlike the other "Lugano-Città" entries, this one carries 1588,1588.
				vgemeinden.put(1953, new VGemeindeImpl(1953,Module.TI,130,"Lugano","Lugano","Lugano-Città","Via E. Bossi 2a","6900", "Lugano", 5192,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1954, new VGemeindeImpl(1954,Module.TI,130,"Magliaso","Lugano","Lugano-Campagna","Via E. Bossi 2a","6983", "Magliaso", 5193,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1955, new VGemeindeImpl(1955,Module.TI,130,"Manno","Lugano","Lugano-Campagna","Via E. Bossi 2a","6928", "Manno", 5194,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1956, new VGemeindeImpl(1956,Module.TI,130,"Maroggia","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6817", "Maroggia", 5195,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Massagno has the same postcode string as Lugano (1953) but a different pair,
				// 1589 against 1588. The pair cannot be derived from the postcode either.
				vgemeinden.put(1957, new VGemeindeImpl(1957,Module.TI,130,"Massagno","Lugano","Lugano-Città","Via E. Bossi 2a","6900", "Massagno", 5196,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1958, new VGemeindeImpl(1958,Module.TI,130,"Melano","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6818", "Melano", 5197,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry uses Lugano-Campagna and 1588,1588 even though Maroggia (1956) and
				// Melano (1958) just before it use the Mendrisio strings. Neighbouring keys do not
				// imply the same office.
				vgemeinden.put(1959, new VGemeindeImpl(1959,Module.TI,130,"Melide","Lugano","Lugano-Campagna","Via E. Bossi 2a","6815", "Melide", 5198,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1960, new VGemeindeImpl(1960,Module.TI,130,"Mezzovico-Vira","An das","Gemeindesteueramt","","6805", "Mezzovico-Vira", 5199,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Miglieglia, Curio (1943) and Novaggio (1968) all share one postcode string. A
				// postcode lookup would return three entries.
				vgemeinden.put(1961, new VGemeindeImpl(1961,Module.TI,130,"Miglieglia","Lugano","Lugano-Campagna","Via E. Bossi 2a","6986", "Miglieglia", 5200,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1963, new VGemeindeImpl(1963,Module.TI,130,"Monteggio","An das","Gemeindesteueramt","","6998", "Monteggio", 5202,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1964, new VGemeindeImpl(1964,Module.TI,130,"Morcote","Lugano","Lugano-Campagna","Via E. Bossi 2a","6922", "Morcote", 5203,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1966, new VGemeindeImpl(1966,Module.TI,130,"Muzzano","Lugano","Lugano-Campagna","Via E. Bossi 2a","6933", "Muzzano", 5205,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1967, new VGemeindeImpl(1967,Module.TI,130,"Neggio","Lugano","Lugano-Campagna","Via E. Bossi 2a","6991", "Neggio", 5206,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1968, new VGemeindeImpl(1968,Module.TI,130,"Novaggio","Lugano","Lugano-Campagna","Via E. Bossi 2a","6986", "Novaggio", 5207,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1969, new VGemeindeImpl(1969,Module.TI,130,"Origlio","Lugano","Lugano-Campagna","Via E. Bossi 2a","6945", "Origlio", 5208,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Paradiso is a Lugano-Città entry with 1589,1589. The Città entries with 1589 are
				// Canobbio, Grancia, Massagno, Paradiso and Sorengo, five in all.
				vgemeinden.put(1971, new VGemeindeImpl(1971,Module.TI,130,"Paradiso","Lugano","Lugano-Città","Via E. Bossi 2a","6902", "Paradiso", 5210,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1973, new VGemeindeImpl(1973,Module.TI,130,"Ponte Capriasca","Lugano","Lugano-Campagna","Via E. Bossi 2a","6946", "Ponte Capriasca", 5212,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1974, new VGemeindeImpl(1974,Module.TI,130,"Ponte Tresa","Lugano","Lugano-Campagna","Via E. Bossi 2a","6988", "Ponte Tresa", 5213,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry is also labelled "Lugano-Città" but carries 1588,1588, not 1589,1589.
				vgemeinden.put(1975, new VGemeindeImpl(1975,Module.TI,130,"Porza","Lugano","Lugano-Città","Via E. Bossi 2a","6948", "Porza", 5214,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1977, new VGemeindeImpl(1977,Module.TI,130,"Pura","Lugano","Lugano-Campagna","Via E. Bossi 2a","6984", "Pura", 5216,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Second code 5238 is out of step with Pura's 5216 and Rovio's 5219 around it.
				// Like 1877, the value has to come from this table.
				vgemeinden.put(1978, new VGemeindeImpl(1978,Module.TI,130,"Monteceneri","Lugano","Lugano-Campagna","Via E. Bossi 2a","6802", "Monteceneri", 5238,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This is a Mendrisio entry in group 130 with 1590,1590. It is the last such entry
				// before the 131 group begins at 1995.
				vgemeinden.put(1979, new VGemeindeImpl(1979,Module.TI,130,"Rovio","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6821", "Rovio", 5219,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry has the "An das" form like the others with an empty street, yet it
				// carries 1589,1589.
				vgemeinden.put(1980, new VGemeindeImpl(1980,Module.TI,130,"Savosa","An das","Gemeindesteueramt","","6942", "Savosa", 5221,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1981, new VGemeindeImpl(1981,Module.TI,130,"Sessa","Lugano","Lugano-Campagna","Via E. Bossi 2a","6997", "Sessa", 5222,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Sorengo is the last Lugano-Città entry with 1589,1589. Together with Savosa's
				// 1589, these are the only entries carrying that pair.
				vgemeinden.put(1984, new VGemeindeImpl(1984,Module.TI,130,"Sorengo","Lugano","Lugano-Città","Via E. Bossi 2a","6924", "Sorengo", 5225,1589,1589,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Capriasca and Torricella-Taverne are consecutive empty-street entries, and both
				// carry 1588,1588. They differ from Savosa's 1589 even though the office strings
				// are identical.
				vgemeinden.put(1985, new VGemeindeImpl(1985,Module.TI,130,"Capriasca","An das","Gemeindesteueramt","","6950", "Capriasca", 5226,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1986, new VGemeindeImpl(1986,Module.TI,130,"Torricella-Taverne","An das","Gemeindesteueramt","","6808", "Torricella-Taverne", 5227,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1988, new VGemeindeImpl(1988,Module.TI,130,"Vernate","Lugano","Lugano-Campagna","Via E. Bossi 2a","6992", "Vernate", 5230,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(1989, new VGemeindeImpl(1989,Module.TI,130,"Vezia","Lugano","Lugano-Campagna","Via E. Bossi 2a","6943", "Vezia", 5231,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The label here is written "Lugano-campagna" with a lower-case c, so an exact
				// string comparison with "Lugano-Campagna" would not match it.
				vgemeinden.put(1991, new VGemeindeImpl(1991,Module.TI,130,"Vico Morcote","Lugano","Lugano-campagna","Via E. Bossi 2a","6921", "Vico Morcote", 5233,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The third argument changes to 131. Every entry from 1995 to 2020 carries
				// 1590,1590, whether it uses the Mendrisio strings or the empty-street form (2002,
				// 2015).
				vgemeinden.put(1995, new VGemeindeImpl(1995,Module.TI,131,"Balerna","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6828", "Balerna", 5242,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2002, new VGemeindeImpl(2002,Module.TI,131,"Castel San Pietro","An das","Gemeindesteueramt","","6874", "Castel San Pietro", 5249,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2003, new VGemeindeImpl(2003,Module.TI,131,"Chiasso","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6830", "Chiasso", 5250,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2004, new VGemeindeImpl(2004,Module.TI,131,"Coldrerio","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6877", "Coldrerio", 5251,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2007, new VGemeindeImpl(2007,Module.TI,131,"Mendrisio","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6850", "Mendrisio", 5254,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2010, new VGemeindeImpl(2010,Module.TI,131,"Morbio Inferiore","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6834", "Morbio Inferiore", 5257,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Breggia's second code 5269 is higher than Novazzano's 5260 at the next key.
				// Sorting by the second code would not reproduce key order.
				vgemeinden.put(2011, new VGemeindeImpl(2011,Module.TI,131,"Breggia","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6835", "Breggia", 5269,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2013, new VGemeindeImpl(2013,Module.TI,131,"Novazzano","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6883", "Novazzano", 5260,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Riva San Vitale is an empty-street entry in group 131. Like Castel San Pietro
				// (2002), it keeps 1590,1590, so the pair is uniform across this group.
				vgemeinden.put(2015, new VGemeindeImpl(2015,Module.TI,131,"Riva San Vitale","An das","Gemeindesteueramt","","6826", "Riva San Vitale", 5263,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2018, new VGemeindeImpl(2018,Module.TI,131,"Stabio","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6855", "Stabio", 5266,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2020, new VGemeindeImpl(2020,Module.TI,131,"Vacallo","Mendrisio","Ufficio Circondariale di Tassazione","Palazzo Pretorio","6833", "Vacallo", 5268,1590,1590,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The third argument changes to 132, with the Biasca strings and 1586,1586, the
				// same pair as 127 and 128. Keys 2021 to 2026 map to second codes 5281 to 5286,
				// one for one.
				vgemeinden.put(2021, new VGemeindeImpl(2021,Module.TI,132,"Biasca","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6710", "Biasca", 5281,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2022, new VGemeindeImpl(2022,Module.TI,132,"Claro","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6702", "Claro", 5282,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2023, new VGemeindeImpl(2023,Module.TI,132,"Cresciano","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6705", "Cresciano", 5283,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2024, new VGemeindeImpl(2024,Module.TI,132,"Iragna","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6707", "Iragna", 5284,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2025, new VGemeindeImpl(2025,Module.TI,132,"Lodrino","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6527", "Lodrino", 5285,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2026, new VGemeindeImpl(2026,Module.TI,132,"Osogna","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6703", "Osogna", 5286,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The third argument changes to 133, with the Locarno strings and 1587,1587, a
				// pair shared with 129. Avegno-Gordevio's second code 5324 is above those of the
				// later keys 2030 to 2043, which run from 5304 to 5317.
				vgemeinden.put(2028, new VGemeindeImpl(2028,Module.TI,133,"Avegno-Gordevio","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6670", "Avegno-Gordevio", 5324,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2030, new VGemeindeImpl(2030,Module.TI,133,"Bosco/Gurin","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6685", "Bosco/Gurin", 5304,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2033, new VGemeindeImpl(2033,Module.TI,133,"Campo (Vallemaggia)","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6684", "Campo (Vallemaggia)", 5307,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2035, new VGemeindeImpl(2035,Module.TI,133,"Cerentino","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6683", "Cerentino", 5309,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2036, new VGemeindeImpl(2036,Module.TI,133,"Cevio","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6675", "Cevio", 5310,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				vgemeinden.put(2041, new VGemeindeImpl(2041,Module.TI,133,"Linescio","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6682", "Linescio", 5315,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Maggia is the last key of the ascending run that starts at 1811. Up to here each
				// key is larger than the one before it, so no put in the run overwrites an earlier
				// one.
				vgemeinden.put(2043, new VGemeindeImpl(2043,Module.TI,133,"Maggia","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6673", "Maggia", 5317,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// The keys from 3042 onwards sit outside the 1811-2043 run. Any code that iterates
				// over a numeric range instead of the map's keys would miss these entries.
				vgemeinden.put(3042, new VGemeindeImpl(3042,Module.TI,127,"Acquarossa","Biasca","Ufficio Circondariale di Tassazione","Via S. Franscini","6715", "Acquarossa", 5048,1586,1586,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Each high key joins an existing group: 3042 goes to 127, 3043 to 130, 3044 to
				// 133, 3118 to 130 and 3274 to 129. A group therefore cannot be identified by a
				// key range. This entry carries Lugano-Campagna and 1588,1588 like the rest of its
				// group.
				vgemeinden.put(3043, new VGemeindeImpl(3043,Module.TI,130,"Collina d'Oro","Lugano","Lugano-Campagna","Via E. Bossi 2a","6926", "Collina d'Oro", 5236,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Lavizzara joins group 133 with second code 5323. That value falls between
				// Maggia's 5317 and Avegno-Gordevio's 5324, although its key is far above both.
				vgemeinden.put(3044, new VGemeindeImpl(3044,Module.TI,133,"Lavizzara","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6693", "Lavizzara", 5323,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// Alto Malcantone's second code 5237 sits just above Collina d'Oro's 5236 and just
				// below Monteceneri's 5238 (key 1978). The keys and second codes run in opposite
				// directions across these three entries.
				vgemeinden.put(3118, new VGemeindeImpl(3118,Module.TI,130,"Alto Malcantone","Lugano","Lugano-Campagna","Via E. Bossi 2a","6939", "Alto Malcantone", 5237,1588,1588,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
				// This entry shares postcode 6654 with entry 1874.
				vgemeinden.put(3274, new VGemeindeImpl(3274,Module.TI,129,"Centovalli","Locarno","Ufficio Circondariale di Tassazione","Via ai Saleggi 16","6654", "Centovalli", 5397,1587,1587,18,0,0,0, WGemeindenTI.class, GemeindeSteuerFuesseTI.class));
	}
}
