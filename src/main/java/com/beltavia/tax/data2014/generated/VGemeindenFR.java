/*
 * Builds a fixed table of VGemeindeImpl records, every one tagged Module.FR, once when the class
 * is initialized, keyed by an int that equals the record's first constructor argument in every
 * entry. Instances hold no state of their own: all of them read the same static map, so any
 * instance returns the same records. getVGemeinde answers a single key lookup straight from the
 * map, while getVGemeinden copies all records into a fresh list and sorts it with
 * VGemeindeComparator on its Name field. The shown methods only read the map, so the table built
 * by the static block is what every caller sees.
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
 * Implements IVGemeindeProvider with no instance fields and no explicit constructor, so the
 * default no-argument constructor applies and creating several instances costs nothing beyond the
 * object header; every instance serves the one shared static table, and the table is built once
 * per class loader on first initialization, not per instance.
 */
public class VGemeindenFR implements IVGemeindeProvider {
	/**
	 * The initializer here must stay textually above the static block, because Java runs static
	 * initializers in source order and rejects reading a field by its simple name before its
	 * declaration. The volatile modifier covers reads and writes of this reference only, not the
	 * puts into the map. The map starts at default capacity and rehashes as the block below adds
	 * entries; keys are boxed Integers, compared by value.
	 */
	private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();


