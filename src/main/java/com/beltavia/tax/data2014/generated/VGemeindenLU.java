/*
 * Supplies the IVGemeinde records of Module.LU from one static HashMap that is filled once, by a
 * block of put calls keyed by integer id, when the class is initialised. Every provider instance
 * reads that same map, so constructing several instances adds no data and no setup call is needed
 * before use. getVGemeinde answers a single id with a direct map lookup, returning the stored
 * object or null. getVGemeinden copies all stored values into a fresh list and orders it with
 * VGemeindeComparator on its Name field. Nothing in this class writes to the map after the static
 * block.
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
 * Provides the VGemeinden of the LU module
 */
public class VGemeindenLU implements IVGemeindeProvider {
    /**
     * The map is static and private, so every instance shares it and only this class can reach it;
     * after the static block below fills it, the methods here only read from it. The JVM completes
     * class initialisation, including that block, before any thread can call a method, so readers
     * see every entry; volatile affects only reads and writes of this field reference, not the
     * map's contents. Keys are boxed Integer ids, and HashMap keeps no order, which is why
     * getVGemeinden sorts its copy.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();

    static {
        // Each put passes the same integer as the map key and as the first constructor argument,
        // so getVGemeinde(372) returns an object built with 372. A repeated key would silently
        // replace the earlier entry, because HashMap.put overwrites. Every key in this block is
        // distinct, giving 86 entries. Every entry also passes Module.LU, the pair 23, 23, then 0
        // and 0.0, and the two class literals WGemeindenLU.class and GemeindeSteuerFuesseLU.class,
        // so only the remaining arguments tell entries apart.
        vgemeinden.put(372, new VGemeindeImpl(372, Module.LU, 26, "Doppleschwand", "An das", "Gemeindesteueramt", "", "6112", "Doppleschwand", 1001, 563, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(373, new VGemeindeImpl(373, Module.LU, 26, "Entlebuch", "An das", "Gemeindesteueramt", "", "6162", "Entlebuch", 1002, 564, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // This is the only entry that does not repeat the shared "An das", "Gemeindesteueramt", ""
        // pattern in its fifth to seventh arguments; it passes three distinct strings there
        // instead.
        vgemeinden.put(374, new VGemeindeImpl(374, Module.LU, 26, "Escholzmatt-Marbach", "Steueramt", "Escholzmatt-Marbach", "Dorfstrasse 13", "6196", "Escholzmatt-Marbach", 1010, 565, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(375, new VGemeindeImpl(375, Module.LU, 26, "Flühli", "An das", "Gemeindesteueramt", "", "6173", "Flühli", 1004, 570, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(376, new VGemeindeImpl(376, Module.LU, 26, "Hasle", "An das", "Gemeindesteueramt", "", "6166", "Hasle", 1005, 567, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(378, new VGemeindeImpl(378, Module.LU, 26, "Romoos", "An das", "Gemeindesteueramt", "", "6113", "Romoos", 1007, 569, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(379, new VGemeindeImpl(379, Module.LU, 26, "Schüpfheim", "An das", "Gemeindesteueramt", "", "6170", "Schüpfheim", 1008, 570, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(380, new VGemeindeImpl(380, Module.LU, 26, "Werthenstein", "An das", "Gemeindesteueramt", "", "6106", "Werthenstein", 1009, 605, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // Here the third argument changes from 26 to 27. Entries are laid out so that each value
        // of it forms one contiguous run: 26 up to this point, then 27, 28, 29 and 30. The only
        // exceptions are the three entries with four-digit keys at the end of the block.
        vgemeinden.put(381, new VGemeindeImpl(381, Module.LU, 27, "Aesch", "An das", "Gemeindesteueramt", "", "6287", "Aesch", 1021, 572, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(382, new VGemeindeImpl(382, Module.LU, 27, "Altwis", "An das", "Gemeindesteueramt", "", "6286", "Altwis", 1022, 573, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(383, new VGemeindeImpl(383, Module.LU, 27, "Ballwil", "An das", "Gemeindesteueramt", "", "6275", "Ballwil", 1023, 574, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // The argument just before the trailing 0 varies among 1, 2 and 3 across entries. For
        // example, 384 passes 1, 380 passes 2 and 372 passes 3, so it cannot be assumed constant
        // the way the surrounding 23, 23 and 0 are.
        vgemeinden.put(384, new VGemeindeImpl(384, Module.LU, 27, "Emmen", "An das", "Gemeindesteueramt", "", "6032", "Emmen", 1024, 575, 23, 23, 1, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(385, new VGemeindeImpl(385, Module.LU, 27, "Ermensee", "An das", "Gemeindesteueramt", "", "6294", "Ermensee", 1025, 576, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(386, new VGemeindeImpl(386, Module.LU, 27, "Eschenbach", "An das", "Gemeindesteueramt", "", "6274", "Eschenbach", 1026, 577, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // Keys skip from 386 to 390, so ids such as 387 have no entry here. getVGemeinde(387)
        // therefore returns null rather than failing, and callers must handle that result.
        vgemeinden.put(390, new VGemeindeImpl(390, Module.LU, 27, "Hitzkirch", "An das", "Gemeindesteueramt", "", "6285", "Hitzkirch", 1030, 581, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(391, new VGemeindeImpl(391, Module.LU, 27, "Hochdorf", "An das", "Gemeindesteueramt", "", "6280", "Hochdorf", 1031, 582, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(392, new VGemeindeImpl(392, Module.LU, 27, "Hohenrain", "An das", "Gemeindesteueramt", "", "6276", "Hohenrain", 1032, 583, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(393, new VGemeindeImpl(393, Module.LU, 27, "Inwil", "An das", "Gemeindesteueramt", "", "6034", "Inwil", 1033, 584, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(397, new VGemeindeImpl(397, Module.LU, 27, "Rain", "An das", "Gemeindesteueramt", "", "6026", "Rain", 1037, 588, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(399, new VGemeindeImpl(399, Module.LU, 27, "Römerswil", "An das", "Gemeindesteueramt", "", "6027", "Römerswil", 1039, 590, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(400, new VGemeindeImpl(400, Module.LU, 27, "Rothenburg", "An das", "Gemeindesteueramt", "", "6023", "Rothenburg", 1040, 591, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(401, new VGemeindeImpl(401, Module.LU, 27, "Schongau", "An das", "Gemeindesteueramt", "", "6288", "Schongau", 1041, 592, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(403, new VGemeindeImpl(403, Module.LU, 28, "Adligenswil", "An das", "Gemeindesteueramt", "", "6043", "Adligenswil", 1051, 594, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(404, new VGemeindeImpl(404, Module.LU, 28, "Buchrain", "An das", "Gemeindesteueramt", "", "6033", "Buchrain", 1052, 595, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(405, new VGemeindeImpl(405, Module.LU, 28, "Dierikon", "An das", "Gemeindesteueramt", "", "6036", "Dierikon", 1053, 596, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(406, new VGemeindeImpl(406, Module.LU, 28, "Ebikon", "An das", "Gemeindesteueramt", "", "6030", "Ebikon", 1054, 597, 23, 23, 1, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(407, new VGemeindeImpl(407, Module.LU, 28, "Gisikon", "An das", "Gemeindesteueramt", "", "6038", "Gisikon", 1055, 598, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(408, new VGemeindeImpl(408, Module.LU, 28, "Greppen", "An das", "Gemeindesteueramt", "", "6404", "Greppen", 1056, 612, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(409, new VGemeindeImpl(409, Module.LU, 28, "Honau", "An das", "Gemeindesteueramt", "", "6038", "Honau", 1057, 1647, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(410, new VGemeindeImpl(410, Module.LU, 28, "Horw", "An das", "Gemeindesteueramt", "", "6048", "Horw", 1058, 601, 23, 23, 1, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(411, new VGemeindeImpl(411, Module.LU, 28, "Kriens", "An das", "Gemeindesteueramt", "", "6010", "Kriens", 1059, 602, 23, 23, 1, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(413, new VGemeindeImpl(413, Module.LU, 28, "Luzern", "An das", "Gemeindesteueramt", "", "6000", "Luzern", 1061, 604, 23, 23, 1, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(414, new VGemeindeImpl(414, Module.LU, 28, "Malters", "An das", "Gemeindesteueramt", "", "6102", "Malters", 1062, 605, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(415, new VGemeindeImpl(415, Module.LU, 28, "Meggen", "An das", "Gemeindesteueramt", "", "6045", "Meggen", 1063, 606, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // Meierskappel passes 604 in the same position where Luzern also passes 604, and 605
        // appears for Werthenstein, Malters and Schwarzenberg. Values in that position are not
        // unique across entries, so only the map key identifies an entry.
        vgemeinden.put(416, new VGemeindeImpl(416, Module.LU, 28, "Meierskappel", "An das", "Gemeindesteueramt", "", "6344", "Meierskappel", 1064, 604, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(417, new VGemeindeImpl(417, Module.LU, 28, "Root", "An das", "Gemeindesteueramt", "", "6037", "Root", 1065, 608, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(418, new VGemeindeImpl(418, Module.LU, 28, "Schwarzenberg", "An das", "Gemeindesteueramt", "", "6103", "Schwarzenberg", 1066, 605, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(419, new VGemeindeImpl(419, Module.LU, 28, "Udligenswil", "An das", "Gemeindesteueramt", "", "6044", "Udligenswil", 1067, 610, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(420, new VGemeindeImpl(420, Module.LU, 28, "Vitznau", "An das", "Gemeindesteueramt", "", "6354", "Vitznau", 1068, 612, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(421, new VGemeindeImpl(421, Module.LU, 28, "Weggis", "An das", "Gemeindesteueramt", "", "6353", "Weggis", 1069, 612, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(422, new VGemeindeImpl(422, Module.LU, 29, "Beromünster", "An das", "Gemeindesteueramt", "", "6215", "Beromünster", 1081, 613, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(423, new VGemeindeImpl(423, Module.LU, 29, "Büron", "An das", "Gemeindesteueramt", "", "6233", "Büron", 1082, 614, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(424, new VGemeindeImpl(424, Module.LU, 29, "Buttisholz", "An das", "Gemeindesteueramt", "", "6018", "Buttisholz", 1083, 615, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(425, new VGemeindeImpl(425, Module.LU, 29, "Eich", "An das", "Gemeindesteueramt", "", "6205", "Eich", 1084, 634, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(426, new VGemeindeImpl(426, Module.LU, 29, "Geuensee", "An das", "Gemeindesteueramt", "", "6232", "Geuensee", 1085, 617, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(427, new VGemeindeImpl(427, Module.LU, 29, "Grosswangen", "An das", "Gemeindesteueramt", "", "6022", "Grosswangen", 1086, 618, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(429, new VGemeindeImpl(429, Module.LU, 29, "Hildisrieden", "An das", "Gemeindesteueramt", "", "6024", "Hildisrieden", 1088, 620, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(430, new VGemeindeImpl(430, Module.LU, 29, "Knutwil", "An das", "Gemeindesteueramt", "", "6213", "Knutwil", 1089, 621, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(432, new VGemeindeImpl(432, Module.LU, 29, "Mauensee", "An das", "Gemeindesteueramt", "", "6216", "Mauensee", 1091, 635, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(434, new VGemeindeImpl(434, Module.LU, 29, "Neuenkirch", "An das", "Gemeindesteueramt", "", "6206", "Neuenkirch", 1093, 625, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(435, new VGemeindeImpl(435, Module.LU, 29, "Nottwil", "An das", "Gemeindesteueramt", "", "6207", "Nottwil", 1094, 626, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(436, new VGemeindeImpl(436, Module.LU, 29, "Oberkirch", "An das", "Gemeindesteueramt", "", "6208", "Oberkirch", 1095, 627, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(438, new VGemeindeImpl(438, Module.LU, 29, "Rickenbach", "An das", "Gemeindesteueramt", "", "6221", "Rickenbach", 1097, 629, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(439, new VGemeindeImpl(439, Module.LU, 29, "Ruswil", "An das", "Gemeindesteueramt", "", "6017", "Ruswil", 1098, 630, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(440, new VGemeindeImpl(440, Module.LU, 29, "Schenkon", "An das", "Gemeindesteueramt", "", "6214", "Schenkon", 1099, 631, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(441, new VGemeindeImpl(441, Module.LU, 29, "Schlierbach", "An das", "Gemeindesteueramt", "", "6231", "Schlierbach", 1100, 629, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(443, new VGemeindeImpl(443, Module.LU, 29, "Sempach", "An das", "Gemeindesteueramt", "", "6204", "Sempach", 1102, 634, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(444, new VGemeindeImpl(444, Module.LU, 29, "Sursee", "An das", "Gemeindesteueramt", "", "6210", "Sursee", 1103, 635, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(445, new VGemeindeImpl(445, Module.LU, 29, "Triengen", "An das", "Gemeindesteueramt", "", "6234", "Triengen", 1104, 636, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(448, new VGemeindeImpl(448, Module.LU, 29, "Wolhusen", "An das", "Gemeindesteueramt", "", "6110", "Wolhusen", 1107, 630, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // This starts the last run, where the third argument is 30. In this run the four-digit
        // argument does not always rise with the key: 476 passes 1151 while 478 passes 1150, so
        // neither value can be derived from the other.
        vgemeinden.put(449, new VGemeindeImpl(449, Module.LU, 30, "Alberswil", "An das", "Gemeindesteueramt", "", "6248", "Alberswil", 1121, 640, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(450, new VGemeindeImpl(450, Module.LU, 30, "Altbüron", "An das", "Gemeindesteueramt", "", "6147", "Altbüron", 1122, 641, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(451, new VGemeindeImpl(451, Module.LU, 30, "Altishofen", "An das", "Gemeindesteueramt", "", "6246", "Altishofen", 1123, 642, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(453, new VGemeindeImpl(453, Module.LU, 30, "Dagmersellen", "An das", "Gemeindesteueramt", "", "6252", "Dagmersellen", 1125, 644, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(454, new VGemeindeImpl(454, Module.LU, 30, "Ebersecken", "An das", "Gemeindesteueramt", "", "6245", "Ebersecken", 1126, 642, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(455, new VGemeindeImpl(455, Module.LU, 30, "Egolzwil", "An das", "Gemeindesteueramt", "", "6243", "Egolzwil", 1127, 646, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(456, new VGemeindeImpl(456, Module.LU, 30, "Ettiswil", "An das", "Gemeindesteueramt", "", "6218", "Ettiswil", 1128, 647, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(457, new VGemeindeImpl(457, Module.LU, 30, "Fischbach", "An das", "Gemeindesteueramt", "", "6145", "Fischbach", 1129, 648, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(458, new VGemeindeImpl(458, Module.LU, 30, "Gettnau", "An das", "Gemeindesteueramt", "", "6142", "Gettnau", 1130, 649, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(459, new VGemeindeImpl(459, Module.LU, 30, "Grossdietwil", "An das", "Gemeindesteueramt", "", "6146", "Grossdietwil", 1131, 650, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(460, new VGemeindeImpl(460, Module.LU, 30, "Hergiswil", "An das", "Gemeindesteueramt", "", "6133", "Hergiswil", 1132, 667, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(463, new VGemeindeImpl(463, Module.LU, 30, "Luthern", "An das", "Gemeindesteueramt", "", "6156", "Luthern", 1135, 654, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(464, new VGemeindeImpl(464, Module.LU, 30, "Menznau", "An das", "Gemeindesteueramt", "", "6122", "Menznau", 1136, 655, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(465, new VGemeindeImpl(465, Module.LU, 30, "Nebikon", "An das", "Gemeindesteueramt", "", "6244", "Nebikon", 1137, 656, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(467, new VGemeindeImpl(467, Module.LU, 30, "Pfaffnau", "An das", "Gemeindesteueramt", "", "6264", "Pfaffnau", 1139, 658, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(468, new VGemeindeImpl(468, Module.LU, 30, "Reiden", "An das", "Gemeindesteueramt", "", "6260", "Reiden", 1140, 659, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(470, new VGemeindeImpl(470, Module.LU, 30, "Roggliswil", "An das", "Gemeindesteueramt", "", "6265", "Roggliswil", 1142, 661, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(471, new VGemeindeImpl(471, Module.LU, 30, "Schötz", "An das", "Gemeindesteueramt", "", "6247", "Schötz", 1143, 662, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(473, new VGemeindeImpl(473, Module.LU, 30, "Ufhusen", "An das", "Gemeindesteueramt", "", "6153", "Ufhusen", 1145, 664, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(474, new VGemeindeImpl(474, Module.LU, 30, "Wauwil", "An das", "Gemeindesteueramt", "", "6242", "Wauwil", 1146, 665, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(475, new VGemeindeImpl(475, Module.LU, 30, "Wikon", "An das", "Gemeindesteueramt", "", "4806", "Wikon", 1147, 666, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(476, new VGemeindeImpl(476, Module.LU, 30, "Willisau", "An das", "Gemeindesteueramt", "", "6130", "Willisau", 1151, 667, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(478, new VGemeindeImpl(478, Module.LU, 30, "Zell", "An das", "Gemeindesteueramt", "", "6144", "Zell", 1150, 669, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // Keys 3345 and 3346 repeat the values of key 434 for the third argument 29, the string
        // "6206" and the numbers 1093 and 625. Only the key, the id argument and the two name
        // strings differ. As a result, three distinct ids yield three separate entries that agree
        // on all those other fields.
        vgemeinden.put(3345, new VGemeindeImpl(3345, Module.LU, 29, "Neuenkirch (Hellbühl)", "An das", "Gemeindesteueramt", "", "6206", "Neuenkirch (Hellbühl)", 1093, 625, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        vgemeinden.put(3346, new VGemeindeImpl(3346, Module.LU, 29, "Neuenkirch (Sempach Station)", "An das", "Gemeindesteueramt", "", "6206", "Neuenkirch (Sempach Station)", 1093, 625, 23, 23, 2, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
        // Key 3347 likewise copies the non-name arguments of key 467: 30, "6264", 1139, 658 and 3.
        // After this last put the map is complete, and nothing in this class writes to it again.
        vgemeinden.put(3347, new VGemeindeImpl(3347, Module.LU, 30, "Pfaffnau-St.Urban", "An das", "Gemeindesteueramt", "", "6264", "Pfaffnau-St.Urban", 1139, 658, 23, 23, 3, 0, 0.0, WGemeindenLU.class, GemeindeSteuerFuesseLU.class));
    }

    /**
     * Implements the interface's single-id lookup. The int id is autoboxed to Integer for
     * HashMap.get, which returns null for any id absent from the table. Examples are 377, 0 or any
     * negative id, so a null result means "not found" rather than an error.
     */
    @Override
    public IVGemeinde getVGemeinde(int id) {
        // No copy is made: the caller receives the very object the map holds, so repeated calls
        // with 413 return the identical instance each time.
        return vgemeinden.get(id);
    }

    /**
     * Returns all entries as a list the caller owns, in the order VGemeindeComparator defines for
     * its Name field. Each call allocates and sorts a fresh list of all 86 entries, so a caller
     * that needs the list repeatedly can keep one result instead of calling again.
     */
    public List<IVGemeinde> getVGemeinden() {
        // Copying values() into a new ArrayList separates the result from the shared map. Sorting
        // the list, or adding and removing items, never touches vgemeinden, and two callers get
        // independent lists.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Sorting is required because HashMap.values() follows the map's internal bucket order,
        // which is neither insertion order nor key order. Collections.sort is stable, so entries
        // the comparator treats as equal keep their relative order from the copied values view;
        // that order itself is unspecified.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // The returned list is mutable, but changes to it affect only this caller's copy. The
        // IVGemeinde objects inside it are the same instances the map holds, not copies.
        return retval;
    }
}
