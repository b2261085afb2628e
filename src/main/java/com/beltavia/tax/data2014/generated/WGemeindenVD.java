/*
 * Holds a fixed, in-memory table of places of residence for Module.VD and answers three kinds of
 * lookup on it: by entry id, by political commune id, and as one full list. The static initializer
 * fills a single HashMap once, when the class is initialized, and no method writes to it
 * afterwards, so every method only reads the shared map. Each entry repeats its key as its first
 * constructor argument and again as its fourth, so each place here stands for one commune id and
 * no other. Both list methods build a fresh ArrayList and sort it with WGemeindeComparator,
 * because HashMap iteration order is unspecified.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.VD, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Waadt, so each political commune of {@link VGemeindenVD} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenVD implements IWGemeindeProvider {
	/**
	 * Static, so all instances of the provider share this one map. The volatile keyword covers
	 * only the reference, which nothing here reassigns; the puts in the static block become
	 * visible to other threads through class initialization, which finishes before any method of
	 * the class can run. Keys are boxed Integer values, and HashMap compares them with equals, so
	 * a lookup for 3375 finds its entry even though that value lies outside the small-integer
	 * cache.
	 */
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenVD.
		wgemeinden.put(2049, new WGemeindeImpl(2049, Module.VD, "Aigle", 2049, "1860", "", 5401, 0, 0)); // LTZ: 5401, GEM 0
		// In the first fifteen entries, ids 2049 to 2063, the seventh argument runs from 5401 to
		// 5415 in step with the id. For example, Bex at 2050 gives 2050 minus 2049 plus 5401,
		// which is 5402. The pattern breaks at the next block, so no code should derive one number
		// from the other.
		wgemeinden.put(2050, new WGemeindeImpl(2050, Module.VD, "Bex", 2050, "1880", "", 5402, 0, 0)); // LTZ: 5402, GEM 0
		wgemeinden.put(2051, new WGemeindeImpl(2051, Module.VD, "Chessel", 2051, "1846", "", 5403, 0, 0)); // LTZ: 5403, GEM 0
		wgemeinden.put(2052, new WGemeindeImpl(2052, Module.VD, "Corbeyrier", 2052, "1856", "", 5404, 0, 0)); // LTZ: 5404, GEM 0
		wgemeinden.put(2053, new WGemeindeImpl(2053, Module.VD, "Gryon", 2053, "1882", "", 5405, 0, 0)); // LTZ: 5405, GEM 0
		wgemeinden.put(2054, new WGemeindeImpl(2054, Module.VD, "Lavey-Morcles", 2054, "1892", "", 5406, 0, 0)); // LTZ: 5406, GEM 0
		wgemeinden.put(2055, new WGemeindeImpl(2055, Module.VD, "Leysin", 2055, "1854", "", 5407, 0, 0)); // LTZ: 5407, GEM 0
		wgemeinden.put(2056, new WGemeindeImpl(2056, Module.VD, "Noville", 2056, "1845", "", 5408, 0, 0)); // LTZ: 5408, GEM 0
		wgemeinden.put(2057, new WGemeindeImpl(2057, Module.VD, "Ollon", 2057, "1867", "", 5409, 0, 0)); // LTZ: 5409, GEM 0
		wgemeinden.put(2058, new WGemeindeImpl(2058, Module.VD, "Ormont-Dessous", 2058, "1862", "", 5410, 0, 0)); // LTZ: 5410, GEM 0
		wgemeinden.put(2059, new WGemeindeImpl(2059, Module.VD, "Ormont-Dessus", 2059, "1865", "", 5411, 0, 0)); // LTZ: 5411, GEM 0
		wgemeinden.put(2060, new WGemeindeImpl(2060, Module.VD, "Rennaz", 2060, "1847", "", 5412, 0, 0)); // LTZ: 5412, GEM 0
		wgemeinden.put(2061, new WGemeindeImpl(2061, Module.VD, "Roche (VD)", 2061, "1852", "", 5413, 0, 0)); // LTZ: 5413, GEM 0
		wgemeinden.put(2062, new WGemeindeImpl(2062, Module.VD, "Villeneuve (VD)", 2062, "1844", "", 5414, 0, 0)); // LTZ: 5414, GEM 0
		wgemeinden.put(2063, new WGemeindeImpl(2063, Module.VD, "Yvorne", 2063, "1853", "", 5415, 0, 0)); // LTZ: 5415, GEM 0
		// Here the id rises by one, from 2063 to 2064, while the seventh argument jumps from 5415
		// to 5421. From this point on the two sequences drift apart.
		wgemeinden.put(2064, new WGemeindeImpl(2064, Module.VD, "Apples", 2064, "1143", "", 5421, 0, 0)); // LTZ: 5421, GEM 0
		wgemeinden.put(2065, new WGemeindeImpl(2065, Module.VD, "Aubonne", 2065, "1170", "", 5422, 0, 0)); // LTZ: 5422, GEM 0
		wgemeinden.put(2066, new WGemeindeImpl(2066, Module.VD, "Ballens", 2066, "1144", "", 5423, 0, 0)); // LTZ: 5423, GEM 0
		wgemeinden.put(2067, new WGemeindeImpl(2067, Module.VD, "Berolle", 2067, "1149", "", 5424, 0, 0)); // LTZ: 5424, GEM 0
		wgemeinden.put(2068, new WGemeindeImpl(2068, Module.VD, "Bière", 2068, "1145", "", 5425, 0, 0)); // LTZ: 5425, GEM 0
		wgemeinden.put(2069, new WGemeindeImpl(2069, Module.VD, "Bougy-Villars", 2069, "1172", "", 5426, 0, 0)); // LTZ: 5426, GEM 0
		wgemeinden.put(2070, new WGemeindeImpl(2070, Module.VD, "Féchy", 2070, "1173", "", 5427, 0, 0)); // LTZ: 5427, GEM 0
		wgemeinden.put(2071, new WGemeindeImpl(2071, Module.VD, "Gimel", 2071, "1188", "", 5428, 0, 0)); // LTZ: 5428, GEM 0
		wgemeinden.put(2072, new WGemeindeImpl(2072, Module.VD, "Longirod", 2072, "1261", "", 5429, 0, 0)); // LTZ: 5429, GEM 0
		// Marchissy shares postcode 1261 with Longirod just above and with Le Vaud further down. A
		// postcode is not unique in this table, so a place has to be found by its id; a lookup by
		// postcode would return several places.
		wgemeinden.put(2073, new WGemeindeImpl(2073, Module.VD, "Marchissy", 2073, "1261", "", 5430, 0, 0)); // LTZ: 5430, GEM 0
		wgemeinden.put(2074, new WGemeindeImpl(2074, Module.VD, "Mollens (VD)", 2074, "1146", "", 5431, 0, 0)); // LTZ: 5431, GEM 0
		wgemeinden.put(2075, new WGemeindeImpl(2075, Module.VD, "Montherod", 2075, "1174", "", 5432, 0, 0)); // LTZ: 5432, GEM 0
		// Id 2076 has no entry, so getWGemeinde(2076) returns null. The seventh argument also
		// skips a value here, 5433, so across this gap the ids and those values still move
		// together.
		wgemeinden.put(2077, new WGemeindeImpl(2077, Module.VD, "Saint-George", 2077, "1188", "", 5434, 0, 0)); // LTZ: 5434, GEM 0
		wgemeinden.put(2078, new WGemeindeImpl(2078, Module.VD, "Saint-Livres", 2078, "1176", "", 5435, 0, 0)); // LTZ: 5435, GEM 0
		wgemeinden.put(2079, new WGemeindeImpl(2079, Module.VD, "Saint-Oyens", 2079, "1187", "", 5436, 0, 0)); // LTZ: 5436, GEM 0
		wgemeinden.put(2080, new WGemeindeImpl(2080, Module.VD, "Saubraz", 2080, "1189", "", 5437, 0, 0)); // LTZ: 5437, GEM 0
		wgemeinden.put(2081, new WGemeindeImpl(2081, Module.VD, "Avenches", 2081, "1580", "", 5451, 0, 0)); // LTZ: 5451, GEM 0
		// The seventh argument here is 5464. The next entry, at the higher id 2085, carries the
		// lower value 5456, so ordering by that argument does not match ordering by id. Code that
		// sorts or scans by it cannot assume that it rises with the key.
		wgemeinden.put(2082, new WGemeindeImpl(2082, Module.VD, "Vully-les-Lacs", 2082, "1585", "", 5464, 0, 0)); // LTZ: 5464, GEM 0
		// There is no entry for ids 2083 and 2084 before this line, nor for 2086 and 2088 to 2092
		// after it. getWGemeinde returns null for each of those ids.
		wgemeinden.put(2085, new WGemeindeImpl(2085, Module.VD, "Cudrefin", 2085, "1588", "", 5456, 0, 0)); // LTZ: 5456, GEM 0
		wgemeinden.put(2087, new WGemeindeImpl(2087, Module.VD, "Faoug", 2087, "1595", "", 5458, 0, 0)); // LTZ: 5458, GEM 0
		wgemeinden.put(2093, new WGemeindeImpl(2093, Module.VD, "Bettens", 2093, "1042", "", 5471, 0, 0)); // LTZ: 5471, GEM 0
		wgemeinden.put(2094, new WGemeindeImpl(2094, Module.VD, "Bournens", 2094, "1035", "", 5472, 0, 0)); // LTZ: 5472, GEM 0
		wgemeinden.put(2095, new WGemeindeImpl(2095, Module.VD, "Boussens", 2095, "1034", "", 5473, 0, 0)); // LTZ: 5473, GEM 0
		// Some names carry their own qualifier in parentheses, as here and in Cottens (VD). This
		// keeps places with the same base name distinct as strings. The map itself keys only by id
		// and never by name.
		wgemeinden.put(2096, new WGemeindeImpl(2096, Module.VD, "La Chaux (Cossonay)", 2096, "1308", "", 5474, 0, 0)); // LTZ: 5474, GEM 0
		wgemeinden.put(2097, new WGemeindeImpl(2097, Module.VD, "Chavannes-le-Veyron", 2097, "1309", "", 5475, 0, 0)); // LTZ: 5475, GEM 0
		wgemeinden.put(2098, new WGemeindeImpl(2098, Module.VD, "Chevilly", 2098, "1316", "", 5476, 0, 0)); // LTZ: 5476, GEM 0
		wgemeinden.put(2099, new WGemeindeImpl(2099, Module.VD, "Cossonay", 2099, "1304", "", 5477, 0, 0)); // LTZ: 5477, GEM 0
		wgemeinden.put(2100, new WGemeindeImpl(2100, Module.VD, "Cottens (VD)", 2100, "1116", "", 5478, 0, 0)); // LTZ: 5478, GEM 0
		wgemeinden.put(2101, new WGemeindeImpl(2101, Module.VD, "Cuarnens", 2101, "1148", "", 5479, 0, 0)); // LTZ: 5479, GEM 0
		wgemeinden.put(2102, new WGemeindeImpl(2102, Module.VD, "Daillens", 2102, "1306", "", 5480, 0, 0)); // LTZ: 5480, GEM 0
		// Dizy shares postcode 1304 with Cossonay just above and with Senarclens further down.
		// This is one more case where a postcode covers several entries.
		wgemeinden.put(2103, new WGemeindeImpl(2103, Module.VD, "Dizy", 2103, "1304", "", 5481, 0, 0)); // LTZ: 5481, GEM 0
		wgemeinden.put(2104, new WGemeindeImpl(2104, Module.VD, "Eclépens", 2104, "1312", "", 5482, 0, 0)); // LTZ: 5482, GEM 0
		wgemeinden.put(2105, new WGemeindeImpl(2105, Module.VD, "Ferreyres", 2105, "1313", "", 5483, 0, 0)); // LTZ: 5483, GEM 0
		wgemeinden.put(2106, new WGemeindeImpl(2106, Module.VD, "Gollion", 2106, "1124", "", 5484, 0, 0)); // LTZ: 5484, GEM 0
		wgemeinden.put(2107, new WGemeindeImpl(2107, Module.VD, "Grancy", 2107, "1117", "", 5485, 0, 0)); // LTZ: 5485, GEM 0
		// Names hold apostrophes and accented letters as plain string literals, such as L'Isle
		// here or Bière above. The source has to be compiled with an encoding that keeps letters
		// like è intact, or the names will come out garbled at run time.
		wgemeinden.put(2108, new WGemeindeImpl(2108, Module.VD, "L'Isle", 2108, "1148", "", 5486, 0, 0)); // LTZ: 5486, GEM 0
		wgemeinden.put(2109, new WGemeindeImpl(2109, Module.VD, "Lussery-Villars", 2109, "1307", "", 5487, 0, 0)); // LTZ: 5487, GEM 0
		wgemeinden.put(2110, new WGemeindeImpl(2110, Module.VD, "Mauraz", 2110, "1148", "", 5488, 0, 0)); // LTZ: 5488, GEM 0
		wgemeinden.put(2111, new WGemeindeImpl(2111, Module.VD, "Mex (VD)", 2111, "1031", "", 5489, 0, 0)); // LTZ: 5489, GEM 0
		wgemeinden.put(2112, new WGemeindeImpl(2112, Module.VD, "Moiry", 2112, "1148", "", 5490, 0, 0)); // LTZ: 5490, GEM 0
		wgemeinden.put(2113, new WGemeindeImpl(2113, Module.VD, "Mont-la-Ville", 2113, "1328", "", 5491, 0, 0)); // LTZ: 5491, GEM 0
		wgemeinden.put(2114, new WGemeindeImpl(2114, Module.VD, "Montricher", 2114, "1147", "", 5492, 0, 0)); // LTZ: 5492, GEM 0
		wgemeinden.put(2115, new WGemeindeImpl(2115, Module.VD, "Orny", 2115, "1317", "", 5493, 0, 0)); // LTZ: 5493, GEM 0
		wgemeinden.put(2116, new WGemeindeImpl(2116, Module.VD, "Pampigny", 2116, "1142", "", 5494, 0, 0)); // LTZ: 5494, GEM 0
		wgemeinden.put(2117, new WGemeindeImpl(2117, Module.VD, "Penthalaz", 2117, "1305", "", 5495, 0, 0)); // LTZ: 5495, GEM 0
		wgemeinden.put(2118, new WGemeindeImpl(2118, Module.VD, "Penthaz", 2118, "1303", "", 5496, 0, 0)); // LTZ: 5496, GEM 0
		wgemeinden.put(2119, new WGemeindeImpl(2119, Module.VD, "Pompaples", 2119, "1318", "", 5497, 0, 0)); // LTZ: 5497, GEM 0
		wgemeinden.put(2120, new WGemeindeImpl(2120, Module.VD, "La Sarraz", 2120, "1315", "", 5498, 0, 0)); // LTZ: 5498, GEM 0
		wgemeinden.put(2121, new WGemeindeImpl(2121, Module.VD, "Senarclens", 2121, "1304", "", 5499, 0, 0)); // LTZ: 5499, GEM 0
		wgemeinden.put(2122, new WGemeindeImpl(2122, Module.VD, "Sévery", 2122, "1141", "", 5500, 0, 0)); // LTZ: 5500, GEM 0
		wgemeinden.put(2123, new WGemeindeImpl(2123, Module.VD, "Sullens", 2123, "1036", "", 5501, 0, 0)); // LTZ: 5501, GEM 0
		// The ids of Sullens and this entry are consecutive, 2123 and 2124, but the seventh
		// argument skips 5502 and goes from 5501 to 5503.
		wgemeinden.put(2124, new WGemeindeImpl(2124, Module.VD, "Vufflens-la-Ville", 2124, "1302", "", 5503, 0, 0)); // LTZ: 5503, GEM 0
		wgemeinden.put(2125, new WGemeindeImpl(2125, Module.VD, "Assens", 2125, "1042", "", 5511, 0, 0)); // LTZ: 5511, GEM 0
		wgemeinden.put(2126, new WGemeindeImpl(2126, Module.VD, "Bercher", 2126, "1038", "", 5512, 0, 0)); // LTZ: 5512, GEM 0
		wgemeinden.put(2127, new WGemeindeImpl(2127, Module.VD, "Bioley-Orjulaz", 2127, "1042", "", 5513, 0, 0)); // LTZ: 5513, GEM 0
		wgemeinden.put(2128, new WGemeindeImpl(2128, Module.VD, "Bottens", 2128, "1041", "", 5514, 0, 0)); // LTZ: 5514, GEM 0
		wgemeinden.put(2129, new WGemeindeImpl(2129, Module.VD, "Bretigny-sur-Morrens", 2129, "1053", "", 5515, 0, 0)); // LTZ: 5515, GEM 0
		wgemeinden.put(2130, new WGemeindeImpl(2130, Module.VD, "Cugy (VD)", 2130, "1053", "", 5516, 0, 0)); // LTZ: 5516, GEM 0
		// Ids 2131 and 2133 have no entry, so lookups for them return null. The seventh argument
		// keeps its step of one per id across each of these gaps, from 5516 to 5518 and then to
		// 5520.
		wgemeinden.put(2132, new WGemeindeImpl(2132, Module.VD, "Echallens", 2132, "1040", "", 5518, 0, 0)); // LTZ: 5518, GEM 0
		wgemeinden.put(2134, new WGemeindeImpl(2134, Module.VD, "Essertines-sur-Yverdon", 2134, "1417", "", 5520, 0, 0)); // LTZ: 5520, GEM 0
		wgemeinden.put(2135, new WGemeindeImpl(2135, Module.VD, "Etagnières", 2135, "1037", "", 5521, 0, 0)); // LTZ: 5521, GEM 0
		wgemeinden.put(2136, new WGemeindeImpl(2136, Module.VD, "Fey", 2136, "1044", "", 5522, 0, 0)); // LTZ: 5522, GEM 0
		wgemeinden.put(2137, new WGemeindeImpl(2137, Module.VD, "Froideville", 2137, "1055", "", 5523, 0, 0)); // LTZ: 5523, GEM 0
		// Goumoëns carries 5541, and Montilliez further down carries 5540. The entries around them
		// stay in the run from 5521 to 5539, so these two values are out of step with their ids.
		wgemeinden.put(2138, new WGemeindeImpl(2138, Module.VD, "Goumoëns", 2138, "1376", "", 5541, 0, 0)); // LTZ: 5541, GEM 0
		wgemeinden.put(2141, new WGemeindeImpl(2141, Module.VD, "Morrens (VD)", 2141, "1054", "", 5527, 0, 0)); // LTZ: 5527, GEM 0
		wgemeinden.put(2143, new WGemeindeImpl(2143, Module.VD, "Oulens-sous-Echallens", 2143, "1041", "", 5529, 0, 0)); // LTZ: 5529, GEM 0
		wgemeinden.put(2144, new WGemeindeImpl(2144, Module.VD, "Pailly", 2144, "1416", "", 5530, 0, 0)); // LTZ: 5530, GEM 0
		wgemeinden.put(2145, new WGemeindeImpl(2145, Module.VD, "Penthéréaz", 2145, "1375", "", 5531, 0, 0)); // LTZ: 5531, GEM 0
		wgemeinden.put(2146, new WGemeindeImpl(2146, Module.VD, "Montilliez", 2146, "1041", "", 5540, 0, 0)); // LTZ: 5540, GEM 0
		wgemeinden.put(2147, new WGemeindeImpl(2147, Module.VD, "Poliez-Pittet", 2147, "1041", "", 5533, 0, 0)); // LTZ: 5533, GEM 0
		wgemeinden.put(2148, new WGemeindeImpl(2148, Module.VD, "Rueyres", 2148, "1414", "", 5534, 0, 0)); // LTZ: 5534, GEM 0
		wgemeinden.put(2149, new WGemeindeImpl(2149, Module.VD, "Saint-Barthélemy (VD)", 2149, "1041", "", 5535, 0, 0)); // LTZ: 5535, GEM 0
		wgemeinden.put(2151, new WGemeindeImpl(2151, Module.VD, "Villars-le-Terroir", 2151, "1040", "", 5537, 0, 0)); // LTZ: 5537, GEM 0
		wgemeinden.put(2153, new WGemeindeImpl(2153, Module.VD, "Vuarrens", 2153, "1418", "", 5539, 0, 0)); // LTZ: 5539, GEM 0
		wgemeinden.put(2154, new WGemeindeImpl(2154, Module.VD, "Bonvillars", 2154, "1427", "", 5551, 0, 0)); // LTZ: 5551, GEM 0
		wgemeinden.put(2155, new WGemeindeImpl(2155, Module.VD, "Bullet", 2155, "1453", "", 5552, 0, 0)); // LTZ: 5552, GEM 0
		wgemeinden.put(2156, new WGemeindeImpl(2156, Module.VD, "Champagne", 2156, "1424", "", 5553, 0, 0)); // LTZ: 5553, GEM 0
		wgemeinden.put(2157, new WGemeindeImpl(2157, Module.VD, "Concise", 2157, "1426", "", 5554, 0, 0)); // LTZ: 5554, GEM 0
		wgemeinden.put(2158, new WGemeindeImpl(2158, Module.VD, "Corcelles-près-Concise", 2158, "1426", "", 5555, 0, 0)); // LTZ: 5555, GEM 0
		wgemeinden.put(2159, new WGemeindeImpl(2159, Module.VD, "Fiez", 2159, "1420", "", 5556, 0, 0)); // LTZ: 5556, GEM 0
		wgemeinden.put(2160, new WGemeindeImpl(2160, Module.VD, "Fontaines-sur-Grandson", 2160, "1421", "", 5557, 0, 0)); // LTZ: 5557, GEM 0
		wgemeinden.put(2162, new WGemeindeImpl(2162, Module.VD, "Giez", 2162, "1429", "", 5559, 0, 0)); // LTZ: 5559, GEM 0
		wgemeinden.put(2163, new WGemeindeImpl(2163, Module.VD, "Grandevent", 2163, "1421", "", 5560, 0, 0)); // LTZ: 5560, GEM 0
		wgemeinden.put(2164, new WGemeindeImpl(2164, Module.VD, "Grandson", 2164, "1422", "", 5561, 0, 0)); // LTZ: 5561, GEM 0
		wgemeinden.put(2165, new WGemeindeImpl(2165, Module.VD, "Mauborget", 2165, "1453", "", 5562, 0, 0)); // LTZ: 5562, GEM 0
		wgemeinden.put(2166, new WGemeindeImpl(2166, Module.VD, "Mutrux", 2166, "1428", "", 5563, 0, 0)); // LTZ: 5563, GEM 0
		wgemeinden.put(2167, new WGemeindeImpl(2167, Module.VD, "Novalles", 2167, "1431", "", 5564, 0, 0)); // LTZ: 5564, GEM 0
		wgemeinden.put(2168, new WGemeindeImpl(2168, Module.VD, "Onnens (VD)", 2168, "1425", "", 5565, 0, 0)); // LTZ: 5565, GEM 0
		wgemeinden.put(2169, new WGemeindeImpl(2169, Module.VD, "Provence", 2169, "1428", "", 5566, 0, 0)); // LTZ: 5566, GEM 0
		wgemeinden.put(2171, new WGemeindeImpl(2171, Module.VD, "Sainte-Croix", 2171, "1450", "", 5568, 0, 0)); // LTZ: 5568, GEM 0
		// Id 2172 is absent, so the id rises by two while the seventh argument rises by three,
		// from 5568 to 5571. These steps cannot be derived from the ids.
		wgemeinden.put(2173, new WGemeindeImpl(2173, Module.VD, "Tévenon", 2173, "1423", "", 5571, 0, 0)); // LTZ: 5571, GEM 0
		wgemeinden.put(2174, new WGemeindeImpl(2174, Module.VD, "Belmont-sur-Lausanne", 2174, "1092", "", 5581, 0, 0)); // LTZ: 5581, GEM 0
		wgemeinden.put(2175, new WGemeindeImpl(2175, Module.VD, "Cheseaux-sur-Lausanne", 2175, "1033", "", 5582, 0, 0)); // LTZ: 5582, GEM 0
		wgemeinden.put(2176, new WGemeindeImpl(2176, Module.VD, "Crissier", 2176, "1023", "", 5583, 0, 0)); // LTZ: 5583, GEM 0
		wgemeinden.put(2177, new WGemeindeImpl(2177, Module.VD, "Epalinges", 2177, "1066", "", 5584, 0, 0)); // LTZ: 5584, GEM 0
		wgemeinden.put(2178, new WGemeindeImpl(2178, Module.VD, "Jouxtens-Mézery", 2178, "1008", "", 5585, 0, 0)); // LTZ: 5585, GEM 0
		// Postcodes are passed as four-digit strings, for example "1000" here. Nothing in this
		// class parses or checks them, so they reach callers exactly as written.
		wgemeinden.put(2179, new WGemeindeImpl(2179, Module.VD, "Lausanne", 2179, "1000", "", 5586, 0, 0)); // LTZ: 5586, GEM 0
		wgemeinden.put(2180, new WGemeindeImpl(2180, Module.VD, "Le Mont-sur-Lausanne", 2180, "1052", "", 5587, 0, 0)); // LTZ: 5587, GEM 0
		wgemeinden.put(2181, new WGemeindeImpl(2181, Module.VD, "Paudex", 2181, "1094", "", 5588, 0, 0)); // LTZ: 5588, GEM 0
		// Prilly shares postcode 1008 with Jouxtens-Mézery above. Two neighbouring entries can
		// hold the same postcode and still be separate places with separate keys.
		wgemeinden.put(2182, new WGemeindeImpl(2182, Module.VD, "Prilly", 2182, "1008", "", 5589, 0, 0)); // LTZ: 5589, GEM 0
		wgemeinden.put(2183, new WGemeindeImpl(2183, Module.VD, "Pully", 2183, "1009", "", 5590, 0, 0)); // LTZ: 5590, GEM 0
		wgemeinden.put(2184, new WGemeindeImpl(2184, Module.VD, "Renens (VD)", 2184, "1020", "", 5591, 0, 0)); // LTZ: 5591, GEM 0
		wgemeinden.put(2185, new WGemeindeImpl(2185, Module.VD, "Romanel-sur-Lausanne", 2185, "1032", "", 5592, 0, 0)); // LTZ: 5592, GEM 0
		wgemeinden.put(2186, new WGemeindeImpl(2186, Module.VD, "Chexbres", 2186, "1071", "", 5601, 0, 0)); // LTZ: 5601, GEM 0
		// Ids 2187 and 2188 are absent. The seventh argument still keeps step with the id here,
		// going from 5601 to 5604 over the same gap of three.
		wgemeinden.put(2189, new WGemeindeImpl(2189, Module.VD, "Forel (Lavaux)", 2189, "1072", "", 5604, 0, 0)); // LTZ: 5604, GEM 0
		wgemeinden.put(2191, new WGemeindeImpl(2191, Module.VD, "Lutry", 2191, "1095", "", 5606, 0, 0)); // LTZ: 5606, GEM 0
		wgemeinden.put(2192, new WGemeindeImpl(2192, Module.VD, "Puidoux", 2192, "1070", "", 5607, 0, 0)); // LTZ: 5607, GEM 0
		wgemeinden.put(2194, new WGemeindeImpl(2194, Module.VD, "Rivaz", 2194, "1071", "", 5609, 0, 0)); // LTZ: 5609, GEM 0
		wgemeinden.put(2195, new WGemeindeImpl(2195, Module.VD, "Saint-Saphorin (Lavaux)", 2195, "1071", "", 5610, 0, 0)); // LTZ: 5610, GEM 0
		wgemeinden.put(2196, new WGemeindeImpl(2196, Module.VD, "Savigny", 2196, "1073", "", 5611, 0, 0)); // LTZ: 5611, GEM 0
		wgemeinden.put(2198, new WGemeindeImpl(2198, Module.VD, "Aclens", 2198, "1123", "", 5621, 0, 0)); // LTZ: 5621, GEM 0
		wgemeinden.put(2199, new WGemeindeImpl(2199, Module.VD, "Bremblens", 2199, "1121", "", 5622, 0, 0)); // LTZ: 5622, GEM 0
		wgemeinden.put(2200, new WGemeindeImpl(2200, Module.VD, "Buchillon", 2200, "1164", "", 5623, 0, 0)); // LTZ: 5623, GEM 0
		wgemeinden.put(2201, new WGemeindeImpl(2201, Module.VD, "Bussigny", 2201, "1030", "", 5624, 0, 0)); // LTZ: 5624, GEM 0
		wgemeinden.put(2202, new WGemeindeImpl(2202, Module.VD, "Bussy-Chardonney", 2202, "1136", "", 5625, 0, 0)); // LTZ: 5625, GEM 0
		// The ids are consecutive, 2202 and 2203, but the seventh argument skips 5626 and goes
		// from 5625 to 5627.
		wgemeinden.put(2203, new WGemeindeImpl(2203, Module.VD, "Chavannes-près-Renens", 2203, "1022", "", 5627, 0, 0)); // LTZ: 5627, GEM 0
		wgemeinden.put(2204, new WGemeindeImpl(2204, Module.VD, "Chigny", 2204, "1134", "", 5628, 0, 0)); // LTZ: 5628, GEM 0
		wgemeinden.put(2205, new WGemeindeImpl(2205, Module.VD, "Clarmont", 2205, "1127", "", 5629, 0, 0)); // LTZ: 5629, GEM 0
		wgemeinden.put(2207, new WGemeindeImpl(2207, Module.VD, "Denens", 2207, "1135", "", 5631, 0, 0)); // LTZ: 5631, GEM 0
		wgemeinden.put(2208, new WGemeindeImpl(2208, Module.VD, "Denges", 2208, "1026", "", 5632, 0, 0)); // LTZ: 5632, GEM 0
		wgemeinden.put(2209, new WGemeindeImpl(2209, Module.VD, "Echandens", 2209, "1026", "", 5633, 0, 0)); // LTZ: 5633, GEM 0
		wgemeinden.put(2210, new WGemeindeImpl(2210, Module.VD, "Echichens", 2210, "1112", "", 5634, 0, 0)); // LTZ: 5634, GEM 0
		wgemeinden.put(2211, new WGemeindeImpl(2211, Module.VD, "Ecublens (VD)", 2211, "1024", "", 5635, 0, 0)); // LTZ: 5635, GEM 0
		wgemeinden.put(2212, new WGemeindeImpl(2212, Module.VD, "Etoy", 2212, "1163", "", 5636, 0, 0)); // LTZ: 5636, GEM 0
		wgemeinden.put(2213, new WGemeindeImpl(2213, Module.VD, "Lavigny", 2213, "1175", "", 5637, 0, 0)); // LTZ: 5637, GEM 0
		wgemeinden.put(2214, new WGemeindeImpl(2214, Module.VD, "Lonay", 2214, "1027", "", 5638, 0, 0)); // LTZ: 5638, GEM 0
		wgemeinden.put(2215, new WGemeindeImpl(2215, Module.VD, "Lully (VD)", 2215, "1132", "", 5639, 0, 0)); // LTZ: 5639, GEM 0
		wgemeinden.put(2216, new WGemeindeImpl(2216, Module.VD, "Lussy-sur-Morges", 2216, "1167", "", 5640, 0, 0)); // LTZ: 5640, GEM 0
		wgemeinden.put(2218, new WGemeindeImpl(2218, Module.VD, "Morges", 2218, "1110", "", 5642, 0, 0)); // LTZ: 5642, GEM 0
		wgemeinden.put(2219, new WGemeindeImpl(2219, Module.VD, "Préverenges", 2219, "1028", "", 5643, 0, 0)); // LTZ: 5643, GEM 0
		wgemeinden.put(2220, new WGemeindeImpl(2220, Module.VD, "Reverolle", 2220, "1128", "", 5644, 0, 0)); // LTZ: 5644, GEM 0
		wgemeinden.put(2221, new WGemeindeImpl(2221, Module.VD, "Romanel-sur-Morges", 2221, "1122", "", 5645, 0, 0)); // LTZ: 5645, GEM 0
		wgemeinden.put(2222, new WGemeindeImpl(2222, Module.VD, "Saint-Prex", 2222, "1162", "", 5646, 0, 0)); // LTZ: 5646, GEM 0
		wgemeinden.put(2224, new WGemeindeImpl(2224, Module.VD, "Saint-Sulpice (VD)", 2224, "1025", "", 5648, 0, 0)); // LTZ: 5648, GEM 0
		wgemeinden.put(2225, new WGemeindeImpl(2225, Module.VD, "Tolochenaz", 2225, "1131", "", 5649, 0, 0)); // LTZ: 5649, GEM 0
		wgemeinden.put(2226, new WGemeindeImpl(2226, Module.VD, "Vaux-sur-Morges", 2226, "1126", "", 5650, 0, 0)); // LTZ: 5650, GEM 0
		wgemeinden.put(2227, new WGemeindeImpl(2227, Module.VD, "Villars-Sainte-Croix", 2227, "1029", "", 5651, 0, 0)); // LTZ: 5651, GEM 0
		wgemeinden.put(2228, new WGemeindeImpl(2228, Module.VD, "Villars-sous-Yens", 2228, "1168", "", 5652, 0, 0)); // LTZ: 5652, GEM 0
		wgemeinden.put(2229, new WGemeindeImpl(2229, Module.VD, "Vufflens-le-Château", 2229, "1134", "", 5653, 0, 0)); // LTZ: 5653, GEM 0
		wgemeinden.put(2230, new WGemeindeImpl(2230, Module.VD, "Vullierens", 2230, "1115", "", 5654, 0, 0)); // LTZ: 5654, GEM 0
		wgemeinden.put(2231, new WGemeindeImpl(2231, Module.VD, "Yens", 2231, "1169", "", 5655, 0, 0)); // LTZ: 5655, GEM 0
		wgemeinden.put(2232, new WGemeindeImpl(2232, Module.VD, "Boulens", 2232, "1063", "", 5661, 0, 0)); // LTZ: 5661, GEM 0
		wgemeinden.put(2233, new WGemeindeImpl(2233, Module.VD, "Brenles", 2233, "1683", "", 5662, 0, 0)); // LTZ: 5662, GEM 0
		wgemeinden.put(2234, new WGemeindeImpl(2234, Module.VD, "Bussy-sur-Moudon", 2234, "1514", "", 5663, 0, 0)); // LTZ: 5663, GEM 0
		wgemeinden.put(2236, new WGemeindeImpl(2236, Module.VD, "Chavannes-sur-Moudon", 2236, "1512", "", 5665, 0, 0)); // LTZ: 5665, GEM 0
		wgemeinden.put(2237, new WGemeindeImpl(2237, Module.VD, "Chesalles-sur-Moudon", 2237, "1683", "", 5666, 0, 0)); // LTZ: 5666, GEM 0
		// Montanaire carries 5693, which sits between entries holding 5666 and 5668. This is
		// another value that breaks the rising run of its neighbours.
		wgemeinden.put(2238, new WGemeindeImpl(2238, Module.VD, "Montanaire", 2238, "1410", "", 5693, 0, 0)); // LTZ: 5693, GEM 0
		wgemeinden.put(2239, new WGemeindeImpl(2239, Module.VD, "Cremin", 2239, "1526", "", 5668, 0, 0)); // LTZ: 5668, GEM 0
		wgemeinden.put(2240, new WGemeindeImpl(2240, Module.VD, "Curtilles", 2240, "1521", "", 5669, 0, 0)); // LTZ: 5669, GEM 0
		wgemeinden.put(2242, new WGemeindeImpl(2242, Module.VD, "Dompierre (VD)", 2242, "1682", "", 5671, 0, 0)); // LTZ: 5671, GEM 0
		wgemeinden.put(2243, new WGemeindeImpl(2243, Module.VD, "Forel-sur-Lucens", 2243, "1526", "", 5672, 0, 0)); // LTZ: 5672, GEM 0
		wgemeinden.put(2244, new WGemeindeImpl(2244, Module.VD, "Hermenches", 2244, "1513", "", 5673, 0, 0)); // LTZ: 5673, GEM 0
		wgemeinden.put(2245, new WGemeindeImpl(2245, Module.VD, "Lovatens", 2245, "1682", "", 5674, 0, 0)); // LTZ: 5674, GEM 0
		wgemeinden.put(2246, new WGemeindeImpl(2246, Module.VD, "Lucens", 2246, "1522", "", 5675, 0, 0)); // LTZ: 5675, GEM 0
		wgemeinden.put(2249, new WGemeindeImpl(2249, Module.VD, "Moudon", 2249, "1510", "", 5678, 0, 0)); // LTZ: 5678, GEM 0
		wgemeinden.put(2251, new WGemeindeImpl(2251, Module.VD, "Ogens", 2251, "1045", "", 5680, 0, 0)); // LTZ: 5680, GEM 0
		wgemeinden.put(2254, new WGemeindeImpl(2254, Module.VD, "Prévonloup", 2254, "1682", "", 5683, 0, 0)); // LTZ: 5683, GEM 0
		wgemeinden.put(2255, new WGemeindeImpl(2255, Module.VD, "Rossenges", 2255, "1513", "", 5684, 0, 0)); // LTZ: 5684, GEM 0
		wgemeinden.put(2257, new WGemeindeImpl(2257, Module.VD, "Sarzens", 2257, "1683", "", 5686, 0, 0)); // LTZ: 5686, GEM 0
		// Jorat-Menthue carries 5804, which is far above the neighbouring values of 5688 and 5690.
		// It falls into the same range as the values near Oron further down.
		wgemeinden.put(2258, new WGemeindeImpl(2258, Module.VD, "Jorat-Menthue", 2258, "1062", "", 5804, 0, 0)); // LTZ: 5804, GEM 0
		wgemeinden.put(2259, new WGemeindeImpl(2259, Module.VD, "Syens", 2259, "1510", "", 5688, 0, 0)); // LTZ: 5688, GEM 0
		wgemeinden.put(2261, new WGemeindeImpl(2261, Module.VD, "Villars-le-Comte", 2261, "1515", "", 5690, 0, 0)); // LTZ: 5690, GEM 0
		wgemeinden.put(2263, new WGemeindeImpl(2263, Module.VD, "Vucherens", 2263, "1086", "", 5692, 0, 0)); // LTZ: 5692, GEM 0
		wgemeinden.put(2264, new WGemeindeImpl(2264, Module.VD, "Arnex-sur-Nyon", 2264, "1277", "", 5701, 0, 0)); // LTZ: 5701, GEM 0
		wgemeinden.put(2265, new WGemeindeImpl(2265, Module.VD, "Arzier-Le Muids", 2265, "1273", "", 5702, 0, 0)); // LTZ: 5702, GEM 0
		wgemeinden.put(2266, new WGemeindeImpl(2266, Module.VD, "Bassins", 2266, "1269", "", 5703, 0, 0)); // LTZ: 5703, GEM 0
		wgemeinden.put(2267, new WGemeindeImpl(2267, Module.VD, "Begnins", 2267, "1268", "", 5704, 0, 0)); // LTZ: 5704, GEM 0
		wgemeinden.put(2268, new WGemeindeImpl(2268, Module.VD, "Bogis-Bossey", 2268, "1279", "", 5705, 0, 0)); // LTZ: 5705, GEM 0
		wgemeinden.put(2269, new WGemeindeImpl(2269, Module.VD, "Borex", 2269, "1277", "", 5706, 0, 0)); // LTZ: 5706, GEM 0
		wgemeinden.put(2270, new WGemeindeImpl(2270, Module.VD, "Chavannes-de-Bogis", 2270, "1279", "", 5707, 0, 0)); // LTZ: 5707, GEM 0
		wgemeinden.put(2271, new WGemeindeImpl(2271, Module.VD, "Chavannes-des-Bois", 2271, "1290", "", 5708, 0, 0)); // LTZ: 5708, GEM 0
		wgemeinden.put(2272, new WGemeindeImpl(2272, Module.VD, "Chéserex", 2272, "1275", "", 5709, 0, 0)); // LTZ: 5709, GEM 0
		wgemeinden.put(2273, new WGemeindeImpl(2273, Module.VD, "Coinsins", 2273, "1267", "", 5710, 0, 0)); // LTZ: 5710, GEM 0
		wgemeinden.put(2274, new WGemeindeImpl(2274, Module.VD, "Commugny", 2274, "1291", "", 5711, 0, 0)); // LTZ: 5711, GEM 0
		wgemeinden.put(2275, new WGemeindeImpl(2275, Module.VD, "Coppet", 2275, "1296", "", 5712, 0, 0)); // LTZ: 5712, GEM 0
		wgemeinden.put(2276, new WGemeindeImpl(2276, Module.VD, "Crans-près-Céligny", 2276, "1299", "", 5713, 0, 0)); // LTZ: 5713, GEM 0
		wgemeinden.put(2277, new WGemeindeImpl(2277, Module.VD, "Crassier", 2277, "1263", "", 5714, 0, 0)); // LTZ: 5714, GEM 0
		wgemeinden.put(2278, new WGemeindeImpl(2278, Module.VD, "Duillier", 2278, "1266", "", 5715, 0, 0)); // LTZ: 5715, GEM 0
		wgemeinden.put(2279, new WGemeindeImpl(2279, Module.VD, "Eysins", 2279, "1262", "", 5716, 0, 0)); // LTZ: 5716, GEM 0
		wgemeinden.put(2280, new WGemeindeImpl(2280, Module.VD, "Founex", 2280, "1297", "", 5717, 0, 0)); // LTZ: 5717, GEM 0
		wgemeinden.put(2281, new WGemeindeImpl(2281, Module.VD, "Genolier", 2281, "1272", "", 5718, 0, 0)); // LTZ: 5718, GEM 0
		wgemeinden.put(2282, new WGemeindeImpl(2282, Module.VD, "Gingins", 2282, "1276", "", 5719, 0, 0)); // LTZ: 5719, GEM 0
		wgemeinden.put(2283, new WGemeindeImpl(2283, Module.VD, "Givrins", 2283, "1271", "", 5720, 0, 0)); // LTZ: 5720, GEM 0
		wgemeinden.put(2284, new WGemeindeImpl(2284, Module.VD, "Gland", 2284, "1196", "", 5721, 0, 0)); // LTZ: 5721, GEM 0
		wgemeinden.put(2285, new WGemeindeImpl(2285, Module.VD, "Grens", 2285, "1274", "", 5722, 0, 0)); // LTZ: 5722, GEM 0
		wgemeinden.put(2286, new WGemeindeImpl(2286, Module.VD, "Mies", 2286, "1295", "", 5723, 0, 0)); // LTZ: 5723, GEM 0
		wgemeinden.put(2287, new WGemeindeImpl(2287, Module.VD, "Nyon", 2287, "1260", "", 5724, 0, 0)); // LTZ: 5724, GEM 0
		wgemeinden.put(2288, new WGemeindeImpl(2288, Module.VD, "Prangins", 2288, "1197", "", 5725, 0, 0)); // LTZ: 5725, GEM 0
		wgemeinden.put(2289, new WGemeindeImpl(2289, Module.VD, "La Rippe", 2289, "1278", "", 5726, 0, 0)); // LTZ: 5726, GEM 0
		wgemeinden.put(2290, new WGemeindeImpl(2290, Module.VD, "Saint-Cergue", 2290, "1264", "", 5727, 0, 0)); // LTZ: 5727, GEM 0
		wgemeinden.put(2291, new WGemeindeImpl(2291, Module.VD, "Signy-Avenex", 2291, "1274", "", 5728, 0, 0)); // LTZ: 5728, GEM 0
		wgemeinden.put(2292, new WGemeindeImpl(2292, Module.VD, "Tannay", 2292, "1295", "", 5729, 0, 0)); // LTZ: 5729, GEM 0
		wgemeinden.put(2293, new WGemeindeImpl(2293, Module.VD, "Trélex", 2293, "1270", "", 5730, 0, 0)); // LTZ: 5730, GEM 0
		// Le Vaud is the third entry with postcode 1261, after Longirod and Marchissy. It is
		// placed far from them by id.
		wgemeinden.put(2294, new WGemeindeImpl(2294, Module.VD, "Le Vaud", 2294, "1261", "", 5731, 0, 0)); // LTZ: 5731, GEM 0
		wgemeinden.put(2295, new WGemeindeImpl(2295, Module.VD, "Vich", 2295, "1267", "", 5732, 0, 0)); // LTZ: 5732, GEM 0
		wgemeinden.put(2296, new WGemeindeImpl(2296, Module.VD, "L'Abergement", 2296, "1355", "", 5741, 0, 0)); // LTZ: 5741, GEM 0
		wgemeinden.put(2297, new WGemeindeImpl(2297, Module.VD, "Agiez", 2297, "1352", "", 5742, 0, 0)); // LTZ: 5742, GEM 0
		wgemeinden.put(2298, new WGemeindeImpl(2298, Module.VD, "Arnex-sur-Orbe", 2298, "1321", "", 5743, 0, 0)); // LTZ: 5743, GEM 0
		wgemeinden.put(2299, new WGemeindeImpl(2299, Module.VD, "Ballaigues", 2299, "1338", "", 5744, 0, 0)); // LTZ: 5744, GEM 0
		wgemeinden.put(2300, new WGemeindeImpl(2300, Module.VD, "Baulmes", 2300, "1446", "", 5745, 0, 0)); // LTZ: 5745, GEM 0
		wgemeinden.put(2301, new WGemeindeImpl(2301, Module.VD, "Bavois", 2301, "1372", "", 5746, 0, 0)); // LTZ: 5746, GEM 0
		wgemeinden.put(2302, new WGemeindeImpl(2302, Module.VD, "Bofflens", 2302, "1353", "", 5747, 0, 0)); // LTZ: 5747, GEM 0
		wgemeinden.put(2303, new WGemeindeImpl(2303, Module.VD, "Bretonnières", 2303, "1329", "", 5748, 0, 0)); // LTZ: 5748, GEM 0
		wgemeinden.put(2304, new WGemeindeImpl(2304, Module.VD, "Chavornay", 2304, "1373", "", 5749, 0, 0)); // LTZ: 5749, GEM 0
		wgemeinden.put(2305, new WGemeindeImpl(2305, Module.VD, "Les Clées", 2305, "1356", "", 5750, 0, 0)); // LTZ: 5750, GEM 0
		wgemeinden.put(2306, new WGemeindeImpl(2306, Module.VD, "Corcelles-sur-Chavornay", 2306, "1374", "", 5751, 0, 0)); // LTZ: 5751, GEM 0
		wgemeinden.put(2307, new WGemeindeImpl(2307, Module.VD, "Croy", 2307, "1322", "", 5752, 0, 0)); // LTZ: 5752, GEM 0
		// The ids are consecutive, 2307 and 2308, while the seventh argument jumps from 5752 to
		// 5754 and leaves out 5753.
		wgemeinden.put(2308, new WGemeindeImpl(2308, Module.VD, "Juriens", 2308, "1326", "", 5754, 0, 0)); // LTZ: 5754, GEM 0
		wgemeinden.put(2309, new WGemeindeImpl(2309, Module.VD, "Lignerolle", 2309, "1357", "", 5755, 0, 0)); // LTZ: 5755, GEM 0
		wgemeinden.put(2310, new WGemeindeImpl(2310, Module.VD, "Montcherand", 2310, "1354", "", 5756, 0, 0)); // LTZ: 5756, GEM 0
		wgemeinden.put(2311, new WGemeindeImpl(2311, Module.VD, "Orbe", 2311, "1350", "", 5757, 0, 0)); // LTZ: 5757, GEM 0
		// La Praz is the fifth entry with postcode 1148, after Cuarnens, L'Isle, Mauraz and Moiry.
		// A postcode in this table can cover many entries.
		wgemeinden.put(2312, new WGemeindeImpl(2312, Module.VD, "La Praz", 2312, "1148", "", 5758, 0, 0)); // LTZ: 5758, GEM 0
		wgemeinden.put(2313, new WGemeindeImpl(2313, Module.VD, "Premier", 2313, "1324", "", 5759, 0, 0)); // LTZ: 5759, GEM 0
		wgemeinden.put(2314, new WGemeindeImpl(2314, Module.VD, "Rances", 2314, "1439", "", 5760, 0, 0)); // LTZ: 5760, GEM 0
		wgemeinden.put(2315, new WGemeindeImpl(2315, Module.VD, "Romainmôtier-Envy", 2315, "1323", "", 5761, 0, 0)); // LTZ: 5761, GEM 0
		wgemeinden.put(2316, new WGemeindeImpl(2316, Module.VD, "Sergey", 2316, "1355", "", 5762, 0, 0)); // LTZ: 5762, GEM 0
		wgemeinden.put(2317, new WGemeindeImpl(2317, Module.VD, "Valeyres-sous-Rances", 2317, "1358", "", 5763, 0, 0)); // LTZ: 5763, GEM 0
		wgemeinden.put(2318, new WGemeindeImpl(2318, Module.VD, "Vallorbe", 2318, "1337", "", 5764, 0, 0)); // LTZ: 5764, GEM 0
		wgemeinden.put(2319, new WGemeindeImpl(2319, Module.VD, "Vaulion", 2319, "1325", "", 5765, 0, 0)); // LTZ: 5765, GEM 0
		wgemeinden.put(2320, new WGemeindeImpl(2320, Module.VD, "Vuiteboeuf", 2320, "1445", "", 5766, 0, 0)); // LTZ: 5766, GEM 0
		wgemeinden.put(2322, new WGemeindeImpl(2322, Module.VD, "Carrouge (VD)", 2322, "1084", "", 5782, 0, 0)); // LTZ: 5782, GEM 0
		wgemeinden.put(2325, new WGemeindeImpl(2325, Module.VD, "Corcelles-le-Jorat", 2325, "1082", "", 5785, 0, 0)); // LTZ: 5785, GEM 0
		wgemeinden.put(2328, new WGemeindeImpl(2328, Module.VD, "Essertes", 2328, "1078", "", 5788, 0, 0)); // LTZ: 5788, GEM 0
		wgemeinden.put(2329, new WGemeindeImpl(2329, Module.VD, "Ferlens (VD)", 2329, "1076", "", 5789, 0, 0)); // LTZ: 5789, GEM 0
		wgemeinden.put(2330, new WGemeindeImpl(2330, Module.VD, "Maracon", 2330, "1613", "", 5790, 0, 0)); // LTZ: 5790, GEM 0
		wgemeinden.put(2331, new WGemeindeImpl(2331, Module.VD, "Mézières (VD)", 2331, "1083", "", 5791, 0, 0)); // LTZ: 5791, GEM 0
		wgemeinden.put(2332, new WGemeindeImpl(2332, Module.VD, "Montpreveyres", 2332, "1081", "", 5792, 0, 0)); // LTZ: 5792, GEM 0
		// Oron carries 5805, which is above the 5798 of the next entry, Ropraz. Ordering by id and
		// ordering by this argument give different sequences here.
		wgemeinden.put(2333, new WGemeindeImpl(2333, Module.VD, "Oron", 2333, "1610", "", 5805, 0, 0)); // LTZ: 5805, GEM 0
		wgemeinden.put(2338, new WGemeindeImpl(2338, Module.VD, "Ropraz", 2338, "1088", "", 5798, 0, 0)); // LTZ: 5798, GEM 0
		wgemeinden.put(2339, new WGemeindeImpl(2339, Module.VD, "Servion", 2339, "1077", "", 5799, 0, 0)); // LTZ: 5799, GEM 0
		wgemeinden.put(2343, new WGemeindeImpl(2343, Module.VD, "Vulliens", 2343, "1085", "", 5803, 0, 0)); // LTZ: 5803, GEM 0
		// Valbroye carries 5831 while the next entry has 5812. It shares postcode 1682 with
		// Dompierre (VD), Lovatens and Prévonloup.
		wgemeinden.put(2344, new WGemeindeImpl(2344, Module.VD, "Valbroye", 2344, "1682", "", 5831, 0, 0)); // LTZ: 5831, GEM 0
		wgemeinden.put(2345, new WGemeindeImpl(2345, Module.VD, "Champtauroz", 2345, "1537", "", 5812, 0, 0)); // LTZ: 5812, GEM 0
		wgemeinden.put(2346, new WGemeindeImpl(2346, Module.VD, "Chevroux", 2346, "1545", "", 5813, 0, 0)); // LTZ: 5813, GEM 0
		wgemeinden.put(2349, new WGemeindeImpl(2349, Module.VD, "Corcelles-près-Payerne", 2349, "1562", "", 5816, 0, 0)); // LTZ: 5816, GEM 0
		wgemeinden.put(2350, new WGemeindeImpl(2350, Module.VD, "Grandcour", 2350, "1543", "", 5817, 0, 0)); // LTZ: 5817, GEM 0
		wgemeinden.put(2352, new WGemeindeImpl(2352, Module.VD, "Henniez", 2352, "1525", "", 5819, 0, 0)); // LTZ: 5819, GEM 0
		wgemeinden.put(2354, new WGemeindeImpl(2354, Module.VD, "Missy", 2354, "1565", "", 5821, 0, 0)); // LTZ: 5821, GEM 0
		wgemeinden.put(2355, new WGemeindeImpl(2355, Module.VD, "Payerne", 2355, "1530", "", 5822, 0, 0)); // LTZ: 5822, GEM 0
		wgemeinden.put(2360, new WGemeindeImpl(2360, Module.VD, "Trey", 2360, "1552", "", 5827, 0, 0)); // LTZ: 5827, GEM 0
		wgemeinden.put(2361, new WGemeindeImpl(2361, Module.VD, "Treytorrens (Payerne)", 2361, "1538", "", 5828, 0, 0)); // LTZ: 5828, GEM 0
		wgemeinden.put(2363, new WGemeindeImpl(2363, Module.VD, "Villarzel", 2363, "1555", "", 5830, 0, 0)); // LTZ: 5830, GEM 0
		wgemeinden.put(2364, new WGemeindeImpl(2364, Module.VD, "Château-d'Oex", 2364, "1660", "", 5841, 0, 0)); // LTZ: 5841, GEM 0
		wgemeinden.put(2365, new WGemeindeImpl(2365, Module.VD, "Rossinière", 2365, "1658", "", 5842, 0, 0)); // LTZ: 5842, GEM 0
		wgemeinden.put(2366, new WGemeindeImpl(2366, Module.VD, "Rougemont", 2366, "1659", "", 5843, 0, 0)); // LTZ: 5843, GEM 0
		wgemeinden.put(2367, new WGemeindeImpl(2367, Module.VD, "Allaman", 2367, "1165", "", 5851, 0, 0)); // LTZ: 5851, GEM 0
		wgemeinden.put(2368, new WGemeindeImpl(2368, Module.VD, "Bursinel", 2368, "1195", "", 5852, 0, 0)); // LTZ: 5852, GEM 0
		wgemeinden.put(2369, new WGemeindeImpl(2369, Module.VD, "Bursins", 2369, "1183", "", 5853, 0, 0)); // LTZ: 5853, GEM 0
		wgemeinden.put(2370, new WGemeindeImpl(2370, Module.VD, "Burtigny", 2370, "1268", "", 5854, 0, 0)); // LTZ: 5854, GEM 0
		wgemeinden.put(2371, new WGemeindeImpl(2371, Module.VD, "Dully", 2371, "1195", "", 5855, 0, 0)); // LTZ: 5855, GEM 0
		wgemeinden.put(2372, new WGemeindeImpl(2372, Module.VD, "Essertines-sur-Rolle", 2372, "1186", "", 5856, 0, 0)); // LTZ: 5856, GEM 0
		wgemeinden.put(2373, new WGemeindeImpl(2373, Module.VD, "Gilly", 2373, "1182", "", 5857, 0, 0)); // LTZ: 5857, GEM 0
		wgemeinden.put(2374, new WGemeindeImpl(2374, Module.VD, "Luins", 2374, "1184", "", 5858, 0, 0)); // LTZ: 5858, GEM 0
		wgemeinden.put(2375, new WGemeindeImpl(2375, Module.VD, "Mont-sur-Rolle", 2375, "1185", "", 5859, 0, 0)); // LTZ: 5859, GEM 0
		wgemeinden.put(2376, new WGemeindeImpl(2376, Module.VD, "Perroy", 2376, "1166", "", 5860, 0, 0)); // LTZ: 5860, GEM 0
		wgemeinden.put(2377, new WGemeindeImpl(2377, Module.VD, "Rolle", 2377, "1180", "", 5861, 0, 0)); // LTZ: 5861, GEM 0
		wgemeinden.put(2378, new WGemeindeImpl(2378, Module.VD, "Tartegnin", 2378, "1180", "", 5862, 0, 0)); // LTZ: 5862, GEM 0
		wgemeinden.put(2379, new WGemeindeImpl(2379, Module.VD, "Vinzel", 2379, "1184", "", 5863, 0, 0)); // LTZ: 5863, GEM 0
		// Three entries carry the suffix (principale) and use the values 5871 to 5873. The
		// (fraction) entries further down use values from 8000 to 8022 instead, and most of them
		// share postcodes 1344, 1345 or 1347 with these three entries.
		wgemeinden.put(2380, new WGemeindeImpl(2380, Module.VD, "L'Abbaye (principale)", 2380, "1344", "", 5871, 0, 0)); // LTZ: 5871, GEM 0
		// The fourth argument of each (fraction) entry is that entry's own id, not the id of a
		// (principale) entry. The two kinds are therefore not linked through that argument.
		wgemeinden.put(2381, new WGemeindeImpl(2381, Module.VD, "Le Chenit (principale)", 2381, "1347", "", 5872, 0, 0)); // LTZ: 5872, GEM 0
		wgemeinden.put(2382, new WGemeindeImpl(2382, Module.VD, "Le Lieu (principale)", 2382, "1345", "", 5873, 0, 0)); // LTZ: 5873, GEM 0
		wgemeinden.put(2383, new WGemeindeImpl(2383, Module.VD, "Blonay", 2383, "1807", "", 5881, 0, 0)); // LTZ: 5881, GEM 0
		wgemeinden.put(2384, new WGemeindeImpl(2384, Module.VD, "Chardonne", 2384, "1803", "", 5882, 0, 0)); // LTZ: 5882, GEM 0
		wgemeinden.put(2385, new WGemeindeImpl(2385, Module.VD, "Corseaux", 2385, "1802", "", 5883, 0, 0)); // LTZ: 5883, GEM 0
		wgemeinden.put(2386, new WGemeindeImpl(2386, Module.VD, "Corsier-sur-Vevey", 2386, "1804", "", 5884, 0, 0)); // LTZ: 5884, GEM 0
		wgemeinden.put(2387, new WGemeindeImpl(2387, Module.VD, "Jongny", 2387, "1805", "", 5885, 0, 0)); // LTZ: 5885, GEM 0
		wgemeinden.put(2388, new WGemeindeImpl(2388, Module.VD, "Montreux", 2388, "1820", "", 5886, 0, 0)); // LTZ: 5886, GEM 0
		wgemeinden.put(2389, new WGemeindeImpl(2389, Module.VD, "Saint-Légier-La Chiésaz", 2389, "1806", "", 5888, 0, 0)); // LTZ: 5888, GEM 0
		wgemeinden.put(2390, new WGemeindeImpl(2390, Module.VD, "La Tour-de-Peilz", 2390, "1814", "", 5889, 0, 0)); // LTZ: 5889, GEM 0
		wgemeinden.put(2391, new WGemeindeImpl(2391, Module.VD, "Vevey", 2391, "1800", "", 5890, 0, 0)); // LTZ: 5890, GEM 0
		wgemeinden.put(2392, new WGemeindeImpl(2392, Module.VD, "Veytaux", 2392, "1820", "", 5891, 0, 0)); // LTZ: 5891, GEM 0
		wgemeinden.put(2394, new WGemeindeImpl(2394, Module.VD, "Belmont-sur-Yverdon", 2394, "1432", "", 5902, 0, 0)); // LTZ: 5902, GEM 0
		wgemeinden.put(2395, new WGemeindeImpl(2395, Module.VD, "Bioley-Magnoux", 2395, "1407", "", 5903, 0, 0)); // LTZ: 5903, GEM 0
		wgemeinden.put(2396, new WGemeindeImpl(2396, Module.VD, "Chamblon", 2396, "1436", "", 5904, 0, 0)); // LTZ: 5904, GEM 0
		wgemeinden.put(2397, new WGemeindeImpl(2397, Module.VD, "Champvent", 2397, "1443", "", 5905, 0, 0)); // LTZ: 5905, GEM 0
		wgemeinden.put(2399, new WGemeindeImpl(2399, Module.VD, "Chavannes-le-Chêne", 2399, "1464", "", 5907, 0, 0)); // LTZ: 5907, GEM 0
		wgemeinden.put(2400, new WGemeindeImpl(2400, Module.VD, "Chêne-Pâquier", 2400, "1464", "", 5908, 0, 0)); // LTZ: 5908, GEM 0
		wgemeinden.put(2401, new WGemeindeImpl(2401, Module.VD, "Cheseaux-Noréaz", 2401, "1400", "", 5909, 0, 0)); // LTZ: 5909, GEM 0
		wgemeinden.put(2402, new WGemeindeImpl(2402, Module.VD, "Cronay", 2402, "1406", "", 5910, 0, 0)); // LTZ: 5910, GEM 0
		wgemeinden.put(2403, new WGemeindeImpl(2403, Module.VD, "Cuarny", 2403, "1404", "", 5911, 0, 0)); // LTZ: 5911, GEM 0
		wgemeinden.put(2404, new WGemeindeImpl(2404, Module.VD, "Démoret", 2404, "1415", "", 5912, 0, 0)); // LTZ: 5912, GEM 0
		wgemeinden.put(2405, new WGemeindeImpl(2405, Module.VD, "Donneloye", 2405, "1407", "", 5913, 0, 0)); // LTZ: 5913, GEM 0
		wgemeinden.put(2406, new WGemeindeImpl(2406, Module.VD, "Ependes (VD)", 2406, "1434", "", 5914, 0, 0)); // LTZ: 5914, GEM 0
		wgemeinden.put(2407, new WGemeindeImpl(2407, Module.VD, "Essert-Pittet", 2407, "1435", "", 5915, 0, 0)); // LTZ: 5915, GEM 0
		wgemeinden.put(2411, new WGemeindeImpl(2411, Module.VD, "Mathod", 2411, "1438", "", 5919, 0, 0)); // LTZ: 5919, GEM 0
		wgemeinden.put(2413, new WGemeindeImpl(2413, Module.VD, "Molondin", 2413, "1415", "", 5921, 0, 0)); // LTZ: 5921, GEM 0
		wgemeinden.put(2414, new WGemeindeImpl(2414, Module.VD, "Montagny-près-Yverdon", 2414, "1442", "", 5922, 0, 0)); // LTZ: 5922, GEM 0
		wgemeinden.put(2415, new WGemeindeImpl(2415, Module.VD, "Oppens", 2415, "1413", "", 5923, 0, 0)); // LTZ: 5923, GEM 0
		wgemeinden.put(2416, new WGemeindeImpl(2416, Module.VD, "Orges", 2416, "1430", "", 5924, 0, 0)); // LTZ: 5924, GEM 0
		wgemeinden.put(2417, new WGemeindeImpl(2417, Module.VD, "Orzens", 2417, "1413", "", 5925, 0, 0)); // LTZ: 5925, GEM 0
		wgemeinden.put(2418, new WGemeindeImpl(2418, Module.VD, "Pomy", 2418, "1405", "", 5926, 0, 0)); // LTZ: 5926, GEM 0
		wgemeinden.put(2420, new WGemeindeImpl(2420, Module.VD, "Rovray", 2420, "1463", "", 5928, 0, 0)); // LTZ: 5928, GEM 0
		wgemeinden.put(2421, new WGemeindeImpl(2421, Module.VD, "Suchy", 2421, "1433", "", 5929, 0, 0)); // LTZ: 5929, GEM 0
		wgemeinden.put(2422, new WGemeindeImpl(2422, Module.VD, "Suscévaz", 2422, "1437", "", 5930, 0, 0)); // LTZ: 5930, GEM 0
		wgemeinden.put(2423, new WGemeindeImpl(2423, Module.VD, "Treycovagnes", 2423, "1436", "", 5931, 0, 0)); // LTZ: 5931, GEM 0
		wgemeinden.put(2424, new WGemeindeImpl(2424, Module.VD, "Ursins", 2424, "1412", "", 5932, 0, 0)); // LTZ: 5932, GEM 0
		wgemeinden.put(2425, new WGemeindeImpl(2425, Module.VD, "Valeyres-sous-Montagny", 2425, "1441", "", 5933, 0, 0)); // LTZ: 5933, GEM 0
		wgemeinden.put(2426, new WGemeindeImpl(2426, Module.VD, "Valeyres-sous-Ursins", 2426, "1412", "", 5934, 0, 0)); // LTZ: 5934, GEM 0
		wgemeinden.put(2427, new WGemeindeImpl(2427, Module.VD, "Villars-Epeney", 2427, "1404", "", 5935, 0, 0)); // LTZ: 5935, GEM 0
		wgemeinden.put(2429, new WGemeindeImpl(2429, Module.VD, "Vugelles-La Mothe", 2429, "1431", "", 5937, 0, 0)); // LTZ: 5937, GEM 0
		wgemeinden.put(2430, new WGemeindeImpl(2430, Module.VD, "Yverdon-les-Bains", 2430, "1400", "", 5938, 0, 0)); // LTZ: 5938, GEM 0
		wgemeinden.put(2431, new WGemeindeImpl(2431, Module.VD, "Yvonand", 2431, "1462", "", 5939, 0, 0)); // LTZ: 5939, GEM 0
		// The ids of the fraction entries, 2998 to 3001 and 3370 to 3375, lie well above the main
		// run that ends at 2431. They still follow the same rule: key, first argument and fourth
		// argument are all equal.
		wgemeinden.put(2998, new WGemeindeImpl(2998, Module.VD, "Les Bioux (fraction)", 2998, "1344", "", 8012, 0, 0)); // LTZ: 8012, GEM 0
		// Le Brassus is the only entry with postcode 1348. All the other fraction entries use
		// 1344, 1345 or 1347.
		wgemeinden.put(2999, new WGemeindeImpl(2999, Module.VD, "Le Brassus (fraction)", 2999, "1348", "", 8001, 0, 0)); // LTZ: 8001, GEM 0
		wgemeinden.put(3000, new WGemeindeImpl(3000, Module.VD, "Le Sentier (fraction)", 3000, "1347", "", 8000, 0, 0)); // LTZ: 8000, GEM 0
		wgemeinden.put(3001, new WGemeindeImpl(3001, Module.VD, "L'Orient (fraction)", 3001, "1347", "", 8002, 0, 0)); // LTZ: 8002, GEM 0
		// The id 3348 sits among the fraction ids, yet its seventh argument, 5613, lies in the
		// 56xx range of the entries 2186 to 2196. A HashMap gives no weight to where a put
		// appears, so the position of this line matters only to readers.
		wgemeinden.put(3348, new WGemeindeImpl(3348, Module.VD, "Bourg-en-Lavaux", 3348, "1096", "", 5613, 0, 0)); // LTZ: 5613, GEM 0
		wgemeinden.put(3370, new WGemeindeImpl(3370, Module.VD, "Le Solliat (fraction)", 3370, "1347", "", 8003, 0, 0)); // LTZ: 8003, GEM 0
		wgemeinden.put(3371, new WGemeindeImpl(3371, Module.VD, "Le Pont (fraction)", 3371, "1344", "", 8010, 0, 0)); // LTZ: 8010, GEM 0
		wgemeinden.put(3372, new WGemeindeImpl(3372, Module.VD, "L'Abbaye (fraction)", 3372, "1344", "", 8011, 0, 0)); // LTZ: 8011, GEM 0
		wgemeinden.put(3373, new WGemeindeImpl(3373, Module.VD, "Le Lieu (fraction)", 3373, "1345", "", 8020, 0, 0)); // LTZ: 8020, GEM 0
		wgemeinden.put(3374, new WGemeindeImpl(3374, Module.VD, "Le Séchey (fraction)", 3374, "1345", "", 8021, 0, 0)); // LTZ: 8021, GEM 0
		// This is the last put. Because the keys are distinct, the order of these calls does not
		// change the finished map. A repeated key would instead replace the earlier entry without
		// any error, since HashMap.put overwrites and its returned old value is ignored here.
		wgemeinden.put(3375, new WGemeindeImpl(3375, Module.VD, "Les Charbonnières (fraction)", 3375, "1345", "", 8022, 0, 0)); // LTZ: 8022, GEM 0
	}
	/**
	 * Looks an entry up by its own id, which is the same value as the first constructor argument.
	 */
	@Override
	public IWGemeinde getWGemeinde(int id) {
		// The int is boxed to an Integer for the hash lookup, which is constant time on average.
		// An id with no entry returns null, and callers have to check for it. This covers gaps
		// such as 2076 and ids from other modules' tables, for example 479.
		return wgemeinden.get(id);
	}
	/**
	 * Finds the entries whose political commune id matches the argument. Because the map is keyed
	 * by entry id, there is no index on the commune id, and each call scans all the entries.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		// A new list is built on every call. An id that matches nothing therefore yields an empty
		// list, not null, and a caller can change the result without touching the table.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		// The values view is read in HashMap order, which is unspecified and may differ between
		// runs or JVMs. The sort below is what makes the result order fixed.
		for (IWGemeinde wgmd : wgemeinden.values()) {
			// This is a plain int comparison. If getVGemeindeId reports the fourth constructor
			// argument, at most one entry can match here, because that argument equals the unique
			// key in every entry shown.
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		// Sorting puts the matches in the order defined by WGemeindeComparator. With zero or one
		// match it has nothing to reorder. A new comparator is created on each call.
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	/**
	 * Returns every entry of the table with no filtering, in the same order as the method above.
	 */
	@Override
	public List<IWGemeinde> getWGemeinden() {
		// The copy constructor copies only the references from the values view into a new list.
		// Sorting that list therefore leaves the map untouched.
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		// This is the same comparator as in the filtered method, so both lists come out in a
		// consistent order. Collections.sort is stable, so entries the comparator ranks as equal
		// keep their HashMap iteration order, which is unspecified.
		Collections.sort(retval, new WGemeindeComparator());
		// The returned list is mutable and belongs to the caller. The entry objects in it are the
		// same ones the map holds, not copies.
		return retval;
	}
}
