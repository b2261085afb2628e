/*
 * Builds one fixed table of VGemeindeImpl records, keyed by an integer id, and serves it through
 * two read methods. A static initializer fills the table once, when the class is initialized.
 * getVGemeinde returns the record for a single id, or null when the id has no entry. getVGemeinden
 * copies every record into a new list and sorts it with a VGemeindeComparator set to its Name
 * field. The map is static, so every instance of this provider reads the same entries. Only the
 * static block writes to the map.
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

/** Diese Klasse enthält Angaben zu den Waadtlandischen Verwaltungen im Jahr 2014.
 */
public class VGemeindenVD implements IVGemeindeProvider
{

    /**
     * Holds the single shared table from integer id to record. The map is static, so all instances
     * of the provider see the same entries. Only the static block below calls put, and both public
     * methods only read. Java finishes class initialization before any instance method can run, so
     * the map is complete before the first lookup. The volatile keyword applies to the field
     * reference only, not to the map's contents.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();

    /**
     * Runs exactly once, during class initialization, and fills the map with one put per record.
     * Each put autoboxes its int key to an Integer. HashMap.put replaces any earlier value for an
     * equal key. The keys here appear in strictly ascending order from 2049 up to 3375, so no
     * entry overwrites another and the order of the calls does not matter for lookups. Every
     * record takes 18 positional arguments in the same order, so a new entry must keep that order
     * or its values land in the wrong slots.
     */
    static
    {
        // The map key is the same number as the first constructor argument, 2049.
        // getVGemeinde(2049) therefore returns exactly this object, and a new entry should keep
        // the two numbers equal. The eleventh to fourteenth arguments (1628, 20, 20, 0) are the
        // same in every entry, as are Module.VD and the two class literals at the end. Passing a
        // class literal such as WGemeindenVD.class does not initialize that class under Java's
        // rules, so building this table does not run the other class's static code.
        vgemeinden.put(
                2049,
                new VGemeindeImpl(
                        2049,
                        Module.VD,
                        134,
                        "Aigle",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1860",
                        "Aigle",
                        5401,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.87,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bex keeps the layout of the first entry. Its key 2050 follows 2049 by one, and its tenth
        // argument 5402 follows 5401 by one. Only the fourth and ninth strings, the
        // eighth-position string "1880" and the sixteenth value 0.76 differ from Aigle. Within
        // this block, the third argument 134 is paired with 1 in the fifteenth position.
        vgemeinden.put(
                2050,
                new VGemeindeImpl(
                        2050,
                        Module.VD,
                        134,
                        "Bex",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1880",
                        "Bex",
                        5402,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.76,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Chessel uses key 2051 and sixteenth value 0.85. Several later entries with third
        // argument 134 share 0.85, so that double is not unique to one record. The lookup only
        // ever depends on the key.
        vgemeinden.put(
                2051,
                new VGemeindeImpl(
                        2051,
                        Module.VD,
                        134,
                        "Chessel",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1846",
                        "Chessel",
                        5403,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Corbeyrier repeats the 134 / 1 pair and the 0.85 value of Chessel. It differs from
        // Chessel only in key, names, the "1856" string and the tenth value 5404.
        vgemeinden.put(
                2052,
                new VGemeindeImpl(
                        2052,
                        Module.VD,
                        134,
                        "Corbeyrier",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1856",
                        "Corbeyrier",
                        5404,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Gryon, key 2053, carries 0.89, the highest sixteenth value among the 134 entries. The
        // key and the tenth value 5405 keep rising together one step at a time through this run.
        vgemeinden.put(
                2053,
                new VGemeindeImpl(
                        2053,
                        Module.VD,
                        134,
                        "Gryon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1882",
                        "Gryon",
                        5405,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.89,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Lavey-Morcles has sixteenth value 0.74, the lowest in the 134 run. The fourth and ninth
        // strings are identical here, as they are for most entries. They differ only where the
        // fourth carries a qualifier such as "(VD)".
        vgemeinden.put(
                2054,
                new VGemeindeImpl(
                        2054,
                        Module.VD,
                        134,
                        "Lavey-Morcles",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1892",
                        "Lavey-Morcles",
                        5406,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.74,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Leysin's sixteenth value is written 0.8. As a Java double literal that is the same value
        // as 0.80, so the number of decimal places carries no meaning anywhere in this table.
        vgemeinden.put(
                2055,
                new VGemeindeImpl(
                        2055,
                        Module.VD,
                        134,
                        "Leysin",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1854",
                        "Leysin",
                        5407,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.8,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Noville, key 2056, tenth value 5408, sixteenth 0.85. It keeps the shared 134 / 1 pairing
        // of this run.
        vgemeinden.put(
                2056,
                new VGemeindeImpl(
                        2056,
                        Module.VD,
                        134,
                        "Noville",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1845",
                        "Noville",
                        5408,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ollon has 0.86. Every record still carries the same fixed quadruple 1628, 20, 20, 0 in
        // positions eleven to fourteen.
        vgemeinden.put(
                2057,
                new VGemeindeImpl(
                        2057,
                        Module.VD,
                        134,
                        "Ollon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1867",
                        "Ollon",
                        5409,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.86,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ormont-Dessous and the next entry, Ormont-Dessus, both use 0.77. They differ in key
        // (2058 and 2059), tenth value (5410 and 5411) and the eighth-position string.
        vgemeinden.put(
                2058,
                new VGemeindeImpl(
                        2058,
                        Module.VD,
                        134,
                        "Ormont-Dessous",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1862",
                        "Ormont-Dessous",
                        5410,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.77,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ormont-Dessus has key 2059 and tenth value 5411. Its names differ from the previous
        // entry only in the final syllable, so a lookup by name would need the exact string.
        // getVGemeinde looks up by key only.
        vgemeinden.put(
                2059,
                new VGemeindeImpl(
                        2059,
                        Module.VD,
                        134,
                        "Ormont-Dessus",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1865",
                        "Ormont-Dessus",
                        5411,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.77,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Rennaz, key 2060, "1847", tenth 5412, sixteenth 0.85. It follows the same 134 / 1
        // pairing.
        vgemeinden.put(
                2060,
                new VGemeindeImpl(
                        2060,
                        Module.VD,
                        134,
                        "Rennaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1847",
                        "Rennaz",
                        5412,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Here the fourth argument is "Roche (VD)" while the ninth is plain "Roche". The two name
        // slots are not always equal, so code that reads them cannot treat them as
        // interchangeable. The sort in getVGemeinden uses the comparator's Name field, and which
        // slot that field reads is decided inside VGemeindeComparator.
        vgemeinden.put(
                2061,
                new VGemeindeImpl(
                        2061,
                        Module.VD,
                        134,
                        "Roche (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1852",
                        "Roche",
                        5413,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Same split as Roche: fourth "Villeneuve (VD)", ninth "Villeneuve". The sixteenth value
        // 0.94 is the highest in the 134 run.
        vgemeinden.put(
                2062,
                new VGemeindeImpl(
                        2062,
                        Module.VD,
                        134,
                        "Villeneuve (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1844",
                        "Villeneuve",
                        5414,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.94,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Yvorne, key 2063 and tenth 5415, is the last entry with third argument 134. The next
        // entry jumps to tenth value 5421, so consecutive keys do not imply consecutive tenth
        // values.
        vgemeinden.put(
                2063,
                new VGemeindeImpl(
                        2063,
                        Module.VD,
                        134,
                        "Yvorne",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1853",
                        "Yvorne",
                        5415,
                        1628,
                        20,
                        20,
                        0,
                        1,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Apples starts a run with third argument 142 and fifteenth argument 10. Its key 2064
        // follows 2063 directly, but its tenth value jumps from 5415 to 5421. Nothing in this
        // class ties the tenth value to the key.
        vgemeinden.put(
                2064,
                new VGemeindeImpl(
                        2064,
                        Module.VD,
                        142,
                        "Apples",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1143",
                        "Apples",
                        5421,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Aubonne's sixteenth value is written 1.0. That is the same double as 1.00 or 1., and it
        // is the first value in the table to reach one.
        vgemeinden.put(
                2065,
                new VGemeindeImpl(
                        2065,
                        Module.VD,
                        142,
                        "Aubonne",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1170",
                        "Aubonne",
                        5422,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ballens: key 2066, tenth 5423, sixteenth 0.88. It has the same 142 / 10 pairing as
        // Apples.
        vgemeinden.put(
                2066,
                new VGemeindeImpl(
                        2066,
                        Module.VD,
                        142,
                        "Ballens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1144",
                        "Ballens",
                        5423,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Berolle matches Ballens in every numeric argument except key 2067 and tenth 5424. Only
        // the name and "1149" strings set them apart.
        vgemeinden.put(
                2067,
                new VGemeindeImpl(
                        2067,
                        Module.VD,
                        142,
                        "Berolle",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1149",
                        "Berolle",
                        5424,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bière contains a non-ASCII letter in both name strings. Java string literals hold
        // Unicode, so the text survives only if the source file is compiled with the encoding it
        // was saved in.
        vgemeinden.put(
                2068,
                new VGemeindeImpl(
                        2068,
                        Module.VD,
                        142,
                        "Bière",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1145",
                        "Bière",
                        5425,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bougy-Villars has 1.01, one of the first values here above 1.0. The following Féchy
        // entry uses the same number.
        vgemeinden.put(
                2069,
                new VGemeindeImpl(
                        2069,
                        Module.VD,
                        142,
                        "Bougy-Villars",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1172",
                        "Bougy-Villars",
                        5426,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        1.01,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Féchy: key 2070, tenth 5427, 1.01. Like Bière, it contains an accented letter in both
        // name strings.
        vgemeinden.put(
                2070,
                new VGemeindeImpl(
                        2070,
                        Module.VD,
                        142,
                        "Féchy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1173",
                        "Féchy",
                        5427,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        1.01,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Gimel uses "1188" in the eighth position. Saint-George (key 2077) uses the same string
        // with a different third argument, so that string does not identify an entry.
        vgemeinden.put(
                2071,
                new VGemeindeImpl(
                        2071,
                        Module.VD,
                        142,
                        "Gimel",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1188",
                        "Gimel",
                        5428,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Longirod interrupts the 142 run with third argument 144 and fifteenth argument 12. It
        // shows that entries are not grouped by third argument in key order.
        vgemeinden.put(
                2072,
                new VGemeindeImpl(
                        2072,
                        Module.VD,
                        144,
                        "Longirod",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1261",
                        "Longirod",
                        5429,
                        1628,
                        20,
                        20,
                        0,
                        12,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Marchissy shares "1261", 144, 12 and 0.98 with Longirod. The only differences are key
        // 2073, names and tenth 5430. Le Vaud (key 2294) uses "1261" as well.
        vgemeinden.put(
                2073,
                new VGemeindeImpl(
                        2073,
                        Module.VD,
                        144,
                        "Marchissy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1261",
                        "Marchissy",
                        5430,
                        1628,
                        20,
                        20,
                        0,
                        12,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Mollens returns to 142 / 10. Its fourth string carries a "(VD)" qualifier that the ninth
        // string leaves out.
        vgemeinden.put(
                2074,
                new VGemeindeImpl(
                        2074,
                        Module.VD,
                        142,
                        "Mollens (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1146",
                        "Mollens",
                        5431,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Montherod, key 2075, is 142 / 10 with 0.98. That value also appears in 144 / 12 entries
        // such as Longirod, so the double does not follow the third argument.
        vgemeinden.put(
                2075,
                new VGemeindeImpl(
                        2075,
                        Module.VD,
                        142,
                        "Montherod",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1174",
                        "Montherod",
                        5432,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // No entry has key 2076, so getVGemeinde(2076) returns null. This entry, 2077, has tenth
        // value 5434 right after 5432, and the skipped 5433 mirrors the skipped key. Its third
        // argument is 144 with fifteenth 12.
        vgemeinden.put(
                2077,
                new VGemeindeImpl(
                        2077,
                        Module.VD,
                        144,
                        "Saint-George",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1188",
                        "Saint-George",
                        5434,
                        1628,
                        20,
                        20,
                        0,
                        12,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Saint-Livres goes back to 142 / 10 and uses 1.01, the same as Bougy-Villars and Féchy.
        vgemeinden.put(
                2078,
                new VGemeindeImpl(
                        2078,
                        Module.VD,
                        142,
                        "Saint-Livres",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1176",
                        "Saint-Livres",
                        5435,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        1.01,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Saint-Oyens: key 2079, "1187", tenth 5436, 0.98.
        vgemeinden.put(
                2079,
                new VGemeindeImpl(
                        2079,
                        Module.VD,
                        142,
                        "Saint-Oyens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1187",
                        "Saint-Oyens",
                        5436,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Saubraz, key 2080 and tenth 5437, is the last of this 142/144 stretch. The next entry
        // starts a run with third argument 147.
        vgemeinden.put(
                2080,
                new VGemeindeImpl(
                        2080,
                        Module.VD,
                        142,
                        "Saubraz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1189",
                        "Saubraz",
                        5437,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Avenches begins a run with third argument 147 and fifteenth 15. Its tenth value jumps to
        // 5451.
        vgemeinden.put(
                2081,
                new VGemeindeImpl(
                        2081,
                        Module.VD,
                        147,
                        "Avenches",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1580",
                        "Avenches",
                        5451,
                        1628,
                        20,
                        20,
                        0,
                        15,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Vully-les-Lacs has tenth value 5464, while the entries around it continue from 5451
        // through 5456 and 5458. Its sixteenth value is written 0.8.
        vgemeinden.put(
                2082,
                new VGemeindeImpl(
                        2082,
                        Module.VD,
                        147,
                        "Vully-les-Lacs",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1585",
                        "Vully-les-Lacs",
                        5464,
                        1628,
                        20,
                        20,
                        0,
                        15,
                        0.8,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // No entries have keys 2083 or 2084, so lookups for them return null. Cudrefin uses key
        // 2085 and tenth 5456.
        vgemeinden.put(
                2085,
                new VGemeindeImpl(
                        2085,
                        Module.VD,
                        147,
                        "Cudrefin",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1588",
                        "Cudrefin",
                        5456,
                        1628,
                        20,
                        20,
                        0,
                        15,
                        0.8,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Faoug: key 2087, so 2086 has no entry. It shares 147 / 15 and 0.79 with Avenches.
        vgemeinden.put(
                2087,
                new VGemeindeImpl(
                        2087,
                        Module.VD,
                        147,
                        "Faoug",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1595",
                        "Faoug",
                        5458,
                        1628,
                        20,
                        20,
                        0,
                        15,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bettens starts a run with third argument 138 and fifteenth 5. Keys 2088 to 2092 have no
        // entries, so getVGemeinde returns null for each of them.
        vgemeinden.put(
                2093,
                new VGemeindeImpl(
                        2093,
                        Module.VD,
                        138,
                        "Bettens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1042",
                        "Bettens",
                        5471,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bournens matches Bettens in 138 / 5 and 0.99. It differs in key 2094, "1035" and tenth
        // 5472.
        vgemeinden.put(
                2094,
                new VGemeindeImpl(
                        2094,
                        Module.VD,
                        138,
                        "Bournens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1035",
                        "Bournens",
                        5472,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Boussens: key 2095, "1034", tenth 5473, 0.99.
        vgemeinden.put(
                2095,
                new VGemeindeImpl(
                        2095,
                        Module.VD,
                        138,
                        "Boussens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1034",
                        "Boussens",
                        5473,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // La Chaux switches to 142 / 10. Its fourth string adds a parenthetical "(Cossonay)" that
        // the ninth leaves out, the same pattern as the "(VD)" entries.
        vgemeinden.put(
                2096,
                new VGemeindeImpl(
                        2096,
                        Module.VD,
                        142,
                        "La Chaux (Cossonay)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1308",
                        "La Chaux",
                        5474,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Chavannes-le-Veyron has identical fourth and ninth strings. 142 / 10, 0.91.
        vgemeinden.put(
                2097,
                new VGemeindeImpl(
                        2097,
                        Module.VD,
                        142,
                        "Chavannes-le-Veyron",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1309",
                        "Chavannes-le-Veyron",
                        5475,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Chevilly uses 0.95. Several other 142 entries use 0.88 or 0.91, so the double varies
        // within one third-argument group.
        vgemeinden.put(
                2098,
                new VGemeindeImpl(
                        2098,
                        Module.VD,
                        142,
                        "Chevilly",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1316",
                        "Chevilly",
                        5476,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Cossonay uses "1304". Dizy and Senarclens share that string while their sixteenth values
        // differ (0.95 and 0.91).
        vgemeinden.put(
                2099,
                new VGemeindeImpl(
                        2099,
                        Module.VD,
                        142,
                        "Cossonay",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1304",
                        "Cossonay",
                        5477,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Cottens: fourth "Cottens (VD)", ninth "Cottens". Key 2100, tenth 5478.
        vgemeinden.put(
                2100,
                new VGemeindeImpl(
                        2100,
                        Module.VD,
                        142,
                        "Cottens (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1116",
                        "Cottens",
                        5478,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Cuarnens uses "1148", a string that L'Isle, Mauraz, Moiry and La Praz also use. Those
        // entries have different keys, and La Praz even has a different third argument.
        vgemeinden.put(
                2101,
                new VGemeindeImpl(
                        2101,
                        Module.VD,
                        142,
                        "Cuarnens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1148",
                        "Cuarnens",
                        5479,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Daillens returns to 138 / 5 inside the 142 stretch. Key 2102, 0.99.
        vgemeinden.put(
                2102,
                new VGemeindeImpl(
                        2102,
                        Module.VD,
                        138,
                        "Daillens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1306",
                        "Daillens",
                        5480,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Dizy shares "1304" with Cossonay and the same 0.95.
        vgemeinden.put(
                2103,
                new VGemeindeImpl(
                        2103,
                        Module.VD,
                        142,
                        "Dizy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1304",
                        "Dizy",
                        5481,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Eclépens: key 2104, tenth 5482, 0.95. The accented letter sits in both name strings.
        vgemeinden.put(
                2104,
                new VGemeindeImpl(
                        2104,
                        Module.VD,
                        142,
                        "Eclépens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1312",
                        "Eclépens",
                        5482,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ferreyres: key 2105, "1313", 0.95.
        vgemeinden.put(
                2105,
                new VGemeindeImpl(
                        2105,
                        Module.VD,
                        142,
                        "Ferreyres",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1313",
                        "Ferreyres",
                        5483,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Gollion: key 2106, "1124", 0.91.
        vgemeinden.put(
                2106,
                new VGemeindeImpl(
                        2106,
                        Module.VD,
                        142,
                        "Gollion",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1124",
                        "Gollion",
                        5484,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Grancy: key 2107, "1117", 0.91.
        vgemeinden.put(
                2107,
                new VGemeindeImpl(
                        2107,
                        Module.VD,
                        142,
                        "Grancy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1117",
                        "Grancy",
                        5485,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // The apostrophe in "L'Isle" needs no escape inside a Java double-quoted string. The same
        // holds for the fifth argument "A l'" in nearly every entry.
        vgemeinden.put(
                2108,
                new VGemeindeImpl(
                        2108,
                        Module.VD,
                        142,
                        "L'Isle",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1148",
                        "L'Isle",
                        5486,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Lussery-Villars is a 138 / 5 entry with 0.95, unlike the 0.99 of most neighbouring 138
        // entries. The third argument alone does not determine the double.
        vgemeinden.put(
                2109,
                new VGemeindeImpl(
                        2109,
                        Module.VD,
                        138,
                        "Lussery-Villars",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1307",
                        "Lussery-Villars",
                        5487,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Mauraz shares "1148" and 0.88 with Cuarnens.
        vgemeinden.put(
                2110,
                new VGemeindeImpl(
                        2110,
                        Module.VD,
                        142,
                        "Mauraz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1148",
                        "Mauraz",
                        5488,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Mex: fourth "Mex (VD)", ninth "Mex". 138 / 5, 0.99.
        vgemeinden.put(
                2111,
                new VGemeindeImpl(
                        2111,
                        Module.VD,
                        138,
                        "Mex (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1031",
                        "Mex",
                        5489,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Moiry uses "1148" like Mauraz but carries 0.95 instead of 0.88. Two entries with the
        // same eighth-position string can differ in the double.
        vgemeinden.put(
                2112,
                new VGemeindeImpl(
                        2112,
                        Module.VD,
                        142,
                        "Moiry",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1148",
                        "Moiry",
                        5490,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Mont-la-Ville: key 2113, "1328", 0.88.
        vgemeinden.put(
                2113,
                new VGemeindeImpl(
                        2113,
                        Module.VD,
                        142,
                        "Mont-la-Ville",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1328",
                        "Mont-la-Ville",
                        5491,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Montricher: key 2114, "1147", 0.88.
        vgemeinden.put(
                2114,
                new VGemeindeImpl(
                        2114,
                        Module.VD,
                        142,
                        "Montricher",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1147",
                        "Montricher",
                        5492,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Orny: key 2115, "1317", 0.95.
        vgemeinden.put(
                2115,
                new VGemeindeImpl(
                        2115,
                        Module.VD,
                        142,
                        "Orny",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1317",
                        "Orny",
                        5493,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Pampigny: key 2116, "1142", 0.88.
        vgemeinden.put(
                2116,
                new VGemeindeImpl(
                        2116,
                        Module.VD,
                        142,
                        "Pampigny",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1142",
                        "Pampigny",
                        5494,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.88,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Penthalaz: 138 / 5 with 0.95, like Lussery-Villars.
        vgemeinden.put(
                2117,
                new VGemeindeImpl(
                        2117,
                        Module.VD,
                        138,
                        "Penthalaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1305",
                        "Penthalaz",
                        5495,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Penthaz: 138 / 5 with 1.02. Within the 138 entries the double ranges from 0.80 (Boulens,
        // Ogens) to 1.03 (Cugy, Froideville).
        vgemeinden.put(
                2118,
                new VGemeindeImpl(
                        2118,
                        Module.VD,
                        138,
                        "Penthaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1303",
                        "Penthaz",
                        5496,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.02,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Pompaples: key 2119, "1318", 0.95.
        vgemeinden.put(
                2119,
                new VGemeindeImpl(
                        2119,
                        Module.VD,
                        142,
                        "Pompaples",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1318",
                        "Pompaples",
                        5497,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.95,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // La Sarraz has 0.97, a value no other 142 entry here uses.
        vgemeinden.put(
                2120,
                new VGemeindeImpl(
                        2120,
                        Module.VD,
                        142,
                        "La Sarraz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1315",
                        "La Sarraz",
                        5498,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.97,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Senarclens shares "1304" with Cossonay and Dizy but carries 0.91.
        vgemeinden.put(
                2121,
                new VGemeindeImpl(
                        2121,
                        Module.VD,
                        142,
                        "Senarclens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1304",
                        "Senarclens",
                        5499,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Sévery: key 2122, "1141", tenth 5500, 0.91.
        vgemeinden.put(
                2122,
                new VGemeindeImpl(
                        2122,
                        Module.VD,
                        142,
                        "Sévery",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1141",
                        "Sévery",
                        5500,
                        1628,
                        20,
                        20,
                        0,
                        10,
                        0.91,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Sullens: key 2123, 138 / 5, tenth 5501.
        vgemeinden.put(
                2123,
                new VGemeindeImpl(
                        2123,
                        Module.VD,
                        138,
                        "Sullens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1036",
                        "Sullens",
                        5501,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Vufflens-la-Ville: key 2124 follows 2123, but its tenth value is 5503, so 5502 appears
        // in no entry. 1.02.
        vgemeinden.put(
                2124,
                new VGemeindeImpl(
                        2124,
                        Module.VD,
                        138,
                        "Vufflens-la-Ville",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1302",
                        "Vufflens-la-Ville",
                        5503,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.02,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Assens starts a new tenth-value run at 5511 and shares "1042" with Bettens and
        // Bioley-Orjulaz.
        vgemeinden.put(
                2125,
                new VGemeindeImpl(
                        2125,
                        Module.VD,
                        138,
                        "Assens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1042",
                        "Assens",
                        5511,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bercher: key 2126, "1038", 0.85.
        vgemeinden.put(
                2126,
                new VGemeindeImpl(
                        2126,
                        Module.VD,
                        138,
                        "Bercher",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1038",
                        "Bercher",
                        5512,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bioley-Orjulaz: key 2127, "1042", 0.98.
        vgemeinden.put(
                2127,
                new VGemeindeImpl(
                        2127,
                        Module.VD,
                        138,
                        "Bioley-Orjulaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1042",
                        "Bioley-Orjulaz",
                        5513,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bottens, 1.0: "1041" is shared with several entries, including Oulens-sous-Echallens,
        // Montilliez, Poliez-Pittet and Saint-Barthélemy.
        vgemeinden.put(
                2128,
                new VGemeindeImpl(
                        2128,
                        Module.VD,
                        138,
                        "Bottens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1041",
                        "Bottens",
                        5514,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bretigny-sur-Morrens shares "1053" with Cugy. Key 2129, 1.0.
        vgemeinden.put(
                2129,
                new VGemeindeImpl(
                        2129,
                        Module.VD,
                        138,
                        "Bretigny-sur-Morrens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1053",
                        "Bretigny-sur-Morrens",
                        5515,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Cugy: fourth "Cugy (VD)", ninth "Cugy", sixteenth 1.03.
        vgemeinden.put(
                2130,
                new VGemeindeImpl(
                        2130,
                        Module.VD,
                        138,
                        "Cugy (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1053",
                        "Cugy",
                        5516,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.03,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // No entry has key 2131. Echallens has key 2132 and tenth 5518.
        vgemeinden.put(
                2132,
                new VGemeindeImpl(
                        2132,
                        Module.VD,
                        138,
                        "Echallens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1040",
                        "Echallens",
                        5518,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Essertines-sur-Yverdon: key 2134, so 2133 has no entry. 0.85.
        vgemeinden.put(
                2134,
                new VGemeindeImpl(
                        2134,
                        Module.VD,
                        138,
                        "Essertines-sur-Yverdon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1417",
                        "Essertines-sur-Yverdon",
                        5520,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Etagnières: key 2135, "1037", 0.98.
        vgemeinden.put(
                2135,
                new VGemeindeImpl(
                        2135,
                        Module.VD,
                        138,
                        "Etagnières",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1037",
                        "Etagnières",
                        5521,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Fey: key 2136, "1044", 0.85.
        vgemeinden.put(
                2136,
                new VGemeindeImpl(
                        2136,
                        Module.VD,
                        138,
                        "Fey",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1044",
                        "Fey",
                        5522,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Froideville: key 2137, "1055", 1.03.
        vgemeinden.put(
                2137,
                new VGemeindeImpl(
                        2137,
                        Module.VD,
                        138,
                        "Froideville",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1055",
                        "Froideville",
                        5523,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.03,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Goumoëns has tenth value 5541, higher than the values of the entries after it (5527 to
        // 5539). Map lookups and the name sort ignore that value, so the ordering of the tenth
        // values has no effect on either public method.
        vgemeinden.put(
                2138,
                new VGemeindeImpl(
                        2138,
                        Module.VD,
                        138,
                        "Goumoëns",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1376",
                        "Goumoëns",
                        5541,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Keys 2139 and 2140 have no entries. Morrens uses 2141 with fourth "Morrens (VD)" and
        // ninth "Morrens".
        vgemeinden.put(
                2141,
                new VGemeindeImpl(
                        2141,
                        Module.VD,
                        138,
                        "Morrens (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1054",
                        "Morrens",
                        5527,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Oulens-sous-Echallens: key 2143 (2142 has no entry), "1041", 0.98.
        vgemeinden.put(
                2143,
                new VGemeindeImpl(
                        2143,
                        Module.VD,
                        138,
                        "Oulens-sous-Echallens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1041",
                        "Oulens-sous-Echallens",
                        5529,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Pailly: key 2144, "1416", 0.85.
        vgemeinden.put(
                2144,
                new VGemeindeImpl(
                        2144,
                        Module.VD,
                        138,
                        "Pailly",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1416",
                        "Pailly",
                        5530,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Penthéréaz: key 2145, "1375", 0.85.
        vgemeinden.put(
                2145,
                new VGemeindeImpl(
                        2145,
                        Module.VD,
                        138,
                        "Penthéréaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1375",
                        "Penthéréaz",
                        5531,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Montilliez has tenth value 5540, close to Goumoëns' 5541 rather than to its key
        // neighbours at 5531 and 5533.
        vgemeinden.put(
                2146,
                new VGemeindeImpl(
                        2146,
                        Module.VD,
                        138,
                        "Montilliez",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1041",
                        "Montilliez",
                        5540,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Poliez-Pittet: key 2147, "1041", tenth 5533, 1.0.
        vgemeinden.put(
                2147,
                new VGemeindeImpl(
                        2147,
                        Module.VD,
                        138,
                        "Poliez-Pittet",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1041",
                        "Poliez-Pittet",
                        5533,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        1.0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Rueyres: key 2148, "1414", 0.85.
        vgemeinden.put(
                2148,
                new VGemeindeImpl(
                        2148,
                        Module.VD,
                        138,
                        "Rueyres",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1414",
                        "Rueyres",
                        5534,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Saint-Barthélemy: the fourth string carries "(VD)" and the ninth does not. Key 2149,
        // 0.98.
        vgemeinden.put(
                2149,
                new VGemeindeImpl(
                        2149,
                        Module.VD,
                        138,
                        "Saint-Barthélemy (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1041",
                        "Saint-Barthélemy",
                        5535,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Villars-le-Terroir: key 2151 (2150 has no entry), "1040", the same string as Echallens.
        vgemeinden.put(
                2151,
                new VGemeindeImpl(
                        2151,
                        Module.VD,
                        138,
                        "Villars-le-Terroir",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1040",
                        "Villars-le-Terroir",
                        5537,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.98,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vuarrens: key 2153 (2152 has no entry), tenth 5539, 0.85.
        vgemeinden.put(
                2153,
                new VGemeindeImpl(
                        2153,
                        Module.VD,
                        138,
                        "Vuarrens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1418",
                        "Vuarrens",
                        5539,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bonvillars starts a run with third argument 139 and fifteenth 19, and its tenth value
        // jumps to 5551. The third argument 139 is later paired with 13 and 8 as well, so it does
        // not fix the fifteenth value.
        vgemeinden.put(
                2154,
                new VGemeindeImpl(
                        2154,
                        Module.VD,
                        139,
                        "Bonvillars",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1427",
                        "Bonvillars",
                        5551,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bullet has 0.66, the lowest nonzero double in the table. Mauborget and Sainte-Croix
        // share it.
        vgemeinden.put(
                2155,
                new VGemeindeImpl(
                        2155,
                        Module.VD,
                        139,
                        "Bullet",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1453",
                        "Bullet",
                        5552,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.66,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Champagne: key 2156, "1424", 0.81.
        vgemeinden.put(
                2156,
                new VGemeindeImpl(
                        2156,
                        Module.VD,
                        139,
                        "Champagne",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1424",
                        "Champagne",
                        5553,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.81,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Concise and Corcelles-près-Concise share "1426" and 0.85.
        vgemeinden.put(
                2157,
                new VGemeindeImpl(
                        2157,
                        Module.VD,
                        139,
                        "Concise",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1426",
                        "Concise",
                        5554,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Corcelles-près-Concise: key 2158, tenth 5555.
        vgemeinden.put(
                2158,
                new VGemeindeImpl(
                        2158,
                        Module.VD,
                        139,
                        "Corcelles-près-Concise",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1426",
                        "Corcelles-près-Concise",
                        5555,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Fiez: key 2159, "1420", 0.81.
        vgemeinden.put(
                2159,
                new VGemeindeImpl(
                        2159,
                        Module.VD,
                        139,
                        "Fiez",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1420",
                        "Fiez",
                        5556,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.81,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Fontaines-sur-Grandson shares "1421" with Grandevent.
        vgemeinden.put(
                2160,
                new VGemeindeImpl(
                        2160,
                        Module.VD,
                        139,
                        "Fontaines-sur-Grandson",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1421",
                        "Fontaines-sur-Grandson",
                        5557,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.81,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Giez (key 2161 has no entry) is written on two lines, but the arguments keep the same
        // eighteen-slot order as the expanded entries. Line layout has no effect on the result.
        vgemeinden.put(
                2162,
                new VGemeindeImpl(2162, Module.VD, 139, "Giez", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1429", "Giez", 5559, 1628, 20, 20, 0, 19, 0.81, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Grandevent: key 2163, "1421", tenth 5560, 0.81.
        vgemeinden.put(
                2163,
                new VGemeindeImpl(
                        2163,
                        Module.VD,
                        139,
                        "Grandevent",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1421",
                        "Grandevent",
                        5560,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.81,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Grandson: key 2164, "1422", 0.86.
        vgemeinden.put(
                2164,
                new VGemeindeImpl(
                        2164,
                        Module.VD,
                        139,
                        "Grandson",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1422",
                        "Grandson",
                        5561,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.86,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Mauborget shares "1453" and 0.66 with Bullet.
        vgemeinden.put(
                2165,
                new VGemeindeImpl(
                        2165,
                        Module.VD,
                        139,
                        "Mauborget",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1453",
                        "Mauborget",
                        5562,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.66,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Mutrux is written compactly with the same slot order. It shares "1428" and 0.85 with
        // Provence.
        vgemeinden.put(
                2166,
                new VGemeindeImpl(2166, Module.VD, 139, "Mutrux", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1428", "Mutrux", 5563, 1628, 20, 20, 0, 19, 0.85, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));
        // Novalles: key 2167, "1431", 0.81. Vugelles-La Mothe uses "1431" too.
        vgemeinden.put(
                2167,
                new VGemeindeImpl(
                        2167,
                        Module.VD,
                        139,
                        "Novalles",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1431",
                        "Novalles",
                        5564,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.81,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Onnens: fourth "Onnens (VD)", ninth "Onnens". 0.85.
        vgemeinden.put(
                2168,
                new VGemeindeImpl(
                        2168,
                        Module.VD,
                        139,
                        "Onnens (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1425",
                        "Onnens",
                        5565,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Provence: key 2169, "1428", tenth 5566.
        vgemeinden.put(
                2169,
                new VGemeindeImpl(
                        2169,
                        Module.VD,
                        139,
                        "Provence",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1428",
                        "Provence",
                        5566,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.85,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Sainte-Croix (key 2170 has no entry) is written in compact form: key 2171, "1450", 0.66.
        vgemeinden.put(2171, new VGemeindeImpl(2171, Module.VD, 139, "Sainte-Croix", "A l'", "Administration Communale",
                "Secrétariat d'impôts", "1450", "Sainte-Croix", 5568, 1628, 20, 20, 0, 19, 0.66, WGemeindenVD.class,
                GemeindeSteuerFuesseVD.class));

        // Tévenon: key 2173 (2172 has no entry), tenth 5571, 0.81.
        vgemeinden.put(2173, new VGemeindeImpl(2173, Module.VD, 139, "Tévenon", "A l'", "Administration Communale",
                "Secrétariat d'impôts", "1423", "Tévenon", 5571, 1628, 20, 20, 0, 19, 0.81, WGemeindenVD.class,
                GemeindeSteuerFuesseVD.class));

        // Belmont-sur-Lausanne pairs third argument 141 with fifteenth 7. Chexbres and the other
        // 141 entries pair 141 with 18, so a maintainer cannot derive one value from the other.
        // 1.08.
        vgemeinden.put(2174, new VGemeindeImpl(2174, Module.VD, 141, "Belmont-sur-Lausanne", "A l'",
                "Administration Communale", "Secrétariat d'impôts", "1092", "Belmont-sur-Lausanne", 5581, 1628, 20, 20, 0,
                7, 1.08, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Cheseaux-sur-Lausanne starts the 140 / 7 entries. 1.05.
        vgemeinden.put(2175, new VGemeindeImpl(2175, Module.VD, 140, "Cheseaux-sur-Lausanne", "A l'",
                "Administration Communale", "Secrétariat d'impôts", "1033", "Cheseaux-sur-Lausanne", 5582, 1628, 20, 20, 0,
                7, 1.05, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Crissier uses third argument 185 with fifteenth 7. The same 7 goes with 140 in its
        // neighbours.
        vgemeinden.put(2176,
                new VGemeindeImpl(2176, Module.VD, 185, "Crissier", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1023", "Crissier", 5583, 1628, 20, 20, 0, 7, 1.04, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Epalinges has 1.13, one of the higher doubles among the 140 entries.
        vgemeinden.put(2177,
                new VGemeindeImpl(2177, Module.VD, 140, "Epalinges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1066", "Epalinges", 5584, 1628, 20, 20, 0, 7, 1.13, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Jouxtens-Mézery shares "1008" with Prilly, although their third arguments differ (140
        // and 185).
        vgemeinden.put(2178,
                new VGemeindeImpl(2178, Module.VD, 140, "Jouxtens-Mézery", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1008", "Jouxtens-Mézery", 5585, 1628, 20, 20, 0, 7, 1.05, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lausanne is the only entry whose sixth argument is "Administration Fiscale" rather than
        // "Administration Communale", and whose seventh argument is empty. Code that joins these
        // strings into text will get a different result for this key (2179).
        vgemeinden.put(2179,
                new VGemeindeImpl(2179, Module.VD, 140, "Lausanne", "A l'", "Administration Fiscale", "", "1000", "Lausanne",
                        5586, 1628, 20, 20, 0, 7, 1.02, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Le Mont-sur-Lausanne: key 2180, "1052", 1.05.
        vgemeinden.put(2180,
                new VGemeindeImpl(2180, Module.VD, 140, "Le Mont-sur-Lausanne", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1052", "Le Mont-sur-Lausanne", 5587, 1628, 20, 20, 0, 7, 1.05,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Paudex: key 2181, "1094", 1.08.
        vgemeinden.put(2181,
                new VGemeindeImpl(2181, Module.VD, 140, "Paudex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1094", "Paudex", 5588, 1628, 20, 20, 0, 7, 1.08, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Prilly: 185 / 7, "1008", 1.04.
        vgemeinden.put(2182,
                new VGemeindeImpl(2182, Module.VD, 185, "Prilly", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1008", "Prilly", 5589, 1628, 20, 20, 0, 7, 1.04, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Pully writes 1.10. As a Java double that equals 1.1.
        vgemeinden.put(2183,
                new VGemeindeImpl(2183, Module.VD, 140, "Pully", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1009", "Pully", 5590, 1628, 20, 20, 0, 7, 1.10, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Renens: fourth "Renens (VD)", ninth "Renens". 140 / 7, 1.04.
        vgemeinden.put(2184,
                new VGemeindeImpl(2184, Module.VD, 140, "Renens (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1020", "Renens", 5591, 1628, 20, 20, 0, 7, 1.04, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Romanel-sur-Lausanne: key 2185, "1032", 1.05.
        vgemeinden.put(2185,
                new VGemeindeImpl(2185, Module.VD, 140, "Romanel-sur-Lausanne", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1032", "Romanel-sur-Lausanne", 5592, 1628, 20, 20, 0, 7, 1.05,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Chexbres: 141 with fifteenth 18, and the tenth value jumps to 5601.
        vgemeinden.put(2186,
                new VGemeindeImpl(2186, Module.VD, 141, "Chexbres", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1071", "Chexbres", 5601, 1628, 20, 20, 0, 18, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Forel (Lavaux) keeps the parenthetical in both the fourth and the ninth string, unlike
        // the "(VD)" entries. Key 2189, so 2187 and 2188 have no entries.
        vgemeinden.put(2189,
                new VGemeindeImpl(2189, Module.VD, 141, "Forel (Lavaux)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1072", "Forel (Lavaux)", 5604, 1628, 20, 20, 0, 18, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lutry: key 2191 (2190 has no entry), 1.09.
        vgemeinden.put(2191,
                new VGemeindeImpl(2191, Module.VD, 141, "Lutry", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1095", "Lutry", 5606, 1628, 20, 20, 0, 18, 1.09, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Puidoux: key 2192, "1070", 0.97.
        vgemeinden.put(2192,
                new VGemeindeImpl(2192, Module.VD, 141, "Puidoux", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1070", "Puidoux", 5607, 1628, 20, 20, 0, 18, 0.97, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rivaz: key 2194 (2193 has no entry), "1071", the same string as Chexbres and
        // Saint-Saphorin.
        vgemeinden.put(2194,
                new VGemeindeImpl(2194, Module.VD, 141, "Rivaz", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1071", "Rivaz", 5609, 1628, 20, 20, 0, 18, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Saint-Saphorin (Lavaux) also keeps its parenthetical in both name strings. 1.03.
        vgemeinden.put(2195,
                new VGemeindeImpl(2195, Module.VD, 141, "Saint-Saphorin (Lavaux)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1071", "Saint-Saphorin (Lavaux)", 5610, 1628, 20, 20, 0, 18, 1.03,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Savigny: key 2196, tenth 5611, 1.03.
        vgemeinden.put(2196,
                new VGemeindeImpl(2196, Module.VD, 141, "Savigny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1073", "Savigny", 5611, 1628, 20, 20, 0, 18, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Aclens: key 2198 (2197 has no entry), back to 142 / 10, tenth 5621.
        vgemeinden.put(2198,
                new VGemeindeImpl(2198, Module.VD, 142, "Aclens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1123", "Aclens", 5621, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bremblens: "1121", 1.10.
        vgemeinden.put(2199,
                new VGemeindeImpl(2199, Module.VD, 142, "Bremblens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1121", "Bremblens", 5622, 1628, 20, 20, 0, 10, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Buchillon: "1164", 1.07.
        vgemeinden.put(2200,
                new VGemeindeImpl(2200, Module.VD, 142, "Buchillon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1164", "Buchillon", 5623, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // The fourth string is "Bussigny" and the ninth is the longer "Bussigny-près-Lausanne".
        // Here the ninth string holds more text than the fourth, the reverse of the "(VD)"
        // entries. 140 / 7.
        vgemeinden.put(2201,
                new VGemeindeImpl(2201, Module.VD, 140, "Bussigny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1030", "Bussigny-près-Lausanne", 5624, 1628, 20, 20, 0, 7, 1.10,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Bussy-Chardonney: key 2202, 142 / 10, 1.07.
        vgemeinden.put(2202,
                new VGemeindeImpl(2202, Module.VD, 142, "Bussy-Chardonney", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1136", "Bussy-Chardonney", 5625, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavannes-près-Renens: 185 / 7, tenth 5627, so 5626 appears in no entry.
        vgemeinden.put(2203,
                new VGemeindeImpl(2203, Module.VD, 185, "Chavannes-près-Renens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1022", "Chavannes-près-Renens", 5627, 1628, 20, 20, 0, 7, 1.06,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Chigny shares "1134" with Vufflens-le-Château. 0.99.
        vgemeinden.put(2204,
                new VGemeindeImpl(2204, Module.VD, 142, "Chigny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1134", "Chigny", 5628, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Clarmont: key 2205, "1127", 0.99.
        vgemeinden.put(2205,
                new VGemeindeImpl(2205, Module.VD, 142, "Clarmont", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1127", "Clarmont", 5629, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Denens: key 2207 (2206 has no entry), tenth 5631 (5630 appears in no entry).
        vgemeinden.put(2207,
                new VGemeindeImpl(2207, Module.VD, 142, "Denens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1135", "Denens", 5631, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Denges and Echandens share "1026" and 1.10.
        vgemeinden.put(2208,
                new VGemeindeImpl(2208, Module.VD, 142, "Denges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1026", "Denges", 5632, 1628, 20, 20, 0, 10, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Echandens: key 2209, tenth 5633.
        vgemeinden.put(2209,
                new VGemeindeImpl(2209, Module.VD, 142, "Echandens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1026", "Echandens", 5633, 1628, 20, 20, 0, 10, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Echichens: key 2210, "1112", 0.99.
        vgemeinden.put(2210,
                new VGemeindeImpl(2210, Module.VD, 142, "Echichens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1112", "Echichens", 5634, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Ecublens: fourth "Ecublens (VD)", ninth "Ecublens", 140 / 7.
        vgemeinden.put(2211,
                new VGemeindeImpl(2211, Module.VD, 140, "Ecublens (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1024", "Ecublens", 5635, 1628, 20, 20, 0, 7, 1.06, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Etoy: key 2212, "1163", 1.07.
        vgemeinden.put(2212,
                new VGemeindeImpl(2212, Module.VD, 142, "Etoy", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1163", "Etoy", 5636, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lavigny: key 2213, "1175", 1.07.
        vgemeinden.put(2213,
                new VGemeindeImpl(2213, Module.VD, 142, "Lavigny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1175", "Lavigny", 5637, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lonay: key 2214, "1027", 1.10.
        vgemeinden.put(2214,
                new VGemeindeImpl(2214, Module.VD, 142, "Lonay", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1027", "Lonay", 5638, 1628, 20, 20, 0, 10, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lully: fourth "Lully (VD)", ninth "Lully", 1.07.
        vgemeinden.put(2215,
                new VGemeindeImpl(2215, Module.VD, 142, "Lully (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1132", "Lully", 5639, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lussy-sur-Morges: key 2216, "1167", 1.07.
        vgemeinden.put(2216,
                new VGemeindeImpl(2216, Module.VD, 142, "Lussy-sur-Morges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1167", "Lussy-sur-Morges", 5640, 1628, 20, 20, 0, 10, 1.07,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Morges: key 2218 (2217 has no entry), tenth 5642, 1.05.
        vgemeinden.put(2218,
                new VGemeindeImpl(2218, Module.VD, 142, "Morges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1110", "Morges", 5642, 1628, 20, 20, 0, 10, 1.05, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Préverenges: key 2219, "1028", 1.10.
        vgemeinden.put(2219,
                new VGemeindeImpl(2219, Module.VD, 142, "Préverenges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1028", "Préverenges", 5643, 1628, 20, 20, 0, 10, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Reverolle: key 2220, "1128", 0.99.
        vgemeinden.put(2220,
                new VGemeindeImpl(2220, Module.VD, 142, "Reverolle", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1128", "Reverolle", 5644, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Romanel-sur-Morges: key 2221, "1122", 0.99. Its name differs from Romanel-sur-Lausanne
        // (2185) only after the hyphen.
        vgemeinden.put(2221,
                new VGemeindeImpl(2221, Module.VD, 142, "Romanel-sur-Morges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1122", "Romanel-sur-Morges", 5645, 1628, 20, 20, 0, 10, 0.99,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Saint-Prex has 1.17, the highest double in the table.
        vgemeinden.put(2222,
                new VGemeindeImpl(2222, Module.VD, 142, "Saint-Prex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1162", "Saint-Prex", 5646, 1628, 20, 20, 0, 10, 1.17, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Saint-Sulpice: key 2224 (2223 has no entry), 140 / 7, 1.10.
        vgemeinden.put(2224,
                new VGemeindeImpl(2224, Module.VD, 140, "Saint-Sulpice (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1025", "Saint-Sulpice", 5648, 1628, 20, 20, 0, 7, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Tolochenaz: key 2225, "1131", 1.05.
        vgemeinden.put(2225,
                new VGemeindeImpl(2225, Module.VD, 142, "Tolochenaz", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1131", "Tolochenaz", 5649, 1628, 20, 20, 0, 10, 1.05, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vaux-sur-Morges: key 2226, "1126", 0.99.
        vgemeinden.put(2226,
                new VGemeindeImpl(2226, Module.VD, 142, "Vaux-sur-Morges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1126", "Vaux-sur-Morges", 5650, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Villars-Sainte-Croix: 185 / 7, 1.10.
        vgemeinden.put(2227,
                new VGemeindeImpl(2227, Module.VD, 185, "Villars-Sainte-Croix", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1029", "Villars-Sainte-Croix", 5651, 1628, 20, 20, 0, 7, 1.10,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Villars-sous-Yens: key 2228, "1168", 1.07.
        vgemeinden.put(2228,
                new VGemeindeImpl(2228, Module.VD, 142, "Villars-sous-Yens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1168", "Villars-sous-Yens", 5652, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vufflens-le-Château shares "1134" with Chigny. 0.99.
        vgemeinden.put(2229,
                new VGemeindeImpl(2229, Module.VD, 142, "Vufflens-le-Château", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1134", "Vufflens-le-Château", 5653, 1628, 20, 20, 0, 10, 0.99,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Vullierens: key 2230, "1115", 0.99.
        vgemeinden.put(2230,
                new VGemeindeImpl(2230, Module.VD, 142, "Vullierens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1115", "Vullierens", 5654, 1628, 20, 20, 0, 10, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Yens: key 2231, "1169", 1.07.
        vgemeinden.put(2231,
                new VGemeindeImpl(2231, Module.VD, 142, "Yens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1169", "Yens", 5655, 1628, 20, 20, 0, 10, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Boulens returns to 138 / 5 and writes 0.80, equal to 0.8 as a double.
        vgemeinden.put(2232,
                new VGemeindeImpl(2232, Module.VD, 138, "Boulens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1063", "Boulens", 5661, 1628, 20, 20, 0, 5, 0.80, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Brenles: 147 / 15, "1683", the same string as Chesalles-sur-Moudon and Sarzens.
        vgemeinden.put(2233,
                new VGemeindeImpl(2233, Module.VD, 147, "Brenles", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1683", "Brenles", 5662, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bussy-sur-Moudon: key 2234, "1514", 0.87.
        vgemeinden.put(2234,
                new VGemeindeImpl(2234, Module.VD, 147, "Bussy-sur-Moudon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1514", "Bussy-sur-Moudon", 5663, 1628, 20, 20, 0, 15, 0.87, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavannes-sur-Moudon: key 2236 (2235 has no entry), 0.87.
        vgemeinden.put(2236,
                new VGemeindeImpl(2236, Module.VD, 147, "Chavannes-sur-Moudon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1512", "Chavannes-sur-Moudon", 5665, 1628, 20, 20, 0, 15, 0.87,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Chesalles-sur-Moudon: key 2237, "1683", 0.77.
        vgemeinden.put(2237,
                new VGemeindeImpl(2237, Module.VD, 147, "Chesalles-sur-Moudon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1683", "Chesalles-sur-Moudon", 5666, 1628, 20, 20, 0, 15, 0.77,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Montanaire has tenth value 5693, well away from its neighbours at 5666 and 5668. Its
        // third argument is 138 amid 147 entries.
        vgemeinden.put(2238,
                new VGemeindeImpl(2238, Module.VD, 138, "Montanaire", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1410", "Montanaire", 5693, 1628, 20, 20, 0, 5, 0.80, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Cremin shares "1526" with Forel-sur-Lucens.
        vgemeinden.put(2239,
                new VGemeindeImpl(2239, Module.VD, 147, "Cremin", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1526", "Cremin", 5668, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Curtilles: key 2240, "1521", 0.77.
        vgemeinden.put(2240,
                new VGemeindeImpl(2240, Module.VD, 147, "Curtilles", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1521", "Curtilles", 5669, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Dompierre: fourth "Dompierre (VD)", ninth "Dompierre". Key 2242 (2241 has no entry).
        vgemeinden.put(2242,
                new VGemeindeImpl(2242, Module.VD, 147, "Dompierre (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1682", "Dompierre", 5671, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Forel-sur-Lucens: key 2243, "1526", 0.77.
        vgemeinden.put(2243,
                new VGemeindeImpl(2243, Module.VD, 147, "Forel-sur-Lucens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1526", "Forel-sur-Lucens", 5672, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Hermenches shares "1513" and 0.87 with Rossenges.
        vgemeinden.put(2244,
                new VGemeindeImpl(2244, Module.VD, 147, "Hermenches", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1513", "Hermenches", 5673, 1628, 20, 20, 0, 15, 0.87, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lovatens: key 2245, "1682", 0.77.
        vgemeinden.put(2245,
                new VGemeindeImpl(2245, Module.VD, 147, "Lovatens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1682", "Lovatens", 5674, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lucens: key 2246, "1522", 0.77.
        vgemeinden.put(2246,
                new VGemeindeImpl(2246, Module.VD, 147, "Lucens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1522", "Lucens", 5675, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Moudon: key 2249 (2247 and 2248 have no entries), 0.82.
        vgemeinden.put(2249,
                new VGemeindeImpl(2249, Module.VD, 147, "Moudon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1510", "Moudon", 5678, 1628, 20, 20, 0, 15, 0.82, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Ogens: key 2251 (2250 has no entry), 138 / 5, 0.80.
        vgemeinden.put(2251,
                new VGemeindeImpl(2251, Module.VD, 138, "Ogens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1045", "Ogens", 5680, 1628, 20, 20, 0, 5, 0.80, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Prévonloup: key 2254 (2252 and 2253 have no entries), "1682", 0.77.
        vgemeinden.put(2254,
                new VGemeindeImpl(2254, Module.VD, 147, "Prévonloup", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1682", "Prévonloup", 5683, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rossenges: key 2255, "1513", 0.87.
        vgemeinden.put(2255,
                new VGemeindeImpl(2255, Module.VD, 147, "Rossenges", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1513", "Rossenges", 5684, 1628, 20, 20, 0, 15, 0.87, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Sarzens: key 2257 (2256 has no entry), "1683", 0.77.
        vgemeinden.put(2257,
                new VGemeindeImpl(2257, Module.VD, 147, "Sarzens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1683", "Sarzens", 5686, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Jorat-Menthue has tenth value 5804, far from its neighbours (5686, 5688). The value ties
        // nothing in this class, so key lookups are unaffected.
        vgemeinden.put(2258,
                new VGemeindeImpl(2258, Module.VD, 138, "Jorat-Menthue", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1062", "Jorat-Menthue", 5804, 1628, 20, 20, 0, 5, 0.80, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Syens shares "1510" and 0.87 with Moudon's string.
        vgemeinden.put(2259,
                new VGemeindeImpl(2259, Module.VD, 147, "Syens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1510", "Syens", 5688, 1628, 20, 20, 0, 15, 0.87, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Villars-le-Comte: key 2261 (2260 has no entry), "1515", 0.77.
        vgemeinden.put(2261,
                new VGemeindeImpl(2261, Module.VD, 147, "Villars-le-Comte", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1515", "Villars-le-Comte", 5690, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vucherens: key 2263 (2262 has no entry), "1086", 0.87.
        vgemeinden.put(2263,
                new VGemeindeImpl(2263, Module.VD, 147, "Vucherens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1086", "Vucherens", 5692, 1628, 20, 20, 0, 15, 0.87, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Arnex-sur-Nyon starts a long 144 / 12 run and shares "1277" with Borex. 1.11.
        vgemeinden.put(2264,
                new VGemeindeImpl(2264, Module.VD, 144, "Arnex-sur-Nyon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1277", "Arnex-sur-Nyon", 5701, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // The fourth string is "Arzier-Le Muids" and the ninth is just "Arzier". The two name
        // slots can differ in more than a qualifier.
        vgemeinden.put(2265,
                new VGemeindeImpl(2265, Module.VD, 144, "Arzier-Le Muids", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1273", "Arzier", 5702, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bassins: key 2266, "1269", 1.03.
        vgemeinden.put(2266,
                new VGemeindeImpl(2266, Module.VD, 144, "Bassins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1269", "Bassins", 5703, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Begnins shares "1268" with Burtigny. 1.03.
        vgemeinden.put(2267,
                new VGemeindeImpl(2267, Module.VD, 144, "Begnins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1268", "Begnins", 5704, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bogis-Bossey shares "1279" with Chavannes-de-Bogis. 1.11.
        vgemeinden.put(2268,
                new VGemeindeImpl(2268, Module.VD, 144, "Bogis-Bossey", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1279", "Bogis-Bossey", 5705, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Borex: "1277", 1.15.
        vgemeinden.put(2269,
                new VGemeindeImpl(2269, Module.VD, 144, "Borex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1277", "Borex", 5706, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavannes-de-Bogis: key 2270, tenth 5707, 1.11.
        vgemeinden.put(2270,
                new VGemeindeImpl(2270, Module.VD, 144, "Chavannes-de-Bogis", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1279", "Chavannes-de-Bogis", 5707, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavannes-des-Bois: key 2271, "1290", 1.11.
        vgemeinden.put(2271,
                new VGemeindeImpl(2271, Module.VD, 144, "Chavannes-des-Bois", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1290", "Chavannes-des-Bois", 5708, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chéserex: key 2272, "1275", 1.15.
        vgemeinden.put(2272,
                new VGemeindeImpl(2272, Module.VD, 144, "Chéserex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1275", "Chéserex", 5709, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Coinsins shares "1267" with Vich. 1.03.
        vgemeinden.put(2273,
                new VGemeindeImpl(2273, Module.VD, 144, "Coinsins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1267", "Coinsins", 5710, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Commugny: key 2274, "1291", 1.11.
        vgemeinden.put(2274,
                new VGemeindeImpl(2274, Module.VD, 144, "Commugny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1291", "Commugny", 5711, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Coppet: key 2275, "1296", 1.11.
        vgemeinden.put(2275,
                new VGemeindeImpl(2275, Module.VD, 144, "Coppet", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1296", "Coppet", 5712, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Crans-près-Céligny: key 2276, "1299", 1.11.
        vgemeinden.put(2276,
                new VGemeindeImpl(2276, Module.VD, 144, "Crans-près-Céligny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1299", "Crans-près-Céligny", 5713, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Crassier: key 2277, "1263", 1.15.
        vgemeinden.put(2277,
                new VGemeindeImpl(2277, Module.VD, 144, "Crassier", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1263", "Crassier", 5714, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Duillier: key 2278, "1266", 1.15.
        vgemeinden.put(2278,
                new VGemeindeImpl(2278, Module.VD, 144, "Duillier", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1266", "Duillier", 5715, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Eysins: key 2279, "1262", 1.15.
        vgemeinden.put(2279,
                new VGemeindeImpl(2279, Module.VD, 144, "Eysins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1262", "Eysins", 5716, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Founex: key 2280, "1297", 1.11.
        vgemeinden.put(2280,
                new VGemeindeImpl(2280, Module.VD, 144, "Founex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1297", "Founex", 5717, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Genolier: key 2281, "1272", 1.03.
        vgemeinden.put(2281,
                new VGemeindeImpl(2281, Module.VD, 144, "Genolier", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1272", "Genolier", 5718, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Gingins: key 2282, "1276", 1.15.
        vgemeinden.put(2282,
                new VGemeindeImpl(2282, Module.VD, 144, "Gingins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1276", "Gingins", 5719, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Givrins: key 2283, "1271", 1.15.
        vgemeinden.put(2283,
                new VGemeindeImpl(2283, Module.VD, 144, "Givrins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1271", "Givrins", 5720, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Gland: key 2284, "1196", 1.15.
        vgemeinden.put(2284,
                new VGemeindeImpl(2284, Module.VD, 144, "Gland", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1196", "Gland", 5721, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Grens shares "1274" with Signy-Avenex. 1.15.
        vgemeinden.put(2285,
                new VGemeindeImpl(2285, Module.VD, 144, "Grens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1274", "Grens", 5722, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Mies shares "1295" with Tannay. 1.11.
        vgemeinden.put(2286,
                new VGemeindeImpl(2286, Module.VD, 144, "Mies", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1295", "Mies", 5723, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Nyon: key 2287, "1260", 1.10.
        vgemeinden.put(2287,
                new VGemeindeImpl(2287, Module.VD, 144, "Nyon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1260", "Nyon", 5724, 1628, 20, 20, 0, 12, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Prangins: key 2288, "1197", 1.10.
        vgemeinden.put(2288,
                new VGemeindeImpl(2288, Module.VD, 144, "Prangins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1197", "Prangins", 5725, 1628, 20, 20, 0, 12, 1.10, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // La Rippe: key 2289, "1278", 1.15.
        vgemeinden.put(2289,
                new VGemeindeImpl(2289, Module.VD, 144, "La Rippe", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1278", "La Rippe", 5726, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Saint-Cergue has 0.99, lower than the 1.03 to 1.15 of its 144 neighbours.
        vgemeinden.put(2290,
                new VGemeindeImpl(2290, Module.VD, 144, "Saint-Cergue", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1264", "Saint-Cergue", 5727, 1628, 20, 20, 0, 12, 0.99, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Signy-Avenex: key 2291, "1274", 1.15.
        vgemeinden.put(2291,
                new VGemeindeImpl(2291, Module.VD, 144, "Signy-Avenex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1274", "Signy-Avenex", 5728, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Tannay: key 2292, "1295", 1.11.
        vgemeinden.put(2292,
                new VGemeindeImpl(2292, Module.VD, 144, "Tannay", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1295", "Tannay", 5729, 1628, 20, 20, 0, 12, 1.11, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Trélex: key 2293, "1270", 1.15.
        vgemeinden.put(2293,
                new VGemeindeImpl(2293, Module.VD, 144, "Trélex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1270", "Trélex", 5730, 1628, 20, 20, 0, 12, 1.15, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Vaud uses "1261", the same string as Longirod and Marchissy. 1.03.
        vgemeinden.put(2294,
                new VGemeindeImpl(2294, Module.VD, 144, "Le Vaud", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1261", "Le Vaud", 5731, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vich, key 2295 and tenth 5732, closes the 144 run before the 139 entries.
        vgemeinden.put(2295,
                new VGemeindeImpl(2295, Module.VD, 144, "Vich", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1267", "Vich", 5732, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // L'Abergement pairs 139 with fifteenth 13, not the 19 used by Bonvillars and the other
        // 139 entries. It shares "1355" with Sergey.
        vgemeinden.put(2296,
                new VGemeindeImpl(2296, Module.VD, 139, "L'Abergement", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1355", "L'Abergement", 5741, 1628, 20, 20, 0, 13, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Agiez: key 2297, "1352", 0.77.
        vgemeinden.put(2297,
                new VGemeindeImpl(2297, Module.VD, 139, "Agiez", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1352", "Agiez", 5742, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Arnex-sur-Orbe: key 2298, "1321", 0.77. Its name differs from Arnex-sur-Nyon (2264) only
        // after "sur-".
        vgemeinden.put(2298,
                new VGemeindeImpl(2298, Module.VD, 139, "Arnex-sur-Orbe", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1321", "Arnex-sur-Orbe", 5743, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Ballaigues has 0.67, matched only by Vaulion among the 13 entries.
        vgemeinden.put(2299,
                new VGemeindeImpl(2299, Module.VD, 139, "Ballaigues", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1338", "Ballaigues", 5744, 1628, 20, 20, 0, 13, 0.67, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Baulmes: key 2300, "1446", 0.81.
        vgemeinden.put(2300,
                new VGemeindeImpl(2300, Module.VD, 139, "Baulmes", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1446", "Baulmes", 5745, 1628, 20, 20, 0, 13, 0.81, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bavois: key 2301, "1372", 0.91.
        vgemeinden.put(2301,
                new VGemeindeImpl(2301, Module.VD, 139, "Bavois", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1372", "Bavois", 5746, 1628, 20, 20, 0, 13, 0.91, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bofflens: key 2302, "1353", 0.77.
        vgemeinden.put(2302,
                new VGemeindeImpl(2302, Module.VD, 139, "Bofflens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1353", "Bofflens", 5747, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bretonnières: key 2303, "1329", 0.77.
        vgemeinden.put(2303,
                new VGemeindeImpl(2303, Module.VD, 139, "Bretonnières", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1329", "Bretonnières", 5748, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavornay: key 2304, "1373", 0.91.
        vgemeinden.put(2304,
                new VGemeindeImpl(2304, Module.VD, 139, "Chavornay", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1373", "Chavornay", 5749, 1628, 20, 20, 0, 13, 0.91, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Les Clées: key 2305, "1356", 0.77.
        vgemeinden.put(2305,
                new VGemeindeImpl(2305, Module.VD, 139, "Les Clées", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1356", "Les Clées", 5750, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Corcelles-sur-Chavornay: key 2306, "1374", 0.91.
        vgemeinden.put(2306,
                new VGemeindeImpl(2306, Module.VD, 139, "Corcelles-sur-Chavornay", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1374", "Corcelles-sur-Chavornay", 5751, 1628, 20, 20, 0, 13, 0.91,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Croy: key 2307, "1322", 0.77.
        vgemeinden.put(2307,
                new VGemeindeImpl(2307, Module.VD, 139, "Croy", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1322", "Croy", 5752, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Juriens has key 2308 right after 2307, but its tenth value is 5754, so 5753 appears in
        // no entry.
        vgemeinden.put(2308,
                new VGemeindeImpl(2308, Module.VD, 139, "Juriens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1326", "Juriens", 5754, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Lignerolle: key 2309, "1357", 0.78.
        vgemeinden.put(2309,
                new VGemeindeImpl(2309, Module.VD, 139, "Lignerolle", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1357", "Lignerolle", 5755, 1628, 20, 20, 0, 13, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Montcherand: key 2310, "1354", 0.91.
        vgemeinden.put(2310,
                new VGemeindeImpl(2310, Module.VD, 139, "Montcherand", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1354", "Montcherand", 5756, 1628, 20, 20, 0, 13, 0.91, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Orbe: key 2311, "1350", 0.86.
        vgemeinden.put(2311,
                new VGemeindeImpl(2311, Module.VD, 139, "Orbe", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1350", "Orbe", 5757, 1628, 20, 20, 0, 13, 0.86, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // La Praz uses "1148", a string that 142 entries such as L'Isle also use, while its own
        // pair is 139 / 13.
        vgemeinden.put(2312,
                new VGemeindeImpl(2312, Module.VD, 139, "La Praz", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1148", "La Praz", 5758, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Premier: key 2313, "1324", 0.77.
        vgemeinden.put(2313,
                new VGemeindeImpl(2313, Module.VD, 139, "Premier", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1324", "Premier", 5759, 1628, 20, 20, 0, 13, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rances: key 2314, "1439", 0.78.
        vgemeinden.put(2314,
                new VGemeindeImpl(2314, Module.VD, 139, "Rances", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1439", "Rances", 5760, 1628, 20, 20, 0, 13, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Romainmôtier-Envy: key 2315, "1323", 0.77.
        vgemeinden.put(2315,
                new VGemeindeImpl(2315, Module.VD, 139, "Romainmôtier-Envy", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1323", "Romainmôtier-Envy", 5761, 1628, 20, 20, 0, 13, 0.77,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Sergey: key 2316, "1355", the same as L'Abergement, and the same 0.78.
        vgemeinden.put(2316,
                new VGemeindeImpl(2316, Module.VD, 139, "Sergey", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1355", "Sergey", 5762, 1628, 20, 20, 0, 13, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Valeyres-sous-Rances: key 2317, "1358", 0.78.
        vgemeinden.put(2317,
                new VGemeindeImpl(2317, Module.VD, 139, "Valeyres-sous-Rances", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1358", "Valeyres-sous-Rances", 5763, 1628, 20, 20, 0, 13, 0.78,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Vallorbe: key 2318, "1337", 0.73.
        vgemeinden.put(2318,
                new VGemeindeImpl(2318, Module.VD, 139, "Vallorbe", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1337", "Vallorbe", 5764, 1628, 20, 20, 0, 13, 0.73, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vaulion: key 2319, "1325", 0.67.
        vgemeinden.put(2319,
                new VGemeindeImpl(2319, Module.VD, 139, "Vaulion", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1325", "Vaulion", 5765, 1628, 20, 20, 0, 13, 0.67, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vuiteboeuf, key 2320 and tenth 5766, is the last 139 / 13 entry before the 147 entries.
        vgemeinden.put(2320,
                new VGemeindeImpl(2320, Module.VD, 139, "Vuiteboeuf", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1445", "Vuiteboeuf", 5766, 1628, 20, 20, 0, 13, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Carrouge: key 2322 (2321 has no entry), fourth "Carrouge (VD)", ninth "Carrouge", 147 /
        // 15, 0.92.
        vgemeinden.put(2322,
                new VGemeindeImpl(2322, Module.VD, 147, "Carrouge (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1084", "Carrouge", 5782, 1628, 20, 20, 0, 15, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Corcelles-le-Jorat: key 2325 (2323 and 2324 have no entries), 147 / 15, 0.92.
        vgemeinden.put(2325,
                new VGemeindeImpl(2325, Module.VD, 147, "Corcelles-le-Jorat", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1082", "Corcelles-le-Jorat", 5785, 1628, 20, 20, 0, 15, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Essertes: 141 / 18, key 2328 (2326 and 2327 have no entries), 0.92.
        vgemeinden.put(2328,
                new VGemeindeImpl(2328, Module.VD, 141, "Essertes", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1078", "Essertes", 5788, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Ferlens: fourth "Ferlens (VD)", ninth "Ferlens", 141 / 18.
        vgemeinden.put(2329,
                new VGemeindeImpl(2329, Module.VD, 141, "Ferlens (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1076", "Ferlens", 5789, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Maracon: key 2330, "1613", 0.92.
        vgemeinden.put(2330,
                new VGemeindeImpl(2330, Module.VD, 141, "Maracon", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1613", "Maracon", 5790, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Mézières has 0.82, lower than the 0.92 of its 141 neighbours. Its fourth string carries
        // "(VD)".
        vgemeinden.put(2331,
                new VGemeindeImpl(2331, Module.VD, 141, "Mézières (VD)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1083", "Mézières", 5791, 1628, 20, 20, 0, 18, 0.82, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Montpreveyres: key 2332, "1081", 0.92.
        vgemeinden.put(2332,
                new VGemeindeImpl(2332, Module.VD, 141, "Montpreveyres", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1081", "Montpreveyres", 5792, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Oron is written compactly with the same slot order. Its tenth value 5805 sits near
        // Jorat-Menthue's 5804 rather than its key neighbours.
        vgemeinden.put(2333,
                new VGemeindeImpl(2333, Module.VD, 141, "Oron", "A l'", "Administration Communale", "Secrétariat d'impôts",
                        "1610", "Oron", 5805, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Ropraz: key 2338 (2334 to 2337 have no entries), 147 / 15, 0.92.
        vgemeinden.put(2338,
                new VGemeindeImpl(2338, Module.VD, 147, "Ropraz", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1088", "Ropraz", 5798, 1628, 20, 20, 0, 15, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Servion: key 2339, 141 / 18, 0.92.
        vgemeinden.put(2339,
                new VGemeindeImpl(2339, Module.VD, 141, "Servion", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1077", "Servion", 5799, 1628, 20, 20, 0, 18, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vulliens: key 2343 (2340 to 2342 have no entries), 147 / 15.
        vgemeinden.put(2343,
                new VGemeindeImpl(2343, Module.VD, 147, "Vulliens", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1085", "Vulliens", 5803, 1628, 20, 20, 0, 15, 0.92, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Valbroye has tenth value 5831, while the next keys use 5812 upward. It shares "1682"
        // with Dompierre, Lovatens and Prévonloup.
        vgemeinden.put(2344,
                new VGemeindeImpl(2344, Module.VD, 147, "Valbroye", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1682", "Valbroye", 5831, 1628, 20, 20, 0, 15, 0.72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Champtauroz: key 2345, "1537", 0.72.
        vgemeinden.put(2345,
                new VGemeindeImpl(2345, Module.VD, 147, "Champtauroz", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1537", "Champtauroz", 5812, 1628, 20, 20, 0, 15, 0.72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chevroux: key 2346, "1545", 0.77.
        vgemeinden.put(2346,
                new VGemeindeImpl(2346, Module.VD, 147, "Chevroux", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1545", "Chevroux", 5813, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Corcelles-près-Payerne: key 2349 (2347 and 2348 have no entries), 0.83.
        vgemeinden.put(2349,
                new VGemeindeImpl(2349, Module.VD, 147, "Corcelles-près-Payerne", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1562", "Corcelles-près-Payerne", 5816, 1628, 20, 20, 0, 15, 0.83,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Grandcour: key 2350, "1543", 0.77.
        vgemeinden.put(2350,
                new VGemeindeImpl(2350, Module.VD, 147, "Grandcour", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1543", "Grandcour", 5817, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Henniez: key 2352 (2351 has no entry), "1525", 0.72.
        vgemeinden.put(2352,
                new VGemeindeImpl(2352, Module.VD, 147, "Henniez", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1525", "Henniez", 5819, 1628, 20, 20, 0, 15, 0.72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Missy: key 2354 (2353 has no entry), "1565", 0.77.
        vgemeinden.put(2354,
                new VGemeindeImpl(2354, Module.VD, 147, "Missy", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1565", "Missy", 5821, 1628, 20, 20, 0, 15, 0.77, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Payerne: key 2355, "1530", 0.78.
        vgemeinden.put(2355,
                new VGemeindeImpl(2355, Module.VD, 147, "Payerne", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1530", "Payerne", 5822, 1628, 20, 20, 0, 15, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Trey: key 2360 (2356 to 2359 have no entries), "1552", 0.78.
        vgemeinden.put(2360,
                new VGemeindeImpl(2360, Module.VD, 147, "Trey", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1552", "Trey", 5827, 1628, 20, 20, 0, 15, 0.78, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // The fourth string carries "(Payerne)" and the ninth does not. Key 2361, 0.72.
        vgemeinden.put(2361,
                new VGemeindeImpl(2361, Module.VD, 147, "Treytorrens (Payerne)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1538", "Treytorrens", 5828, 1628, 20, 20, 0, 15, 0.72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Villarzel: key 2363 (2362 has no entry), "1555", 0.72.
        vgemeinden.put(2363,
                new VGemeindeImpl(2363, Module.VD, 147, "Villarzel", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1555", "Villarzel", 5830, 1628, 20, 20, 0, 15, 0.72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Château-d'Oex starts the 148 / 16 entries. The apostrophe inside the name needs no
        // escaping in a Java string.
        vgemeinden.put(2364,
                new VGemeindeImpl(2364, Module.VD, 148, "Château-d'Oex", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1660", "Château-d'Oex", 5841, 1628, 20, 20, 0, 16, 0.74, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rossinière: key 2365, "1658", 0.74.
        vgemeinden.put(2365,
                new VGemeindeImpl(2365, Module.VD, 148, "Rossinière", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1658", "Rossinière", 5842, 1628, 20, 20, 0, 16, 0.74, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rougemont: key 2366, "1659", 0.74, the last of the 148 / 16 entries.
        vgemeinden.put(2366,
                new VGemeindeImpl(2366, Module.VD, 148, "Rougemont", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1659", "Rougemont", 5843, 1628, 20, 20, 0, 16, 0.74, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Allaman: 142 / 10 with tenth 5851, after the 148 entries.
        vgemeinden.put(2367,
                new VGemeindeImpl(2367, Module.VD, 142, "Allaman", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1165", "Allaman", 5851, 1628, 20, 20, 0, 10, 1.09, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bursinel shares "1195" with Dully and starts a 144 / 12 run where most values are 1.07.
        vgemeinden.put(2368,
                new VGemeindeImpl(2368, Module.VD, 144, "Bursinel", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1195", "Bursinel", 5852, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Bursins: key 2369, "1183", 1.07.
        vgemeinden.put(2369,
                new VGemeindeImpl(2369, Module.VD, 144, "Bursins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1183", "Bursins", 5853, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Burtigny shares "1268" with Begnins but carries 1.07 instead of 1.03.
        vgemeinden.put(2370,
                new VGemeindeImpl(2370, Module.VD, 144, "Burtigny", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1268", "Burtigny", 5854, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Dully: key 2371, "1195", 1.07.
        vgemeinden.put(2371,
                new VGemeindeImpl(2371, Module.VD, 144, "Dully", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1195", "Dully", 5855, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Essertines-sur-Rolle: key 2372, "1186", 1.07. Its name differs from
        // Essertines-sur-Yverdon (2134) only after "sur-".
        vgemeinden.put(2372,
                new VGemeindeImpl(2372, Module.VD, 144, "Essertines-sur-Rolle", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1186", "Essertines-sur-Rolle", 5856, 1628, 20, 20, 0, 12, 1.07,
                        WGemeindenVD.class, GemeindeSteuerFuesseVD.class));

        // Gilly: key 2373, "1182", 1.07.
        vgemeinden.put(2373,
                new VGemeindeImpl(2373, Module.VD, 144, "Gilly", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1182", "Gilly", 5857, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Luins shares "1184" with Vinzel.
        vgemeinden.put(2374,
                new VGemeindeImpl(2374, Module.VD, 144, "Luins", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1184", "Luins", 5858, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Mont-sur-Rolle: key 2375, "1185", 1.09.
        vgemeinden.put(2375,
                new VGemeindeImpl(2375, Module.VD, 144, "Mont-sur-Rolle", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1185", "Mont-sur-Rolle", 5859, 1628, 20, 20, 0, 12, 1.09, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Perroy: key 2376, "1166", 1.09.
        vgemeinden.put(2376,
                new VGemeindeImpl(2376, Module.VD, 144, "Perroy", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1166", "Perroy", 5860, 1628, 20, 20, 0, 12, 1.09, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Rolle shares "1180" with Tartegnin but carries 1.03.
        vgemeinden.put(2377,
                new VGemeindeImpl(2377, Module.VD, 144, "Rolle", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1180", "Rolle", 5861, 1628, 20, 20, 0, 12, 1.03, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Tartegnin: key 2378, "1180", 1.07.
        vgemeinden.put(2378,
                new VGemeindeImpl(2378, Module.VD, 144, "Tartegnin", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1180", "Tartegnin", 5862, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vinzel: key 2379, "1184", 1.07.
        vgemeinden.put(2379,
                new VGemeindeImpl(2379, Module.VD, 144, "Vinzel", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1184", "Vinzel", 5863, 1628, 20, 20, 0, 12, 1.07, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // L'Abbaye (principale) pairs 139 with fifteenth 8. Its sixteenth value is written .72,
        // which Java reads as 0.72. The fourth string adds "(principale)" and the ninth is just
        // "L'Abbaye".
        vgemeinden.put(2380,
                new VGemeindeImpl(2380, Module.VD, 139, "L'Abbaye (principale)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1344", "L'Abbaye", 5871, 1628, 20, 20, 0, 8, .72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Chenit (principale): key 2381, 139 / 8, .72.
        vgemeinden.put(2381,
                new VGemeindeImpl(2381, Module.VD, 139, "Le Chenit (principale)", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1347", "Le Chenit", 5872, 1628, 20, 20, 0, 8, .72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Unlike every other entry, the fifth argument here is an empty string instead of "A l'".
        // Any text built from that slot comes out different for key 2382.
        vgemeinden.put(2382,
                new VGemeindeImpl(2382, Module.VD, 139, "Le Lieu (principale)", "", "Administration Communale",
                        "Secrétariat d'impôts", "1345", "Le Lieu", 5873, 1628, 20, 20, 0, 8, .72, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Blonay: 148 with fifteenth 18. The earlier 148 entries used 16, so 148 does not fix the
        // fifteenth value either.
        vgemeinden.put(2383,
                new VGemeindeImpl(2383, Module.VD, 148, "Blonay", "A l'", "Administration Communale",
                        "Secrétariat d'impôts", "1807", "Blonay", 5881, 1628, 20, 20, 0, 18, 1.01, WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Chardonne: key 2384, "1803", 148 / 18, 1.03.
        vgemeinden.put(
                2384,
                new VGemeindeImpl(
                        2384,
                        Module.VD,
                        148,
                        "Chardonne",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1803",
                        "Chardonne",
                        5882,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        1.03,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Corseaux: key 2385, "1802", 1.03.
        vgemeinden.put(
                2385,
                new VGemeindeImpl(
                        2385,
                        Module.VD,
                        148,
                        "Corseaux",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1802",
                        "Corseaux",
                        5883,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        1.03,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Corsier-sur-Vevey: key 2386, "1804", 0.99.
        vgemeinden.put(
                2386,
                new VGemeindeImpl(
                        2386,
                        Module.VD,
                        148,
                        "Corsier-sur-Vevey",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1804",
                        "Corsier-sur-Vevey",
                        5884,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Jongny: key 2387, "1805", 1.03.
        vgemeinden.put(
                2387,
                new VGemeindeImpl(
                        2387,
                        Module.VD,
                        148,
                        "Jongny",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1805",
                        "Jongny",
                        5885,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        1.03,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Montreux shares "1820" and 0.96 with Veytaux.
        vgemeinden.put(
                2388,
                new VGemeindeImpl(
                        2388,
                        Module.VD,
                        148,
                        "Montreux",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1820",
                        "Montreux",
                        5886,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        0.96,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Saint-Légier-La Chiésaz: key 2389 follows 2388, but its tenth value 5888 skips 5887.
        vgemeinden.put(
                2389,
                new VGemeindeImpl(
                        2389,
                        Module.VD,
                        148,
                        "Saint-Légier-La Chiésaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1806",
                        "Saint-Légier-La Chiésaz",
                        5888,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        1.01,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // La Tour-de-Peilz: key 2390, "1814", 1.01.
        vgemeinden.put(
                2390,
                new VGemeindeImpl(
                        2390,
                        Module.VD,
                        148,
                        "La Tour-de-Peilz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1814",
                        "La Tour-de-Peilz",
                        5889,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        1.01,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vevey's sixteenth value .99 is the same double as 0.99.
        vgemeinden.put(
                2391,
                new VGemeindeImpl(
                        2391,
                        Module.VD,
                        148,
                        "Vevey",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1800",
                        "Vevey",
                        5890,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        .99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Veytaux: key 2392, "1820", .96, the same as Montreux.
        vgemeinden.put(
                2392,
                new VGemeindeImpl(
                        2392,
                        Module.VD,
                        148,
                        "Veytaux",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1820",
                        "Veytaux",
                        5891,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        .96,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Belmont-sur-Yverdon: key 2394 (2393 has no entry), 139 / 19. Its name differs from
        // Belmont-sur-Lausanne (2174) only after "sur-".
        vgemeinden.put(
                2394,
                new VGemeindeImpl(
                        2394,
                        Module.VD,
                        139,
                        "Belmont-sur-Yverdon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1432",
                        "Belmont-sur-Yverdon",
                        5902,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bioley-Magnoux shares "1407" with Donneloye. 0.78.
        vgemeinden.put(
                2395,
                new VGemeindeImpl(
                        2395,
                        Module.VD,
                        139,
                        "Bioley-Magnoux",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1407",
                        "Bioley-Magnoux",
                        5903,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chamblon shares "1436" with Treycovagnes. 0.84.
        vgemeinden.put(
                2396,
                new VGemeindeImpl(
                        2396,
                        Module.VD,
                        139,
                        "Chamblon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1436",
                        "Chamblon",
                        5904,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Champvent: key 2397, "1443", 0.84.
        vgemeinden.put(
                2397,
                new VGemeindeImpl(
                        2397,
                        Module.VD,
                        139,
                        "Champvent",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1443",
                        "Champvent",
                        5905,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chavannes-le-Chêne: key 2399 (2398 has no entry), "1464", the same as Chêne-Pâquier.
        vgemeinden.put(
                2399,
                new VGemeindeImpl(
                        2399,
                        Module.VD,
                        139,
                        "Chavannes-le-Chêne",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1464",
                        "Chavannes-le-Chêne",
                        5907,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Chêne-Pâquier: key 2400, "1464", 0.78.
        vgemeinden.put(
                2400,
                new VGemeindeImpl(
                        2400,
                        Module.VD,
                        139,
                        "Chêne-Pâquier",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1464",
                        "Chêne-Pâquier",
                        5908,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Cheseaux-Noréaz shares "1400" and 0.89 with Yverdon-les-Bains.
        vgemeinden.put(
                2401,
                new VGemeindeImpl(
                        2401,
                        Module.VD,
                        139,
                        "Cheseaux-Noréaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1400",
                        "Cheseaux-Noréaz",
                        5909,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.89,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Cronay: key 2402, "1406", 0.78.
        vgemeinden.put(
                2402,
                new VGemeindeImpl(
                        2402,
                        Module.VD,
                        139,
                        "Cronay",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1406",
                        "Cronay",
                        5910,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Cuarny shares "1404" with Villars-Epeney.
        vgemeinden.put(
                2403,
                new VGemeindeImpl(
                        2403,
                        Module.VD,
                        139,
                        "Cuarny",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1404",
                        "Cuarny",
                        5911,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Démoret shares "1415" with Molondin. 0.78.
        vgemeinden.put(
                2404,
                new VGemeindeImpl(
                        2404,
                        Module.VD,
                        139,
                        "Démoret",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1415",
                        "Démoret",
                        5912,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Donneloye: key 2405, "1407", 0.78.
        vgemeinden.put(
                2405,
                new VGemeindeImpl(
                        2405,
                        Module.VD,
                        139,
                        "Donneloye",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1407",
                        "Donneloye",
                        5913,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Ependes: fourth "Ependes (VD)", ninth "Ependes", .79 (equal to 0.79).
        vgemeinden.put(
                2406,
                new VGemeindeImpl(
                        2406,
                        Module.VD,
                        139,
                        "Ependes (VD)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1434",
                        "Ependes",
                        5914,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        .79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Essert-Pittet: key 2407, "1435", .79.
        vgemeinden.put(
                2407,
                new VGemeindeImpl(
                        2407,
                        Module.VD,
                        139,
                        "Essert-Pittet",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1435",
                        "Essert-Pittet",
                        5915,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        .79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Mathod: key 2411 (2408 to 2410 have no entries), "1438", 0.84.
        vgemeinden.put(
                2411,
                new VGemeindeImpl(
                        2411,
                        Module.VD,
                        139,
                        "Mathod",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1438",
                        "Mathod",
                        5919,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Molondin: key 2413 (2412 has no entry), "1415", 0.78.
        vgemeinden.put(
                2413,
                new VGemeindeImpl(
                        2413,
                        Module.VD,
                        139,
                        "Molondin",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1415",
                        "Molondin",
                        5921,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Montagny-près-Yverdon: key 2414, "1442", 0.84.
        vgemeinden.put(
                2414,
                new VGemeindeImpl(
                        2414,
                        Module.VD,
                        139,
                        "Montagny-près-Yverdon",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1442",
                        "Montagny-près-Yverdon",
                        5922,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Oppens pairs 138 with fifteenth 5 amid 139 / 19 entries. Orzens uses the same "1413"
        // with 139 / 19.
        vgemeinden.put(
                2415,
                new VGemeindeImpl(
                        2415,
                        Module.VD,
                        138,
                        "Oppens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1413",
                        "Oppens",
                        5923,
                        1628,
                        20,
                        20,
                        0,
                        5,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Orges: key 2416, "1430", 0.84.
        vgemeinden.put(
                2416,
                new VGemeindeImpl(
                        2416,
                        Module.VD,
                        139,
                        "Orges",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1430",
                        "Orges",
                        5924,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Orzens: "1413" like Oppens, with a different third and fifteenth argument. The
        // eighth-position string does not determine the others.
        vgemeinden.put(
                2417,
                new VGemeindeImpl(
                        2417,
                        Module.VD,
                        139,
                        "Orzens",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1413",
                        "Orzens",
                        5925,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Pomy: key 2418, "1405", 0.79.
        vgemeinden.put(
                2418,
                new VGemeindeImpl(
                        2418,
                        Module.VD,
                        139,
                        "Pomy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1405",
                        "Pomy",
                        5926,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Rovray: key 2420 (2419 has no entry), "1463", 0.78.
        vgemeinden.put(
                2420,
                new VGemeindeImpl(
                        2420,
                        Module.VD,
                        139,
                        "Rovray",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1463",
                        "Rovray",
                        5928,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Suchy: key 2421, "1433", 0.79.
        vgemeinden.put(
                2421,
                new VGemeindeImpl(
                        2421,
                        Module.VD,
                        139,
                        "Suchy",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1433",
                        "Suchy",
                        5929,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Suscévaz: key 2422, "1437", 0.84.
        vgemeinden.put(
                2422,
                new VGemeindeImpl(
                        2422,
                        Module.VD,
                        139,
                        "Suscévaz",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1437",
                        "Suscévaz",
                        5930,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Treycovagnes: key 2423, "1436", 0.84.
        vgemeinden.put(
                2423,
                new VGemeindeImpl(
                        2423,
                        Module.VD,
                        139,
                        "Treycovagnes",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1436",
                        "Treycovagnes",
                        5931,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Ursins shares "1412" with Valeyres-sous-Ursins. 0.79.
        vgemeinden.put(
                2424,
                new VGemeindeImpl(
                        2424,
                        Module.VD,
                        139,
                        "Ursins",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1412",
                        "Ursins",
                        5932,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Valeyres-sous-Montagny: key 2425, "1441", 0.84.
        vgemeinden.put(
                2425,
                new VGemeindeImpl(
                        2425,
                        Module.VD,
                        139,
                        "Valeyres-sous-Montagny",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1441",
                        "Valeyres-sous-Montagny",
                        5933,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Valeyres-sous-Ursins: key 2426, "1412", 0.79.
        vgemeinden.put(
                2426,
                new VGemeindeImpl(
                        2426,
                        Module.VD,
                        139,
                        "Valeyres-sous-Ursins",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1412",
                        "Valeyres-sous-Ursins",
                        5934,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.79,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Villars-Epeney: key 2427, "1404", 0.78.
        vgemeinden.put(
                2427,
                new VGemeindeImpl(
                        2427,
                        Module.VD,
                        139,
                        "Villars-Epeney",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1404",
                        "Villars-Epeney",
                        5935,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.78,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Vugelles-La Mothe: key 2429 (2428 has no entry), "1431", 0.84.
        vgemeinden.put(
                2429,
                new VGemeindeImpl(
                        2429,
                        Module.VD,
                        139,
                        "Vugelles-La Mothe",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1431",
                        "Vugelles-La Mothe",
                        5937,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.84,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Yverdon-les-Bains: key 2430, "1400", 0.89.
        vgemeinden.put(
                2430,
                new VGemeindeImpl(
                        2430,
                        Module.VD,
                        139,
                        "Yverdon-les-Bains",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1400",
                        "Yverdon-les-Bains",
                        5938,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.89,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Yvonand, key 2431, is followed by a jump to key 2998. No entries exist for any key in
        // between, so getVGemeinde returns null for all of them.
        vgemeinden.put(
                2431,
                new VGemeindeImpl(
                        2431,
                        Module.VD,
                        139,
                        "Yvonand",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1462",
                        "Yvonand",
                        5939,
                        1628,
                        20,
                        20,
                        0,
                        19,
                        0.83,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Les Bioux (fraction) starts the entries whose sixteenth value is .0, which Java reads as
        // 0.0. Their tenth values begin at 8000 and above, outside the 54xx to 59xx range of the
        // other entries. 139 / 8.
        vgemeinden.put(
                2998,
                new VGemeindeImpl(
                        2998,
                        Module.VD,
                        139,
                        "Les Bioux (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1344",
                        "Les Bioux",
                        8012,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Brassus (fraction): key 2999, "1348", tenth 8001, .0.
        vgemeinden.put(
                2999,
                new VGemeindeImpl(
                        2999,
                        Module.VD,
                        139,
                        "Le Brassus (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1348",
                        "Le Brassus",
                        8001,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Sentier (fraction): key 3000, "1347", tenth 8000, the lowest of the 8000-range
        // values.
        vgemeinden.put(
                3000,
                new VGemeindeImpl(
                        3000,
                        Module.VD,
                        139,
                        "Le Sentier (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1347",
                        "Le Sentier",
                        8000,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // L'Orient (fraction): key 3001, "1347", tenth 8002. Its ninth string "L'Orient" matches
        // its own fourth string without the "(fraction)" suffix.
        vgemeinden.put(
                3001,
                new VGemeindeImpl(
                        3001,
                        Module.VD,
                        139,
                        "L'Orient (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1347",
                        "L'Orient",
                        8002,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Bourg-en-Lavaux has key 3348, far from the 141 / 18 entries with keys 2186 to 2196. Its
        // tenth value 5613 continues their 5601 to 5611 run, and its sixteenth value is 0.99, not
        // .0.
        vgemeinden.put(
                3348,
                new VGemeindeImpl(
                        3348,
                        Module.VD,
                        141,
                        "Bourg-en-Lavaux",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1096",
                        "Bourg-en-Lavaux",
                        5613,
                        1628,
                        20,
                        20,
                        0,
                        18,
                        0.99,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Le Solliat (fraction) has ninth string "Le Sentier" rather than its own name, so the two
        // name slots can point to different places.
        vgemeinden.put(
                3370,
                new VGemeindeImpl(
                        3370,
                        Module.VD,
                        139,
                        "Le Solliat (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1347",
                        "Le Sentier",
                        8003,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Pont (fraction) has ninth string "L'Abbaye", the same as the principale entry 2380.
        // Key 3371, tenth 8010.
        vgemeinden.put(
                3371,
                new VGemeindeImpl(
                        3371,
                        Module.VD,
                        139,
                        "Le Pont (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1344",
                        "L'Abbaye",
                        8010,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // L'Abbaye (fraction), key 3372, and L'Abbaye (principale), key 2380, share the ninth
        // string "L'Abbaye" and "1344". They differ in key, fourth string, tenth value (8011 and
        // 5871) and sixteenth value (.0 and .72).
        vgemeinden.put(
                3372,
                new VGemeindeImpl(
                        3372,
                        Module.VD,
                        139,
                        "L'Abbaye (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1344",
                        "L'Abbaye",
                        8011,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));

        // Le Lieu (fraction): key 3373, tenth 8020, ninth "Le Lieu". Unlike the principale entry
        // 2382, its fifth argument is "A l'", not empty.
        vgemeinden.put(
                3373,
                new VGemeindeImpl(
                        3373,
                        Module.VD,
                        139,
                        "Le Lieu (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1345",
                        "Le Lieu",
                        8020,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Le Séchey (fraction): ninth "Le Lieu", key 3374, tenth 8021.
        vgemeinden.put(
                3374,
                new VGemeindeImpl(
                        3374,
                        Module.VD,
                        139,
                        "Le Séchey (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1345",
                        "Le Lieu",
                        8021,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
        // Les Charbonnières (fraction), key 3375, is the last put and the highest key. Its ninth
        // string is "Le Lieu" and its tenth value 8022.
        vgemeinden.put(
                3375,
                new VGemeindeImpl(
                        3375,
                        Module.VD,
                        139,
                        "Les Charbonnières (fraction)",
                        "A l'",
                        "Administration Communale",
                        "Secrétariat d'impôts",
                        "1345",
                        "Le Lieu",
                        8022,
                        1628,
                        20,
                        20,
                        0,
                        8,
                        .0,
                        WGemeindenVD.class,
                        GemeindeSteuerFuesseVD.class));
    }

    /** Returns the entry with the given id, or null if there is none.
     */
    @Override
    public IVGemeinde getVGemeinde(int id)
    {
        // The int argument is autoboxed to Integer, and HashMap finds the key by Integer equality,
        // so any equal value matches. For example, 2179 returns the Lausanne record, while 2076 or
        // 2500 return null because no put used them. The returned object is the same one stored in
        // the map, not a copy.
        return vgemeinden.get(id);
    }

    /**
     * Returns all records in a new list on every call. Changing or sorting the returned list
     * leaves the shared map untouched, although the elements are the same objects the map holds.
     */
    public List<IVGemeinde> getVGemeinden()
    {
        // Copies the map's values into a fresh ArrayList. HashMap iteration order is unspecified
        // and has nothing to do with the order of the put calls, so the list must be sorted before
        // it is returned.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Sorts the copy in place with a comparator set to its Name field. Which of the name
        // strings it compares, and how, is decided inside VGemeindeComparator. Collections.sort is
        // stable, so records that compare equal keep their relative order from the unordered copy.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // Hands the caller the sorted copy. An empty map would yield an empty list, never null.
        return retval;
    }
}
