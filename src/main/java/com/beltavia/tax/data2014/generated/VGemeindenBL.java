/*
 * Builds one fixed table of 86 records for Module.BL when the class loads, each a VGemeindeImpl
 * stored in a shared static HashMap under its own integer id, and serves that table through
 * instances that hold no state. The static initializer runs before any constructor or method of
 * the class can run, so callers need no particular call order. getVGemeinde reads one entry by id
 * straight from the map. getVGemeinden copies all values into a new list and sorts it with
 * VGemeindeComparator on its Name field. Both methods hand out the record objects held in the map,
 * so callers share these records rather than receiving per-call copies.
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
 * Every entry passes the same Module.BL, the same two class literals, the constant integers 1591,
 * 4 and 0 after the first two integers that follow the strings, and 0.000000000000. Only the id,
 * the group number, the strings and three other integers change from row to row.
 */
public class VGemeindenBL implements IVGemeindeProvider  {

    /**
     * The table is filled once, in the static initializer, before any instance can call it, and is
     * never written afterwards in this class; volatile only covers the reference, not the entries,
     * so later puts from elsewhere would not be made visible by it.
     */
    private static volatile HashMap<Integer, IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
    static {
// Each key must equal the first constructor argument, so that getVGemeinde(id) returns the entry
// whose own id is id; a key that differs would make the lookup disagree with the stored value.
vgemeinden.put(905,new VGemeindeImpl(905,Module.BL,60,"Aesch","Gemeinde Aesch","Steuern","","4147","Aesch",2761,268,1591,4,0,1,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Keys run from 905 to 990 without gaps or repeats, one per put, so the map holds exactly 86
// entries and any other id misses in getVGemeinde.
vgemeinden.put(906,new VGemeindeImpl(906,Module.BL,60,"Allschwil","Gemeinde Allschwil","Steuern","Baslerstrasse 111","4123","Allschwil",2762,269,1591,4,0,2,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(907,new VGemeindeImpl(907,Module.BL,60,"Arlesheim","Gemeinde Arlesheim","Steuern","Domplatz 8","4144","Arlesheim",2763,270,1591,4,0,3,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Where the second integer after the strings is not 1591, it equals the key minus 637: key 906
// gives 269 and key 909 gives 272. This entry passes 1591 there instead, the same value every
// entry passes in the integer right after it.
vgemeinden.put(908,new VGemeindeImpl(908,Module.BL,60,"Biel-Benken","Gemeinde Biel-Benken","Steuern","Kirchgasse 9","4105","Biel-Benken",2764,1591,1591,4,0,4,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// The running integer just before 0.000000000000 goes from 4 on key 908 to 6 here, so no entry
// uses 5. Across all groups the values stay unique and run from 1 to 87 with that single gap, so
// they do not form a dense index.
vgemeinden.put(909,new VGemeindeImpl(909,Module.BL,60,"Binningen","Gemeinde Binningen","Steuern","Curt-Goetz-Strasse 1","4102","Binningen",2765,272,1591,4,0,6,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(910,new VGemeindeImpl(910,Module.BL,60,"Birsfelden","Gemeinde Birsfelden","Steuern","Hardstrasse 21","4127","Birsfelden",2766,273,1591,4,0,7,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(911,new VGemeindeImpl(911,Module.BL,60,"Bottmingen","Gemeinde Bottmingen","Steuern","Schulstrasse 1","4103","Bottmingen",2767,274,1591,4,0,8,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(912,new VGemeindeImpl(912,Module.BL,60,"Ettingen","Gemeinde Ettingen","Steuern","Kirchgasse 13","4107","Ettingen",2768,275,1591,4,0,9,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(913,new VGemeindeImpl(913,Module.BL,60,"Münchenstein","Gemeinde Münchenstein","Steuern","Schulackerstrasse 4","4142","Münchenstein",2769,276,1591,4,0,10,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(914,new VGemeindeImpl(914,Module.BL,60,"Muttenz","Gemeinde Muttenz","Steuern","Kirchplatz 3","4132","Muttenz",2770,277,1591,4,0,11,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(915,new VGemeindeImpl(915,Module.BL,60,"Oberwil","Gemeinde Oberwil","Steuern","Hauptstrasse 24","4104","Oberwil",2771,278,1591,4,0,12,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// An empty string, not null, is passed in the seventh position here, as in several other entries,
// so anything reading that value gets "" for these records.
vgemeinden.put(916,new VGemeindeImpl(916,Module.BL,60,"Pfeffingen","Gemeinde Pfeffingen","Steuern","","4148","Pfeffingen",2772,1591,1591,4,0,13,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(917,new VGemeindeImpl(917,Module.BL,60,"Reinach","Gemeinde Reinach","Steuern","Hauptstrasse 10","4153","Reinach",2773,280,1591,4,0,14,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(918,new VGemeindeImpl(918,Module.BL,60,"Schönenbuch","Gemeinde Schönenbuch","Steuern","","4124","Schönenbuch",2774,1591,1591,4,0,15,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 60 ends here with 15 entries: keys 905 to 919, running integers 1 to 16 without 5, and
// first integers after the strings from 2761 to 2775.
vgemeinden.put(919,new VGemeindeImpl(919,Module.BL,60,"Therwil","Gemeinde Therwil","Steuern","Bahnhofstrasse 33","4106","Therwil",2775,282,1591,4,0,16,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 61 entries all pass 1591 in the tenth slot, the same value every entry passes in the
// eleventh slot, whereas many group 60 entries pass a distinct number there.
vgemeinden.put(920,new VGemeindeImpl(920,Module.BL,61,"Blauen","Gemeinde Blauen","Steuern","Dorfstrasse 15","4223","Blauen",2781,1591,1591,4,0,75,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Inside each group the first integer after the strings climbs by one per key, giving 2782 here
// for key 921. It jumps between groups, with group 60 ending at 2775 and group 61 starting at
// 2781, so no single formula derives it from the key across the whole table.
vgemeinden.put(921,new VGemeindeImpl(921,Module.BL,61,"Brislach","Gemeinde Brislach","Steuern","Breitenbachstrasse 7","4225","Brislach",2782,1591,1591,4,0,76,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(922,new VGemeindeImpl(922,Module.BL,61,"Burg i. L.","Gemeinde Burg i. L.","Steuern","","4117","Burg i. L.",2783,1591,1591,4,0,77,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(923,new VGemeindeImpl(923,Module.BL,61,"Dittingen","Gemeinde Dittingen","Steuern","Schulweg 2","4243","Dittingen",2784,1591,1591,4,0,78,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(924,new VGemeindeImpl(924,Module.BL,61,"Duggingen","Gemeinde Duggingen","Steuern","Oberdorf 11","4202","Duggingen",2785,1591,1591,4,0,79,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(925,new VGemeindeImpl(925,Module.BL,61,"Grellingen","Gemeinde Grellingen","Steuern","Nunningerstrasse 1","4203","Grellingen",2786,1591,1591,4,0,80,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(926,new VGemeindeImpl(926,Module.BL,61,"Laufen","Gemeinde Laufen","Steuern","Vorstadtplatz 2","4242","Laufen",2787,1591,1591,4,0,81,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(927,new VGemeindeImpl(927,Module.BL,61,"Liesberg","Gemeinde Liesberg","Steuern","Unterdorf 6","4253","Liesberg",2788,1591,1591,4,0,82,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(928,new VGemeindeImpl(928,Module.BL,61,"Nenzlingen","Gemeinde Nenzlingen","Steuern","","4224","Nenzlingen",2789,1591,1591,4,0,83,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(929,new VGemeindeImpl(929,Module.BL,61,"Roggenburg","Gemeinde Roggenburg","Steuern","","2814","Roggenburg",2790,1591,1591,4,0,84,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(930,new VGemeindeImpl(930,Module.BL,61,"Röschenz","Gemeinde Röschenz","Steuern","Dorfplatz","4244","Röschenz",2791,1591,1591,4,0,85,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(931,new VGemeindeImpl(931,Module.BL,61,"Wahlen","Gemeinde Wahlen","Steuern","Laufenstrasse 2","4246","Wahlen",2792,1591,1591,4,0,86,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 61 ends here with running integer 87, the largest in the table, so a sort on that integer
// puts this entry last even though its key, 932, is in the middle of the key range.
vgemeinden.put(932,new VGemeindeImpl(932,Module.BL,61,"Zwingen","Gemeinde Zwingen","Steuern","Schlossgasse 4","4222","Zwingen",2793,1591,1591,4,0,87,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 62 starts a new run of the ordering argument at 17, continuing after the last group 60
// entry at 16.
vgemeinden.put(933,new VGemeindeImpl(933,Module.BL,62,"Arisdorf","Gemeinde Arisdorf","Steuern","Mitteldorf 4","4422","Arisdorf",2821,296,1591,4,0,17,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group numbers rise 60, 61, 62, 63, 64 in key order, but the running integer places group 61
// last, at 75 to 87. Ordering by that integer and ordering by key therefore agree only up to key
// 919 and differ from key 920 onward.
vgemeinden.put(934,new VGemeindeImpl(934,Module.BL,62,"Augst","Gemeinde Augst","Steuern","Gemeindehaus","4302","Augst",2822,297,1591,4,0,18,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(935,new VGemeindeImpl(935,Module.BL,62,"Bubendorf","Gemeinde Bubendorf","Steuern","","4416","Bubendorf",2823,298,1591,4,0,19,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(936,new VGemeindeImpl(936,Module.BL,62,"Frenkendorf","Gemeinde Frenkendorf","Steuern","Bächliackerstr. 2","4402","Frenkendorf",2824,299,1591,4,0,20,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(937,new VGemeindeImpl(937,Module.BL,62,"Füllinsdorf","Gemeinde Füllinsdorf","Steuern","","4414","Füllinsdorf",2825,300,1591,4,0,21,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(938,new VGemeindeImpl(938,Module.BL,62,"Giebenach","Gemeinde Giebenach","Steuern","Schulgasse 20","4304","Giebenach",2826,301,1591,4,0,22,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// In group 62 the second integer is distinct for keys 933 to 941 except this one, and is 1591 from
// 942 to 946. A run of 1591 values therefore does not mark a group boundary.
vgemeinden.put(939,new VGemeindeImpl(939,Module.BL,62,"Hersberg","Gemeinde Hersberg","Steuern","","4423","Hersberg",2827,1591,1591,4,0,23,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(940,new VGemeindeImpl(940,Module.BL,62,"Lausen","Gemeinde Lausen","Steuern","Grammontstrasse 1","4415","Lausen",2828,303,1591,4,0,24,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// The fifth argument here begins with "Stadt", while every other entry passes "Gemeinde" followed
// by a name, so that string is not always the name behind one fixed prefix.
vgemeinden.put(941,new VGemeindeImpl(941,Module.BL,62,"Liestal","Stadt Liestal","Steuern","Rathausstrasse 36","4410","Liestal",2829,304,1591,4,0,25,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(942,new VGemeindeImpl(942,Module.BL,62,"Lupsingen","Gemeinde Lupsingen","Steuern","Liestalerstrasse 14","4419","Lupsingen",2830,1591,1591,4,0,26,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(943,new VGemeindeImpl(943,Module.BL,62,"Pratteln","Gemeinde Pratteln","Steuern","Schlossstrasse 34","4133","Pratteln",2831,1591,1591,4,0,27,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(944,new VGemeindeImpl(944,Module.BL,62,"Ramlinsburg","Gemeinde Ramlinsburg","Steuern","","4433","Ramlinsburg",2832,1591,1591,4,0,28,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(945,new VGemeindeImpl(945,Module.BL,62,"Seltisberg","Gemeinde Seltisberg","Steuern","Liestalerstrasse 4","4411","Seltisberg",2833,1591,1591,4,0,29,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(946,new VGemeindeImpl(946,Module.BL,62,"Ziefen","Gemeinde Ziefen","Steuern","","4417","Ziefen",2834,1591,1591,4,0,30,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 63 continues the ordering run at 31, directly after the last group 62 entry at 30.
vgemeinden.put(947,new VGemeindeImpl(947,Module.BL,63,"Anwil","Gemeinde Anwil","Steuern","Schulhaus","4469","Anwil",2841,1591,1591,4,0,31,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 63 holds 29 of the 86 entries, keys 947 to 975, making it the largest group; groups 60,
// 61, 62 and 64 hold 15, 13, 14 and 15.
vgemeinden.put(948,new VGemeindeImpl(948,Module.BL,63,"Böckten","Gemeinde Böckten","Steuern","Schulweg 2","4461","Böckten",2842,1591,1591,4,0,32,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(949,new VGemeindeImpl(949,Module.BL,63,"Buckten","Gemeinde Buckten","Steuern","Hauptstrasse 29","4446","Buckten",2843,312,1591,4,0,33,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(950,new VGemeindeImpl(950,Module.BL,63,"Buus","Gemeinde Buus","Steuern","Hemmikerstrasse 7","4463","Buus",2844,313,1591,4,0,34,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(951,new VGemeindeImpl(951,Module.BL,63,"Diepflingen","Gemeinde Diepflingen","Steuern","Schulhaus","4442","Diepflingen",2845,1591,1591,4,0,35,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(952,new VGemeindeImpl(952,Module.BL,63,"Gelterkinden","Gemeinde Gelterkinden","Steuern","","4460","Gelterkinden",2846,315,1591,4,0,36,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(953,new VGemeindeImpl(953,Module.BL,63,"Häfelfingen","Gemeinde Häfelfingen","Steuern","Hauptstrasse 83","4445","Häfelfingen",2847,1591,1591,4,0,37,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(954,new VGemeindeImpl(954,Module.BL,63,"Hemmiken","Gemeinde Hemmiken","Steuern","Schulhaus","4465","Hemmiken",2848,317,1591,4,0,38,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(955,new VGemeindeImpl(955,Module.BL,63,"Itingen","Gemeinde Itingen","Steuern","Dorfstrasse 24","4452","Itingen",2849,1591,1591,4,0,39,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(956,new VGemeindeImpl(956,Module.BL,63,"Känerkinden","Gemeinde Känerkinden","Steuern","Hauptstrasse 30","4447","Känerkinden",2850,1591,1591,4,0,40,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// The name string and the ninth argument here both end in a suffix in parentheses that the fifth
// argument lacks, so the three name-like strings of one entry need not match word for word.
vgemeinden.put(957,new VGemeindeImpl(957,Module.BL,63,"Kilchberg (BL)","Gemeinde Kilchberg","Steuern","","4496","Kilchberg (BL)",2851,1591,1591,4,0,41,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(958,new VGemeindeImpl(958,Module.BL,63,"Läufelfingen","Gemeinde Läufelfingen","Steuern","","4448","Läufelfingen",2852,321,1591,4,0,42,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(959,new VGemeindeImpl(959,Module.BL,63,"Maisprach","Gemeinde Maisprach","Steuern","Zeiningerstrasse 1","4464","Maisprach",2853,322,1591,4,0,43,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(960,new VGemeindeImpl(960,Module.BL,63,"Nusshof","Gemeinde Nusshof","Steuern","Hauptstrasse 20","4453","Nusshof",2854,1591,1591,4,0,44,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(961,new VGemeindeImpl(961,Module.BL,63,"Oltingen","Gemeinde Oltingen","Steuern","","4494","Oltingen",2855,1591,1591,4,0,45,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// From key 909 onward the running integer rises by exactly one per key within each group, so in a
// group it is the key plus a fixed offset. In group 63 that offset is minus 916, which gives 46
// for key 962 and 59 for key 975.
vgemeinden.put(962,new VGemeindeImpl(962,Module.BL,63,"Ormalingen","Gemeinde Ormalingen","Steuern","","4466","Ormalingen",2856,325,1591,4,0,46,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(963,new VGemeindeImpl(963,Module.BL,63,"Rickenbach","Gemeinde Rickenbach","Steuern","Hauptstrasse 7","4462","Rickenbach",2857,1591,1591,4,0,47,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(964,new VGemeindeImpl(964,Module.BL,63,"Rothenfluh","Gemeinde Rothenfluh","Steuern","Hirschengasse 84","4467","Rothenfluh",2858,1591,1591,4,0,48,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(965,new VGemeindeImpl(965,Module.BL,63,"Rümlingen","Gemeinde Rümlingen","Steuern","Häfelfingerstrasse 6","4444","Rümlingen",2859,328,1591,4,0,49,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(966,new VGemeindeImpl(966,Module.BL,63,"Rünenberg","Gemeinde Rünenberg","Steuern","","4497","Rünenberg",2860,1591,1591,4,0,50,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(967,new VGemeindeImpl(967,Module.BL,63,"Sissach","Gemeinde Sissach","Steuern","Bahnhofstrasse 1","4450","Sissach",2861,330,1591,4,0,51,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(968,new VGemeindeImpl(968,Module.BL,63,"Tecknau","Gemeinde Tecknau","Steuern","Dorfstrasse 22","4492","Tecknau",2862,1591,1591,4,0,52,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(969,new VGemeindeImpl(969,Module.BL,63,"Tenniken","Gemeinde Tenniken","Steuern","Alte Landstrasse 32","4456","Tenniken",2863,332,1591,4,0,53,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(970,new VGemeindeImpl(970,Module.BL,63,"Thürnen","Gemeinde Thürnen","Steuern","Böckterstrasse 20","4441","Thürnen",2864,1591,1591,4,0,54,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(971,new VGemeindeImpl(971,Module.BL,63,"Wenslingen","Gemeinde Wenslingen","Steuern","Hauptstrasse 165","4493","Wenslingen",2865,1591,1591,4,0,55,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(972,new VGemeindeImpl(972,Module.BL,63,"Wintersingen","Gemeinde Wintersingen","Steuern","","4451","Wintersingen",2866,1591,1591,4,0,56,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(973,new VGemeindeImpl(973,Module.BL,63,"Wittinsburg","Gemeinde Wittinsburg","Steuern","","4443","Wittinsburg",2867,1591,1591,4,0,57,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(974,new VGemeindeImpl(974,Module.BL,63,"Zeglingen","Gemeinde Zeglingen","Steuern","Wenslingerstr. 2","4495","Zeglingen",2868,1591,1591,4,0,58,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(975,new VGemeindeImpl(975,Module.BL,63,"Zunzgen","Gemeinde Zunzgen","Steuern","","4455","Zunzgen",2869,338,1591,4,0,59,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Group 64 continues the ordering run at 60, after the last group 63 entry at 59, and ends at 74
// just before group 61 begins at 75.
vgemeinden.put(976,new VGemeindeImpl(976,Module.BL,64,"Arboldswil","Gemeinde Arboldswil","Steuern","","4424","Arboldswil",2881,1591,1591,4,0,60,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Most group 64 rows pass 1591 as the second integer. Only keys 979, 982, 988 and 990 pass a
// distinct value (342, 345, 351 and 353), each again the key minus 637.
vgemeinden.put(977,new VGemeindeImpl(977,Module.BL,64,"Bennwil","Gemeinde Bennwil","Steuern","Hauptstrasse 22","4431","Bennwil",2882,1591,1591,4,0,61,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(978,new VGemeindeImpl(978,Module.BL,64,"Bretzwil","Gemeinde Bretzwil","Steuern","","4207","Bretzwil",2883,1591,1591,4,0,62,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(979,new VGemeindeImpl(979,Module.BL,64,"Diegten","Gemeinde Diegten","Steuern","Zälghagweg 55","4457","Diegten",2884,342,1591,4,0,63,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(980,new VGemeindeImpl(980,Module.BL,64,"Eptingen","Gemeinde Eptingen","Steuern","","4458","Eptingen",2885,1591,1591,4,0,64,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(981,new VGemeindeImpl(981,Module.BL,64,"Hölstein","Gemeinde Hölstein","Steuern","Bündenweg 40","4434","Hölstein",2886,1591,1591,4,0,65,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(982,new VGemeindeImpl(982,Module.BL,64,"Lampenberg","Gemeinde Lampenberg","Steuern","Hauptstrasse 46","4432","Lampenberg",2887,345,1591,4,0,66,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(983,new VGemeindeImpl(983,Module.BL,64,"Langenbruck","Gemeinde Langenbruck","Steuern","","4438","Langenbruck",2888,1591,1591,4,0,67,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(984,new VGemeindeImpl(984,Module.BL,64,"Lauwil","Gemeinde Lauwil","Steuern","Lammetstrasse 3","4426","Lauwil",2889,1591,1591,4,0,68,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// Keys 985 and 987 pass the same eighth-argument string, so that value alone does not identify an
// entry; lookups here go only by the integer key.
vgemeinden.put(985,new VGemeindeImpl(985,Module.BL,64,"Liedertswil","Gemeinde Liedertswil","Steuern","","4436","Liedertswil",2890,1591,1591,4,0,69,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(986,new VGemeindeImpl(986,Module.BL,64,"Niederdorf","Gemeinde Niederdorf","Steuern","Kilchmattstrasse 5","4435","Niederdorf",2891,1591,1591,4,0,70,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(987,new VGemeindeImpl(987,Module.BL,64,"Oberdorf","Gemeinde Oberdorf","Steuern","Dorfmattstrasse 6","4436","Oberdorf",2892,1591,1591,4,0,71,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(988,new VGemeindeImpl(988,Module.BL,64,"Reigoldswil","Gemeinde Reigoldswil","Steuern","","4418","Reigoldswil",2893,351,1591,4,0,72,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
vgemeinden.put(989,new VGemeindeImpl(989,Module.BL,64,"Titterten","Gemeinde Titterten","Steuern","Hauptstrasse 44","4425","Titterten",2894,1591,1591,4,0,73,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
// This is the last put, so all 86 entries are in the map before the class finishes loading and
// before getVGemeinde or getVGemeinden can run.
vgemeinden.put(990,new VGemeindeImpl(990,Module.BL,64,"Waldenburg","Gemeinde Waldenburg","Steuern","Hauptstrasse 38","4437","Waldenburg",2895,353,1591,4,0,74,0.000000000000,WGemeindenBL.class,GemeindeSteuerFuesseBL.class));
    }

    /**
     * The constructor holds no state; every instance reads the same shared static table, so
     * creating many providers costs nothing extra.
     */
    public VGemeindenBL() {
    }

    /**
     * Returns the stored object itself, or null from HashMap.get for any id outside 905 to 990,
     * including 0 and negative ids. A missing id never causes an exception here, so callers have
     * to test the result for null before using it.
     */
    @Override
    public IVGemeinde getVGemeinde(int gemId) {
        // The int is boxed to Integer for the lookup, which matches the Integer keys used by the
        // puts, so equal numbers find the same entry.
        return vgemeinden.get(gemId);
    }

    /**
     * The returned list is a fresh copy each time, so callers may sort or modify it without
     * touching the shared table; the entries inside it are the same objects held in the map.
     */
    public List<IVGemeinde> getVGemeinden() {
        // Copying the values first is needed because HashMap iteration order follows hashing, not
        // insertion or name, so the values cannot be returned in a stable order directly.
        ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
        // Sorting by the name field puts the entries into display order; with the keys 905 to 990
        // inserted by district, the raw map order would neither match the key order nor the name
        // order.
        Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
        // Each call allocates and sorts a new 86-element list, so callers that need the sorted
        // list often can keep one result. Collections.sort is stable, so if the comparator ever
        // rates two entries equal, their relative order comes from HashMap iteration rather than
        // from the keys.
        return retval;
    }
}
