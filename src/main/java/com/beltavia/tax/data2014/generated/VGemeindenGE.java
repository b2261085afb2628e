/*
 * Holds a fixed table of 45 municipality records for the GE module and serves them to callers
 * through the IVGemeindeProvider interface. The static initializer builds every record once, when
 * the class is first initialized, and stores it in a shared map keyed by its integer id. Single
 * lookups read that map directly. The list method copies and sorts the map's values on every call.
 * Nothing in the file adds or removes entries after initialization, so both methods see the same
 * 45 entries for the life of the class.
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
 * Stateless instances that share one static table, so every instance created returns the same
 * records.
 */
public class VGemeindenGE implements IVGemeindeProvider {
    /**
     * Written only inside the static block below, which the JVM finishes before any thread can
     * call a method of this class; after that the map is only read. Keys run from 2738 through
     * 2782 with no gaps. Each key equals the first constructor argument of the record stored under
     * it, which keeps lookups by key consistent with the id held in the record.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<>();
    static {
        // Each put pairs a key with a record whose first argument repeats that key; if the two
        // ever differed, getVGemeinde would find a record under an id it does not report. A
        // duplicate key would silently replace the earlier record, because HashMap.put overwrites.
        // All rows share Module.GE, 179, the three text arguments after the name, the three 10s
        // and the two class references. They differ in the key, the name strings, the
        // four-character string and a running number from 6601 to 6645. This first row is the only
        // one whose fifth-to-last argument is 1 rather than 0.
        vgemeinden.put(2738,new VGemeindeImpl(2738, Module.GE, 179, "Aire-la-Ville", "A l'", "Administration Communale", "Secrétariat d'impôts", "1288", "Aire-la-Ville", 6601, 10, 10, 10, 0, 1, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2739,new VGemeindeImpl(2739, Module.GE, 179, "Anières", "A l'", "Administration Communale", "Secrétariat d'impôts", "1247", "Anières", 6602, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2740,new VGemeindeImpl(2740, Module.GE, 179, "Avully", "A l'", "Administration Communale", "Secrétariat d'impôts", "1237", "Avully", 6603, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2741,new VGemeindeImpl(2741, Module.GE, 179, "Avusy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1285", "Avusy", 6604, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2742,new VGemeindeImpl(2742, Module.GE, 179, "Bardonnex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1257", "Bardonnex", 6605, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2743,new VGemeindeImpl(2743, Module.GE, 179, "Bellevue", "A l'", "Administration Communale", "Secrétariat d'impôts", "1293", "Bellevue", 6606, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2744,new VGemeindeImpl(2744, Module.GE, 179, "Bernex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1233", "Bernex", 6607, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2745,new VGemeindeImpl(2745, Module.GE, 179, "Carouge", "A l'", "Administration Communale", "Secrétariat d'impôts", "1227", "Carouge", 6608, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2746,new VGemeindeImpl(2746, Module.GE, 179, "Cartigny", "A l'", "Administration Communale", "Secrétariat d'impôts", "1236", "Cartigny", 6609, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2747,new VGemeindeImpl(2747, Module.GE, 179, "Céligny", "A l'", "Administration Communale", "Secrétariat d'impôts", "1298", "Céligny", 6610, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2748,new VGemeindeImpl(2748, Module.GE, 179, "Chancy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1284", "Chancy", 6611, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2749,new VGemeindeImpl(2749, Module.GE, 179, "Chêne-Bougeries", "A l'", "Administration Communale", "Secrétariat d'impôts", "1224", "Chêne-Bougeries", 6612, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2750,new VGemeindeImpl(2750, Module.GE, 179, "Chêne-Bourg", "A l'", "Administration Communale", "Secrétariat d'impôts", "1225", "Chêne-Bourg", 6613, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2751,new VGemeindeImpl(2751, Module.GE, 179, "Choulex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1244", "Choulex", 6614, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2752,new VGemeindeImpl(2752, Module.GE, 179, "Collex-Bossy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1239", "Collex-Bossy", 6615, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2753,new VGemeindeImpl(2753, Module.GE, 179, "Collonge-Bellerive", "A l'", "Administration Communale", "Secrétariat d'impôts", "1245", "Collonge-Bellerive", 6616, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2754,new VGemeindeImpl(2754, Module.GE, 179, "Cologny", "A l'", "Administration Communale", "Secrétariat d'impôts", "1223", "Cologny", 6617, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2755,new VGemeindeImpl(2755, Module.GE, 179, "Confignon", "A l'", "Administration Communale", "Secrétariat d'impôts", "1232", "Confignon", 6618, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2756,new VGemeindeImpl(2756, Module.GE, 179, "Corsier", "A l'", "Administration Communale", "Secrétariat d'impôts", "1246", "Corsier", 6619, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2757,new VGemeindeImpl(2757, Module.GE, 179, "Dardagny", "A l'", "Administration Communale", "Secrétariat d'impôts", "1283", "Dardagny", 6620, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        // Same pattern as the other rows; key 2758 carries running number 6621, i.e. key minus
        // 2137, which holds for every row in this block.
        vgemeinden.put(2758,new VGemeindeImpl(2758, Module.GE, 179, "Genève", "A l'", "Administration Communale", "Secrétariat d'impôts", "1200", "Genève", 6621, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2759,new VGemeindeImpl(2759, Module.GE, 179, "Genthod", "A l'", "Administration Communale", "Secrétariat d'impôts", "1294", "Genthod", 6622, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2760,new VGemeindeImpl(2760, Module.GE, 179, "Grand-Saconnex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1218", "Grand-Saconnex", 6623, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2761,new VGemeindeImpl(2761, Module.GE, 179, "Gy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1251", "Gy", 6624, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2762,new VGemeindeImpl(2762, Module.GE, 179, "Hermance", "A l'", "Administration Communale", "Secrétariat d'impôts", "1248", "Hermance", 6625, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2763,new VGemeindeImpl(2763, Module.GE, 179, "Jussy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1254", "Jussy", 6626, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2764,new VGemeindeImpl(2764, Module.GE, 179, "Laconnex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1287", "Laconnex", 6627, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2765,new VGemeindeImpl(2765, Module.GE, 179, "Lancy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1212", "Lancy", 6628, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2766,new VGemeindeImpl(2766, Module.GE, 179, "Meinier", "A l'", "Administration Communale", "Secrétariat d'impôts", "1252", "Meinier", 6629, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2767,new VGemeindeImpl(2767, Module.GE, 179, "Meyrin", "A l'", "Administration Communale", "Secrétariat d'impôts", "1217", "Meyrin", 6630, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2768,new VGemeindeImpl(2768, Module.GE, 179, "Onex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1213", "Onex", 6631, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2769,new VGemeindeImpl(2769, Module.GE, 179, "Perly-Certoux", "A l'", "Administration Communale", "Secrétariat d'impôts", "1258", "Perly-Certoux", 6632, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2770,new VGemeindeImpl(2770, Module.GE, 179, "Plan-les-Ouates", "A l'", "Administration Communale", "Secrétariat d'impôts", "1228", "Plan-les-Ouates", 6633, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2771,new VGemeindeImpl(2771, Module.GE, 179, "Pregny-Chambésy", "A l'", "Administration Communale", "Secrétariat d'impôts", "1292", "Pregny-Chambésy", 6634, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2772,new VGemeindeImpl(2772, Module.GE, 179, "Presinge", "A l'", "Administration Communale", "Secrétariat d'impôts", "1243", "Presinge", 6635, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2773,new VGemeindeImpl(2773, Module.GE, 179, "Puplinge", "A l'", "Administration Communale", "Secrétariat d'impôts", "1241", "Puplinge", 6636, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2774,new VGemeindeImpl(2774, Module.GE, 179, "Russin", "A l'", "Administration Communale", "Secrétariat d'impôts", "1281", "Russin", 6637, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2775,new VGemeindeImpl(2775, Module.GE, 179, "Satigny", "A l'", "Administration Communale", "Secrétariat d'impôts", "1242", "Satigny", 6638, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2776,new VGemeindeImpl(2776, Module.GE, 179, "Soral", "A l'", "Administration Communale", "Secrétariat d'impôts", "1286", "Soral", 6639, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2777,new VGemeindeImpl(2777, Module.GE, 179, "Thônex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1226", "Thônex", 6640, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2778,new VGemeindeImpl(2778, Module.GE, 179, "Troinex", "A l'", "Administration Communale", "Secrétariat d'impôts", "1256", "Troinex", 6641, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2779,new VGemeindeImpl(2779, Module.GE, 179, "Vandoeuvres", "A l'", "Administration Communale", "Secrétariat d'impôts", "1253", "Vandoeuvres", 6642, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2780,new VGemeindeImpl(2780, Module.GE, 179, "Vernier", "A l'", "Administration Communale", "Secrétariat d'impôts", "1214", "Vernier", 6643, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        vgemeinden.put(2781,new VGemeindeImpl(2781, Module.GE, 179, "Versoix", "A l'", "Administration Communale", "Secrétariat d'impôts", "1290", "Versoix", 6644, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
        // Last of the 45 rows; key 2782 pairs with running number 6645, ending both sequences.
        vgemeinden.put(2782,new VGemeindeImpl(2782, Module.GE, 179, "Veyrier", "A l'", "Administration Communale", "Secrétariat d'impôts", "1255", "Veyrier", 6645, 10, 10, 10, 0, 0, 0.0, WGemeindenGE.class, GemeindeSteuerFuesseGE.class));
    }

    /**
     * Implements the provider's single-record lookup against the static table.
     */
    @Override
    public IVGemeinde getVGemeinde(int gemeindeId) {
        // The int is autoboxed to Integer and matched by equals, so any value works regardless of
        // the Integer cache. An id outside 2738–2782 (for example 0 or 2783) returns null rather
        // than throwing, so callers must handle a missing municipality.
        return vgemeinden.get(gemeindeId);
    }

    /**
     * Builds a fresh list on each call, so a caller may add, remove or reorder entries without
     * touching the shared map; the record objects themselves are the same instances held in the
     * map.
     */
    public List<IVGemeinde> getVGemeinden() {
        // HashMap.values() has no defined iteration order, so this copy alone would give callers
        // an order that can change with the map's internals; the sort below fixes that.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Orders by the comparator's Name setting. Collections.sort is stable, so records the
        // comparator treats as equal keep the order in which they came out of the map. Sorting
        // happens on every call, so each request costs a copy plus an n log n sort of 45 elements.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // The sorted copy is returned; the map keeps its own unsorted order.
        return retval;
    }
}