	static {
		// Each entry passes 18 arguments. The first repeats the map key, the second is always
		// Module.FR, the third is a small int that changes in runs, and the fourth is a name
		// string. The fifth to seventh are text in French or German. The eighth is a four-digit
		// string and the ninth a name often equal to the fourth. Then come an int, 1641 or 1492,
		// two 9s, 1 or 2, two 0s, and the same two class literals. Lookup uses only the map key,
		// so a new entry should keep key and first argument equal, as every entry here does.
		vgemeinden.put(582, new VGemeindeImpl(582, Module.FR,42, "Bussy","A l'", "Administration Communale", "Secrétariat d'impôts", "1541", "Bussy",2004,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(583, new VGemeindeImpl(583, Module.FR,42, "Châbles","A l'", "Administration Communale", "Secrétariat d'impôts", "1474", "Châbles",2005,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys are sparse: 584 is skipped between 583 and 585, so getVGemeinde(584) gets null back
		// from HashMap.get rather than an exception or a neighbouring record. Any id not put in
		// this block behaves the same way, so callers must handle a null result.
		vgemeinden.put(585, new VGemeindeImpl(585, Module.FR,42, "Châtillon","A l'", "Administration Communale", "Secrétariat d'impôts", "1473", "Châtillon",2008,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(586, new VGemeindeImpl(586, Module.FR,42, "Cheiry","A l'", "Administration Communale", "Secrétariat d'impôts", "1529", "Cheiry",2009,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(587, new VGemeindeImpl(587, Module.FR,42, "Cheyres","A l'", "Administration Communale", "Secrétariat d'impôts", "1468", "Cheyres",2010,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(588, new VGemeindeImpl(588, Module.FR,42, "Cugy","A l'", "Administration Communale", "Secrétariat d'impôts", "1482", "Cugy",2011,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(590, new VGemeindeImpl(590, Module.FR,42, "Domdidier","A l'", "Administration Communale", "Secrétariat d'impôts", "1564", "Domdidier",2013,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(591, new VGemeindeImpl(591, Module.FR,42, "Dompierre","A l'", "Administration Communale", "Secrétariat d'impôts", "1563", "Dompierre",2014,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 592 carries tenth value 2015, and key 3349, whose fourth string adds "(P. Font)",
		// carries the same 2015 and third value 42. Nothing in this class treats the tenth value
		// as unique; only the map key is.
		vgemeinden.put(592, new VGemeindeImpl(592, Module.FR,42, "Estavayer-le-Lac","A l'", "Administration Communale", "Secrétariat d'impôts", "1470", "Estavayer-le-Lac",2015,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(593, new VGemeindeImpl(593, Module.FR,42, "Fétigny","A l'", "Administration Communale", "Secrétariat d'impôts", "1532", "Fétigny",2016,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 595, "Vernay (P. Forel)", has tenth value 2018, key 604, "Vernay (P. Montbrelloz)",
		// has 2031, and key 3082, "Vernay", has 2052. A shared name prefix therefore does not
		// imply a shared tenth value, and each entry's numbers have to be set on their own rather
		// than copied from a sibling.
		vgemeinden.put(595, new VGemeindeImpl(595, Module.FR,42, "Vernay (P. Forel)","A l'", "Administration Communale", "Secrétariat d'impôts", "1475", "Vernay (P. Forel)",2018,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(597, new VGemeindeImpl(597, Module.FR,42, "Gletterens","A l'", "Administration Communale", "Secrétariat d'impôts", "1544", "Gletterens",2022,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(599, new VGemeindeImpl(599, Module.FR,42, "Léchelles","A l'", "Administration Communale", "Secrétariat d'impôts", "1773", "Léchelles",2024,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(600, new VGemeindeImpl(600, Module.FR,42, "Lully","A l'", "Administration Communale", "Secrétariat d'impôts", "1470", "Lully",2025,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 601, "Montagny (P. Mannens-Grandsivaz)", has tenth value 2026, while key 603,
		// "Montagny", and key 3106, "Montagny (P. Montagny-Tours)", both have 2029. All three
		// share the eighth string "1774" and third value 42, so only the tenth value separates
		// this one from the other two.
		vgemeinden.put(601, new VGemeindeImpl(601, Module.FR,42, "Montagny (P. Mannens-Grandsivaz)","A l'", "Administration Communale", "Secrétariat d'impôts", "1774", "Montagny (P. Mannens-Grandsivaz)",2026,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(602, new VGemeindeImpl(602, Module.FR,42, "Ménières","A l'", "Administration Communale", "Secrétariat d'impôts", "1533", "Ménières",2027,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(603, new VGemeindeImpl(603, Module.FR,42, "Montagny","A l'", "Administration Communale", "Secrétariat d'impôts", "1774", "Montagny",2029,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(604, new VGemeindeImpl(604, Module.FR,42, "Vernay (P. Montbrelloz)","A l'", "Administration Communale", "Secrétariat d'impôts", "1475", "Vernay (P. Montbrelloz)",2031,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(606, new VGemeindeImpl(606, Module.FR,42, "Morens","A l'", "Administration Communale", "Secrétariat d'impôts", "1541", "Morens",2033,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(607, new VGemeindeImpl(607, Module.FR,42, "Murist","A l'", "Administration Communale", "Secrétariat d'impôts", "1489", "Murist",2034,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(608, new VGemeindeImpl(608, Module.FR,42, "Nuvilly","A l'", "Administration Communale", "Secrétariat d'impôts", "1485", "Nuvilly",2035,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(611, new VGemeindeImpl(611, Module.FR,42, "Prévondavaux","A l'", "Administration Communale", "Secrétariat d'impôts", "1410", "Prévondavaux",2038,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(612, new VGemeindeImpl(612, Module.FR,42, "Rueyres-les-Prés","A l'", "Administration Communale", "Secrétariat d'impôts", "1542", "Rueyres-les-Prés",2039,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(613, new VGemeindeImpl(613, Module.FR,42, "Russy","A l'", "Administration Communale", "Secrétariat d'impôts", "1773", "Russy",2040,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Here the ninth argument, "St-Aubin", differs from the fourth, "Saint-Aubin". The same
		// shortening appears for keys 653, 765 and 774, so code that reads the ninth value cannot
		// assume it repeats the fourth.
		vgemeinden.put(614, new VGemeindeImpl(614, Module.FR,42, "Saint-Aubin","A l'", "Administration Communale", "Secrétariat d'impôts", "1566", "St-Aubin",2041,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(616, new VGemeindeImpl(616, Module.FR,42, "Sévaz","A l'", "Administration Communale", "Secrétariat d'impôts", "1541", "Sévaz",2043,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(617, new VGemeindeImpl(617, Module.FR,42, "Surpierre","A l'", "Administration Communale", "Secrétariat d'impôts", "1528", "Surpierre",2044,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(618, new VGemeindeImpl(618, Module.FR,42, "Vallon","A l'", "Administration Communale", "Secrétariat d'impôts", "1565", "Vallon",2045,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(620, new VGemeindeImpl(620, Module.FR,42, "Villeneuve","A l'", "Administration Communale", "Secrétariat d'impôts", "1527", "Villeneuve",2047,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(621, new VGemeindeImpl(621, Module.FR,42, "Vuissens","A l'", "Administration Communale", "Secrétariat d'impôts", "1486", "Vuissens",2049,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The third argument changes from 42 to 43 at key 622, and the tenth value jumps to 2061.
		// Within keys 582 to 775 the third value rises with the key: 42 up to 621, 43 up to 656,
		// 44 up to 689, 45 up to 733, 46 up to 760, then 48. Outside that range this ordering does
		// not hold.
		vgemeinden.put(622, new VGemeindeImpl(622, Module.FR,43, "Auboranges","A l'", "Administration Communale", "Secrétariat d'impôts", "1673", "Auboranges",2061,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(624, new VGemeindeImpl(624, Module.FR,43, "Billens-Hennens","A l'", "Administration Communale", "Secrétariat d'impôts", "1681", "Billens-Hennens",2063,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The fourth string "Chapelle (Glâne)" keeps its parenthetical part, but the ninth,
		// "Chapelle", drops it. Key 641 does the same with "Montet (Glâne)" and "Montet", so the
		// ninth value is sometimes shorter than the fourth even when there is no "St-"
		// abbreviation.
		vgemeinden.put(625, new VGemeindeImpl(625, Module.FR,43, "Chapelle (Glâne)","A l'", "Administration Communale", "Secrétariat d'impôts", "1608", "Chapelle",2066,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(626, new VGemeindeImpl(626, Module.FR,43, "Le Châtelard","A l'", "Administration Communale", "Secrétariat d'impôts", "1689", "Le Châtelard",2067,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(627, new VGemeindeImpl(627, Module.FR,43, "Châtonnaye","A l'", "Administration Communale", "Secrétariat d'impôts", "1553", "Châtonnaye",2068,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(630, new VGemeindeImpl(630, Module.FR,43, "Ecublens","A l'", "Administration Communale", "Secrétariat d'impôts", "1673", "Ecublens",2072,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(633, new VGemeindeImpl(633, Module.FR,43, "Grangettes","A l'", "Administration Communale", "Secrétariat d'impôts", "1686", "Grangettes",2079,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 634, "Vuisternens-devant-Romont (P. La Joux)", has tenth value 2081. Keys 647, 3020
		// and 3323, the other qualified variants of that name, share 2100, and the unqualified key
		// 655 has 2113. Records sharing a name prefix can therefore fall into three different
		// tenth values.
		vgemeinden.put(634, new VGemeindeImpl(634, Module.FR,43, "Vuisternens-devant-Romont (P. La Joux)","A l'", "Administration Communale", "Secrétariat d'impôts", "1687", "Vuisternens-devant-Romont (P. La Joux)",2081,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(638, new VGemeindeImpl(638, Module.FR,43, "Massonnens","A l'", "Administration Communale", "Secrétariat d'impôts", "1692", "Massonnens",2086,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(639, new VGemeindeImpl(639, Module.FR,43, "Mézières","A l'", "Administration Communale", "Secrétariat d'impôts", "1684", "Mézières",2087,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(641, new VGemeindeImpl(641, Module.FR,43, "Montet (Glâne)","A l'", "Administration Communale", "Secrétariat d'impôts", "1674", "Montet",2089,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(644, new VGemeindeImpl(644, Module.FR,43, "Romont","A l'", "Administration Communale", "Secrétariat d'impôts", "1680", "Romont",2096,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(645, new VGemeindeImpl(645, Module.FR,43, "Rue","A l'", "Administration Communale", "Secrétariat d'impôts", "1673", "Rue",2097,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(646, new VGemeindeImpl(646, Module.FR,43, "Siviriez","A l'", "Administration Communale", "Secrétariat d'impôts", "1678", "Siviriez",2099,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(647, new VGemeindeImpl(647, Module.FR,43, "Vuisternens-devant-Romont (P. Berlens)","A l'", "Administration Communale", "Secrétariat d'impôts", "1687", "Vuisternens-devant-Romont (P. Berlens)",2100,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(649, new VGemeindeImpl(649, Module.FR,43, "Ursy","A l'", "Administration Communale", "Secrétariat d'impôts", "1670", "Ursy",2102,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(653, new VGemeindeImpl(653, Module.FR,43, "Villaz-Saint-Pierre","A l'", "Administration Communale", "Secrétariat d'impôts", "1690", "Villaz-St-Pierre",2111,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(655, new VGemeindeImpl(655, Module.FR,43, "Vuisternens-devant-Romont","A l'", "Administration Communale", "Secrétariat d'impôts", "1687", "Vuisternens-devant-Romont",2113,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(656, new VGemeindeImpl(656, Module.FR,43, "Villorsonnens","A l'", "Administration Communale", "Secrétariat d'impôts", "1694", "Villorsonnens",2114,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The run with third value 44 starts at key 657. Its tenth value 2121 is repeated by keys
		// 3021, 3024, 3363 and 3364, whose fourth strings add "(P. …)" to "Haut-Intyamon". Any
		// grouping by the tenth value would therefore merge five keys into one group.
		vgemeinden.put(657, new VGemeindeImpl(657, Module.FR,44, "Haut-Intyamon","A l'", "Administration Communale", "Secrétariat d'impôts", "1669", "Haut-Intyamon",2121,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(658, new VGemeindeImpl(658, Module.FR,44, "Pont-en-Ogoz","A l'", "Administration Communale", "Secrétariat d'impôts", "1644", "Pont-en-Ogoz",2122,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(659, new VGemeindeImpl(659, Module.FR,44, "Botterens","A l'", "Administration Communale", "Secrétariat d'impôts", "1652", "Botterens",2123,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(660, new VGemeindeImpl(660, Module.FR,44, "Broc","A l'", "Administration Communale", "Secrétariat d'impôts", "1636", "Broc",2124,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(661, new VGemeindeImpl(661, Module.FR,44, "Bulle","A l'", "Administration Communale", "Secrétariat d'impôts", "1630", "Bulle",2125,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 663 has tenth value 2163, which breaks the rising run of tenth values around it
		// (2125 before, 2128 after). Key 3381, "Val-de-Charmey (P. Cerniat)", repeats both 2163
		// and the ninth string "Charmey". The tenth value is not tied to key order.
		vgemeinden.put(663, new VGemeindeImpl(663, Module.FR,44, "Val-de-Charmey","A l'", "Administration Communale", "Secrétariat d'impôts", "1637", "Charmey",2163,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(664, new VGemeindeImpl(664, Module.FR,44, "Châtel-sur-Montsalvens","A l'", "Administration Communale", "Secrétariat d'impôts", "1653", "Châtel-sur-Montsalvens",2128,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(665, new VGemeindeImpl(665, Module.FR,44, "Corbières","A l'", "Administration Communale", "Secrétariat d'impôts", "1647", "Corbières",2129,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(666, new VGemeindeImpl(666, Module.FR,44, "Crésuz","A l'", "Administration Communale", "Secrétariat d'impôts", "1653", "Crésuz",2130,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(667, new VGemeindeImpl(667, Module.FR,44, "Echarlens","A l'", "Administration Communale", "Secrétariat d'impôts", "1646", "Echarlens",2131,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(670, new VGemeindeImpl(670, Module.FR,44, "Grandvillard","A l'", "Administration Communale", "Secrétariat d'impôts", "1666", "Grandvillard",2134,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(671, new VGemeindeImpl(671, Module.FR,44, "Gruyères","A l'", "Administration Communale", "Secrétariat d'impôts", "1663", "Gruyères",2135,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(673, new VGemeindeImpl(673, Module.FR,44, "Hauteville","A l'", "Administration Communale", "Secrétariat d'impôts", "1648", "Hauteville",2137,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(674, new VGemeindeImpl(674, Module.FR,44, "Jaun","A l'", "Administration Communale", "Secrétariat d'impôts", "1656", "Jaun",2138,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(675, new VGemeindeImpl(675, Module.FR,44, "Marsens","A l'", "Administration Communale", "Secrétariat d'impôts", "1633", "Marsens",2140,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(676, new VGemeindeImpl(676, Module.FR,44, "Morlon","A l'", "Administration Communale", "Secrétariat d'impôts", "1638", "Morlon",2143,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(677, new VGemeindeImpl(677, Module.FR,44, "Le Pâquier","A l'", "Administration Communale", "Secrétariat d'impôts", "1661", "Le Pâquier",2145,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(679, new VGemeindeImpl(679, Module.FR,44, "Pont-la-Ville","A l'", "Administration Communale", "Secrétariat d'impôts", "1649", "Pont-la-Ville",2147,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(680, new VGemeindeImpl(680, Module.FR,44, "Riaz","A l'", "Administration Communale", "Secrétariat d'impôts", "1632", "Riaz",2148,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(681, new VGemeindeImpl(681, Module.FR,44, "La Roche","A l'", "Administration Communale", "Secrétariat d'impôts", "1634", "La Roche",2149,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(682, new VGemeindeImpl(682, Module.FR,44, "Sâles","A l'", "Administration Communale", "Secrétariat d'impôts", "1625", "Sâles",2152,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(683, new VGemeindeImpl(683, Module.FR,44, "Sorens","A l'", "Administration Communale", "Secrétariat d'impôts", "1642", "Sorens",2153,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 684, "Bulle (P. La Tour-de-Trême)", has tenth value 2154. Key 661, "Bulle", and key
		// 3272, "Bulle (P. Bulle)", share 2125 instead. This is another qualified variant whose
		// numbers differ from the plain name's, unlike 3272.
		vgemeinden.put(684, new VGemeindeImpl(684, Module.FR,44, "Bulle (P. La Tour-de-Trême)","A l'", "Administration Communale", "Secrétariat d'impôts", "1630", "Bulle (P. La Tour-de-Trême)",2154,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(685, new VGemeindeImpl(685, Module.FR,44, "Vaulruz","A l'", "Administration Communale", "Secrétariat d'impôts", "1627", "Vaulruz",2155,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(688, new VGemeindeImpl(688, Module.FR,44, "Corbières (Villarvolard)","A l'", "Administration Communale", "Secrétariat d'impôts", "1651", "Corbières (Villarvolard)",2159,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(689, new VGemeindeImpl(689, Module.FR,44, "Vuadens","A l'", "Administration Communale", "Secrétariat d'impôts", "1628", "Vuadens",2160,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// From key 690 the third value is 45 and the fourteenth argument drops from 2 to 1. Every
		// entry with third value 45 has 1 there, including keys 1151 to 1160, 3011, 3012, 3027,
		// 3270, 3271 and 3378, so a new entry in this group should follow the same pairing.
		vgemeinden.put(690, new VGemeindeImpl(690, Module.FR,45, "Arconciel","A l'", "Administration Communale", "Secrétariat d'impôts", "1732", "Arconciel",2171,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(691, new VGemeindeImpl(691, Module.FR,45, "Autafond","A l'", "Administration Communale", "Secrétariat d'impôts", "1782", "Autafond",2172,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(692, new VGemeindeImpl(692, Module.FR,45, "Autigny","A l'", "Administration Communale", "Secrétariat d'impôts", "1742", "Autigny",2173,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(693, new VGemeindeImpl(693, Module.FR,45, "Avry","A l'", "Administration Communale", "Secrétariat d'impôts", "1754", "Avry",2174,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(694, new VGemeindeImpl(694, Module.FR,45, "Belfaux","A l'", "Administration Communale", "Secrétariat d'impôts", "1782", "Belfaux",2175,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The fourth string "Le Mouret (P. Treyvaux)" is shortened to "Le Mouret" in the ninth.
		// Tenth value 2220 is shared with keys 731, 3012 and 3378, all with ninth "Le Mouret". Key
		// 1152, "Treyvaux", is a separate record with its own tenth value, 2226.
		vgemeinden.put(695, new VGemeindeImpl(695, Module.FR,45, "Le Mouret (P. Treyvaux)","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Le Mouret",2220,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(696, new VGemeindeImpl(696, Module.FR,45, "Chénens","A l'", "Administration Communale", "Secrétariat d'impôts", "1744", "Chénens",2177,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(697, new VGemeindeImpl(697, Module.FR,45, "Chésopelloz","A l'", "Administration Communale", "Secrétariat d'impôts", "1720", "Chésopelloz",2179,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(700, new VGemeindeImpl(700, Module.FR,45, "Corminboeuf","A l'", "Administration Communale", "Secrétariat d'impôts", "1720", "Corminboeuf",2183,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(701, new VGemeindeImpl(701, Module.FR,45, "Corpataux-Magnedens","A l'", "Administration Communale", "Secrétariat d'impôts", "1727", "Corpataux-Magnedens",2184,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(702, new VGemeindeImpl(702, Module.FR,45, "Corserey","A l'", "Administration Communale", "Secrétariat d'impôts", "1747", "Corserey",2185,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(703, new VGemeindeImpl(703, Module.FR,45, "Cottens","A l'", "Administration Communale", "Secrétariat d'impôts", "1741", "Cottens",2186,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(704, new VGemeindeImpl(704, Module.FR,45, "Ependes","A l'", "Administration Communale", "Secrétariat d'impôts", "1731", "Ependes",2189,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 706, "Le Glèbe (P. Estavayer-le-Gibloux)", has tenth value 2191. Key 1153, "Le Glèbe
		// (P. Villarlod)", has 2227, and key 3011, "Le Glèbe", has 2223. Unlike the "Le Mouret"
		// keys, each "Le Glèbe" record has its own tenth value.
		vgemeinden.put(706, new VGemeindeImpl(706, Module.FR,45, "Le Glèbe (P. Estavayer-le-Gibloux)","A l'", "Administration Communale", "Secrétariat d'impôts", "1695", "Le Glèbe (P. Estavayer-le-Gibloux)",2191,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(707, new VGemeindeImpl(707, Module.FR,45, "Farvagny","A l'", "Administration Communale", "Secrétariat d'impôts", "1726", "Farvagny",2192,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(708, new VGemeindeImpl(708, Module.FR,45, "Ferpicloz","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Ferpicloz",2194,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 709 is the only entry whose sixth argument is "Administration Cantonale", and its
		// seventh argument is not one of the repeated office strings used elsewhere. Any code that
		// groups records by the sixth or seventh string will see this key alone in its group.
		vgemeinden.put(709, new VGemeindeImpl(709, Module.FR,45, "Fribourg / Freiburg","A l'", "Administration Cantonale", "rue Joseph-Piller 13", "1700", "Fribourg / Freiburg",2196,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(710, new VGemeindeImpl(710, Module.FR,45, "Givisiez","A l'", "Administration Communale", "Secrétariat d'impôts", "1762", "Givisiez",2197,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(711, new VGemeindeImpl(711, Module.FR,45, "Granges-Paccot","A l'", "Administration Communale", "Secrétariat d'impôts", "1763", "Granges-Paccot",2198,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(712, new VGemeindeImpl(712, Module.FR,45, "Grolley","A l'", "Administration Communale", "Secrétariat d'impôts", "1772", "Grolley",2200,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(723, new VGemeindeImpl(723, Module.FR,45, "Marly","A l'", "Administration Communale", "Secrétariat d'impôts", "1723", "Marly",2206,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(724, new VGemeindeImpl(724, Module.FR,45, "Matran","A l'", "Administration Communale", "Secrétariat d'impôts", "1753", "Matran",2208,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(726, new VGemeindeImpl(726, Module.FR,45, "Neyruz","A l'", "Administration Communale", "Secrétariat d'impôts", "1740", "Neyruz",2211,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(727, new VGemeindeImpl(727, Module.FR,45, "Noréaz","A l'", "Administration Communale", "Secrétariat d'impôts", "1757", "Noréaz",2213,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(729, new VGemeindeImpl(729, Module.FR,45, "Pierrafortscha","A l'", "Administration Communale", "Secrétariat d'impôts", "1723", "Pierrafortscha",2216,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(730, new VGemeindeImpl(730, Module.FR,45, "Ponthaux","A l'", "Administration Communale", "Secrétariat d'impôts", "1772", "Ponthaux",2217,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(731, new VGemeindeImpl(731, Module.FR,45, "Le Mouret (P. Praroman)","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Le Mouret",2220,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(732, new VGemeindeImpl(732, Module.FR,45, "Prez-vers-Noréaz","A l'", "Administration Communale", "Secrétariat d'impôts", "1746", "Prez-vers-Noréaz",2221,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(733, new VGemeindeImpl(733, Module.FR,45, "Rossens","A l'", "Administration Communale", "Secrétariat d'impôts", "1728", "Rossens",2222,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The run with third value 46 begins at key 735. The fifth to seventh strings switch
		// between French and German inside it: 735 uses "A l'", 736 uses "An die",
		// "Gemeindeverwaltung", "Steueramt", and 750, 753 and 757 go back to French. So the third
		// value does not decide which wording a record gets.
		vgemeinden.put(735, new VGemeindeImpl(735, Module.FR,46, "Giffers","A l'", "Administration Communale", "Secrétariat d'impôts", "1735", "Giffers",2294,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// German-worded entries pass the same number of string arguments as French ones, three
		// text strings followed by the four-digit string and the ninth name, so one constructor
		// serves both.
		vgemeinden.put(736, new VGemeindeImpl(736, Module.FR,46, "Bösingen","An die", "Gemeindeverwaltung", "Steueramt", "3178", "Bösingen",2295,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(747, new VGemeindeImpl(747, Module.FR,46, "Heitenried","An die", "Gemeindeverwaltung", "Steueramt", "1714", "Heitenried",2296,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(748, new VGemeindeImpl(748, Module.FR,46, "Oberschrot","An die", "Gemeindeverwaltung", "Steueramt", "1716", "Oberschrot",2298,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(749, new VGemeindeImpl(749, Module.FR,46, "Plaffeien","An die", "Gemeindeverwaltung", "Steueramt", "1716", "Plaffeien",2299,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(750, new VGemeindeImpl(750, Module.FR,46, "Plasselb","A l'", "Administration Communale", "Secrétariat d'impôts", "1737", "Plasselb",2300,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(751, new VGemeindeImpl(751, Module.FR,46, "Rechthalten","An die", "Gemeindeverwaltung", "Steueramt", "1718", "Rechthalten",2301,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(752, new VGemeindeImpl(752, Module.FR,46, "St. Antoni","An die", "Gemeindeverwaltung", "Steueramt", "1713", "St. Antoni",2302,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(753, new VGemeindeImpl(753, Module.FR,46, "St. Silvester","A l'", "Administration Communale", "Secrétariat d'impôts", "1736", "St. Silvester",2303,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(754, new VGemeindeImpl(754, Module.FR,46, "St. Ursen","An die", "Gemeindeverwaltung", "Steueramt", "1717", "St. Ursen",2304,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(755, new VGemeindeImpl(755, Module.FR,46, "Schmitten","An die", "Gemeindeverwaltung", "Steueramt", "3185", "Schmitten",2305,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(756, new VGemeindeImpl(756, Module.FR,46, "Tafers","An die", "Gemeindeverwaltung", "Steueramt", "1712", "Tafers",2306,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(757, new VGemeindeImpl(757, Module.FR,46, "Tentlingen","A l'", "Administration Communale", "Secrétariat d'impôts", "1734", "Tentlingen",2307,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(758, new VGemeindeImpl(758, Module.FR,46, "Ueberstorf","An die", "Gemeindeverwaltung", "Steueramt", "3182", "Ueberstorf",2308,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(759, new VGemeindeImpl(759, Module.FR,46, "Wünnewil-Flamatt","An die", "Gemeindeverwaltung", "Steueramt", "3184", "Wünnewil-Flamatt",2309,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(760, new VGemeindeImpl(760, Module.FR,46, "Zumholz","An die", "Gemeindeverwaltung", "Steueramt", "1719", "Zumholz",2310,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The third value 48 starts at key 761. No entry uses 47, so the third values seen in this
		// table are exactly 42, 43, 44, 45, 46, 48 and 79.
		vgemeinden.put(761, new VGemeindeImpl(761, Module.FR,48, "Attalens","A l'", "Administration Communale", "Secrétariat d'impôts", "1616", "Attalens",2321,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(763, new VGemeindeImpl(763, Module.FR,48, "Bossonnens","A l'", "Administration Communale", "Secrétariat d'impôts", "1615", "Bossonnens",2323,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(765, new VGemeindeImpl(765, Module.FR,48, "Châtel-Saint-Denis","A l'", "Administration Communale", "Secrétariat d'impôts", "1618", "Châtel-St-Denis",2325,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(768, new VGemeindeImpl(768, Module.FR,48, "Granges","A l'", "Administration Communale", "Secrétariat d'impôts", "1614", "Granges",2328,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(773, new VGemeindeImpl(773, Module.FR,48, "Remaufens","A l'", "Administration Communale", "Secrétariat d'impôts", "1617", "Remaufens",2333,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(774, new VGemeindeImpl(774, Module.FR,48, "Saint-Martin","A l'", "Administration Communale", "Secrétariat d'impôts", "1609", "St-Martin",2335,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(775, new VGemeindeImpl(775, Module.FR,48, "Semsales","A l'", "Administration Communale", "Secrétariat d'impôts", "1623", "Semsales",2336,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys jump from 775 to 1151, and the third value falls back from 48 to 45, with
		// fourteenth argument 1 as in the earlier 45 run. From here on the third value no longer
		// rises with the key.
		vgemeinden.put(1151, new VGemeindeImpl(1151, Module.FR,45, "Senèdes","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Senèdes",2225,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1152, new VGemeindeImpl(1152, Module.FR,45, "Treyvaux","A l'", "Administration Communale", "Secrétariat d'impôts", "1733", "Treyvaux",2226,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1153, new VGemeindeImpl(1153, Module.FR,45, "Le Glèbe (P. Villarlod)","A l'", "Administration Communale", "Secrétariat d'impôts", "1695", "Le Glèbe (P. Villarlod)",2227,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1154, new VGemeindeImpl(1154, Module.FR,45, "Villars-sur-Glâne","A l'", "Administration Communale", "Secrétariat d'impôts", "1752", "Villars-sur-Glâne",2228,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1156, new VGemeindeImpl(1156, Module.FR,45, "Villarsel-sur-Marly","A l'", "Administration Communale", "Secrétariat d'impôts", "1723", "Villarsel-sur-Marly",2230,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1157, new VGemeindeImpl(1157, Module.FR,45, "Vuisternens-en-Ogoz","A l'", "Administration Communale", "Secrétariat d'impôts", "1696", "Vuisternens-en-Ogoz",2231,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1159, new VGemeindeImpl(1159, Module.FR,45, "Hauterive","A l'", "Administration Communale", "Secrétariat d'impôts", "1730", "Hauterive",2233,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1160, new VGemeindeImpl(1160, Module.FR,45, "La Brillaz","A l'", "Administration Communale", "Secrétariat d'impôts", "1745", "La Brillaz",2234,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The run with third value 79 covers keys 1162 to 1192. Keys 1193 to 1195 return to 46
		// with German wording, so entries with nearby keys can belong to different third-value
		// groups.
		vgemeinden.put(1162, new VGemeindeImpl(1162, Module.FR,79, "Barberêche","A l'", "Administration Communale", "Secrétariat d'impôts", "1783", "Barberêche",2243,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1165, new VGemeindeImpl(1165, Module.FR,79, "Courgevaux","A l'", "Administration Communale", "Secrétariat d'impôts", "1796", "Courgevaux",2250,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1166, new VGemeindeImpl(1166, Module.FR,79, "Courlevon","A l'", "Administration Communale", "Secrétariat d'impôts", "1795", "Courlevon",2251,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1168, new VGemeindeImpl(1168, Module.FR,79, "Courtepin","A l'", "Administration Communale", "Secrétariat d'impôts", "1784", "Courtepin",2254,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1169, new VGemeindeImpl(1169, Module.FR,79, "Cressier","A l'", "Administration Communale", "Secrétariat d'impôts", "1785", "Cressier",2257,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 1170 is the first German-worded entry in the 79 run. Keys 1176, 1183, 1186 and
		// several others in this run keep the French strings, so, as in the 46 run, wording varies
		// entry by entry.
		vgemeinden.put(1170, new VGemeindeImpl(1170, Module.FR,79, "Fräschels","An die", "Gemeindeverwaltung", "Steueramt", "3284", "Fräschels",2258,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1171, new VGemeindeImpl(1171, Module.FR,79, "Galmiz","An die", "Gemeindeverwaltung", "Steueramt", "3285", "Galmiz",2259,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1172, new VGemeindeImpl(1172, Module.FR,79, "Gempenach","An die", "Gemeindeverwaltung", "Steueramt", "3215", "Gempenach",2260,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1173, new VGemeindeImpl(1173, Module.FR,79, "Greng","An die", "Gemeindeverwaltung", "Steueramt", "3280", "Greng",2261,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1174, new VGemeindeImpl(1174, Module.FR,79, "Gurmels (P. Cordast)","An die", "Gemeindeverwaltung", "Steueramt", "3212", "Gurmels",2262,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1176, new VGemeindeImpl(1176, Module.FR,79, "Jeuss","A l'", "Administration Communale", "Secrétariat d'impôts", "1793", "Jeuss",2264,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1177, new VGemeindeImpl(1177, Module.FR,79, "Kerzers","An die", "Gemeindeverwaltung", "Steueramt", "3210", "Kerzers",2265,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1178, new VGemeindeImpl(1178, Module.FR,79, "Kleinbösingen","An die", "Gemeindeverwaltung", "Steueramt", "3213", "Kleinbösingen",2266,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1180, new VGemeindeImpl(1180, Module.FR,79, "Lurtigen","An die", "Gemeindeverwaltung", "Steueramt", "3215", "Lurtigen",2270,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// This pattern, "An das", then "Gemeindesteueramt", then an empty seventh string, is used
		// only by keys 1181, 1184, 3365 and 3380. The empty string is passed as a literal here,
		// not null. The ninth value "Meyriez" shortens the fourth, "Meyriez/Merlach".
		vgemeinden.put(1181, new VGemeindeImpl(1181, Module.FR,79, "Meyriez/Merlach","An das", "Gemeindesteueramt", "", "3280", "Meyriez",2271,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1182, new VGemeindeImpl(1182, Module.FR,79, "Misery-Courtion","A l'", "Administration Communale", "Secrétariat d'impôts", "1721", "Misery-Courtion",2272,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1183, new VGemeindeImpl(1183, Module.FR,79, "Muntelier","A l'", "Administration Communale", "Secrétariat d'impôts", "3286", "Muntelier",2274,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys 1184, 3365 and 3380 repeat the same fifth to tenth arguments, with ninth "Murten /
		// Morat" and tenth 2275. They differ only in the key, the first argument and the fourth
		// string, so sorting by a field they share leaves their relative order to the sort's tie
		// handling.
		vgemeinden.put(1184, new VGemeindeImpl(1184, Module.FR,79, "Murten / Morat (P. Murten)","An das", "Gemeindesteueramt", "", "3280", "Murten / Morat",2275,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 1185 has ninth "Ried", while keys 3014 and 3015 keep their qualifiers in the ninth,
		// "Ried (P. Murten)" and "Ried (P. Ferenbalm)". All three share tenth value 2276. Whether
		// the ninth value keeps a "(P. …)" part varies per entry and is not a rule.
		vgemeinden.put(1185, new VGemeindeImpl(1185, Module.FR,79, "Ried bei Kerzers","An die", "Gemeindeverwaltung", "Steueramt", "3216", "Ried",2276,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1186, new VGemeindeImpl(1186, Module.FR,79, "Salvenach","A l'", "Administration Communale", "Secrétariat d'impôts", "1794", "Salvenach",2277,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1187, new VGemeindeImpl(1187, Module.FR,79, "Ulmiz","An die", "Gemeindeverwaltung", "Steueramt", "3214", "Ulmiz",2278,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1188, new VGemeindeImpl(1188, Module.FR,79, "Villarepos","A l'", "Administration Communale", "Secrétariat d'impôts", "1583", "Villarepos",2279,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1189, new VGemeindeImpl(1189, Module.FR,79, "Bas-Vully","A l'", "Administration Communale", "Secrétariat d'impôts", "1786", "Bas-Vully",2280,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1190, new VGemeindeImpl(1190, Module.FR,79, "Haut-Vully","A l'", "Administration Communale", "Secrétariat d'impôts", "1789", "Haut-Vully",2281,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1192, new VGemeindeImpl(1192, Module.FR,79, "Wallenried","A l'", "Administration Communale", "Secrétariat d'impôts", "1784", "Wallenried",2283,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1193, new VGemeindeImpl(1193, Module.FR,46, "Alterswil","An die", "Gemeindeverwaltung", "Steueramt", "1715", "Alterswil",2291,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1194, new VGemeindeImpl(1194, Module.FR,46, "Brünisried (P. Plaffein)","An die", "Gemeindeverwaltung", "Steueramt", "1719", "Brünisried",2292,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(1195, new VGemeindeImpl(1195, Module.FR,46, "Düdingen","An die", "Gemeindeverwaltung", "Steueramt", "3186", "Düdingen",2293,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// From key 3011 on, the third value jumps between 45, 79, 43, 44, 48, 42 and 46. Most of
		// these records add "(P. …)" variants of names that already have lower keys. getVGemeinden
		// sorts its result, so the order of these puts does not reach callers.
		vgemeinden.put(3011, new VGemeindeImpl(3011, Module.FR,45, "Le Glèbe","A l'", "Administration", "Secrétariat d'impôts", "1695", "Le Glèbe",2223,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3012, new VGemeindeImpl(3012, Module.FR,45, "Le Mouret (P. Bonnefontaine)","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Le Mouret",2220,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3014, new VGemeindeImpl(3014, Module.FR,79, "Ried bei Kerzers (P. Murten)","An die", "Gemeindeverwaltung", "Steueramt", "3216", "Ried (P. Murten)",2276,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3015, new VGemeindeImpl(3015, Module.FR,79, "Ried bei Kerzers (P. Ferenbalm)","An die", "Gemeindeverwaltung", "Steueramt", "3216", "Ried (P. Ferenbalm)",2276,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3018, new VGemeindeImpl(3018, Module.FR,43, "Villorsonnens (P. Orsonnens)","A l'", "Administration Communale", "Secrétariat d'impôts", "1694", "Villorsonnens (P. Orsonnens)",2114,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3019, new VGemeindeImpl(3019, Module.FR,43, "Villorsonnens (P. Villarsiviriaux)","A l'", "Administration Communale", "Secrétariat d'impôts", "1694", "Villorsonnens (P. Villarsiviriaux)",2114,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3020, new VGemeindeImpl(3020, Module.FR,43, "Vuisternens-devant-Romont (P. Le Crêt-Progens)","A l'", "Administration Communale", "Secrétariat d'impôts", "1687", "Vuisternens-devant-Romont (P. Le Crêt-Progens)",2100,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3021, new VGemeindeImpl(3021, Module.FR,44, "Haut-Intyamon (P. Albeuve)","A l'", "Administration Communale", "Secrétariat d'impôts", "1669", "Haut-Intyamon (P. Albeuve)",2121,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3024, new VGemeindeImpl(3024, Module.FR,44, "Haut-Intyamon (P. Montbovon)","A l'", "Administration Communale", "Secrétariat d'impôts", "1669", "Haut-Intyamon (P. Montbovon)",2121,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3027, new VGemeindeImpl(3027, Module.FR,45, "La Sonnaz","A l'", "Administration", "Secrétariat d'impôts", "1782", "La Sonnaz",2235,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3028, new VGemeindeImpl(3028, Module.FR,48, "Le Flon","A l'", "Administration Communale", "Secrétariat d'impôts", "1699", "Le Flon",2337,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3029, new VGemeindeImpl(3029, Module.FR,48, "La Verrerie","A l'", "Communale", "Secrétariat d'impôts", "1624", "La Verrerie",2338,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3030, new VGemeindeImpl(3030, Module.FR,42, "Les Montets","A l'", "Administration Communale", "Secrétariat d'impôts", "1483", "Les Montets",2050,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3031, new VGemeindeImpl(3031, Module.FR,43, "Torny","A l'", "Administration Communale", "Secrétariat d'impôts", "1748", "Torny",2115,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3032, new VGemeindeImpl(3032, Module.FR,44, "Bas-Intyamon","A l'", "Administration Communale", "Secrétariat d'impôts", "1667", "Bas-Intyamon",2162,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 3064 has third value 43 yet fourteenth argument 1. It is the only entry pairing 1
		// with a third value other than 45, so the fourteenth value cannot be derived from the
		// third.
		vgemeinden.put(3064, new VGemeindeImpl(3064, Module.FR,43, "La Folliaz","A l'", "Administration", "Secrétariat d'impôts", "1690", "La Folliaz",2116,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3065, new VGemeindeImpl(3065, Module.FR,42, "Delley-Portalban","A l'", "Administration", "Secrétariat d'impôts", "1568", "Delley-Portalban",2051,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 3082 is the first entry whose eleventh argument is 1492 instead of 1641. The others
		// with 1492 are keys 3106, 3107, 3109, 3111, 3112, 3270 to 3273 and 3366. Each of them
		// except 3082 shares its tenth value with a 1641 entry: 3106 and 603 both carry 2029.
		vgemeinden.put(3082, new VGemeindeImpl(3082, Module.FR,42, "Vernay","A l'", "Administration", "Secrétariat d'impôts", "1475", "Vernay",2052,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3106, new VGemeindeImpl(3106, Module.FR,42, "Montagny (P. Montagny-Tours)","A l'", "Administration", "Secrétariat d'impôts", "1774", "Montagny (P. Montagny-Tours)",2029,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3107, new VGemeindeImpl(3107, Module.FR,43, "Rue (P. Chapelle)","A l'", "Administration", "Secrétariat d'impôts", "1673", "Rue (P. Chapelle)",2097,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys 3109 and 3112 repeat the tenth value 2304 of key 754, "St. Ursen", but carry
		// eleventh value 1492 where 754 has 1641. The eleventh value therefore cannot be copied
		// from a sibling with the same tenth value.
		vgemeinden.put(3109, new VGemeindeImpl(3109, Module.FR,46, "St. Ursen (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "1717", "St. Ursen (P. St. Antoni)",2304,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3111, new VGemeindeImpl(3111, Module.FR,43, "Ursy (P. Porsel)","A l'", "Administration", "Secrétariat d'impôts", "1670", "Ursy (P. Porsel)",2102,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3112, new VGemeindeImpl(3112, Module.FR,46, "St. Ursen (P. Weissenstein-Rechthalten)","An die", "Gemeindeverwaltung", "Steueramt", "1717", "St. Ursen (P. Weissenstein-Rechthalten)",2304,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Key 712, "Grolley", and keys 3270 and 3271 share tenth value 2200 and fourteenth value
		// 1, but 712 has eleventh value 1641 and the other two have 1492. The qualified names keep
		// their "(P. …)" part in the ninth string too.
		vgemeinden.put(3270, new VGemeindeImpl(3270, Module.FR,45, "Grolley (P. Grolley)","A l'", "Administration Communale", "Secrétariat d'impôts", "1772", "Grolley (P. Grolley)",2200,1492,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3271, new VGemeindeImpl(3271, Module.FR,45, "Grolley (P. Courtion)","A l'", "Administration Communale", "Secrétariat d'impôts", "1772", "Grolley (P. Courtion)",2200,1492,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3272, new VGemeindeImpl(3272, Module.FR,44, "Bulle (P. Bulle)","A l'", "Administration Communale", "Secrétariat d'impôts", "1630", "Bulle (P. Bulle)",2125,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3273, new VGemeindeImpl(3273, Module.FR,42, "Lully (P. Seiry)","A l'", "Administration Communale", "Secrétariat d'impôts", "1541", "Lully (P. Seiry)",2025,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// The fourth string "Düdingen (P. St. Antoni)" becomes plain "Düdingen" in the ninth,
		// matching keys 1195 and 3386. All three share tenth value 2293 and eleventh value 1641.
		vgemeinden.put(3321, new VGemeindeImpl(3321, Module.FR,46, "Düdingen (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "3186", "Düdingen",2293,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3322, new VGemeindeImpl(3322, Module.FR,79, "Gurmels (P. Ferenbalm)","An die", "Gemeindeverwaltung", "Steueramt", "3212", "Gurmels",2262,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3323, new VGemeindeImpl(3323, Module.FR,43, "Vuisternens-devant-Romont (P. Sommentier)","A l'", "Administration Communale", "Secrétariat d'impôts", "1687", "Vuisternens-devant-Romont (P. Sommentier)",2100,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3349, new VGemeindeImpl(3349, Module.FR,42, "Estavayer-le-Lac (P. Font)","A l'", "Administration Communale", "Secrétariat d'impôts", "1470", "Estavayer-le-Lac (P. Font)",2015,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3363, new VGemeindeImpl(3363, Module.FR,44, "Haut-Intyamon (P. Lessoc)","A l'", "Administration Communale", "Secrétariat d'impôts", "1669", "Haut-Intyamon (P. Lessoc)",2121,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3364, new VGemeindeImpl(3364, Module.FR,44, "Haut-Intyamon (P. Neirivue)","A l'", "Administration Communale", "Secrétariat d'impôts", "1669", "Haut-Intyamon (P. Neirivue)",2121,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3365, new VGemeindeImpl(3365, Module.FR,79, "Murten / Morat (P. Ferenbalm)","An das", "Gemeindesteueramt", "", "3280", "Murten / Morat",2275,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3366, new VGemeindeImpl(3366, Module.FR,43, "Rue (P. Promasens)","A l'", "Administration", "Secrétariat d'impôts", "1673", "Rue (P. Promasens)",2097,1492,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys 3378 "Le Mouret", 3379 "Gurmels" and 3380 "Murten / Morat" are plain names, though
		// their keys sit among qualified variants. Their tenth values match those of keys 695, 731
		// and 3012, of 1174 and 3322, and of 1184 and 3365 in turn.
		vgemeinden.put(3378, new VGemeindeImpl(3378, Module.FR,45, "Le Mouret","A l'", "Administration Communale", "Secrétariat d'impôts", "1724", "Le Mouret",2220,1641,9,9,1,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3379, new VGemeindeImpl(3379, Module.FR,79, "Gurmels","An die", "Gemeindeverwaltung", "Steueramt", "3212", "Gurmels",2262,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3380, new VGemeindeImpl(3380, Module.FR,79, "Murten / Morat","An das", "Gemeindesteueramt", "", "3280", "Murten / Morat",2275,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3381, new VGemeindeImpl(3381, Module.FR,44, "Val-de-Charmey (P. Cerniat)","A l'", "Administration Communale", "Secrétariat d'impôts", "1637", "Charmey",2163,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3382, new VGemeindeImpl(3382, Module.FR,46, "Alterswil (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "1715", "Alterswil",2291,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3383, new VGemeindeImpl(3383, Module.FR,46, "Alterswil (P. Tafers)","An die", "Gemeindeverwaltung", "Steueramt", "1715", "Alterswil",2291,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3384, new VGemeindeImpl(3384, Module.FR,46, "Bösingen (P. Schmitten)","An die", "Gemeindeverwaltung", "Steueramt", "3178", "Bösingen",2295,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3385, new VGemeindeImpl(3385, Module.FR,46, "Brünisried (P. Rechhalten)","An die", "Gemeindeverwaltung", "Steueramt", "1719", "Brünisried",2292,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3386, new VGemeindeImpl(3386, Module.FR,46, "Düdingen (P. Tafers)","An die", "Gemeindeverwaltung", "Steueramt", "3186", "Düdingen",2293,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3387, new VGemeindeImpl(3387, Module.FR,46, "Heitenried (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "1714", "Heitenried",2296,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Keys 3388 to 3391 are four qualified variants of "St. Antoni". All repeat key 752's
		// ninth string "St. Antoni", eighth string "1713" and tenth value 2302, and differ only in
		// the key, the first argument and the fourth string.
		vgemeinden.put(3388, new VGemeindeImpl(3388, Module.FR,46, "St. Antoni (P. Alterswil)","An die", "Gemeindeverwaltung", "Steueramt", "1713", "St. Antoni",2302,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3389, new VGemeindeImpl(3389, Module.FR,46, "St. Antoni (P. Heitenried)","An die", "Gemeindeverwaltung", "Steueramt", "1713", "St. Antoni",2302,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3390, new VGemeindeImpl(3390, Module.FR,46, "St. Antoni (P. Schmitten)","An die", "Gemeindeverwaltung", "Steueramt", "1713", "St. Antoni",2302,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3391, new VGemeindeImpl(3391, Module.FR,46, "St. Antoni (P. Ueberstorf)","An die", "Gemeindeverwaltung", "Steueramt", "1713", "St. Antoni",2302,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3392, new VGemeindeImpl(3392, Module.FR,46, "Schmitten (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "3185", "Schmitten",2305,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		vgemeinden.put(3393, new VGemeindeImpl(3393, Module.FR,46, "Schmitten (P. Tafers)","An die", "Gemeindeverwaltung", "Steueramt", "3185", "Schmitten",2305,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
		// Last put. Each key in this block appears once and they rise from 582 to 3394, so no put
		// replaces an earlier one. A new entry reusing a key would overwrite the old record
		// silently, since the value HashMap.put returns is ignored here.
		vgemeinden.put(3394, new VGemeindeImpl(3394, Module.FR,46, "Tafers (P. St. Antoni)","An die", "Gemeindeverwaltung", "Steueramt", "1712", "Tafers",2306,1641,9,9,2,0,0,WGemeindenFR.class, GemeindeSteuerFuesseFR.class));
	}
	@Override
	public IVGemeinde getVGemeinde(int id) {
		// The int argument is autoboxed to Integer, and HashMap matches keys with Integer.equals
		// and hashCode, so matching goes by value. getVGemeinde(709) returns the record whose
		// fourth string is "Fribourg / Freiburg", while getVGemeinde(584) or any negative id
		// returns null.
		return vgemeinden.get(id);
	}
	
	/**
	 * Returns every record in the table, sorted through VGemeindeComparator. A new list is built
	 * on each call, so each call copies and sorts all entries.
	 */
	public List<IVGemeinde> getVGemeinden() {
        // values() is a live view of the map. Copying it into a new ArrayList keeps the sort below
        // from touching the map, and lets callers add to or remove from the result without
        // changing the table. The list holds references to the same record objects the map stores.
        // Before sorting, its order is HashMap's internal bucket order, not key or insertion
        // order.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Field.Name picks which field VGemeindeComparator compares. Collections.sort is stable,
        // so records the comparator treats as equal keep the order they had after the copy, which
        // comes from the map's internal layout rather than from their keys.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // The caller owns the returned ArrayList. Since each call makes a new list, changes one
        // caller makes never show up in another call's result.
        return retval;
    }
}
