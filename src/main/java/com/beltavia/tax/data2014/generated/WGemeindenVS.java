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
 * Provides the fixed table of WGemeindeImpl entries for Module.VS, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Wallis, so each political commune of {@link VGemeindenVS} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenVS implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenVS.
		wgemeinden.put(2433, new WGemeindeImpl(2433, Module.VS, "Brig/Glis", 2433, "3900", "", 6002, 0, 0)); // LTZ: 6002, GEM 0
		wgemeinden.put(2434, new WGemeindeImpl(2434, Module.VS, "Eggerberg", 2434, "3939", "", 6004, 0, 0)); // LTZ: 6004, GEM 0
		wgemeinden.put(2436, new WGemeindeImpl(2436, Module.VS, "Naters", 2436, "3904", "", 6007, 0, 0)); // LTZ: 6007, GEM 0
		wgemeinden.put(2437, new WGemeindeImpl(2437, Module.VS, "Ried-Brig", 2437, "3911", "", 6008, 0, 0)); // LTZ: 6008, GEM 0
		wgemeinden.put(2438, new WGemeindeImpl(2438, Module.VS, "Simplon", 2438, "3907", "", 6009, 0, 0)); // LTZ: 6009, GEM 0
		wgemeinden.put(2439, new WGemeindeImpl(2439, Module.VS, "Termen", 2439, "3912", "", 6010, 0, 0)); // LTZ: 6010, GEM 0
		wgemeinden.put(2440, new WGemeindeImpl(2440, Module.VS, "Zwischbergen", 2440, "3901", "", 6011, 0, 0)); // LTZ: 6011, GEM 0
		wgemeinden.put(2441, new WGemeindeImpl(2441, Module.VS, "Ardon", 2441, "1957", "", 6021, 0, 0)); // LTZ: 6021, GEM 0
		wgemeinden.put(2442, new WGemeindeImpl(2442, Module.VS, "Chamoson", 2442, "1955", "", 6022, 0, 0)); // LTZ: 6022, GEM 0
		wgemeinden.put(2443, new WGemeindeImpl(2443, Module.VS, "Conthey", 2443, "1964", "", 6023, 0, 0)); // LTZ: 6023, GEM 0
		wgemeinden.put(2444, new WGemeindeImpl(2444, Module.VS, "Nendaz", 2444, "1996", "", 6024, 0, 0)); // LTZ: 6024, GEM 0
		wgemeinden.put(2445, new WGemeindeImpl(2445, Module.VS, "V\u00e9troz", 2445, "1963", "", 6025, 0, 0)); // LTZ: 6025, GEM 0
		wgemeinden.put(2446, new WGemeindeImpl(2446, Module.VS, "Bagnes", 2446, "1934", "", 6031, 0, 0)); // LTZ: 6031, GEM 0
		wgemeinden.put(2477, new WGemeindeImpl(2477, Module.VS, "Bourg-St-Pierre", 2477, "1946", "", 6032, 0, 0)); // LTZ: 6032, GEM 0
		wgemeinden.put(2478, new WGemeindeImpl(2478, Module.VS, "Liddes", 2478, "1945", "", 6033, 0, 0)); // LTZ: 6033, GEM 0
		wgemeinden.put(2479, new WGemeindeImpl(2479, Module.VS, "Orsi\u00e8res", 2479, "1937", "", 6034, 0, 0)); // LTZ: 6034, GEM 0
		wgemeinden.put(2480, new WGemeindeImpl(2480, Module.VS, "Sembrancher", 2480, "1933", "", 6035, 0, 0)); // LTZ: 6035, GEM 0
		wgemeinden.put(2481, new WGemeindeImpl(2481, Module.VS, "Voll\u00e8ges", 2481, "1941", "", 6036, 0, 0)); // LTZ: 6036, GEM 0
		wgemeinden.put(2483, new WGemeindeImpl(2483, Module.VS, "Bellwald", 2483, "3997", "", 6052, 0, 0)); // LTZ: 6052, GEM 0
		wgemeinden.put(2484, new WGemeindeImpl(2484, Module.VS, "Binn", 2484, "3996", "", 6054, 0, 0)); // LTZ: 6054, GEM 0
		wgemeinden.put(2485, new WGemeindeImpl(2485, Module.VS, "Blitzingen", 2485, "3989", "", 6055, 0, 0)); // LTZ: 6055, GEM 0
		wgemeinden.put(2486, new WGemeindeImpl(2486, Module.VS, "Ernen", 2486, "3995", "", 6056, 0, 0)); // LTZ: 6056, GEM 0
		wgemeinden.put(2487, new WGemeindeImpl(2487, Module.VS, "Fiesch", 2487, "3984", "", 6057, 0, 0)); // LTZ: 6057, GEM 0
		wgemeinden.put(2488, new WGemeindeImpl(2488, Module.VS, "Fieschertal", 2488, "3984", "", 6058, 0, 0)); // LTZ: 6058, GEM 0
		wgemeinden.put(2491, new WGemeindeImpl(2491, Module.VS, "Lax", 2491, "3994", "", 6061, 0, 0)); // LTZ: 6061, GEM 0
		wgemeinden.put(2494, new WGemeindeImpl(2494, Module.VS, "Niederwald", 2494, "3989", "", 6064, 0, 0)); // LTZ: 6064, GEM 0
		wgemeinden.put(2495, new WGemeindeImpl(2495, Module.VS, "Obergoms", 2495, "3988", "", 6076, 0, 0)); // LTZ: 6076, GEM 0
		wgemeinden.put(2500, new WGemeindeImpl(2500, Module.VS, "Grafschaft", 2500, "3989", "", 6073, 0, 0)); // LTZ: 6073, GEM 0
		wgemeinden.put(2501, new WGemeindeImpl(2501, Module.VS, "Agettes", 2501, "1992", "", 6081, 0, 0)); // LTZ: 6081, GEM 0
		wgemeinden.put(2502, new WGemeindeImpl(2502, Module.VS, "Ayent", 2502, "1966", "", 6082, 0, 0)); // LTZ: 6082, GEM 0
		wgemeinden.put(2503, new WGemeindeImpl(2503, Module.VS, "Evol\u00e8ne", 2503, "1983", "", 6083, 0, 0)); // LTZ: 6083, GEM 0
		wgemeinden.put(2504, new WGemeindeImpl(2504, Module.VS, "H\u00e9r\u00e9mence", 2504, "1987", "", 6084, 0, 0)); // LTZ: 6084, GEM 0
		wgemeinden.put(2506, new WGemeindeImpl(2506, Module.VS, "Mont-Noble", 2506, "1973", "", 6090, 0, 0)); // LTZ: 6090, GEM 0
		wgemeinden.put(2507, new WGemeindeImpl(2507, Module.VS, "St-Martin (VS)", 2507, "1969", "", 6087, 0, 0)); // LTZ: 6087, GEM 0
		wgemeinden.put(2509, new WGemeindeImpl(2509, Module.VS, "Vex", 2509, "1981", "", 6089, 0, 0)); // LTZ: 6089, GEM 0
		wgemeinden.put(2510, new WGemeindeImpl(2510, Module.VS, "Agarn", 2510, "3951", "", 6101, 0, 0)); // LTZ: 6101, GEM 0
		wgemeinden.put(2511, new WGemeindeImpl(2511, Module.VS, "Albinen", 2511, "3955", "", 6102, 0, 0)); // LTZ: 6102, GEM 0
		wgemeinden.put(2513, new WGemeindeImpl(2513, Module.VS, "Ergisch", 2513, "3947", "", 6104, 0, 0)); // LTZ: 6104, GEM 0
		wgemeinden.put(2515, new WGemeindeImpl(2515, Module.VS, "Gampel-Bratsch", 2515, "3945", "", 6118, 0, 0)); // LTZ: 6118, GEM 0
		wgemeinden.put(2516, new WGemeindeImpl(2516, Module.VS, "Inden", 2516, "3953", "", 6109, 0, 0)); // LTZ: 6109, GEM 0
		wgemeinden.put(2517, new WGemeindeImpl(2517, Module.VS, "Leuk", 2517, "3953", "", 6110, 0, 0)); // LTZ: 6110, GEM 0
		wgemeinden.put(2518, new WGemeindeImpl(2518, Module.VS, "Leukerbad", 2518, "3954", "", 6111, 0, 0)); // LTZ: 6111, GEM 0
		wgemeinden.put(2519, new WGemeindeImpl(2519, Module.VS, "Oberems", 2519, "3948", "", 6112, 0, 0)); // LTZ: 6112, GEM 0
		wgemeinden.put(2520, new WGemeindeImpl(2520, Module.VS, "Salgesch", 2520, "3970", "", 6113, 0, 0)); // LTZ: 6113, GEM 0
		wgemeinden.put(2521, new WGemeindeImpl(2521, Module.VS, "Turtmann-Unterems", 2521, "3946", "", 6119, 0, 0)); // LTZ: 6119, GEM 0
		wgemeinden.put(2523, new WGemeindeImpl(2523, Module.VS, "Varen", 2523, "3953", "", 6116, 0, 0)); // LTZ: 6116, GEM 0
		wgemeinden.put(2524, new WGemeindeImpl(2524, Module.VS, "Guttet-Feschel", 2524, "3956", "", 6117, 0, 0)); // LTZ: 6117, GEM 0
		wgemeinden.put(2525, new WGemeindeImpl(2525, Module.VS, "Bovernier", 2525, "1932", "", 6131, 0, 0)); // LTZ: 6131, GEM 0
		wgemeinden.put(2526, new WGemeindeImpl(2526, Module.VS, "Charrat", 2526, "1906", "", 6132, 0, 0)); // LTZ: 6132, GEM 0
		wgemeinden.put(2527, new WGemeindeImpl(2527, Module.VS, "Fully", 2527, "1926", "", 6133, 0, 0)); // LTZ: 6133, GEM 0
		wgemeinden.put(2528, new WGemeindeImpl(2528, Module.VS, "Is\u00e9rables", 2528, "1914", "", 6134, 0, 0)); // LTZ: 6134, GEM 0
		wgemeinden.put(2529, new WGemeindeImpl(2529, Module.VS, "Leytron", 2529, "1912", "", 6135, 0, 0)); // LTZ: 6135, GEM 0
		wgemeinden.put(2530, new WGemeindeImpl(2530, Module.VS, "Martigny", 2530, "1920", "", 6136, 0, 0)); // LTZ: 6136, GEM 0
		wgemeinden.put(2531, new WGemeindeImpl(2531, Module.VS, "Martigny-Combe", 2531, "1921", "", 6137, 0, 0)); // LTZ: 6137, GEM 0
		wgemeinden.put(2532, new WGemeindeImpl(2532, Module.VS, "Riddes", 2532, "1908", "", 6139, 0, 0)); // LTZ: 6139, GEM 0
		wgemeinden.put(2533, new WGemeindeImpl(2533, Module.VS, "Saillon", 2533, "1913", "", 6140, 0, 0)); // LTZ: 6140, GEM 0
		wgemeinden.put(2534, new WGemeindeImpl(2534, Module.VS, "Saxon", 2534, "1907", "", 6141, 0, 0)); // LTZ: 6141, GEM 0
		wgemeinden.put(2535, new WGemeindeImpl(2535, Module.VS, "Trient", 2535, "1929", "", 6142, 0, 0)); // LTZ: 6142, GEM 0
		wgemeinden.put(2536, new WGemeindeImpl(2536, Module.VS, "Champ\u00e9ry", 2536, "1874", "", 6151, 0, 0)); // LTZ: 6151, GEM 0
		wgemeinden.put(2537, new WGemeindeImpl(2537, Module.VS, "Collombey-Muraz", 2537, "1868", "", 6152, 0, 0)); // LTZ: 6152, GEM 0
		wgemeinden.put(2538, new WGemeindeImpl(2538, Module.VS, "Monthey", 2538, "1870", "", 6153, 0, 0)); // LTZ: 6153, GEM 0
		wgemeinden.put(2539, new WGemeindeImpl(2539, Module.VS, "Port-Valais", 2539, "1897", "", 6154, 0, 0)); // LTZ: 6154, GEM 0
		wgemeinden.put(2540, new WGemeindeImpl(2540, Module.VS, "St-Gingolph", 2540, "1898", "", 6155, 0, 0)); // LTZ: 6155, GEM 0
		wgemeinden.put(2541, new WGemeindeImpl(2541, Module.VS, "Troistorrents", 2541, "1872", "", 6156, 0, 0)); // LTZ: 6156, GEM 0
		wgemeinden.put(2542, new WGemeindeImpl(2542, Module.VS, "Val d'Illiez", 2542, "1873", "", 6157, 0, 0)); // LTZ: 6157, GEM 0
		wgemeinden.put(2543, new WGemeindeImpl(2543, Module.VS, "Vionnaz", 2543, "1895", "", 6158, 0, 0)); // LTZ: 6158, GEM 0
		wgemeinden.put(2544, new WGemeindeImpl(2544, Module.VS, "Vouvry", 2544, "1896", "", 6159, 0, 0)); // LTZ: 6159, GEM 0
		wgemeinden.put(2545, new WGemeindeImpl(2545, Module.VS, "Bettmeralp", 2545, "3991", "", 6171, 0, 0)); // LTZ: 6171, GEM 0
		wgemeinden.put(2546, new WGemeindeImpl(2546, Module.VS, "Bister", 2546, "3983", "", 6172, 0, 0)); // LTZ: 6172, GEM 0
		wgemeinden.put(2547, new WGemeindeImpl(2547, Module.VS, "Bitsch", 2547, "3982", "", 6173, 0, 0)); // LTZ: 6173, GEM 0
		wgemeinden.put(2551, new WGemeindeImpl(2551, Module.VS, "Grengiols", 2551, "3993", "", 6177, 0, 0)); // LTZ: 6177, GEM 0
		wgemeinden.put(2553, new WGemeindeImpl(2553, Module.VS, "M\u00f6rel-Filet", 2553, "3983", "", 6203, 0, 0)); // LTZ: 6203, GEM 0
		wgemeinden.put(2555, new WGemeindeImpl(2555, Module.VS, "Ausserberg", 2555, "3938", "", 6191, 0, 0)); // LTZ: 6191, GEM 0
		wgemeinden.put(2556, new WGemeindeImpl(2556, Module.VS, "Blatten", 2556, "3919", "", 6192, 0, 0)); // LTZ: 6192, GEM 0
		wgemeinden.put(2557, new WGemeindeImpl(2557, Module.VS, "B\u00fcrchen", 2557, "3935", "", 6193, 0, 0)); // LTZ: 6193, GEM 0
		wgemeinden.put(2558, new WGemeindeImpl(2558, Module.VS, "Eischoll", 2558, "3943", "", 6194, 0, 0)); // LTZ: 6194, GEM 0
		wgemeinden.put(2559, new WGemeindeImpl(2559, Module.VS, "Ferden", 2559, "3916", "", 6195, 0, 0)); // LTZ: 6195, GEM 0
		wgemeinden.put(2561, new WGemeindeImpl(2561, Module.VS, "Kippel", 2561, "3917", "", 6197, 0, 0)); // LTZ: 6197, GEM 0
		wgemeinden.put(2562, new WGemeindeImpl(2562, Module.VS, "Niedergesteln", 2562, "3942", "", 6198, 0, 0)); // LTZ: 6198, GEM 0
		wgemeinden.put(2563, new WGemeindeImpl(2563, Module.VS, "Raron", 2563, "3942", "", 6199, 0, 0)); // LTZ: 6199, GEM 0
		wgemeinden.put(2564, new WGemeindeImpl(2564, Module.VS, "Steg-Hohtenn", 2564, "3940", "", 6204, 0, 0)); // LTZ: 6204, GEM 0
		wgemeinden.put(2565, new WGemeindeImpl(2565, Module.VS, "Unterb\u00e4ch", 2565, "3944", "", 6201, 0, 0)); // LTZ: 6201, GEM 0
		wgemeinden.put(2566, new WGemeindeImpl(2566, Module.VS, "Wiler", 2566, "3918", "", 6202, 0, 0)); // LTZ: 6202, GEM 0
		wgemeinden.put(2567, new WGemeindeImpl(2567, Module.VS, "Collonges", 2567, "1903", "", 6211, 0, 0)); // LTZ: 6211, GEM 0
		wgemeinden.put(2568, new WGemeindeImpl(2568, Module.VS, "Dor\u00e9naz", 2568, "1905", "", 6212, 0, 0)); // LTZ: 6212, GEM 0
		wgemeinden.put(2569, new WGemeindeImpl(2569, Module.VS, "Evionnaz", 2569, "1902", "", 6213, 0, 0)); // LTZ: 6213, GEM 0
		wgemeinden.put(2570, new WGemeindeImpl(2570, Module.VS, "Finhaut", 2570, "1925", "", 6214, 0, 0)); // LTZ: 6214, GEM 0
		wgemeinden.put(2571, new WGemeindeImpl(2571, Module.VS, "Massongex", 2571, "1869", "", 6215, 0, 0)); // LTZ: 6215, GEM 0
		wgemeinden.put(2573, new WGemeindeImpl(2573, Module.VS, "St-Maurice", 2573, "1890", "", 6217, 0, 0)); // LTZ: 6217, GEM 0
		wgemeinden.put(2574, new WGemeindeImpl(2574, Module.VS, "Salvan", 2574, "1922", "", 6218, 0, 0)); // LTZ: 6218, GEM 0
		wgemeinden.put(2575, new WGemeindeImpl(2575, Module.VS, "Vernayaz", 2575, "1904", "", 6219, 0, 0)); // LTZ: 6219, GEM 0
		wgemeinden.put(2576, new WGemeindeImpl(2576, Module.VS, "V\u00e9rossaz", 2576, "1891", "", 6220, 0, 0)); // LTZ: 6220, GEM 0
		wgemeinden.put(2577, new WGemeindeImpl(2577, Module.VS, "Anniviers", 2577, "3961", "", 6252, 0, 0)); // LTZ: 6252, GEM 0
		wgemeinden.put(2578, new WGemeindeImpl(2578, Module.VS, "Chalais", 2578, "3966", "", 6232, 0, 0)); // LTZ: 6232, GEM 0
		wgemeinden.put(2580, new WGemeindeImpl(2580, Module.VS, "Chermignon", 2580, "3971", "", 6234, 0, 0)); // LTZ: 6234, GEM 0
		wgemeinden.put(2581, new WGemeindeImpl(2581, Module.VS, "Chippis", 2581, "3965", "", 6235, 0, 0)); // LTZ: 6235, GEM 0
		wgemeinden.put(2583, new WGemeindeImpl(2583, Module.VS, "Gr\u00f4ne", 2583, "3979", "", 6238, 0, 0)); // LTZ: 6238, GEM 0
		wgemeinden.put(2584, new WGemeindeImpl(2584, Module.VS, "Icogne", 2584, "1977", "", 6239, 0, 0)); // LTZ: 6239, GEM 0
		wgemeinden.put(2585, new WGemeindeImpl(2585, Module.VS, "Lens", 2585, "1978", "", 6240, 0, 0)); // LTZ: 6240, GEM 0
		wgemeinden.put(2586, new WGemeindeImpl(2586, Module.VS, "Mi\u00e8ge", 2586, "3972", "", 6241, 0, 0)); // LTZ: 6241, GEM 0
		wgemeinden.put(2587, new WGemeindeImpl(2587, Module.VS, "Mollens (VS)", 2587, "3974", "", 6242, 0, 0)); // LTZ: 6242, GEM 0
		wgemeinden.put(2588, new WGemeindeImpl(2588, Module.VS, "Montana", 2588, "3962", "", 6243, 0, 0)); // LTZ: 6243, GEM 0
		wgemeinden.put(2589, new WGemeindeImpl(2589, Module.VS, "Randogne", 2589, "3975", "", 6244, 0, 0)); // LTZ: 6244, GEM 0
		wgemeinden.put(2591, new WGemeindeImpl(2591, Module.VS, "St- L\u00e9onard", 2591, "1958", "", 6246, 0, 0)); // LTZ: 6246, GEM 0
		wgemeinden.put(2593, new WGemeindeImpl(2593, Module.VS, "Sierre", 2593, "3960", "", 6248, 0, 0)); // LTZ: 6248, GEM 0
		wgemeinden.put(2594, new WGemeindeImpl(2594, Module.VS, "Venth\u00f4ne", 2594, "3973", "", 6249, 0, 0)); // LTZ: 6249, GEM 0
		wgemeinden.put(2595, new WGemeindeImpl(2595, Module.VS, "Veyras", 2595, "3968", "", 6250, 0, 0)); // LTZ: 6250, GEM 0
		wgemeinden.put(2597, new WGemeindeImpl(2597, Module.VS, "Arbaz", 2597, "1974", "", 6261, 0, 0)); // LTZ: 6261, GEM 0
		wgemeinden.put(2598, new WGemeindeImpl(2598, Module.VS, "Grimisuat", 2598, "1971", "", 6263, 0, 0)); // LTZ: 6263, GEM 0
		wgemeinden.put(2600, new WGemeindeImpl(2600, Module.VS, "Savi\u00e8se", 2600, "1965", "", 6265, 0, 0)); // LTZ: 6265, GEM 0
		wgemeinden.put(2655, new WGemeindeImpl(2655, Module.VS, "Sion", 2655, "1950", "", 6266, 0, 0)); // LTZ: 6266, GEM 0
		wgemeinden.put(2656, new WGemeindeImpl(2656, Module.VS, "Veysonnaz", 2656, "1993", "", 6267, 0, 0)); // LTZ: 6267, GEM 0
		wgemeinden.put(2657, new WGemeindeImpl(2657, Module.VS, "Baltschieder", 2657, "3937", "", 6281, 0, 0)); // LTZ: 6281, GEM 0
		wgemeinden.put(2658, new WGemeindeImpl(2658, Module.VS, "Eisten", 2658, "3909", "", 6282, 0, 0)); // LTZ: 6282, GEM 0
		wgemeinden.put(2659, new WGemeindeImpl(2659, Module.VS, "Embd", 2659, "3926", "", 6283, 0, 0)); // LTZ: 6283, GEM 0
		wgemeinden.put(2660, new WGemeindeImpl(2660, Module.VS, "Gr\u00e4chen", 2660, "3925", "", 6285, 0, 0)); // LTZ: 6285, GEM 0
		wgemeinden.put(2661, new WGemeindeImpl(2661, Module.VS, "Lalden", 2661, "3931", "", 6286, 0, 0)); // LTZ: 6286, GEM 0
		wgemeinden.put(2662, new WGemeindeImpl(2662, Module.VS, "Randa", 2662, "3928", "", 6287, 0, 0)); // LTZ: 6287, GEM 0
		wgemeinden.put(2663, new WGemeindeImpl(2663, Module.VS, "Saas-Almagell", 2663, "3905", "", 6288, 0, 0)); // LTZ: 6288, GEM 0
		wgemeinden.put(2664, new WGemeindeImpl(2664, Module.VS, "Saas-Balen", 2664, "3908", "", 6289, 0, 0)); // LTZ: 6289, GEM 0
		wgemeinden.put(2665, new WGemeindeImpl(2665, Module.VS, "Saas-Fee", 2665, "3906", "", 6290, 0, 0)); // LTZ: 6290, GEM 0
		wgemeinden.put(2666, new WGemeindeImpl(2666, Module.VS, "Saas-Grund", 2666, "3910", "", 6291, 0, 0)); // LTZ: 6291, GEM 0
		wgemeinden.put(2667, new WGemeindeImpl(2667, Module.VS, "St. Niklaus", 2667, "3924", "", 6292, 0, 0)); // LTZ: 6292, GEM 0
		wgemeinden.put(2668, new WGemeindeImpl(2668, Module.VS, "Stalden (VS)", 2668, "3922", "", 6293, 0, 0)); // LTZ: 6293, GEM 0
		wgemeinden.put(2669, new WGemeindeImpl(2669, Module.VS, "Staldenried", 2669, "3933", "", 6294, 0, 0)); // LTZ: 6294, GEM 0
		wgemeinden.put(2670, new WGemeindeImpl(2670, Module.VS, "T\u00e4sch", 2670, "3929", "", 6295, 0, 0)); // LTZ: 6295, GEM 0
		wgemeinden.put(2671, new WGemeindeImpl(2671, Module.VS, "T\u00f6rbel", 2671, "3923", "", 6296, 0, 0)); // LTZ: 6296, GEM 0
		wgemeinden.put(2672, new WGemeindeImpl(2672, Module.VS, "Visp", 2672, "3930", "", 6297, 0, 0)); // LTZ: 6297, GEM 0
		wgemeinden.put(2673, new WGemeindeImpl(2673, Module.VS, "Visperterminen", 2673, "3932", "", 6298, 0, 0)); // LTZ: 6298, GEM 0
		wgemeinden.put(2674, new WGemeindeImpl(2674, Module.VS, "Zeneggen", 2674, "3934", "", 6299, 0, 0)); // LTZ: 6299, GEM 0
		wgemeinden.put(2675, new WGemeindeImpl(2675, Module.VS, "Zermatt", 2675, "3920", "", 6300, 0, 0)); // LTZ: 6300, GEM 0
		wgemeinden.put(3045, new WGemeindeImpl(3045, Module.VS, "Riederalp", 3045, "3987", "", 6181, 0, 0)); // LTZ: 6181, GEM 0
		wgemeinden.put(3062, new WGemeindeImpl(3062, Module.VS, "M\u00fcnster-Geschinen", 3062, "3985", "", 6074, 0, 0)); // LTZ: 6074, GEM 0
		wgemeinden.put(3063, new WGemeindeImpl(3063, Module.VS, "Reckingen-Gluringen", 3063, "3998", "", 6075, 0, 0)); // LTZ: 6075, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
