/*
 * Holds a fixed table of rate values keyed by community id and rate type, and answers lookups
 * through the IGemeindeFuss interface. The static initializer fills one shared map when the class
 * is first initialized, and after that getSteuerfuss only reads it. A lookup joins the community
 * id and the type's numeric id into a string key, and any pair missing from the table yields 0.
 * Only type ids 4 and 17 occur as keys here, so a lookup with any other type id always gives 0,
 * whatever the community id.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.SteuerfussTyp;
import com.beltavia.tax.data.IGemeindeFuss;

import java.util.HashMap;

public class GemeindeSteuerFuesseVS implements IGemeindeFuss {

    // key: "<gemeindeId>|<steuerfuss type id>"
    private static volatile HashMap<String,Double> steuerfuesse = new HashMap<String,Double>();
    static {
        // The JVM runs this block once, when it initializes the class, so the map is complete
        // before any getSteuerfuss call can read it. For example, 2433 with type id 4 maps to
        // 1.050, and with type id 17 it maps to 170.000.
        steuerfuesse.put("2433|4", 1.050);
        // Across this table, type-17 values lie between 110.000 and 170.000 and type-4 values
        // between 1.000 and 1.500. The two types therefore differ by about two orders of magnitude
        // for the same community.
        steuerfuesse.put("2433|17", 170.000);
        steuerfuesse.put("2434|4", 1.300);
        steuerfuesse.put("2434|17", 120.000);
        steuerfuesse.put("2436|4", 1.100);
        steuerfuesse.put("2436|17", 170.000);
        steuerfuesse.put("2437|4", 1.100);
        steuerfuesse.put("2437|17", 140.000);
        steuerfuesse.put("2438|4", 1.000);
        steuerfuesse.put("2438|17", 170.000);
        steuerfuesse.put("2439|4", 1.200);
        steuerfuesse.put("2439|17", 170.000);
        steuerfuesse.put("2440|4", 1.000);
        steuerfuesse.put("2440|17", 170.000);
        steuerfuesse.put("2441|4", 1.300);
        steuerfuesse.put("2441|17", 160.000);
        steuerfuesse.put("2442|4", 1.250);
        steuerfuesse.put("2442|17", 135.000);
        steuerfuesse.put("2443|4", 1.200);
        steuerfuesse.put("2443|17", 160.000);
        steuerfuesse.put("2444|4", 1.300);
        steuerfuesse.put("2444|17", 140.000);
        steuerfuesse.put("2445|4", 1.150);
        steuerfuesse.put("2445|17", 160.000);
        steuerfuesse.put("2446|4", 1.000);
        steuerfuesse.put("2446|17", 170.000);
        steuerfuesse.put("2477|4", 1.200);
        steuerfuesse.put("2477|17", 130.000);
        steuerfuesse.put("2478|4", 1.250);
        steuerfuesse.put("2478|17", 140.000);
        steuerfuesse.put("2479|4", 1.200);
        steuerfuesse.put("2479|17", 140.000);
        steuerfuesse.put("2480|4", 1.200);
        steuerfuesse.put("2480|17", 145.000);
        steuerfuesse.put("2481|4", 1.250);
        steuerfuesse.put("2481|17", 150.000);
        steuerfuesse.put("2483|4", 1.300);
        steuerfuesse.put("2483|17", 160.000);
        steuerfuesse.put("2484|4", 1.200);
        steuerfuesse.put("2484|17", 150.000);
        steuerfuesse.put("2485|4", 1.000);
        steuerfuesse.put("2485|17", 170.000);
        steuerfuesse.put("2486|4", 1.200);
        steuerfuesse.put("2486|17", 150.000);
        steuerfuesse.put("2487|4", 1.150);
        steuerfuesse.put("2487|17", 150.000);
        steuerfuesse.put("2488|4", 1.100);
        steuerfuesse.put("2488|17", 160.000);
        // Putting type id 17 before type id 4 here makes no difference. HashMap keeps no insertion
        // order and lookups match the exact key, so (2491, 17) still returns 160.0 and (2491, 4)
        // returns 1.3.
        steuerfuesse.put("2491|17", 160.000);
        steuerfuesse.put("2491|4", 1.300);
        steuerfuesse.put("2494|4", 1.300);
        steuerfuesse.put("2494|17", 145.000);
        steuerfuesse.put("2495|4", 1.150);
        steuerfuesse.put("2495|17", 160.000);
        steuerfuesse.put("2500|4", 1.100);
        steuerfuesse.put("2500|17", 170.000);
        steuerfuesse.put("2501|4", 1.400);
        steuerfuesse.put("2501|17", 130.000);
        steuerfuesse.put("2502|4", 1.200);
        steuerfuesse.put("2502|17", 145.000);
        steuerfuesse.put("2503|4", 1.300);
        steuerfuesse.put("2503|17", 125.000);
        steuerfuesse.put("2504|4", 1.000);
        steuerfuesse.put("2504|17", 170.000);
        steuerfuesse.put("2506|4", 1.350);
        steuerfuesse.put("2506|17", 140.000);
        steuerfuesse.put("2507|4", 1.400);
        steuerfuesse.put("2507|17", 140.000);
        steuerfuesse.put("2509|4", 1.300);
        steuerfuesse.put("2509|17", 160.000);
        steuerfuesse.put("2510|4", 1.300);
        steuerfuesse.put("2510|17", 150.000);
        steuerfuesse.put("2511|4", 1.300);
        steuerfuesse.put("2511|17", 130.000);
        steuerfuesse.put("2513|4", 1.000);
        steuerfuesse.put("2513|17", 170.000);
        steuerfuesse.put("2515|4", 1.300);
        steuerfuesse.put("2515|17", 145.000);
        steuerfuesse.put("2516|4", 1.300);
        steuerfuesse.put("2516|17", 130.000);
        steuerfuesse.put("2517|4", 1.300);
        steuerfuesse.put("2517|17", 150.000);
        // This is the largest type-4 value in the table; getSteuerfuss with id 2518 and a type
        // whose id is 4 returns 1.5 directly.
        steuerfuesse.put("2518|4", 1.500);
        steuerfuesse.put("2518|17", 145.000);
        steuerfuesse.put("2519|4", 1.000);
        steuerfuesse.put("2519|17", 170.000);
        steuerfuesse.put("2520|4", 1.250);
        steuerfuesse.put("2520|17", 130.000);
        steuerfuesse.put("2521|4", 1.200);
        steuerfuesse.put("2521|17", 160.000);
        steuerfuesse.put("2523|4", 1.300);
        steuerfuesse.put("2523|17", 140.000);
        steuerfuesse.put("2524|4", 1.300);
        steuerfuesse.put("2524|17", 140.000);
        steuerfuesse.put("2525|4", 1.200);
        steuerfuesse.put("2525|17", 150.000);
        steuerfuesse.put("2526|4", 1.200);
        steuerfuesse.put("2526|17", 150.000);
        steuerfuesse.put("2527|4", 1.300);
        steuerfuesse.put("2527|17", 155.000);
        steuerfuesse.put("2528|4", 1.350);
        steuerfuesse.put("2528|17", 135.000);
        steuerfuesse.put("2529|4", 1.200);
        steuerfuesse.put("2529|17", 140.000);
        steuerfuesse.put("2530|4", 1.100);
        steuerfuesse.put("2530|17", 160.000);
        steuerfuesse.put("2531|4", 1.000);
        steuerfuesse.put("2531|17", 160.000);
        steuerfuesse.put("2532|4", 1.250);
        steuerfuesse.put("2532|17", 150.000);
        steuerfuesse.put("2533|4", 1.200);
        steuerfuesse.put("2533|17", 140.000);
        steuerfuesse.put("2534|4", 1.200);
        steuerfuesse.put("2534|17", 160.000);
        steuerfuesse.put("2535|4", 1.000);
        steuerfuesse.put("2535|17", 170.000);
        steuerfuesse.put("2536|4", 1.350);
        steuerfuesse.put("2536|17", 135.000);
        steuerfuesse.put("2537|4", 1.250);
        steuerfuesse.put("2537|17", 165.000);
        steuerfuesse.put("2538|4", 1.200);
        steuerfuesse.put("2538|17", 160.000);
        steuerfuesse.put("2539|4", 1.150);
        steuerfuesse.put("2539|17", 165.000);
        steuerfuesse.put("2540|4", 1.350);
        steuerfuesse.put("2540|17", 125.000);
        steuerfuesse.put("2541|4", 1.200);
        steuerfuesse.put("2541|17", 160.000);
        steuerfuesse.put("2542|4", 1.300);
        steuerfuesse.put("2542|17", 145.000);
        steuerfuesse.put("2543|4", 1.100);
        steuerfuesse.put("2543|17", 150.000);
        steuerfuesse.put("2544|4", 1.250);
        steuerfuesse.put("2544|17", 150.000);
        steuerfuesse.put("2545|4", 1.200);
        steuerfuesse.put("2545|17", 130.000);
        steuerfuesse.put("2546|4", 1.000);
        steuerfuesse.put("2546|17", 170.000);
        steuerfuesse.put("2547|4", 1.000);
        steuerfuesse.put("2547|17", 170.000);
        steuerfuesse.put("2551|4", 1.300);
        steuerfuesse.put("2551|17", 140.000);
        steuerfuesse.put("2553|4", 1.150);
        steuerfuesse.put("2553|17", 140.000);
        steuerfuesse.put("2555|4", 1.400);
        steuerfuesse.put("2555|17", 135.000);
        steuerfuesse.put("2556|4", 1.400);
        steuerfuesse.put("2556|17", 130.000);
        steuerfuesse.put("2557|4", 1.300);
        steuerfuesse.put("2557|17", 140.000);
        steuerfuesse.put("2558|4", 1.300);
        steuerfuesse.put("2558|17", 140.000);
        steuerfuesse.put("2559|4", 1.400);
        steuerfuesse.put("2559|17", 125.000);
        steuerfuesse.put("2561|4", 1.400);
        steuerfuesse.put("2561|17", 130.000);
        steuerfuesse.put("2562|4", 1.300);
        steuerfuesse.put("2562|17", 150.000);
        steuerfuesse.put("2563|4", 1.200);
        steuerfuesse.put("2563|17", 150.000);
        steuerfuesse.put("2564|4", 1.100);
        steuerfuesse.put("2564|17", 150.000);
        steuerfuesse.put("2565|4", 1.200);
        steuerfuesse.put("2565|17", 135.000);
        steuerfuesse.put("2566|4", 1.400);
        steuerfuesse.put("2566|17", 140.000);
        steuerfuesse.put("2567|4", 1.100);
        steuerfuesse.put("2567|17", 155.000);
        steuerfuesse.put("2568|4", 1.200);
        steuerfuesse.put("2568|17", 155.000);
        steuerfuesse.put("2569|4", 1.200);
        steuerfuesse.put("2569|17", 170.000);
        steuerfuesse.put("2570|4", 1.000);
        steuerfuesse.put("2570|17", 170.000);
        steuerfuesse.put("2571|4", 1.250);
        steuerfuesse.put("2571|17", 140.000);
        steuerfuesse.put("2573|4", 1.250);
        steuerfuesse.put("2573|17", 160.000);
        steuerfuesse.put("2574|4", 1.000);
        steuerfuesse.put("2574|17", 170.000);
        steuerfuesse.put("2575|4", 1.200);
        steuerfuesse.put("2575|17", 150.000);
        steuerfuesse.put("2576|4", 1.300);
        steuerfuesse.put("2576|17", 150.000);
        steuerfuesse.put("2577|4", 1.250);
        steuerfuesse.put("2577|17", 140.000);
        steuerfuesse.put("2578|4", 1.300);
        steuerfuesse.put("2578|17", 140.000);
        steuerfuesse.put("2580|4", 1.200);
        steuerfuesse.put("2580|17", 170.000);
        steuerfuesse.put("2581|4", 1.200);
        steuerfuesse.put("2581|17", 140.000);
        steuerfuesse.put("2583|4", 1.250);
        steuerfuesse.put("2583|17", 135.000);
        steuerfuesse.put("2584|4", 1.200);
        steuerfuesse.put("2584|17", 170.000);
        steuerfuesse.put("2585|4", 1.200);
        steuerfuesse.put("2585|17", 170.000);
        steuerfuesse.put("2586|4", 1.250);
        steuerfuesse.put("2586|17", 130.000);
        steuerfuesse.put("2587|4", 1.200);
        steuerfuesse.put("2587|17", 145.000);
        steuerfuesse.put("2588|4", 1.200);
        steuerfuesse.put("2588|17", 160.000);
        steuerfuesse.put("2589|4", 1.200);
        steuerfuesse.put("2589|17", 160.000);
        steuerfuesse.put("2591|4", 1.200);
        steuerfuesse.put("2591|17", 150.000);
        steuerfuesse.put("2593|4", 1.200);
        steuerfuesse.put("2593|17", 155.000);
        steuerfuesse.put("2594|4", 1.100);
        steuerfuesse.put("2594|17", 160.000);
        steuerfuesse.put("2595|4", 1.200);
        steuerfuesse.put("2595|17", 160.000);
        steuerfuesse.put("2597|17", 140.000);
        steuerfuesse.put("2597|4", 1.250);
        steuerfuesse.put("2598|4", 1.300);
        steuerfuesse.put("2598|17", 150.000);
        steuerfuesse.put("2600|4", 1.150);
        steuerfuesse.put("2600|17", 150.000);
        steuerfuesse.put("2655|4", 1.100);
        steuerfuesse.put("2655|17", 170.000);
        steuerfuesse.put("2656|4", 1.200);
        // This is the smallest type-17 value in the table; getSteuerfuss with id 2656 and a type
        // whose id is 17 returns 110.0.
        steuerfuesse.put("2656|17", 110.000);
        steuerfuesse.put("2657|4", 1.200);
        steuerfuesse.put("2657|17", 160.000);
        steuerfuesse.put("2658|4", 1.000);
        steuerfuesse.put("2658|17", 170.000);
        steuerfuesse.put("2659|4", 1.300);
        steuerfuesse.put("2659|17", 135.000);
        steuerfuesse.put("2660|4", 1.400);
        steuerfuesse.put("2660|17", 125.000);
        steuerfuesse.put("2661|4", 1.200);
        steuerfuesse.put("2661|17", 150.000);
        steuerfuesse.put("2662|4", 1.100);
        steuerfuesse.put("2662|17", 170.000);
        steuerfuesse.put("2663|4", 1.350);
        steuerfuesse.put("2663|17", 120.000);
        steuerfuesse.put("2664|4", 1.300);
        steuerfuesse.put("2664|17", 140.000);
        steuerfuesse.put("2665|4", 1.300);
        steuerfuesse.put("2665|17", 120.000);
        steuerfuesse.put("2666|4", 1.300);
        steuerfuesse.put("2666|17", 120.000);
        steuerfuesse.put("2667|4", 1.200);
        steuerfuesse.put("2667|17", 145.000);
        steuerfuesse.put("2668|4", 1.100);
        steuerfuesse.put("2668|17", 165.000);
        steuerfuesse.put("2669|4", 1.100);
        steuerfuesse.put("2669|17", 170.000);
        steuerfuesse.put("2670|4", 1.300);
        steuerfuesse.put("2670|17", 145.000);
        steuerfuesse.put("2671|4", 1.400);
        steuerfuesse.put("2671|17", 170.000);
        steuerfuesse.put("2672|4", 1.100);
        steuerfuesse.put("2672|17", 160.000);
        steuerfuesse.put("2673|4", 1.300);
        steuerfuesse.put("2673|17", 135.000);
        steuerfuesse.put("2674|4", 1.300);
        steuerfuesse.put("2674|17", 145.000);
        steuerfuesse.put("2675|4", 1.100);
        steuerfuesse.put("2675|17", 170.000);
        // The ids jump from 2675 to 3045 here and nothing in between is listed. A lookup for an id
        // such as 2700 therefore misses for both type ids and returns 0.
        steuerfuesse.put("3045|4", 1.300);
        steuerfuesse.put("3045|17", 135.000);
        steuerfuesse.put("3062|17", 140.000);
        steuerfuesse.put("3062|4", 1.300);
        steuerfuesse.put("3063|17", 140.000);
        // A second put with a key that already exists would silently replace the earlier value, as
        // HashMap.put does. When editing the table, each "<id>|<type id>" key has to appear only
        // once, or the later line wins.
        steuerfuesse.put("3063|4", 1.200);
    }

    /**
     * The method builds the key from the two ids and returns the stored value, or 0 when the pair
     * is absent. A caller therefore cannot tell a missing entry from a stored zero. fussType must
     * not be null, because getId() is called on it and would throw a NullPointerException before
     * any lookup happens.
     */
    public double getSteuerfuss(int gemeindeId, SteuerfussTyp fussType) {
        // The pipe separator keeps apart keys that plain concatenation would merge. For example,
        // id 24 with type id 33 gives "24|33" and id 243 with type id 3 gives "243|3", but without
        // the pipe both would read "2433" and collide.
        String key = Integer.toString(gemeindeId) + "|" + Integer.toString(fussType.getId());
        // HashMap.get returns null for any key not in the table. That covers an unlisted community
        // id, a type id other than 4 or 17, and a negative id, since none of those strings were
        // ever put.
        Double fuss = steuerfuesse.get(key);
        // A hit is unboxed; for example, id 2501 with type id 4 gives 1.4. A miss, such as id 2501
        // with type id 9, gives 0.0 instead of null, so callers always get a number.
        return fuss != null ? fuss.doubleValue() : 0;
    }
}
