/*
 * Holds a fixed table of municipality records and serves it through the IVGemeindeProvider
 * interface. The static initializer builds every VGemeindeImpl once, when the class is
 * initialized, and stores it in one static HashMap keyed by an int id. Every instance of the class
 * reads that same map, and the shown methods only read it. getVGemeinde looks up a single record
 * by id. getVGemeinden copies all records into a new list and sorts it with VGemeindeComparator.
 * No call order is needed, because class initialization fills the map before any instance method
 * can run.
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
 * Stammdaten Gemeinden Bern.
 */
public class VGemeindenBE implements IVGemeindeProvider {

    /**
     * Shared by all instances and filled only by the static block below. Java runs static field
     * initializers and static blocks in textual order. This declaration therefore assigns null
     * first, and the block then replaces it with the filled map. If the static block were moved
     * above this declaration, the later "= null" would run last and wipe out the map, and every
     * lookup would then throw a NullPointerException.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden = null;

    static {
        // A fresh HashMap with default capacity; it resizes on its own as the rows are added. A
        // HashMap does not keep insertion order, so iterating its values gives neither key order
        // nor the order of the puts below. That is why getVGemeinden sorts explicitly instead of
        // relying on this sequence.
        vgemeinden = new HashMap<Integer, IVGemeinde>();
        // Each row follows one layout. The map key and the first constructor argument are the same
        // number. The third argument is a small group number, 2 here. The fourth is a name string,
        // followed by four more strings, an int, three equal ints, another int, an int 0, a double
        // 0.0 and two class literals. Lookups go by map key, while the record carries its own
        // first argument, so the two must stay equal; nothing in this file checks that they match.
        vgemeinden.put(6,new VGemeindeImpl(6,Module.BE,2,"Aarberg","An das","Gemeindesteueramt","","3270","Aarberg",301,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Rows in group 2 repeat the triple 33,33,33 and the fourteenth value 2. Every row types
        // these values out instead of deriving them from the group number. Changing a row's third
        // argument therefore leaves its other numbers as they were, and each one must be edited
        // separately.
        vgemeinden.put(7,new VGemeindeImpl(7,Module.BE,2,"Bargen","An das","Gemeindesteueramt","","3282","Bargen",302,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(8,new VGemeindeImpl(8,Module.BE,2,"Grossaffoltern","An das","Gemeindesteueramt","","3257","Grossaffoltern",303,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(9,new VGemeindeImpl(9,Module.BE,2,"Kallnach","An das","Gemeindesteueramt","","3283","Kallnach",304,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // In most rows the fourth and ninth string arguments are the same text, as here. The
        // exceptions further down are rows whose fourth string adds a parenthesised part or a
        // different name. Those show that the two columns are filled independently and can differ.
        vgemeinden.put(10,new VGemeindeImpl(10,Module.BE,2,"Kappelen","An das","Gemeindesteueramt","","3273","Kappelen",305,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(11,new VGemeindeImpl(11,Module.BE,2,"Lyss","An das","Gemeindesteueramt","","3250","Lyss",306,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(12,new VGemeindeImpl(12,Module.BE,2,"Meikirch","An das","Gemeindesteueramt","","3045","Meikirch",307,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // The keys are not contiguous: after 12 the next key is 14. getVGemeinde(13) therefore
        // finds no entry and returns null. The same holds for every other gap in the key list, so
        // callers must expect null for ids that look plausible.
        vgemeinden.put(14,new VGemeindeImpl(14,Module.BE,2,"Radelfingen","An das","Gemeindesteueramt","","3271","Radelfingen",309,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(15,new VGemeindeImpl(15,Module.BE,2,"Rapperswil","An das","Gemeindesteueramt","","3255","Rapperswil",310,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(16,new VGemeindeImpl(16,Module.BE,2,"Schüpfen","An das","Gemeindesteueramt","","3054","Schüpfen",311,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 25 directly follows key 16, so ids 17 to 24 have no entries. The tenth argument
        // still rises by one, from 311 to 312. The tenth value therefore follows a separate
        // numbering from the map key and cannot be computed from it.
        vgemeinden.put(25,new VGemeindeImpl(25,Module.BE,2,"Seedorf","An das","Gemeindesteueramt","","3267","Seedorf",312,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 3 starts here, and the triple changes to 34,34,34 and the fourteenth value to 3.
        // Groups 7, 22, 24 and 25 also use the triple 34, but group 7 mostly pairs it with 2 in
        // the fourteenth position. So the triple and the fourteenth value do not determine each
        // other.
        vgemeinden.put(26,new VGemeindeImpl(26,Module.BE,3,"Aarwangen","An das","Gemeindesteueramt","","4912","Aarwangen",321,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(27,new VGemeindeImpl(27,Module.BE,3,"Auswil","An das","Gemeindesteueramt","","4944","Auswil",322,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(28,new VGemeindeImpl(28,Module.BE,3,"Bannwil","An das","Gemeindesteueramt","","4913","Bannwil",323,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(29,new VGemeindeImpl(29,Module.BE,3,"Bleienbach","An das","Gemeindesteueramt","","3368","Bleienbach",324,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // The fourth and ninth strings may contain abbreviations with dots and spaces. Any sorting
        // or matching on them sees these characters as they are typed, with no normalisation
        // anywhere in this file.
        vgemeinden.put(30,new VGemeindeImpl(30,Module.BE,3,"Busswil b. M.","An das","Gemeindesteueramt","","4917","Busswil b. M.",325,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(31,new VGemeindeImpl(31,Module.BE,3,"Gondiswil","An das","Gemeindesteueramt","","4955","Gondiswil",326,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(34,new VGemeindeImpl(34,Module.BE,3,"Langenthal","An das","Gemeindesteueramt","","4900","Langenthal",329,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(36,new VGemeindeImpl(36,Module.BE,3,"Lotzwil","An das","Gemeindesteueramt","","4932","Lotzwil",331,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(37,new VGemeindeImpl(37,Module.BE,3,"Madiswil","An das","Gemeindesteueramt","","4934","Madiswil",332,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // The eighth string argument repeats across rows: keys 30 and 38 carry the same value.
        // That string cannot serve as a unique identifier, and a reverse lookup by it would have
        // to expect several matching records.
        vgemeinden.put(38,new VGemeindeImpl(38,Module.BE,3,"Melchnau","An das","Gemeindesteueramt","","4917","Melchnau",333,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(39,new VGemeindeImpl(39,Module.BE,3,"Obersteckholz","An das","Gemeindesteueramt","","4924","Obersteckholz",334,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(40,new VGemeindeImpl(40,Module.BE,3,"Oeschenbach","An das","Gemeindesteueramt","","4943","Oeschenbach",335,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(41,new VGemeindeImpl(41,Module.BE,3,"Reisiswil","An das","Gemeindesteueramt","","4919","Reisiswil",336,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(42,new VGemeindeImpl(42,Module.BE,3,"Roggwil","An das","Gemeindesteueramt","","4914","Roggwil",337,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(43,new VGemeindeImpl(43,Module.BE,3,"Rohrbach","An das","Gemeindesteueramt","","4938","Rohrbach",338,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(44,new VGemeindeImpl(44,Module.BE,3,"Rohrbachgraben","An das","Gemeindesteueramt","","4938","Rohrbachgraben",339,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(45,new VGemeindeImpl(45,Module.BE,3,"Rütschelen","An das","Gemeindesteueramt","","4933","Rütschelen",340,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(46,new VGemeindeImpl(46,Module.BE,3,"Schwarzhäusern","An das","Gemeindesteueramt","","4911","Schwarzhäusern",341,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(47,new VGemeindeImpl(47,Module.BE,3,"Thunstetten","An das","Gemeindesteueramt","","4922","Thunstetten",342,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(49,new VGemeindeImpl(49,Module.BE,3,"Ursenbach","An das","Gemeindesteueramt","","4937","Ursenbach",344,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(50,new VGemeindeImpl(50,Module.BE,3,"Wynau","An das","Gemeindesteueramt","","4923","Wynau",345,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 4 uses the triple 31,31,31, and here the fourteenth value is 1 rather than 2 or 3.
        // This row's sixth string also differs from the one used by every other group-4 row. So
        // even the text columns are set row by row, not per group.
        vgemeinden.put(51,new VGemeindeImpl(51,Module.BE,4,"Bern","An das","Steueramt der Stadt Bern","","3000","Bern",351,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(52,new VGemeindeImpl(52,Module.BE,4,"Bolligen","An das","Gemeindesteueramt","","3065","Bolligen",352,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(53,new VGemeindeImpl(53,Module.BE,4,"Bremgarten","An das","Gemeindesteueramt","","3047","Bremgarten",353,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 54 sits in group 4 like keys 51 to 53 but carries 2 in the fourteenth position,
        // where they carry 1; keys 57 and 61 do the same. The fourteenth value therefore has to be
        // read from the record and cannot be inferred from its group.
        vgemeinden.put(54,new VGemeindeImpl(54,Module.BE,4,"Kirchlindach","An das","Gemeindesteueramt","","3038","Kirchlindach",354,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(55,new VGemeindeImpl(55,Module.BE,4,"Köniz","An das","Gemeindesteueramt","","3098","Köniz",355,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(56,new VGemeindeImpl(56,Module.BE,4,"Muri","An das","Gemeindesteueramt","","3074","Muri",356,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(57,new VGemeindeImpl(57,Module.BE,4,"Oberbalm","An das","Gemeindesteueramt","","3096","Oberbalm",357,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(58,new VGemeindeImpl(58,Module.BE,4,"Stettlen","An das","Gemeindesteueramt","","3066","Stettlen",358,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(59,new VGemeindeImpl(59,Module.BE,4,"Vechigen","An das","Gemeindesteueramt","","3067","Vechigen",359,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(60,new VGemeindeImpl(60,Module.BE,4,"Wohlen","An das","Gemeindesteueramt","","3033","Wohlen",360,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(61,new VGemeindeImpl(61,Module.BE,4,"Zollikofen","An das","Gemeindesteueramt","","3052","Zollikofen",361,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(62,new VGemeindeImpl(62,Module.BE,4,"Ittigen","An das","Gemeindesteueramt","","3063","Ittigen",362,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(63,new VGemeindeImpl(63,Module.BE,4,"Ostermundigen","An das","Gemeindesteueramt","","3072","Ostermundigen",363,31,31,31,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // This is the first row with French text in the fifth and sixth strings and a non-empty
        // seventh string. Every earlier row passed an empty seventh string. Code that reads these
        // records must handle both an empty and a filled seventh value.
        vgemeinden.put(64,new VGemeindeImpl(64,Module.BE,5,"Biel","A l'","Administration Communale","Secrétariat d'impôts","2500","Biel",371,33,33,33,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(65,new VGemeindeImpl(65,Module.BE,5,"Evilard","A l'","Administration Communale","Secrétariat d'impôts","2533","Evilard",372,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 6 starts here and goes back to the triple 33 used by groups 2 and 5. The same
        // triple can therefore appear in groups that are not next to each other, and the group
        // number cannot be recovered from the triple.
        vgemeinden.put(66,new VGemeindeImpl(66,Module.BE,6,"Arch","An das","Gemeindesteueramt","","3296","Arch",381,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(67,new VGemeindeImpl(67,Module.BE,6,"Büetigen","An das","Gemeindesteueramt","","3263","Büetigen",382,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(68,new VGemeindeImpl(68,Module.BE,6,"Büren a. A.","An das","Gemeindesteueramt","","3294","Büren a. A.",383,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(70,new VGemeindeImpl(70,Module.BE,6,"Diessbach b. B.","An das","Gemeindesteueramt","","3264","Diessbach b. B.",385,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(71,new VGemeindeImpl(71,Module.BE,6,"Dotzigen","An das","Gemeindesteueramt","","3293","Dotzigen",386,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(72,new VGemeindeImpl(72,Module.BE,6,"Lengnau","An das","Gemeindesteueramt","","2543","Lengnau",387,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(73,new VGemeindeImpl(73,Module.BE,6,"Leuzigen","An das","Gemeindesteueramt","","3297","Leuzigen",388,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(74,new VGemeindeImpl(74,Module.BE,6,"Meienried","An das","Gemeindesteueramt","","3294","Meienried",389,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(75,new VGemeindeImpl(75,Module.BE,6,"Meinisberg","An das","Gemeindesteueramt","","2554","Meinisberg",390,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(76,new VGemeindeImpl(76,Module.BE,6,"Oberwil b. B.","An das","Gemeindesteueramt","","3298","Oberwil b. B.",391,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(77,new VGemeindeImpl(77,Module.BE,6,"Pieterlen","An das","Gemeindesteueramt","","2542","Pieterlen",392,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(78,new VGemeindeImpl(78,Module.BE,6,"Rüti b. B.","An das","Gemeindesteueramt","","3295","Rüti b. B.",393,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(79,new VGemeindeImpl(79,Module.BE,6,"Wengi","An das","Gemeindesteueramt","","3251","Wengi",394,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 7 starts here with the triple 34, the same as group 3. Its fourteenth value is 2,
        // whereas group 3 uses 3 throughout.
        vgemeinden.put(80,new VGemeindeImpl(80,Module.BE,7,"Aefligen","An das","Gemeindesteueramt","","3426","Aefligen",401,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(81,new VGemeindeImpl(81,Module.BE,7,"Alchenstorf","An das","Gemeindesteueramt","","3473","Alchenstorf",402,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(82,new VGemeindeImpl(82,Module.BE,7,"Bäriswil","An das","Gemeindesteueramt","","3323","Bäriswil",403,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(83,new VGemeindeImpl(83,Module.BE,7,"Burgdorf","An das","Gemeindesteueramt","","3400","Burgdorf",404,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(84,new VGemeindeImpl(84,Module.BE,7,"Ersigen","An das","Gemeindesteueramt","","3423","Ersigen",405,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(85,new VGemeindeImpl(85,Module.BE,7,"Hasle b. B.","An das","Gemeindesteueramt","","3415","Hasle b. B.",406,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 86 is the only group-7 row with 3 in the fourteenth position; all its neighbours
        // have 2. A bulk change made by copying a neighbouring row would silently overwrite this
        // exception.
        vgemeinden.put(86,new VGemeindeImpl(86,Module.BE,7,"Heimiswil","An das","Gemeindesteueramt","","3412","Heimiswil",407,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(87,new VGemeindeImpl(87,Module.BE,7,"Hellsau","An das","Gemeindesteueramt","","3429","Hellsau",408,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(88,new VGemeindeImpl(88,Module.BE,7,"Hindelbank","An das","Gemeindesteueramt","","3324","Hindelbank",409,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(89,new VGemeindeImpl(89,Module.BE,7,"Höchstetten","An das","Gemeindesteueramt","","3429","Höchstetten",410,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(90,new VGemeindeImpl(90,Module.BE,7,"Kernenried","An das","Gemeindesteueramt","","3309","Kernenried",411,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(91,new VGemeindeImpl(91,Module.BE,7,"Kirchberg","An das","Gemeindesteueramt","","3422","Kirchberg",412,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(92,new VGemeindeImpl(92,Module.BE,7,"Koppigen","An das","Gemeindesteueramt","","3425","Koppigen",413,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(93,new VGemeindeImpl(93,Module.BE,7,"Krauchthal","An das","Gemeindesteueramt","","3326","Krauchthal",414,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(94,new VGemeindeImpl(94,Module.BE,7,"Lyssach","An das","Gemeindesteueramt","","3421","Lyssach",415,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(95,new VGemeindeImpl(95,Module.BE,7,"Mötschwil","An das","Gemeindesteueramt","","3324","Mötschwil",416,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(96,new VGemeindeImpl(96,Module.BE,7,"Niederösch","An das","Gemeindesteueramt","","3424","Niederösch",417,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(97,new VGemeindeImpl(97,Module.BE,7,"Oberburg","An das","Gemeindesteueramt","","3414","Oberburg",418,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(98,new VGemeindeImpl(98,Module.BE,7,"Oberösch","An das","Gemeindesteueramt","","3424","Oberösch",419,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(99,new VGemeindeImpl(99,Module.BE,7,"Rüdtligen-Alchenflüh","An das","Gemeindesteueramt","","3422","Rüdtligen-Alchenflüh",420,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(100,new VGemeindeImpl(100,Module.BE,7,"Rumendingen","An das","Gemeindesteueramt","","3472","Rumendingen",421,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(101,new VGemeindeImpl(101,Module.BE,7,"Rüti b. L.","An das","Gemeindesteueramt","","3421","Rüti b. L.",422,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(102,new VGemeindeImpl(102,Module.BE,7,"Willadingen","An das","Gemeindesteueramt","","3425","Willadingen",423,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(103,new VGemeindeImpl(103,Module.BE,7,"Wynigen","An das","Gemeindesteueramt","","3472","Wynigen",424,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 8 starts here with the triple 35,35,35 and the French set of fifth to seventh
        // strings. The group-8 rows continue much later, at keys 1048 to 1054, so the members of
        // one group are not all in one block of keys or source lines.
        vgemeinden.put(104,new VGemeindeImpl(104,Module.BE,8,"Corgémont","A l'","Administration Communale","Secrétariat d'impôts","2606","Corgémont",431,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(105,new VGemeindeImpl(105,Module.BE,8,"Cormoret","A l'","Administration Communale","Secrétariat d'impôts","2612","Cormoret",432,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(106,new VGemeindeImpl(106,Module.BE,8,"Cortébert","A l'","Administration Communale","Secrétariat d'impôts","2607","Cortébert",433,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(107,new VGemeindeImpl(107,Module.BE,8,"Courtelary","A l'","Administration Communale","Secrétariat d'impôts","2608","Courtelary",434,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(108,new VGemeindeImpl(108,Module.BE,8,"La Ferrière","A l'","Administration Communale","Secrétariat d'impôts","2333","La Ferrière",435,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 109 belongs to group 8 but uses the German string set with an empty seventh string.
        // The string set is chosen per row, even within a group that otherwise uses French.
        vgemeinden.put(109,new VGemeindeImpl(109,Module.BE,8,"La Heutte","An das","Gemeindesteueramt","","2604","La Heutte",436,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(110,new VGemeindeImpl(110,Module.BE,8,"Mont-Tramelan","A l'","Administration Communale","Secrétariat d'impôts","2723","Mont-Tramelan",437,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(111,new VGemeindeImpl(111,Module.BE,8,"Orvin","A l'","Administration Communale","Secrétariat d'impôts","2534","Orvin",438,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(112,new VGemeindeImpl(112,Module.BE,8,"Péry","A l'","Administration Communale","Secrétariat d'impôts","2603","Péry",439,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 113 has no row, so the keys jump from 112 to 114. The tenth value also jumps, from
        // 439 to 448. The tenth values of group 8 are not in key order, because its remaining rows
        // use 441 to 446 and 449.
        vgemeinden.put(114,new VGemeindeImpl(114,Module.BE,8,"Villeret","A l'","Administration Communale","Secrétariat d'impôts","2613","Villeret",448,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 9 starts here with the triple 33 and the fourteenth value 2. This pattern matches
        // groups 2, 6 and 17, so a record's group must be read from its third argument rather than
        // from its numbers.
        vgemeinden.put(115,new VGemeindeImpl(115,Module.BE,9,"Brüttelen","An das","Gemeindesteueramt","","3237","Brüttelen",491,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(116,new VGemeindeImpl(116,Module.BE,9,"Erlach","An das","Gemeindesteueramt","","3235","Erlach",492,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(117,new VGemeindeImpl(117,Module.BE,9,"Finsterhennen","An das","Gemeindesteueramt","","2577","Finsterhennen",493,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 118 in group 9 uses the French string set, while the group-9 rows around it use the
        // German set. This is another case of the text columns being chosen row by row.
        vgemeinden.put(118,new VGemeindeImpl(118,Module.BE,9,"Gals","A l'","Administration Communale","Secrétariat d'impôts","3238","Gals",494,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(119,new VGemeindeImpl(119,Module.BE,9,"Gampelen","An das","Gemeindesteueramt","","3236","Gampelen",495,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(120,new VGemeindeImpl(120,Module.BE,9,"Ins","An das","Gemeindesteueramt","","3232","Ins",496,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(121,new VGemeindeImpl(121,Module.BE,9,"Lüscherz","An das","Gemeindesteueramt","","2576","Lüscherz",497,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(122,new VGemeindeImpl(122,Module.BE,9,"Müntschemier","An das","Gemeindesteueramt","","3225","Müntschemier",498,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(123,new VGemeindeImpl(123,Module.BE,9,"Siselen","An das","Gemeindesteueramt","","2577","Siselen",499,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(124,new VGemeindeImpl(124,Module.BE,9,"Treiten","An das","Gemeindesteueramt","","3226","Treiten",500,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(125,new VGemeindeImpl(125,Module.BE,9,"Tschugg","An das","Gemeindesteueramt","","3233","Tschugg",501,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(126,new VGemeindeImpl(126,Module.BE,9,"Vinelz","An das","Gemeindesteueramt","","3234","Vinelz",502,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 127 has no entry. Group 10 starts here with the triple 31 and the fourteenth value
        // 2, the same numbers as groups 13, 14, 71 and 72.
        vgemeinden.put(128,new VGemeindeImpl(128,Module.BE,10,"Bangerten","An das","Gemeindesteueramt","","3256","Bangerten",532,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(129,new VGemeindeImpl(129,Module.BE,10,"Bätterkinden","An das","Gemeindesteueramt","","3315","Bätterkinden",533,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // This is the first of several rows whose fourth string is a shared prefix followed by a
        // parenthesised part, with that part alone as the ninth string. Keys 130, 133, 134, 138,
        // 141 and 145 all carry 538 as the tenth argument. The tenth value is therefore shared by
        // several distinct records and cannot be used as a map key.
        vgemeinden.put(130,new VGemeindeImpl(130,Module.BE,10,"Fraubrunnen (Büren z. H.)","An das","Gemeindesteueramt","","3313","Büren z. H.",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(131,new VGemeindeImpl(131,Module.BE,10,"Deisswil b. M.","An das","Gemeindesteueramt","","3053","Deisswil b. M.",535,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(132,new VGemeindeImpl(132,Module.BE,10,"Diemerswil","An das","Gemeindesteueramt","","3053","Diemerswil",536,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(133,new VGemeindeImpl(133,Module.BE,10,"Fraubrunnen (Etzelkofen)","An das","Gemeindesteueramt","","3306","Etzelkofen",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(134,new VGemeindeImpl(134,Module.BE,10,"Fraubrunnen","An das","Gemeindesteueramt","","3312","Fraubrunnen",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 136 and 146 both carry 540 as the tenth argument. The same pattern as 538 above:
        // one tenth value, several map entries, each a separate VGemeindeImpl object returned by
        // its own key.
        vgemeinden.put(136,new VGemeindeImpl(136,Module.BE,10,"Jegenstorf","An das","Gemeindesteueramt","","3303","Jegenstorf",540,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(137,new VGemeindeImpl(137,Module.BE,10,"Iffwil","An das","Gemeindesteueramt","","3305","Iffwil",541,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(138,new VGemeindeImpl(138,Module.BE,10,"Fraubrunnen (Limpach)","An das","Gemeindesteueramt","","3317","Limpach",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(139,new VGemeindeImpl(139,Module.BE,10,"Mattstetten","An das","Gemeindesteueramt","","3322","Mattstetten",543,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(140,new VGemeindeImpl(140,Module.BE,10,"Moosseedorf","An das","Gemeindesteueramt","","3302","Moosseedorf",544,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(141,new VGemeindeImpl(141,Module.BE,10,"Fraubrunnen (Mülchi)","An das","Gemeindesteueramt","","3317","Mülchi",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(142,new VGemeindeImpl(142,Module.BE,10,"Münchenbuchsee","An das","Gemeindesteueramt","","3053","Münchenbuchsee",546,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 144 carries group 2 and the tenth value 310, both matching key 15, even though the
        // row sits among group-10 rows. Its place in this block has no effect on lookups, because
        // the HashMap is addressed only by key. Only a repeated key would matter: HashMap.put
        // silently replaces the earlier entry with the later one.
        vgemeinden.put(144,new VGemeindeImpl(144,Module.BE,2,"Rapperswil (Ruppoldsried)","An das","Gemeindesteueramt","","3251","Ruppoldsried",310,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(145,new VGemeindeImpl(145,Module.BE,10,"Fraubrunnen (Schalunen)","An das","Gemeindesteueramt","","3314","Schalunen",538,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(146,new VGemeindeImpl(146,Module.BE,10,"Jegenstorf (Scheunen)","An das","Gemeindesteueramt","","3305","Scheunen",540,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(147,new VGemeindeImpl(147,Module.BE,10,"Urtenen-Schönbühl","An das","Gemeindesteueramt","","3322","Urtenen-Schönbühl",551,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(148,new VGemeindeImpl(148,Module.BE,10,"Utzenstorf","An das","Gemeindesteueramt","","3427","Utzenstorf",552,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(149,new VGemeindeImpl(149,Module.BE,10,"Wiggiswil","An das","Gemeindesteueramt","","3053","Wiggiswil",553,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(150,new VGemeindeImpl(150,Module.BE,10,"Wiler b. U.","An das","Gemeindesteueramt","","3428","Wiler b. U.",554,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(152,new VGemeindeImpl(152,Module.BE,10,"Zielebach","An das","Gemeindesteueramt","","4564","Zielebach",556,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(153,new VGemeindeImpl(153,Module.BE,10,"Zuzwil","An das","Gemeindesteueramt","","3303","Zuzwil",557,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 11 starts here with the triple 32,32,32 and 3 in the fourteenth position. Groups
        // 12, 19, 20 and 21 follow the same pattern.
        vgemeinden.put(154,new VGemeindeImpl(154,Module.BE,11,"Adelboden","An das","Gemeindesteueramt","","3715","Adelboden",561,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(155,new VGemeindeImpl(155,Module.BE,11,"Aeschi b. Sp.","An das","Gemeindesteueramt","","3703","Aeschi b. Sp.",562,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(156,new VGemeindeImpl(156,Module.BE,11,"Frutigen","An das","Gemeindesteueramt","","3714","Frutigen",563,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(157,new VGemeindeImpl(157,Module.BE,11,"Kandergrund","An das","Gemeindesteueramt","","3716","Kandergrund",564,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(158,new VGemeindeImpl(158,Module.BE,11,"Kandersteg","An das","Gemeindesteueramt","","3718","Kandersteg",565,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(159,new VGemeindeImpl(159,Module.BE,11,"Krattigen","An das","Gemeindesteueramt","","3704","Krattigen",566,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(160,new VGemeindeImpl(160,Module.BE,11,"Reichenbach i. K.","An das","Gemeindesteueramt","","3713","Reichenbach i. K.",567,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 160, 2879 and 2880 all carry 567 as the tenth argument, and all three are in group
        // 11. The last two are at the end of the block, far from this row. A change meant for
        // every record with tenth value 567 has to touch rows in both places.
        vgemeinden.put(161,new VGemeindeImpl(161,Module.BE,12,"Beatenberg","An das","Gemeindesteueramt","","3803","Beatenberg",571,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 12 starts here with the same numbers as group 11: triple 32 and fourteenth value
        // 3.
        vgemeinden.put(162,new VGemeindeImpl(162,Module.BE,12,"Bönigen","An das","Gemeindesteueramt","","3806","Bönigen",572,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(163,new VGemeindeImpl(163,Module.BE,12,"Brienz","An das","Gemeindesteueramt","","3855","Brienz",573,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(164,new VGemeindeImpl(164,Module.BE,12,"Brienzwiler","An das","Gemeindesteueramt","","3856","Brienzwiler",574,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(165,new VGemeindeImpl(165,Module.BE,12,"Därligen","An das","Gemeindesteueramt","","3707","Därligen",575,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(166,new VGemeindeImpl(166,Module.BE,12,"Grindelwald","An das","Gemeindesteueramt","","3818","Grindelwald",576,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(167,new VGemeindeImpl(167,Module.BE,12,"Gsteigwiler","An das","Gemeindesteueramt","","3814","Gsteigwiler",577,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(168,new VGemeindeImpl(168,Module.BE,12,"Gündlischwand","An das","Gemeindesteueramt","","3815","Gündlischwand",578,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(169,new VGemeindeImpl(169,Module.BE,12,"Habkern","An das","Gemeindesteueramt","","3804","Habkern",579,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(170,new VGemeindeImpl(170,Module.BE,12,"Hofstetten b. B.","An das","Gemeindesteueramt","","3858","Hofstetten b. B.",580,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(171,new VGemeindeImpl(171,Module.BE,12,"Interlaken","An das","Gemeindesteueramt","","3800","Interlaken",581,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(172,new VGemeindeImpl(172,Module.BE,12,"Iseltwald","An das","Gemeindesteueramt","","3807","Iseltwald",582,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 173 carries the tenth value 584, while key 172 carries 582, so 583 is skipped even
        // though the keys are consecutive. This is further evidence that the tenth column is
        // numbered separately from the keys.
        vgemeinden.put(173,new VGemeindeImpl(173,Module.BE,12,"Lauterbrunnen","An das","Gemeindesteueramt","","3822","Lauterbrunnen",584,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(174,new VGemeindeImpl(174,Module.BE,12,"Leissigen","An das","Gemeindesteueramt","","3706","Leissigen",585,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(175,new VGemeindeImpl(175,Module.BE,12,"Lütschental","An das","Gemeindesteueramt","","3816","Lütschental",586,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(176,new VGemeindeImpl(176,Module.BE,12,"Matten b. I.","An das","Gemeindesteueramt","","3800","Matten b. I.",587,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(177,new VGemeindeImpl(177,Module.BE,12,"Niederried b. I.","An das","Gemeindesteueramt","","3853","Niederried b. I.",588,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(178,new VGemeindeImpl(178,Module.BE,12,"Oberried a. Br.-S.","An das","Gemeindesteueramt","","3854","Oberried a. Br.-S.",589,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(179,new VGemeindeImpl(179,Module.BE,12,"Ringgenberg","An das","Gemeindesteueramt","","3852","Ringgenberg",590,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(180,new VGemeindeImpl(180,Module.BE,12,"Saxeten","An das","Gemeindesteueramt","","3813","Saxeten",591,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(181,new VGemeindeImpl(181,Module.BE,12,"Schwanden b. B.","An das","Gemeindesteueramt","","3855","Schwanden b. B.",592,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(182,new VGemeindeImpl(182,Module.BE,12,"Unterseen","An das","Gemeindesteueramt","","3800","Unterseen",593,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(183,new VGemeindeImpl(183,Module.BE,12,"Wilderswil","An das","Gemeindesteueramt","","3812","Wilderswil",594,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 184 has no entry. Group 13 starts at key 185 with the triple 31 and the fourteenth
        // value 2, and the keys in this group skip 187, 201, 204 and 214.
        vgemeinden.put(185,new VGemeindeImpl(185,Module.BE,13,"Arni","An das","Gemeindesteueramt","","3508","Arni",602,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(186,new VGemeindeImpl(186,Module.BE,13,"Biglen","An das","Gemeindesteueramt","","3507","Biglen",603,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(188,new VGemeindeImpl(188,Module.BE,13,"Bowil","An das","Gemeindesteueramt","","3533","Bowil",605,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(189,new VGemeindeImpl(189,Module.BE,13,"Brenzikofen","An das","Gemeindesteueramt","","3671","Brenzikofen",606,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(190,new VGemeindeImpl(190,Module.BE,13,"Freimettigen","An das","Gemeindesteueramt","","3510","Freimettigen",607,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(191,new VGemeindeImpl(191,Module.BE,13,"Grosshöchstetten","An das","Gemeindesteueramt","","3506","Grosshöchstetten",608,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(192,new VGemeindeImpl(192,Module.BE,13,"Häutligen","An das","Gemeindesteueramt","","3510","Häutligen",609,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(193,new VGemeindeImpl(193,Module.BE,13,"Herbligen","An das","Gemeindesteueramt","","3671","Herbligen",610,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(194,new VGemeindeImpl(194,Module.BE,13,"Kiesen","An das","Gemeindesteueramt","","3629","Kiesen",611,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(195,new VGemeindeImpl(195,Module.BE,13,"Konolfingen","An das","Gemeindesteueramt","","3510","Konolfingen",612,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(196,new VGemeindeImpl(196,Module.BE,13,"Landiswil","An das","Gemeindesteueramt","","3434","Landiswil",613,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(197,new VGemeindeImpl(197,Module.BE,13,"Linden","An das","Gemeindesteueramt","","3673","Linden",614,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(198,new VGemeindeImpl(198,Module.BE,13,"Mirchel","An das","Gemeindesteueramt","","3532","Mirchel",615,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(199,new VGemeindeImpl(199,Module.BE,13,"Münsingen","An das","Gemeindesteueramt","","3110","Münsingen",616,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(200,new VGemeindeImpl(200,Module.BE,13,"Niederhünigen","An das","Gemeindesteueramt","","3504","Niederhünigen",617,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(202,new VGemeindeImpl(202,Module.BE,13,"Oberdiessbach","An das","Gemeindesteueramt","","3672","Oberdiessbach",619,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(203,new VGemeindeImpl(203,Module.BE,13,"Oberthal","An das","Gemeindesteueramt","","3531","Oberthal",620,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(205,new VGemeindeImpl(205,Module.BE,13,"Oppligen","An das","Gemeindesteueramt","","3629","Oppligen",622,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(206,new VGemeindeImpl(206,Module.BE,13,"Rubigen","An das","Gemeindesteueramt","","3113","Rubigen",623,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(207,new VGemeindeImpl(207,Module.BE,13,"Schlosswil","An das","Gemeindesteueramt","","3082","Schlosswil",624,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(208,new VGemeindeImpl(208,Module.BE,13,"Tägertschi","An das","Gemeindesteueramt","","3111","Tägertschi",625,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(209,new VGemeindeImpl(209,Module.BE,13,"Walkringen","An das","Gemeindesteueramt","","3512","Walkringen",626,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(210,new VGemeindeImpl(210,Module.BE,13,"Worb","An das","Gemeindesteueramt","","3076","Worb",627,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(211,new VGemeindeImpl(211,Module.BE,13,"Zäziwil","An das","Gemeindesteueramt","","3532","Zäziwil",628,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(212,new VGemeindeImpl(212,Module.BE,13,"Oberhünigen","An das","Gemeindesteueramt","","3504","Oberhünigen",629,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(213,new VGemeindeImpl(213,Module.BE,13,"Allmendingen","An das","Gemeindesteueramt","","3112","Allmendingen",630,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 14 starts here. Like key 118, this first group-14 row uses the French string set,
        // while most later group-14 rows use German. The text columns are therefore not a function
        // of the group number.
        vgemeinden.put(215,new VGemeindeImpl(215,Module.BE,14,"Clavaleyres","A l'","Administration Communale","Secrétariat d'impôts","1595","Clavaleyres",661,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 216 uses a third pattern for the fifth to seventh strings, different from both the
        // German and the French sets above, with a non-empty seventh string. Any code comparing
        // these fields against a fixed set of values would need to include this combination.
        vgemeinden.put(216,new VGemeindeImpl(216,Module.BE,14,"Ferenbalm","An die","Gemeindeverwaltung","Steueramt","3206","Ferenbalm",662,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(217,new VGemeindeImpl(217,Module.BE,14,"Frauenkappelen","An das","Gemeindesteueramt","","3202","Frauenkappelen",663,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(218,new VGemeindeImpl(218,Module.BE,14,"Golaten","An das","Gemeindesteueramt","","3207","Golaten",664,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(219,new VGemeindeImpl(219,Module.BE,14,"Gurbrü","An das","Gemeindesteueramt","","3208","Gurbrü",665,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(220,new VGemeindeImpl(220,Module.BE,14,"Kriechenwil","An das","Gemeindesteueramt","","3179","Kriechenwil",666,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(221,new VGemeindeImpl(221,Module.BE,14,"Laupen","An das","Gemeindesteueramt","","3177","Laupen",667,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(222,new VGemeindeImpl(222,Module.BE,14,"Mühleberg","An das","Gemeindesteueramt","","3203","Mühleberg",668,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(223,new VGemeindeImpl(223,Module.BE,14,"Münchenwiler","A l'","Administration Communale","Secrétariat d'impôts","1797","Münchenwiler",669,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(224,new VGemeindeImpl(224,Module.BE,14,"Neuenegg","An das","Gemeindesteueramt","","3176","Neuenegg",670,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(225,new VGemeindeImpl(225,Module.BE,14,"Wileroltigen","An das","Gemeindesteueramt","","3207","Wileroltigen",671,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 15 starts here with the triple 35,35,35 and the fourteenth value 2, the same
        // numbers as groups 8 and 16. Almost all group-15 rows use the French string set.
        vgemeinden.put(226,new VGemeindeImpl(226,Module.BE,15,"Belprahon","A l'","Administration Communale","Secrétariat d'impôts","2744","Belprahon",681,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(227,new VGemeindeImpl(227,Module.BE,15,"Bévilard","A l'","Administration Communale","Secrétariat d'impôts","2735","Bévilard",682,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(228,new VGemeindeImpl(228,Module.BE,15,"Champoz","A l'","Administration Communale","Secrétariat d'impôts","2735","Champoz",683,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(229,new VGemeindeImpl(229,Module.BE,15,"Châtelat","A l'","Administration Communale","Secrétariat d'impôts","2715","Châtelat",684,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(230,new VGemeindeImpl(230,Module.BE,15,"Corcelles","A l'","Administration Communale","Secrétariat d'impôts","2747","Corcelles",687,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(231,new VGemeindeImpl(231,Module.BE,15,"Court","A l'","Administration Communale","Secrétariat d'impôts","2738","Court",690,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(232,new VGemeindeImpl(232,Module.BE,15,"Crémines","A l'","Administration Communale","Secrétariat d'impôts","2746","Crémines",691,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(233,new VGemeindeImpl(233,Module.BE,15,"Eschert","A l'","Administration Communale","Secrétariat d'impôts","2743","Eschert",692,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(234,new VGemeindeImpl(234,Module.BE,15,"Grandval","A l'","Administration Communale","Secrétariat d'impôts","2745","Grandval",694,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(235,new VGemeindeImpl(235,Module.BE,15,"Loveresse","A l'","Administration Communale","Secrétariat d'impôts","2732","Loveresse",696,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(236,new VGemeindeImpl(236,Module.BE,15,"Malleray","A l'","Administration Communale","Secrétariat d'impôts","2735","Malleray",697,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(237,new VGemeindeImpl(237,Module.BE,15,"Monible","A l'","Administration Communale","Secrétariat d'impôts","2715","Monible",699,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(238,new VGemeindeImpl(238,Module.BE,15,"Moutier","A l'","Administration Communale","Secrétariat d'impôts","2740","Moutier",700,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(239,new VGemeindeImpl(239,Module.BE,15,"Perrefitte","A l'","Administration Communale","Secrétariat d'impôts","2742","Perrefitte",701,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(240,new VGemeindeImpl(240,Module.BE,15,"Pontenet","A l'","Administration Communale","Secrétariat d'impôts","2733","Pontenet",702,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(241,new VGemeindeImpl(241,Module.BE,15,"Reconvilier","A l'","Administration Communale","Secrétariat d'impôts","2732","Reconvilier",703,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(242,new VGemeindeImpl(242,Module.BE,15,"Roches","A l'","Administration Communale","Secrétariat d'impôts","2762","Roches",704,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(243,new VGemeindeImpl(243,Module.BE,15,"Saicourt","A l'","Administration Communale","Secrétariat d'impôts","2732","Saicourt",706,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(244,new VGemeindeImpl(244,Module.BE,15,"Saules","A l'","Administration Communale","Secrétariat d'impôts","2732","Saules",707,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 245 uses yet another combination: its sixth string differs from the French rows
        // around it, and its seventh string is empty. Key 246 on the next line switches to the
        // German set within the same group.
        vgemeinden.put(245,new VGemeindeImpl(245,Module.BE,15,"Schelten","A l'","Office d'impôts","","2827","Schelten",708,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(246,new VGemeindeImpl(246,Module.BE,15,"Seehof","An das","Gemeindesteueramt","","2747","Seehof",709,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(247,new VGemeindeImpl(247,Module.BE,15,"Sornetan","A l'","Administration Communale","Secrétariat d'impôts","2716","Sornetan",710,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(248,new VGemeindeImpl(248,Module.BE,15,"Sorvilier","A l'","Administration Communale","Secrétariat d'impôts","2736","Sorvilier",711,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(249,new VGemeindeImpl(249,Module.BE,15,"Souboz","A l'","Administration Communale","Secrétariat d'impôts","2748","Souboz",712,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(250,new VGemeindeImpl(250,Module.BE,15,"Tavannes","A l'","Administration Communale","Secrétariat d'impôts","2710","Tavannes",713,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 251 carries the tenth value 715, skipping 714 after key 250's 713. There are similar
        // gaps elsewhere in group 15 (685, 686, 688 and others), so the tenth values of a group
        // are not a dense range.
        vgemeinden.put(251,new VGemeindeImpl(251,Module.BE,15,"Rebévelier","A l'","Administration Communale","Secrétariat d'impôts","2717","Rebévelier",715,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 16 starts here. The fourth and ninth strings differ, with the ninth being a
        // shorter place name. The tenth value 726 is larger than 723 and 724 on the next two rows,
        // so sorting by key does not sort by the tenth value.
        vgemeinden.put(252,new VGemeindeImpl(252,Module.BE,16,"Plateau de Diesse","A l'","Administration Communale","Secrétariat d'impôts","2517","Diesse",726,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(254,new VGemeindeImpl(254,Module.BE,16,"La Neuveville","A l'","Administration Communale","Secrétariat d'impôts","2520","La Neuveville",723,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(255,new VGemeindeImpl(255,Module.BE,16,"Nods","A l'","Administration Communale","Secrétariat d'impôts","2518","Nods",724,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 256 has no entry. Group 17 starts at key 257 and returns to the triple 33 with the
        // fourteenth value 2.
        vgemeinden.put(257,new VGemeindeImpl(257,Module.BE,17,"Aegerten","An das","Gemeindesteueramt","","2558","Aegerten",731,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(258,new VGemeindeImpl(258,Module.BE,17,"Bellmund","An das","Gemeindesteueramt","","2564","Bellmund",732,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(259,new VGemeindeImpl(259,Module.BE,17,"Brügg","An das","Gemeindesteueramt","","2555","Brügg",733,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(260,new VGemeindeImpl(260,Module.BE,17,"Bühl","An das","Gemeindesteueramt","","3274","Bühl",734,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(261,new VGemeindeImpl(261,Module.BE,17,"Epsach","An das","Gemeindesteueramt","","3272","Epsach",735,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(262,new VGemeindeImpl(262,Module.BE,17,"Hagneck","An das","Gemeindesteueramt","","2575","Hagneck",736,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(263,new VGemeindeImpl(263,Module.BE,17,"Hermrigen","An das","Gemeindesteueramt","","3274","Hermrigen",737,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(264,new VGemeindeImpl(264,Module.BE,17,"Jens","An das","Gemeindesteueramt","","2565","Jens",738,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(265,new VGemeindeImpl(265,Module.BE,17,"Ipsach","An das","Gemeindesteueramt","","2563","Ipsach",739,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 266 in group 17 uses the French string set, and so does key 279 further down. Both
        // sit among German group-17 rows.
        vgemeinden.put(266,new VGemeindeImpl(266,Module.BE,17,"Ligerz","A l'","Administration Communale","Secrétariat d'impôts","2514","Ligerz",740,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(267,new VGemeindeImpl(267,Module.BE,17,"Merzligen","An das","Gemeindesteueramt","","3274","Merzligen",741,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(268,new VGemeindeImpl(268,Module.BE,17,"Mörigen","An das","Gemeindesteueramt","","2572","Mörigen",742,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(269,new VGemeindeImpl(269,Module.BE,17,"Nidau","An das","Gemeindesteueramt","","2560","Nidau",743,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(270,new VGemeindeImpl(270,Module.BE,17,"Orpund","An das","Gemeindesteueramt","","2552","Orpund",744,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(271,new VGemeindeImpl(271,Module.BE,17,"Port","An das","Gemeindesteueramt","","2562","Port",745,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(272,new VGemeindeImpl(272,Module.BE,17,"Safnern","An das","Gemeindesteueramt","","2553","Safnern",746,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(273,new VGemeindeImpl(273,Module.BE,17,"Scheuren","An das","Gemeindesteueramt","","2556","Scheuren",747,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(274,new VGemeindeImpl(274,Module.BE,17,"Schwadernau","An das","Gemeindesteueramt","","2556","Schwadernau",748,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(275,new VGemeindeImpl(275,Module.BE,17,"Studen","An das","Gemeindesteueramt","","2557","Studen",749,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(276,new VGemeindeImpl(276,Module.BE,17,"Sutz-Lattrigen","An das","Gemeindesteueramt","","2572","Sutz-Lattrigen",750,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(277,new VGemeindeImpl(277,Module.BE,17,"Täuffelen","An das","Gemeindesteueramt","","2575","Täuffelen",751,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 278 has no entry. Key 279 carries the tenth value 756, above the 754 and 755 of keys
        // 280 and 281 that follow, so here too the tenth column runs against the key order.
        vgemeinden.put(279,new VGemeindeImpl(279,Module.BE,17,"Twann-Tüscherz","A l'","Administration Communale","Secrétariat d'impôts","2513","Twann-Tüscherz",756,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(280,new VGemeindeImpl(280,Module.BE,17,"Walperswil","An das","Gemeindesteueramt","","3272","Walperswil",754,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(281,new VGemeindeImpl(281,Module.BE,17,"Worben","An das","Gemeindesteueramt","","3252","Worben",755,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 18 starts here with the triple 32 and the fourteenth value 3. Key 283 on the next
        // line has 2 instead, so the value cannot be assumed from the group.
        vgemeinden.put(282,new VGemeindeImpl(282,Module.BE,18,"Därstetten","An das","Gemeindesteueramt","","3763","Därstetten",761,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(283,new VGemeindeImpl(283,Module.BE,18,"Diemtigen","An das","Gemeindesteueramt","","3754","Diemtigen",762,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(284,new VGemeindeImpl(284,Module.BE,18,"Erlenbach i. S.","An das","Gemeindesteueramt","","3762","Erlenbach i. S.",763,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 285 and 286 carry group 23, yet they appear among group-18 rows. They share the
        // tenth value 770 with key 318 further down. The source position is irrelevant to lookups;
        // only the key and the constructor arguments count.
        vgemeinden.put(285,new VGemeindeImpl(285,Module.BE,23,"Stocken-Höfen (Niederstocken)","An das","Gemeindesteueramt","","3632","Niederstocken",770,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(286,new VGemeindeImpl(286,Module.BE,23,"Stocken-Höfen (Oberstocken)","An das","Gemeindesteueramt","","3632","Oberstocken",770,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(287,new VGemeindeImpl(287,Module.BE,18,"Oberwil i. S.","An das","Gemeindesteueramt","","3765","Oberwil i. S.",766,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(288,new VGemeindeImpl(288,Module.BE,18,"Reutigen","An das","Gemeindesteueramt","","3647","Reutigen",767,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(289,new VGemeindeImpl(289,Module.BE,18,"Spiez","An das","Gemeindesteueramt","","3700","Spiez",768,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(290,new VGemeindeImpl(290,Module.BE,18,"Wimmis","An das","Gemeindesteueramt","","3752","Wimmis",769,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 19 starts here. Keys 291 and 294 both carry the tenth value 784, and 291's fourth
        // string is 294's fourth string with a parenthesised part added, as with the group-10
        // rows.
        vgemeinden.put(291,new VGemeindeImpl(291,Module.BE,19,"Innertkirchen (Gadmen)","An das","Gemeindesteueramt","","3863","Gadmen",784,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(292,new VGemeindeImpl(292,Module.BE,19,"Guttannen","An das","Gemeindesteueramt","","3864","Guttannen",782,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(293,new VGemeindeImpl(293,Module.BE,19,"Hasliberg","An das","Gemeindesteueramt","","6085","Hasliberg",783,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(294,new VGemeindeImpl(294,Module.BE,19,"Innertkirchen","An das","Gemeindesteueramt","","3862","Innertkirchen",784,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(295,new VGemeindeImpl(295,Module.BE,19,"Meiringen","An das","Gemeindesteueramt","","3860","Meiringen",785,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(296,new VGemeindeImpl(296,Module.BE,19,"Schattenhalb","An das","Gemeindesteueramt","","3860","Schattenhalb",786,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 20 starts here with the same numbers as groups 11, 12 and 19: triple 32 and
        // fourteenth value 3.
        vgemeinden.put(297,new VGemeindeImpl(297,Module.BE,20,"Boltigen","An das","Gemeindesteueramt","","3766","Boltigen",791,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(298,new VGemeindeImpl(298,Module.BE,20,"Lenk","An das","Gemeindesteueramt","","3775","Lenk",792,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(299,new VGemeindeImpl(299,Module.BE,20,"St. Stephan","An das","Gemeindesteueramt","","3772","St. Stephan",793,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(300,new VGemeindeImpl(300,Module.BE,20,"Zweisimmen","An das","Gemeindesteueramt","","3770","Zweisimmen",794,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 21 starts here with the same numbers again. The tenth values jump from 794 to 841,
        // another gap in the column, with no rows in between.
        vgemeinden.put(301,new VGemeindeImpl(301,Module.BE,21,"Gsteig","An das","Gemeindesteueramt","","3785","Gsteig",841,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(302,new VGemeindeImpl(302,Module.BE,21,"Lauenen","An das","Gemeindesteueramt","","3782","Lauenen",842,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(303,new VGemeindeImpl(303,Module.BE,21,"Saanen","An das","Gemeindesteueramt","","3792","Saanen",843,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 22 starts here with the triple 34 and the fourteenth value 3. More group-22 rows
        // appear much later, at keys 1086 to 1089 and 2885, so collecting a group means scanning
        // every record.
        vgemeinden.put(304,new VGemeindeImpl(304,Module.BE,22,"Rüderswil","An das","Gemeindesteueramt","","3437","Rüderswil",905,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(305,new VGemeindeImpl(305,Module.BE,22,"Schangnau","An das","Gemeindesteueramt","","6197","Schangnau",906,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(306,new VGemeindeImpl(306,Module.BE,22,"Signau","An das","Gemeindesteueramt","","3534","Signau",907,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(307,new VGemeindeImpl(307,Module.BE,22,"Trub","An das","Gemeindesteueramt","","3556","Trub",908,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(308,new VGemeindeImpl(308,Module.BE,22,"Trubschachen","An das","Gemeindesteueramt","","3555","Trubschachen",909,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 23 starts here with the triple 32 and the fourteenth value 2. Groups 11 and 12
        // pair the same triple with 3, so those two columns are independent and must both be read
        // from the record.
        vgemeinden.put(309,new VGemeindeImpl(309,Module.BE,23,"Amsoldingen","An das","Gemeindesteueramt","","3633","Amsoldingen",921,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(310,new VGemeindeImpl(310,Module.BE,23,"Blumenstein","An das","Gemeindesteueramt","","3638","Blumenstein",922,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(311,new VGemeindeImpl(311,Module.BE,23,"Buchholterberg","An das","Gemeindesteueramt","","3615","Buchholterberg",923,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(312,new VGemeindeImpl(312,Module.BE,23,"Eriz","An das","Gemeindesteueramt","","3619","Eriz",924,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(313,new VGemeindeImpl(313,Module.BE,23,"Fahrni","An das","Gemeindesteueramt","","3617","Fahrni",925,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 314 and 321 both carry 948 as the tenth value. Key 314's ninth string is only the
        // first part of its fourth string, and key 321's fourth string adds a parenthesised part.
        vgemeinden.put(314,new VGemeindeImpl(314,Module.BE,23,"Forst-Längenbühl","An das","Gemeindesteueramt","","3636","Forst",948,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(315,new VGemeindeImpl(315,Module.BE,23,"Heiligenschwendi","An das","Gemeindesteueramt","","3625","Heiligenschwendi",927,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(316,new VGemeindeImpl(316,Module.BE,23,"Heimberg","An das","Gemeindesteueramt","","3627","Heimberg",928,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(317,new VGemeindeImpl(317,Module.BE,23,"Hilterfingen","An das","Gemeindesteueramt","","3652","Hilterfingen",929,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 318's fourth and ninth strings differ, and its tenth value 770 is shared with keys
        // 285 and 286. That gives three map entries with one tenth value, each reachable only
        // through its own key.
        vgemeinden.put(318,new VGemeindeImpl(318,Module.BE,23,"Stocken-Höfen","An das","Gemeindesteueramt","","3631","Höfen",770,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(319,new VGemeindeImpl(319,Module.BE,23,"Homberg","An das","Gemeindesteueramt","","3622","Homberg",931,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(320,new VGemeindeImpl(320,Module.BE,23,"Horrenbach-Buchen","An das","Gemeindesteueramt","","3623","Horrenbach-Buchen",932,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(321,new VGemeindeImpl(321,Module.BE,23,"Forst-Längenbühl (Längenbühl)","An das","Gemeindesteueramt","","3636","Längenbühl",948,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(322,new VGemeindeImpl(322,Module.BE,23,"Oberhofen","An das","Gemeindesteueramt","","3653","Oberhofen",934,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(323,new VGemeindeImpl(323,Module.BE,23,"Oberlangenegg","An das","Gemeindesteueramt","","3616","Oberlangenegg",935,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(324,new VGemeindeImpl(324,Module.BE,23,"Pohlern","An das","Gemeindesteueramt","","3638","Pohlern",936,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(325,new VGemeindeImpl(325,Module.BE,23,"Schwendibach","An das","Gemeindesteueramt","","3624","Schwendibach",937,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(326,new VGemeindeImpl(326,Module.BE,23,"Sigriswil","An das","Gemeindesteueramt","","3655","Sigriswil",938,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(327,new VGemeindeImpl(327,Module.BE,23,"Steffisburg","An das","Gemeindesteueramt","","3612","Steffisburg",939,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(328,new VGemeindeImpl(328,Module.BE,23,"Teuffenthal","An das","Gemeindesteueramt","","3623","Teuffenthal",940,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(329,new VGemeindeImpl(329,Module.BE,23,"Thierachern","An das","Gemeindesteueramt","","3634","Thierachern",941,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 330 is the only group-23 row with 1 in the fourteenth position; all other group-23
        // rows have 2. Elsewhere, 1 appears only in some group-4 rows and in key 64.
        vgemeinden.put(330,new VGemeindeImpl(330,Module.BE,23,"Thun","An das","Gemeindesteueramt","","3600","Thun",942,32,32,32,1,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(331,new VGemeindeImpl(331,Module.BE,23,"Uebeschi","An das","Gemeindesteueramt","","3635","Uebeschi",943,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(332,new VGemeindeImpl(332,Module.BE,23,"Uetendorf","An das","Gemeindesteueramt","","3661","Uetendorf",944,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(333,new VGemeindeImpl(333,Module.BE,23,"Unterlangenegg","An das","Gemeindesteueramt","","3614","Unterlangenegg",945,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(334,new VGemeindeImpl(334,Module.BE,23,"Wachseldorn","An das","Gemeindesteueramt","","3618","Wachseldorn",946,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(335,new VGemeindeImpl(335,Module.BE,23,"Zwieselberg","An das","Gemeindesteueramt","","3645","Zwieselberg",947,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 24 starts here with the triple 34 and the fourteenth value 3. Key 2884 in the same
        // group has 2 instead, another per-row exception.
        vgemeinden.put(336,new VGemeindeImpl(336,Module.BE,24,"Affoltern i. E.","An das","Gemeindesteueramt","","3416","Affoltern i. E.",951,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(337,new VGemeindeImpl(337,Module.BE,24,"Dürrenroth","An das","Gemeindesteueramt","","3465","Dürrenroth",952,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(338,new VGemeindeImpl(338,Module.BE,24,"Eriswil","An das","Gemeindesteueramt","","4952","Eriswil",953,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(339,new VGemeindeImpl(339,Module.BE,24,"Huttwil","An das","Gemeindesteueramt","","4950","Huttwil",954,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(340,new VGemeindeImpl(340,Module.BE,24,"Lützelflüh","An das","Gemeindesteueramt","","3432","Lützelflüh",955,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(341,new VGemeindeImpl(341,Module.BE,24,"Rüegsau","An das","Gemeindesteueramt","","3417","Rüegsau",956,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(342,new VGemeindeImpl(342,Module.BE,24,"Sumiswald","An das","Gemeindesteueramt","","3454","Sumiswald",957,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(343,new VGemeindeImpl(343,Module.BE,24,"Trachselwald","An das","Gemeindesteueramt","","3456","Trachselwald",958,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(344,new VGemeindeImpl(344,Module.BE,24,"Walterswil","An das","Gemeindesteueramt","","4942","Walterswil",959,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(345,new VGemeindeImpl(345,Module.BE,24,"Wyssachen","An das","Gemeindesteueramt","","4954","Wyssachen",960,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 25 starts here with the triple 34 and mostly 3 in the fourteenth position. Keys
        // 349, 359, 361 and 369 have no entries.
        vgemeinden.put(346,new VGemeindeImpl(346,Module.BE,25,"Attiswil","An das","Gemeindesteueramt","","4536","Attiswil",971,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(347,new VGemeindeImpl(347,Module.BE,25,"Berken","An das","Gemeindesteueramt","","3376","Berken",972,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(348,new VGemeindeImpl(348,Module.BE,25,"Bettenhausen","An das","Gemeindesteueramt","","3366","Bettenhausen",973,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(350,new VGemeindeImpl(350,Module.BE,25,"Farnern","An das","Gemeindesteueramt","","4539","Farnern",975,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(351,new VGemeindeImpl(351,Module.BE,25,"Graben","An das","Gemeindesteueramt","","3376","Graben",976,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(352,new VGemeindeImpl(352,Module.BE,25,"Heimenhausen","An das","Gemeindesteueramt","","3373","Heimenhausen",977,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 353 carries 2 in the fourteenth position, the only group-25 row that does; the other
        // group-25 rows have 3.
        vgemeinden.put(353,new VGemeindeImpl(353,Module.BE,25,"Hermiswil","An das","Gemeindesteueramt","","3475","Hermiswil",978,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(354,new VGemeindeImpl(354,Module.BE,25,"Herzogenbuchsee","An das","Gemeindesteueramt","","3360","Herzogenbuchsee",979,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(355,new VGemeindeImpl(355,Module.BE,25,"Inkwil","An das","Gemeindesteueramt","","3375","Inkwil",980,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(356,new VGemeindeImpl(356,Module.BE,25,"Niederbipp","An das","Gemeindesteueramt","","4704","Niederbipp",981,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(357,new VGemeindeImpl(357,Module.BE,25,"Niederönz","An das","Gemeindesteueramt","","3362","Niederönz",982,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(358,new VGemeindeImpl(358,Module.BE,25,"Oberbipp","An das","Gemeindesteueramt","","4538","Oberbipp",983,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(360,new VGemeindeImpl(360,Module.BE,25,"Ochlenberg","An das","Gemeindesteueramt","","3367","Ochlenberg",985,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(362,new VGemeindeImpl(362,Module.BE,25,"Rumisberg","An das","Gemeindesteueramt","","4539","Rumisberg",987,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(363,new VGemeindeImpl(363,Module.BE,25,"Seeberg","An das","Gemeindesteueramt","","3365","Seeberg",988,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(364,new VGemeindeImpl(364,Module.BE,25,"Thörigen","An das","Gemeindesteueramt","","3367","Thörigen",989,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(365,new VGemeindeImpl(365,Module.BE,25,"Walliswil b. N.","An das","Gemeindesteueramt","","3380","Walliswil b. N.",990,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(366,new VGemeindeImpl(366,Module.BE,25,"Walliswil b. W.","An das","Gemeindesteueramt","","3377","Walliswil b. W.",991,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(367,new VGemeindeImpl(367,Module.BE,25,"Wangen a. A.","An das","Gemeindesteueramt","","3380","Wangen a. A.",992,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(368,new VGemeindeImpl(368,Module.BE,25,"Wangenried","An das","Gemeindesteueramt","","3374","Wangenried",993,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(370,new VGemeindeImpl(370,Module.BE,25,"Wiedlisbach","An das","Gemeindesteueramt","","4537","Wiedlisbach",995,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(371,new VGemeindeImpl(371,Module.BE,25,"Wolfisberg","An das","Gemeindesteueramt","","4704","Wolfisberg",996,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // The keys jump from 371 to 1048, so everything in between returns null from getVGemeinde.
        // This row's fourth and ninth strings are different names, and its tenth value 449 is
        // higher than the 441 to 446 of the following rows.
        vgemeinden.put(1048,new VGemeindeImpl(1048,Module.BE,8,"Sauge","A l'","Administration Communale","Secrétariat d'impôts","2536","Plagne",449,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1049,new VGemeindeImpl(1049,Module.BE,8,"Renan","A l'","Administration Communale","Secrétariat d'impôts","2616","Renan",441,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1050,new VGemeindeImpl(1050,Module.BE,8,"Romont","A l'","Administration Communale","Secrétariat d'impôts","2538","Romont",442,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1051,new VGemeindeImpl(1051,Module.BE,8,"Saint-Imier","A l'","Administration Communale","Secrétariat d'impôts","2610","Saint-Imier",443,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1052,new VGemeindeImpl(1052,Module.BE,8,"Sonceboz-Sombeval","A l'","Administration Communale","Secrétariat d'impôts","2605","Sonceboz-Sombeval",444,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1053,new VGemeindeImpl(1053,Module.BE,8,"Sonvilier","A l'","Administration Communale","Secrétariat d'impôts","2615","Sonvilier",445,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1054,new VGemeindeImpl(1054,Module.BE,8,"Tramelan","A l'","Administration Communale","Secrétariat d'impôts","2720","Tramelan",446,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group numbers are not consecutive either: after 25 the next group is 71, then 72. Code
        // that indexes by group number must not assume a dense range of groups.
        vgemeinden.put(1056,new VGemeindeImpl(1056,Module.BE,71,"Guggisberg","An das","Gemeindesteueramt","","3158","Guggisberg",852,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1057,new VGemeindeImpl(1057,Module.BE,71,"Rüschegg","An das","Gemeindesteueramt","","3153","Rüschegg",853,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 1058 is one of the German-set rows with a non-empty seventh string; all the others
        // in that set pass an empty one. Code that prints or compares the seventh field must cope
        // with free text there.
        vgemeinden.put(1058,new VGemeindeImpl(1058,Module.BE,71,"Schwarzenburg","An das","Gemeindesteueramt","Bernerstrasse 1, Postfach 68","3150","Schwarzenburg",855,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Group 72 starts here with the triple 31 and the fourteenth value 2. Keys 1060, 1062,
        // 1069, 1080 and 1085 have no entries.
        vgemeinden.put(1059,new VGemeindeImpl(1059,Module.BE,72,"Belp","An das","Gemeindesteueramt","","3123","Belp",861,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1061,new VGemeindeImpl(1061,Module.BE,72,"Burgistein","An das","Gemeindesteueramt","","3664","Burgistein",863,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1063,new VGemeindeImpl(1063,Module.BE,72,"Gelterfingen","An das","Gemeindesteueramt","","3126","Gelterfingen",865,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1064,new VGemeindeImpl(1064,Module.BE,72,"Gerzensee","An das","Gemeindesteueramt","","3115","Gerzensee",866,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1065,new VGemeindeImpl(1065,Module.BE,72,"Gurzelen","An das","Gemeindesteueramt","","3663","Gurzelen",867,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1066,new VGemeindeImpl(1066,Module.BE,72,"Jaberg","An das","Gemeindesteueramt","","3629","Jaberg",868,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1067,new VGemeindeImpl(1067,Module.BE,72,"Kaufdorf","An das","Gemeindesteueramt","","3126","Kaufdorf",869,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1068,new VGemeindeImpl(1068,Module.BE,72,"Kehrsatz","An das","Gemeindesteueramt","","3122","Kehrsatz",870,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1070,new VGemeindeImpl(1070,Module.BE,72,"Kirchdorf","An das","Gemeindesteueramt","","3116","Kirchdorf",872,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1071,new VGemeindeImpl(1071,Module.BE,72,"Kirchenthurnen","An das","Gemeindesteueramt","","3128","Kirchenthurnen",873,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1072,new VGemeindeImpl(1072,Module.BE,72,"Lohnstorf","An das","Gemeindesteueramt","","3127","Lohnstorf",874,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1073,new VGemeindeImpl(1073,Module.BE,72,"Mühledorf","An das","Gemeindesteueramt","","3116","Mühledorf",875,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1074,new VGemeindeImpl(1074,Module.BE,72,"Mühlethurnen","An das","Gemeindesteueramt","","3127","Mühlethurnen",876,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1075,new VGemeindeImpl(1075,Module.BE,72,"Niedermuhlern","An das","Gemeindesteueramt","","3087","Niedermuhlern",877,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1076,new VGemeindeImpl(1076,Module.BE,72,"Noflen","An das","Gemeindesteueramt","","3116","Noflen",878,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1077,new VGemeindeImpl(1077,Module.BE,72,"Riggisberg","An das","Gemeindesteueramt","","3132","Riggisberg",879,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1078,new VGemeindeImpl(1078,Module.BE,72,"Rüeggisberg","An das","Gemeindesteueramt","","3088","Rüeggisberg",880,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1079,new VGemeindeImpl(1079,Module.BE,72,"Rümligen","An das","Gemeindesteueramt","","3128","Rümligen",881,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1081,new VGemeindeImpl(1081,Module.BE,72,"Seftigen","An das","Gemeindesteueramt","","3662","Seftigen",883,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1082,new VGemeindeImpl(1082,Module.BE,72,"Toffen","An das","Gemeindesteueramt","","3125","Toffen",884,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1083,new VGemeindeImpl(1083,Module.BE,72,"Uttigen","An das","Gemeindesteueramt","","3628","Uttigen",885,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1084,new VGemeindeImpl(1084,Module.BE,72,"Wattenwil","An das","Gemeindesteueramt","","3665","Wattenwil",886,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 1086 returns to group 22, whose earlier rows are at keys 304 to 308. Neither the map
        // nor the sorted list groups records by this third argument.
        vgemeinden.put(1086,new VGemeindeImpl(1086,Module.BE,22,"Eggiwil","An das","Gemeindesteueramt","","3537","Eggiwil",901,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1087,new VGemeindeImpl(1087,Module.BE,22,"Langnau i. E.","An das","Gemeindesteueramt","","3550","Langnau i. E.",902,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1088,new VGemeindeImpl(1088,Module.BE,22,"Lauperswil","An das","Gemeindesteueramt","","3438","Lauperswil",903,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(1089,new VGemeindeImpl(1089,Module.BE,22,"Röthenbach i. E.","An das","Gemeindesteueramt","","3538","Röthenbach i. E.",904,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 2879 and 2880 share the tenth value 567 with key 160, and their fourth strings add
        // parenthesised parts to a shared prefix. The ninth string of key 2880 equals that of key
        // 79, so the ninth strings are not unique either.
        vgemeinden.put(2879,new VGemeindeImpl(2879,Module.BE,11,"Reichenbach (Schwandi)","An das","Gemeindesteueramt","","3713","Schwandi",567,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(2880,new VGemeindeImpl(2880,Module.BE,11,"Reichenbach (Wengi)","An das","Gemeindesteueramt","","3713","Wengi",567,32,32,32,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 2881 shares the tenth value 706 with key 243, and its ninth string is only the first
        // of the names inside its parentheses.
        vgemeinden.put(2881,new VGemeindeImpl(2881,Module.BE,15,"Saicourt (Bellelay, Le Fuet)","A l'","Administration Communale","Secrétariat d'impôts","2732","Bellelay",706,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(2883,new VGemeindeImpl(2883,Module.BE,23,"Sigriswil (Reust)","An das","Gemeindesteueramt","","3655","Reust",938,32,32,32,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 2884 has 2 in the fourteenth position while key 342, which has the same tenth value
        // 957, has 3. Records with equal tenth values can still differ in their other numbers.
        vgemeinden.put(2884,new VGemeindeImpl(2884,Module.BE,24,"Sumiswald (Wasen)","An das","Gemeindesteueramt","","3454","Wasen",957,34,34,34,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(2885,new VGemeindeImpl(2885,Module.BE,22,"Trub (Kröschenbrunnen)","An das","Gemeindesteueramt","","3556","Kröschenbrunnen",908,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(2887,new VGemeindeImpl(2887,Module.BE,15,"Châtelat (Fornet-dessous)","A l'","Administration Communale","Secrétariat d'impôts","2715","Fornet-dessous",684,35,35,35,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Keys 3033 and 3034 follow after another gap. They belong to groups 13 and 72, whose
        // other rows appear far above.
        vgemeinden.put(3033,new VGemeindeImpl(3033,Module.BE,13,"Wichtrach","An das","Gemeindesteueramt","","3114","Wichtrach",632,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        vgemeinden.put(3034,new VGemeindeImpl(3034,Module.BE,72,"Wald","An das","Gemeindesteueramt","","3086","Wald",888,31,31,31,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Key 3341 shares the tenth value 306 with key 11. Unlike the other parenthesised rows,
        // its ninth string keeps the parenthesised part instead of holding only the inner name.
        vgemeinden.put(3341,new VGemeindeImpl(3341,Module.BE,2,"Lyss (Busswil)","An das","Gemeindesteueramt","","3250","Lyss (Busswil)",306,33,33,33,2,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
        // Last put. Once this line has run, the static block ends and class initialization
        // completes. getVGemeinde and getVGemeinden can run only after that, so they never see a
        // partly filled map.
        vgemeinden.put(3342,new VGemeindeImpl(3342,Module.BE,3,"Madiswil (Kleindietwil, Leimiswil)","An das","Gemeindesteueramt","","4934","Kleindietwil",332,34,34,34,3,0,0.0,WGemeindenBE.class,GemeindeSteuerFuesseBE.class));
    }

    /**
     * Returns the record stored under the given id from the shared map. If no row was put under
     * that id, it returns null without throwing, so callers must check the result before using it.
     */
    @Override
    public IVGemeinde getVGemeinde(int id) {
        // The int is autoboxed to an Integer and passed to HashMap.get. For example,
        // getVGemeinde(51) returns the object built at the top of group 4, while getVGemeinde(13),
        // getVGemeinde(0) or a negative id all return null because no such key was put. Repeated
        // calls with the same id return the same shared object.
        return vgemeinden.get(id);
    }

    /**
     * Builds a new list of every record on each call, sorted for presentation. The list itself
     * belongs to the caller, but its elements are the same objects the map holds and that
     * getVGemeinde returns.
     */
    public List<IVGemeinde> getVGemeinden() {
        // The ArrayList constructor copies the map's values into a fresh list. Adding to, removing
        // from or reordering the result does not touch the shared map. The list has one element
        // per put above, because each key is written exactly once and no put replaces an earlier
        // one.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Collections.sort is stable. Records that VGemeindeComparator with Field.Name ranks as
        // equal keep their relative order from values(), and that order follows the HashMap's
        // internal layout, not key or insertion order. The order among such ties is therefore not
        // something callers should rely on.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // Returns the sorted list. An empty map would yield an empty list rather than null,
        // although the static block always puts rows before this can run.
        return retval;
    }
}
