/*
 * Builds a fixed, in-memory table of VGemeindeImpl records and serves it through the
 * IVGemeindeProvider lookup methods. The static block fills one shared HashMap once, when the
 * class is initialised, keyed by the same integer that each record receives as its first
 * constructor argument. getVGemeinde answers single lookups straight from that map. getVGemeinden
 * copies all values into a new list and sorts it through VGemeindeComparator on each call. Nothing
 * here writes to the map after the static block, so every caller and every instance reads the same
 * set. Each record is given the WGemeindenTG and GemeindeSteuerFuesseTG class objects rather than
 * instances of them.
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
 * Has no instance fields, so any number of instances behave identically: each reads the one static
 * map. Creating a provider costs nothing beyond the object itself. The table is built the first
 * time the class is initialised, which the JVM performs at most once per class loader, before any
 * method of this class can run.
 */
public class VGemeindenTG implements IVGemeindeProvider  {
	/**
	 * Holds every record under its integer key, and is filled only by the static block that
	 * follows. Java finishes class initialisation before any thread can call the methods below, so
	 * all threads see the complete map. HashMap itself is not synchronised, so readers stay
	 * consistent only while nothing writes to it after that point. The reference is never
	 * reassigned here. Each key appears once in the block and keys rise strictly, so no put
	 * overwrites an earlier one and the map ends with one entry per put call.
	 */
	private static volatile HashMap<Integer,IVGemeinde> vgemeinden=new HashMap<Integer,IVGemeinde>();
	static{
		 // Each call follows the same positional layout: the first argument repeats the map key,
		 // the second is Module.TG, then an int, eight strings alternating with ints as written, a
		 // double of 0.0, and the two class literals. Keeping the first argument equal to the key
		 // matters: getVGemeinde looks up by key, while anything that reads the id from the record
		 // sees the first argument. For key 1731, getVGemeinde(1731) returns this object, whose
		 // fourth argument is "Arbon" and whose eleventh and twelfth arguments are both 965.
		 vgemeinden.put(1731,new VGemeindeImpl(1731,Module.TG,118,"Arbon","An das","Gemeindesteueramt","","9320","Arbon",4401,965,965,28,0,7,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Across the table the thirteenth argument is 28, the fourteenth is 0 and the sixteenth
		 // is 0.0, so these records differ only in the key, the third int, the strings and the
		 // tenth, eleventh, twelfth and fifteenth ints. Here Dozwil carries 966 twice and
		 // fifteenth value 17, one step along from Arbon's 965 and 7.
		 vgemeinden.put(1732,new VGemeindeImpl(1732,Module.TG,118,"Dozwil","An das","Gemeindesteueramt","","8580","Dozwil",4406,966,966,28,0,17,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1733,new VGemeindeImpl(1733,Module.TG,118,"Egnach","An das","Gemeindesteueramt","","9322","Egnach",4411,967,967,28,0,18,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1734,new VGemeindeImpl(1734,Module.TG,118,"Hefenhofen","An das","Gemeindesteueramt","","8580","Hefenhofen",4416,968,968,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1735,new VGemeindeImpl(1735,Module.TG,118,"Horn","An das","Gemeindesteueramt","","9326","Horn",4421,969,969,28,0,33,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1736,new VGemeindeImpl(1736,Module.TG,118,"Kesswil","An das","Gemeindesteueramt","","8593","Kesswil",4426,970,970,28,0,38,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The fourth and ninth strings are identical here, parenthesised suffix included.
		 // Elsewhere the ninth string drops the prefix, as with "Hauptwil-Gottshaus (Hauptwil)"
		 // paired with "Hauptwil". Code that sorts or displays by one of these strings can
		 // therefore show different text than code that uses the other.
		 vgemeinden.put(1737,new VGemeindeImpl(1737,Module.TG,118,"Roggwil (Schule Roggwil)","An das","Gemeindesteueramt","","9325","Roggwil (Schule Roggwil)",4431,971,971,28,0,51,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1738,new VGemeindeImpl(1738,Module.TG,118,"Romanshorn","An das","Gemeindesteueramt","","8590","Romanshorn",4436,972,972,28,0,52,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1739,new VGemeindeImpl(1739,Module.TG,118,"Salmsach","An das","Gemeindesteueramt","","8599","Salmsach",4441,973,973,28,0,54,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1740,new VGemeindeImpl(1740,Module.TG,118,"Sommeri","An das","Gemeindesteueramt","","8580","Sommeri",4446,974,974,28,0,58,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1741,new VGemeindeImpl(1741,Module.TG,118,"Uttwil","An das","Gemeindesteueramt","","8592","Uttwil",4451,975,975,28,0,66,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The third argument moves from 118 to 119 at this key and climbs in later runs to 125.
		 // It is a literal passed through unchanged, so records can be grouped by it only by
		 // reading it back from each record. Amriswil starts the 119 run with tenth value 4461 and
		 // eleventh and twelfth values of 986.
		 vgemeinden.put(1742,new VGemeindeImpl(1742,Module.TG,119,"Amriswil","An das","Gemeindesteueramt","","8580","Amriswil",4461,986,986,28,0,6,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1743,new VGemeindeImpl(1743,Module.TG,119,"Bischofszell","An das","Gemeindesteueramt","","9220","Bischofszell",4471,987,987,28,0,13,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1744,new VGemeindeImpl(1744,Module.TG,119,"Erlen","An das","Gemeindesteueramt","","8586","Erlen",4476,988,988,28,0,19,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The fourth string holds a compound name with a parenthesised part, while the ninth
		 // string keeps only the part. Key 2930 and key 3048 later reuse this record's tenth
		 // argument 4486 and fifteenth argument 28 under other parts of the same name.
		 vgemeinden.put(1745,new VGemeindeImpl(1745,Module.TG,119,"Hauptwil-Gottshaus (Hauptwil)","An das","Gemeindesteueramt","","9213","Hauptwil",4486,989,989,28,0,28,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1746,new VGemeindeImpl(1746,Module.TG,119,"Hohentannen (Kirchen Sitterdorf)","An das","Gemeindesteueramt","","9216","Hohentannen",4495,990,990,28,0,31,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1747,new VGemeindeImpl(1747,Module.TG,119,"Kradolf-Schönenberg (Kradolf)","An das","Gemeindesteueramt","","9214","Kradolf",4501,991,991,28,0,46,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1748,new VGemeindeImpl(1748,Module.TG,119,"Sulgen","An das","Gemeindesteueramt","","8583","Sulgen",4506,992,992,28,0,61,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1749,new VGemeindeImpl(1749,Module.TG,119,"Zihlschlacht-Sitterdorf","An das","Gemeindesteueramt","","8588","Zihlschlacht-Sitterdorf",4511,993,993,28,0,73,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Keys skip 1750 here, so getVGemeinde(1750) finds no entry and returns null. Later gaps
		 // follow the same rule: 1769, 1772 and 1773 are absent, as are many values between 2894
		 // and 3369. Callers that iterate over an integer range therefore need a null check.
		 vgemeinden.put(1751,new VGemeindeImpl(1751,Module.TG,120,"Diessenhofen","An das","Gemeindesteueramt","","8253","Diessenhofen",4545,1015,1015,28,0,16,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1752,new VGemeindeImpl(1752,Module.TG,120,"Schlatt","An das","Gemeindesteueramt","","8252","Schlatt",4546,1016,1016,28,0,81,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Aadorf carries fifteenth value 1, the smallest in the table. Among keys 1731 to 1810
		 // each record has its own fifteenth value, while later records whose fourth string begins
		 // with one of these names usually repeat that record's value. For example, the Arbon
		 // parts under keys 2903 and 2904 repeat Arbon's 7.
		 vgemeinden.put(1753,new VGemeindeImpl(1753,Module.TG,121,"Aadorf","An das","Gemeindesteueramt","","8355","Aadorf",4551,1021,1021,28,0,1,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1754,new VGemeindeImpl(1754,Module.TG,121,"Felben-Wellhausen","An das","Gemeindesteueramt","","8552","Felben-Wellhausen",4561,1022,1022,28,0,22,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1755,new VGemeindeImpl(1755,Module.TG,121,"Frauenfeld","An das","Gemeindesteueramt","","8500","Frauenfeld",4566,1023,1023,28,0,24,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1756,new VGemeindeImpl(1756,Module.TG,121,"Gachnang","An das","Gemeindesteueramt","","8547","Gachnang",4571,1024,1024,28,0,25,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Hüttlingen's tenth value 4590 and eleventh value 1025 recur in keys 2945, 2946, 3152
		 // and 3318. Key 3152 repeats 1025 exactly, so it is identical to this record apart from
		 // its key and its two name strings.
		 vgemeinden.put(1757,new VGemeindeImpl(1757,Module.TG,121,"Hüttlingen","An das","Gemeindesteueramt","","8553","Hüttlingen",4590,1025,1025,28,0,35,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1758,new VGemeindeImpl(1758,Module.TG,121,"Matzingen","An das","Gemeindesteueramt","","9548","Matzingen",4591,1026,1026,28,0,43,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1759,new VGemeindeImpl(1759,Module.TG,121,"Neunforn","An das","Gemeindesteueramt","","8526","Neunforn",4601,1027,1027,28,0,47,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1760,new VGemeindeImpl(1760,Module.TG,121,"Stettfurt","An das","Gemeindesteueramt","","9507","Stettfurt",4606,1028,1028,28,0,60,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1761,new VGemeindeImpl(1761,Module.TG,121,"Thundorf","An das","Gemeindesteueramt","","8512","Thundorf",4611,1029,1029,28,0,63,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1762,new VGemeindeImpl(1762,Module.TG,121,"Uesslingen-Buch","An das","Gemeindesteueramt","","8524","Uesslingen-Buch",4616,1030,1030,28,0,65,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1763,new VGemeindeImpl(1763,Module.TG,121,"Warth-Weiningen","An das","Gemeindesteueramt","","8532","Warth-Weiningen",4621,1031,1031,28,0,76,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1764,new VGemeindeImpl(1764,Module.TG,122,"Altnau","An das","Gemeindesteueramt","","8595","Altnau",4641,1045,1045,28,0,4,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Bottighofen sits among keys in the low 1760s but carries fifteenth value 75. The
		 // fifteenth argument therefore does not rise with the key, and no ordering of the table
		 // may be inferred from it.
		 vgemeinden.put(1765,new VGemeindeImpl(1765,Module.TG,122,"Bottighofen","An das","Gemeindesteueramt","","8598","Bottighofen",4643,1046,1046,28,0,75,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1766,new VGemeindeImpl(1766,Module.TG,122,"Ermatingen","An das","Gemeindesteueramt","","8272","Ermatingen",4646,1047,1047,28,0,20,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1767,new VGemeindeImpl(1767,Module.TG,122,"Gottlieben","An das","Gemeindesteueramt","","8274","Gottlieben",4651,1048,1048,28,0,26,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1768,new VGemeindeImpl(1768,Module.TG,122,"Güttingen","An das","Gemeindesteueramt","","8594","Güttingen",4656,1049,1049,28,0,27,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The key jumps from 1768 to 1770, so 1769 has no record. The jump also shows that keys
		 // here are assigned values, not positions: inserting a record means choosing a free
		 // integer and repeating it as the first constructor argument.
		 vgemeinden.put(1770,new VGemeindeImpl(1770,Module.TG,122,"Kreuzlingen","An das","Gemeindesteueramt","","8280","Kreuzlingen",4671,1051,1051,28,0,39,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1771,new VGemeindeImpl(1771,Module.TG,122,"Langrickenbach","An das","Gemeindesteueramt","","8585","Langrickenbach",4681,1052,1052,28,0,40,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Keys 1772 and 1773 are absent between Langrickenbach and Tägerwilen, so getVGemeinde
		 // returns null for both. Tägerwilen's tenth value 4696 is not used by any other record in
		 // the table.
		 vgemeinden.put(1774,new VGemeindeImpl(1774,Module.TG,122,"Tägerwilen","An das","Gemeindesteueramt","","8274","Tägerwilen",4696,1055,1055,28,0,62,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1775,new VGemeindeImpl(1775,Module.TG,122,"Wäldi","An das","Gemeindesteueramt","","8564","Wäldi",4701,1056,1056,28,0,68,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1776,new VGemeindeImpl(1776,Module.TG,123,"Affeltrangen","An das","Gemeindesteueramt","","9556","Affeltrangen",4711,1069,1069,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1777,new VGemeindeImpl(1777,Module.TG,123,"Bettwiesen","An das","Gemeindesteueramt","","9553","Bettwiesen",4716,1070,1070,28,0,77,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1778,new VGemeindeImpl(1778,Module.TG,123,"Bichelsee-Balterswil","An das","Gemeindesteueramt","","8363","Bichelsee-Balterswil",4721,1071,1071,28,0,11,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1779,new VGemeindeImpl(1779,Module.TG,123,"Braunau","An das","Gemeindesteueramt","","9502","Braunau",4723,1072,1072,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1780,new VGemeindeImpl(1780,Module.TG,123,"Eschlikon","An das","Gemeindesteueramt","","8360","Eschlikon",4724,1073,1073,28,0,78,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1781,new VGemeindeImpl(1781,Module.TG,123,"Fischingen","An das","Gemeindesteueramt","","8376","Fischingen",4726,1074,1074,28,0,23,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1782,new VGemeindeImpl(1782,Module.TG,123,"Lommis","An das","Gemeindesteueramt","","9506","Lommis",4741,1075,1075,28,0,41,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1783,new VGemeindeImpl(1783,Module.TG,123,"Münchwilen","An das","Gemeindesteueramt","","9542","Münchwilen",4746,1076,1076,28,0,45,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1784,new VGemeindeImpl(1784,Module.TG,123,"Rickenbach","An das","Gemeindesteueramt","","9532","Rickenbach",4751,1077,1077,28,0,50,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Schönholzerswilen carries third value 125 while the records on either side carry 123.
		 // The third argument does not follow key order either. Every later Schönholzerswilen
		 // part, from key 2978 onward, also passes 125.
		 vgemeinden.put(1785,new VGemeindeImpl(1785,Module.TG,125,"Schönholzerswilen","An das","Gemeindesteueramt","","8577","Schönholzerswilen",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1786,new VGemeindeImpl(1786,Module.TG,123,"Sirnach","An das","Gemeindesteueramt","","8370","Sirnach",4761,1079,1079,28,0,57,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1787,new VGemeindeImpl(1787,Module.TG,123,"Tobel-Tägerschen","An das","Gemeindesteueramt","","9555","Tobel-Tägerschen",4776,1080,1080,28,0,64,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1788,new VGemeindeImpl(1788,Module.TG,123,"Wängi","An das","Gemeindesteueramt","","9545","Wängi",4781,1081,1081,28,0,69,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1789,new VGemeindeImpl(1789,Module.TG,123,"Wilen bei Wil","An das","Gemeindesteueramt","","9535","Wilen bei Wil",4786,1082,1082,28,0,79,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1790,new VGemeindeImpl(1790,Module.TG,123,"Wuppenau","An das","Gemeindesteueramt","","9514","Wuppenau",4791,1083,1083,28,0,72,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The run with third value 124 begins here at Berlingen and ends at key 1802. The
		 // eleventh and twelfth values rise by one per key through this run, from 1095 to 1106.
		 vgemeinden.put(1791,new VGemeindeImpl(1791,Module.TG,124,"Berlingen","An das","Gemeindesteueramt","","8267","Berlingen",4801,1095,1095,28,0,10,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1792,new VGemeindeImpl(1792,Module.TG,124,"Eschenz","An das","Gemeindesteueramt","","8264","Eschenz",4806,1096,1096,28,0,21,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1793,new VGemeindeImpl(1793,Module.TG,124,"Herdern","An das","Gemeindesteueramt","","8535","Herdern",4811,1097,1097,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1794,new VGemeindeImpl(1794,Module.TG,124,"Homburg","An das","Gemeindesteueramt","","8508","Homburg",4816,1098,1098,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1795,new VGemeindeImpl(1795,Module.TG,124,"Hüttwilen","An das","Gemeindesteueramt","","8536","Hüttwilen",4821,1099,1099,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1796,new VGemeindeImpl(1796,Module.TG,124,"Mammern","An das","Gemeindesteueramt","","8265","Mammern",4826,1100,1100,28,0,74,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1797,new VGemeindeImpl(1797,Module.TG,124,"Müllheim","An das","Gemeindesteueramt","","8555","Müllheim",4831,1101,1101,28,0,44,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1798,new VGemeindeImpl(1798,Module.TG,124,"Pfyn","An das","Gemeindesteueramt","","8505","Pfyn",4841,1102,1102,28,0,48,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1799,new VGemeindeImpl(1799,Module.TG,124,"Raperswilen","An das","Gemeindesteueramt","","8558","Raperswilen",4846,1103,1103,28,0,49,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1800,new VGemeindeImpl(1800,Module.TG,124,"Salenstein","An das","Gemeindesteueramt","","8268","Salenstein",4851,1104,1104,28,0,53,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1801,new VGemeindeImpl(1801,Module.TG,124,"Steckborn","An das","Gemeindesteueramt","","8266","Steckborn",4864,1105,1105,28,0,59,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1802,new VGemeindeImpl(1802,Module.TG,124,"Wagenhausen","An das","Gemeindesteueramt","","8260","Wagenhausen",4871,1106,1106,28,0,67,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Amlikon-Bissegg is the first record in the 125 run, and its fourth string already holds
		 // a parenthesised part. Seven later keys (2897 to 2899, 3050, 3051, 3132 and 3179) share
		 // its tenth value 4881 and fifteenth value 5.
		 vgemeinden.put(1803,new VGemeindeImpl(1803,Module.TG,125,"Amlikon-Bissegg (Amlikon)","An das","Gemeindesteueramt","","8514","Amlikon",4881,1126,1126,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1804,new VGemeindeImpl(1804,Module.TG,125,"Berg","An das","Gemeindesteueramt","","8572","Berg",4891,1127,1127,28,0,9,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1805,new VGemeindeImpl(1805,Module.TG,125,"Birwinken","An das","Gemeindesteueramt","","8585","Birwinken",4901,1128,1128,28,0,12,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1806,new VGemeindeImpl(1806,Module.TG,125,"Bürglen","An das","Gemeindesteueramt","","8575","Bürglen",4911,1129,1129,28,0,14,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1807,new VGemeindeImpl(1807,Module.TG,125,"Bussnang","An das","Gemeindesteueramt","","9565","Bussnang",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1808,new VGemeindeImpl(1808,Module.TG,125,"Märstetten","An das","Gemeindesteueramt","","8560","Märstetten",4941,1131,1131,28,0,42,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(1809,new VGemeindeImpl(1809,Module.TG,125,"Weinfelden","An das","Gemeindesteueramt","","8570","Weinfelden",4946,1132,1132,28,0,70,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Wigoltingen closes the block of keys 1731 to 1810, whose records carry plain or lightly
		 // qualified names. The following keys start at 2894 and mostly describe parts of these
		 // names, repeating a parent's tenth and fifteenth values.
		 vgemeinden.put(1810,new VGemeindeImpl(1810,Module.TG,125,"Wigoltingen","An das","Gemeindesteueramt","","8556","Wigoltingen",4951,1133,1133,28,0,71,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // This record and key 1776 share the third value 123, the tenth value 4711 and the
		 // fifteenth value 2. Only the eleventh and twelfth values separate them: 1084 here
		 // against 1069 there. Lookups by key keep them apart. Code that groups by tenth or
		 // fifteenth value puts them together.
		 vgemeinden.put(2894,new VGemeindeImpl(2894,Module.TG,123,"Affeltrangen (Atzenwilen)","An das","Gemeindesteueramt","","9556","Atzenwilen",4711,1084,1084,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2895,new VGemeindeImpl(2895,Module.TG,123,"Affeltrangen (Bohl / Towag)","An das","Gemeindesteueramt","","9556","Bohl / Towag",4711,1085,1085,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2896,new VGemeindeImpl(2896,Module.TG,123,"Affeltrangen (Märwil)","An das","Gemeindesteueramt","","9556","Märwil",4711,1086,1086,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2897,new VGemeindeImpl(2897,Module.TG,125,"Amlikon-Bissegg (Bänikon)","An das","Gemeindesteueramt","","8514","Bänikon",4881,1134,1134,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2898,new VGemeindeImpl(2898,Module.TG,125,"Amlikon-Bissegg (Bissegg)","An das","Gemeindesteueramt","","8514","Bissegg",4881,1135,1135,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2899,new VGemeindeImpl(2899,Module.TG,125,"Amlikon-Bissegg (Eutenberg)","An das","Gemeindesteueramt","","8514","Eutenberg",4881,1136,1136,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The ninth string repeats the full parenthesised fourth string instead of shortening it
		 // to a part name. Three Amriswil records, keys 2900 to 2902, differ from key 1742 only in
		 // their strings and in eleventh and twelfth values 994, 995 and 996.
		 vgemeinden.put(2900,new VGemeindeImpl(2900,Module.TG,119,"Amriswil (kath. Kirche Hagenwil)","An das","Gemeindesteueramt","","8580","Amriswil (kath. Kirche Hagenwil)",4461,994,994,28,0,6,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2901,new VGemeindeImpl(2901,Module.TG,119,"Amriswil (kath. Kirche Sommeri)","An das","Gemeindesteueramt","","8580","Amriswil (kath. Kirche Sommeri)",4461,995,995,28,0,6,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2902,new VGemeindeImpl(2902,Module.TG,119,"Amriswil (kath. Kirche Steinebrunn)","An das","Gemeindesteueramt","","8580","Amriswil (kath. Kirche Steinebrunn)",4461,996,996,28,0,6,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2903,new VGemeindeImpl(2903,Module.TG,118,"Arbon (Frasnacht)","An das","Gemeindesteueramt","","9320","Frasnacht",4401,976,976,28,0,7,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2904,new VGemeindeImpl(2904,Module.TG,118,"Arbon (Stachen)","An das","Gemeindesteueramt","","9320","Stachen",4401,977,977,28,0,7,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Basadingen-Schlattingen has a plain name but a key in the 29xx range. No key from 1731
		 // to 1810 carries its fifteenth value 8, so this record is the only holder of that value.
		 vgemeinden.put(2905,new VGemeindeImpl(2905,Module.TG,120,"Basadingen-Schlattingen","An das","Gemeindesteueramt","","8254","Basadingen-Schlattingen",4536,1014,1014,28,0,8,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2906,new VGemeindeImpl(2906,Module.TG,125,"Berg (Ast (Graltshausen))","An das","Gemeindesteueramt","","8572","Ast (Graltshausen)",4891,1137,1137,28,0,9,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2908,new VGemeindeImpl(2908,Module.TG,125,"Berg (Graltshausen)","An das","Gemeindesteueramt","","8572","Graltshausen",4891,1139,1139,28,0,9,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2910,new VGemeindeImpl(2910,Module.TG,125,"Birwinken (Andwil)","An das","Gemeindesteueramt","","8585","Andwil",4901,1141,1141,28,0,12,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2911,new VGemeindeImpl(2911,Module.TG,125,"Birwinken (Happerswil)","An das","Gemeindesteueramt","","8585","Happerswil",4901,1142,1142,28,0,12,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Four Bischofszell records, keys 2912 to 2915, pass the same ninth string "Bischofszell"
		 // as key 1743. A list that shows only the ninth string would show five identical entries.
		 // Only the key, the fourth string and the eleventh and twelfth values (997 to 1000) tell
		 // them apart.
		 vgemeinden.put(2912,new VGemeindeImpl(2912,Module.TG,119,"Bischofszell (Schweizersholz Nord)","An das","Gemeindesteueramt","","9220","Bischofszell",4471,997,997,28,0,13,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The fourth string contains two dots in a row as written. It is a literal passed through
		 // unchanged, so matching against this record must use the exact text.
		 vgemeinden.put(2913,new VGemeindeImpl(2913,Module.TG,119,"Bischofszell (evang../kath. Kirchen Sulgen)","An das","Gemeindesteueramt","","9220","Bischofszell",4471,998,998,28,0,13,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2914,new VGemeindeImpl(2914,Module.TG,119,"Bischofszell (Sch. Sch'bg.-Kradolf, Kir. Sulgen)","An das","Gemeindesteueramt","","9220","Bischofszell",4471,999,999,28,0,13,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2915,new VGemeindeImpl(2915,Module.TG,119,"Bischofszell (Schweizersholz Mitte)","An das","Gemeindesteueramt","","9220","Bischofszell",4471,1000,1000,28,0,13,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2916,new VGemeindeImpl(2916,Module.TG,123,"Braunau (Eich)","An das","Gemeindesteueramt","","9502","Eich",4723,1087,1087,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2917,new VGemeindeImpl(2917,Module.TG,123,"Braunau (Rimensberg)","An das","Gemeindesteueramt","","9502","Rimensberg",4723,1088,1088,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2918,new VGemeindeImpl(2918,Module.TG,125,"Bürglen (Sonnenhof)","An das","Gemeindesteueramt","","8575","Sonnenhof (Bürglen)",4911,1143,1143,28,0,14,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2919,new VGemeindeImpl(2919,Module.TG,125,"Bürglen (Istighofen)","An das","Gemeindesteueramt","","8575","Istighofen",4911,1144,1144,28,0,14,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2920,new VGemeindeImpl(2920,Module.TG,125,"Bürglen (Leimbach)","An das","Gemeindesteueramt","","8575","Leimbach",4911,1145,1145,28,0,14,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2921,new VGemeindeImpl(2921,Module.TG,125,"Bussnang (Mettlen)","An das","Gemeindesteueramt","","9565","Mettlen",4921,1146,1146,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2922,new VGemeindeImpl(2922,Module.TG,125,"Bussnang (Reuti)","An das","Gemeindesteueramt","","9565","Reuti",4921,1147,1147,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2923,new VGemeindeImpl(2923,Module.TG,125,"Bussnang (Wertbühl)","An das","Gemeindesteueramt","","9565","Wertbühl",4921,1148,1148,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2924,new VGemeindeImpl(2924,Module.TG,120,"Diessenhofen (Kundelfingerhof)","An das","Gemeindesteueramt","","8253","Kundelfingerhof",4545,1018,1018,28,0,16,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2925,new VGemeindeImpl(2925,Module.TG,120,"Diessenhofen (Willisdorf)","An das","Gemeindesteueramt","","8253","Willisdorf",4545,1019,1019,28,0,16,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2926,new VGemeindeImpl(2926,Module.TG,119,"Erlen (Buchackern)","An das","Gemeindesteueramt","","8586","Buchackern",4476,1001,1001,28,0,19,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2927,new VGemeindeImpl(2927,Module.TG,119,"Erlen (Engishofen)","An das","Gemeindesteueramt","","8586","Engishofen",4476,1002,1002,28,0,19,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2928,new VGemeindeImpl(2928,Module.TG,124,"Eschenz (Klingenzell)","An das","Gemeindesteueramt","","8264","Klingenzell",4806,1107,1107,28,0,21,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2930,new VGemeindeImpl(2930,Module.TG,119,"Hauptwil-Gottshaus (St. Pelagiberg)","An das","Gemeindesteueramt","","9213","St. Pelagiberg",4486,1003,1003,28,0,28,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2931,new VGemeindeImpl(2931,Module.TG,118,"Hefenhofen (Hatswil)","An das","Gemeindesteueramt","","8580","Hatswil",4416,978,978,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2932,new VGemeindeImpl(2932,Module.TG,118,"Hefenhofen (Moos Nord)","An das","Gemeindesteueramt","","8580","Moos Nord",4416,979,979,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2934,new VGemeindeImpl(2934,Module.TG,124,"Herdern (Ammenhausen)","An das","Gemeindesteueramt","","8535","Ammenhausen",4811,1108,1108,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2935,new VGemeindeImpl(2935,Module.TG,124,"Herdern (Lanzenneunforn)","An das","Gemeindesteueramt","","8535","Lanzenneunforn",4811,1109,1109,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2936,new VGemeindeImpl(2936,Module.TG,124,"Herdern (Liebenfels)","An das","Gemeindesteueramt","","8535","Liebenfels",4811,1110,1110,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2937,new VGemeindeImpl(2937,Module.TG,124,"Herdern (Tiefenmühle)","An das","Gemeindesteueramt","","8535","Tiefenmühle",4811,1111,1111,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2938,new VGemeindeImpl(2938,Module.TG,124,"Herdern (Wilen)","An das","Gemeindesteueramt","","8535","Wilen bei Herdern",4811,1112,1112,28,0,30,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2940,new VGemeindeImpl(2940,Module.TG,119,"Hohentannen (Kirchen Bischofszell)","An das","Gemeindesteueramt","","9216","Hohentannen",4495,1005,1005,28,0,31,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2942,new VGemeindeImpl(2942,Module.TG,124,"Homburg (Gündelhart)","An das","Gemeindesteueramt","","8508","Gündelhart",4816,1114,1114,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2943,new VGemeindeImpl(2943,Module.TG,124,"Homburg (Hörhausen)","An das","Gemeindesteueramt","","8508","Hörhausen",4816,1115,1115,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2945,new VGemeindeImpl(2945,Module.TG,121,"Hüttlingen (Eschikofen)","An das","Gemeindesteueramt","","8553","Eschikofen",4590,1037,1037,28,0,35,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2946,new VGemeindeImpl(2946,Module.TG,121,"Hüttlingen (Harenwilen (ev. Hüttl../kath. Leutm.))","An das","Gemeindesteueramt","","8553","Harenwilen",4590,1038,1038,28,0,35,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2947,new VGemeindeImpl(2947,Module.TG,124,"Hüttwilen (Helfenberg (Uerschh.))","An das","Gemeindesteueramt","","8536","Helfenberg (Uerschhausen)",4821,1117,1117,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2948,new VGemeindeImpl(2948,Module.TG,124,"Hüttwilen (Kalchrain)","An das","Gemeindesteueramt","","8536","Kalchrain",4821,1118,1118,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2949,new VGemeindeImpl(2949,Module.TG,124,"Hüttwilen (Moorwilen)","An das","Gemeindesteueramt","","8536","Moorwilen (Hüttwilen)",4821,1119,1119,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2950,new VGemeindeImpl(2950,Module.TG,124,"Hüttwilen (Nussbaumen)","An das","Gemeindesteueramt","","8536","Nussbaumen",4821,1120,1120,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2951,new VGemeindeImpl(2951,Module.TG,124,"Hüttwilen (Steinegg (Nussbaumen))","An das","Gemeindesteueramt","","8536","Steinegg (Nussbaumen)",4821,1121,1121,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2952,new VGemeindeImpl(2952,Module.TG,124,"Hüttwilen (Uerschhausen)","An das","Gemeindesteueramt","","8536","Uerschhausen",4821,1122,1122,28,0,36,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Kemmental records use different fifth, sixth and seventh strings from the rest of the
		 // table, and the seventh is non-empty where almost every other record passes "". Every
		 // Kemmental record, from this key through key 3176, repeats the same numbers: 122, 4666,
		 // 1050 twice, 28, 0, 3. They differ only in key, fourth string and, for key 3176, ninth
		 // string.
		 vgemeinden.put(2953,new VGemeindeImpl(2953,Module.TG,122,"Kemmental (Alterswilen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2954,new VGemeindeImpl(2954,Module.TG,122,"Kemmental (Altishausen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2955,new VGemeindeImpl(2955,Module.TG,122,"Kemmental (Bätershausen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2956,new VGemeindeImpl(2956,Module.TG,119,"Kradolf-Schönenberg (Buhwil)","An das","Gemeindesteueramt","","9214","Buhwil",4501,1006,1006,28,0,46,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2960,new VGemeindeImpl(2960,Module.TG,119,"Kradolf-Schönenberg (Schönenberg)","An das","Gemeindesteueramt","","9215","Schönenberg",4501,1010,1010,28,0,46,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2961,new VGemeindeImpl(2961,Module.TG,122,"Langrickenbach (Dünnershaus (ev./kath. Güttingen))","An das","Gemeindesteueramt","","8585","Dünnershaus (ev./kath. Güttingen)",4681,1060,1060,28,0,40,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2962,new VGemeindeImpl(2962,Module.TG,122,"Langrickenbach (Dünnershaus (ev. Langrickenbach))","An das","Gemeindesteueramt","","8585","Dünnershaus (ev. Langrickenbach)",4681,1061,1061,28,0,40,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2963,new VGemeindeImpl(2963,Module.TG,122,"Langrickenbach (Herrenhof)","An das","Gemeindesteueramt","","8585","Herrenhof",4681,1062,1062,28,0,40,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Lengwil parts under keys 2964 and 2965, and the plain Lengwil record under key 3367,
		 // all pass eleventh and twelfth value 1649 and fifteenth value 37. So the three differ
		 // only in key and strings. Their plain entry appears far from the 17xx block, at 3367.
		 vgemeinden.put(2964,new VGemeindeImpl(2964,Module.TG,122,"Lengwil (Illighausen)","An das","Gemeindesteueramt","","8574","Illighausen",4683,1649,1649,28,0,37,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2965,new VGemeindeImpl(2965,Module.TG,122,"Lengwil (Oberhofen)","An das","Gemeindesteueramt","","8574","Oberhofen",4683,1649,1649,28,0,37,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2966,new VGemeindeImpl(2966,Module.TG,125,"Märstetten (Ottoberg)","An das","Gemeindesteueramt","","8560","Ottoberg",4941,1149,1149,28,0,42,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2968,new VGemeindeImpl(2968,Module.TG,122,"Münsterlingen (Landschlacht)","An das","Gemeindesteueramt","","8596","Landschlacht",4691,1065,1065,28,0,55,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2969,new VGemeindeImpl(2969,Module.TG,122,"Münsterlingen (Scherzingen)","An das","Gemeindesteueramt","","8596","Scherzingen",4691,1066,1066,28,0,55,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2970,new VGemeindeImpl(2970,Module.TG,124,"Pfyn (Dettighofen)","An das","Gemeindesteueramt","","8505","Dettighofen",4841,1123,1123,28,0,48,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2971,new VGemeindeImpl(2971,Module.TG,124,"Raperswilen (Kodenrüti)","An das","Gemeindesteueramt","","8558","Kodenrüti",4846,1124,1124,28,0,49,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2972,new VGemeindeImpl(2972,Module.TG,118,"Roggwil (Schule Frasnacht)","An das","Gemeindesteueramt","","9325","Roggwil (Schule Frasnacht)",4431,981,981,28,0,51,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2973,new VGemeindeImpl(2973,Module.TG,118,"Roggwil (Schule Freidorf-Watt)","An das","Gemeindesteueramt","","9325","Roggwil (Schule Freidorf-Watt)",4431,982,982,28,0,51,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2975,new VGemeindeImpl(2975,Module.TG,118,"Roggwil (Schule Stachen)","An das","Gemeindesteueramt","","9325","Roggwil (Schule Stachen)",4431,984,984,28,0,51,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2977,new VGemeindeImpl(2977,Module.TG,120,"Schlatt (Dickihof)","An das","Gemeindesteueramt","","8252","Dickihof",4546,1020,1020,28,0,81,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2978,new VGemeindeImpl(2978,Module.TG,125,"Schönholzerswilen (Buchen)","An das","Gemeindesteueramt","","8577","Buchen",4756,1090,1090,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2979,new VGemeindeImpl(2979,Module.TG,125,"Schönholzerswilen (Grobenbach)","An das","Gemeindesteueramt","","8577","Grobenbach",4756,1091,1091,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2980,new VGemeindeImpl(2980,Module.TG,125,"Schönholzerswilen (Hagenbuch)","An das","Gemeindesteueramt","","8577","Hagenbuch",4756,1092,1092,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2981,new VGemeindeImpl(2981,Module.TG,125,"Schönholzerswilen (Häusern)","An das","Gemeindesteueramt","","8577","Häusern",4756,1093,1093,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2982,new VGemeindeImpl(2982,Module.TG,121,"Stettfurt (Ruggenbühl)","An das","Gemeindesteueramt","","9507","Ruggenbühl",4606,1039,1039,28,0,60,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Sulgen (Götighofen) repeats 992, 4506 and 61 from key 1748. The two records are
		 // numerically identical and can be distinguished only by key and the two name strings.
		 vgemeinden.put(2984,new VGemeindeImpl(2984,Module.TG,119,"Sulgen (Götighofen)","An das","Gemeindesteueramt","","8583","Götighofen (Sulgen)",4506,992,992,28,0,61,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2985,new VGemeindeImpl(2985,Module.TG,121,"Thundorf (Lustdorf)","An das","Gemeindesteueramt","","8512","Lustdorf",4611,1040,1040,28,0,63,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2986,new VGemeindeImpl(2986,Module.TG,121,"Thundorf (Reuti)","An das","Gemeindesteueramt","","8512","Reuti (Thundorf)",4611,1041,1041,28,0,63,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2987,new VGemeindeImpl(2987,Module.TG,121,"Thundorf (Wetzikon)","An das","Gemeindesteueramt","","8512","Wetzikon",4611,1042,1042,28,0,63,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2988,new VGemeindeImpl(2988,Module.TG,123,"Tobel-Tägerschen (Thürn)","An das","Gemeindesteueramt","","9555","Thürn (Tobel-Tägerschen)",4776,1094,1094,28,0,64,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The fourth string begins with Birwinken, but the numbers match key 1762: third value
		 // 121, tenth value 4616, fifteenth value 65. They do not match key 1805, which carries
		 // 125, 4901 and 12. The prefix of the fourth string therefore does not determine which
		 // numbers a record carries. Reading or changing a record means going by its arguments,
		 // not its name.
		 vgemeinden.put(2989,new VGemeindeImpl(2989,Module.TG,121,"Birwinken (Buch)","An das","Gemeindesteueramt","","8524","Buch (Birwinken)",4616,1043,1043,28,0,65,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2990,new VGemeindeImpl(2990,Module.TG,124,"Wagenhausen (Kaltenbach)","An das","Gemeindesteueramt","","8260","Kaltenbach",4871,1125,1125,28,0,67,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2991,new VGemeindeImpl(2991,Module.TG,122,"Wäldi (Engwilen)","An das","Gemeindesteueramt","","8564","Engwilen",4701,1067,1067,28,0,68,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2992,new VGemeindeImpl(2992,Module.TG,122,"Wäldi (Sonterswil)","An das","Gemeindesteueramt","","8564","Sonterswil",4701,1068,1068,28,0,68,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(2994,new VGemeindeImpl(2994,Module.TG,125,"Wigoltingen (Altenklingen)","An das","Gemeindesteueramt","","8556","Altenklingen",4951,1150,1150,28,0,71,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // From this key on, the eleventh and twelfth values fall in the 1600s, outside the 965 to
		 // 1150 span of the earlier records. Each of these is passed explicitly; none is derived
		 // from a neighbour's value.
		 vgemeinden.put(3047,new VGemeindeImpl(3047,Module.TG,118,"Salmsach (Buhreute)","An das","Gemeindesteueramt","","8599","Buhreute",4441,1606,1606,28,0,54,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3048,new VGemeindeImpl(3048,Module.TG,119,"Hauptwil-Gottshaus (Gottshaus)","An das","Gemeindesteueramt","","9225","Gottshaus",4486,1604,1604,28,0,28,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3049,new VGemeindeImpl(3049,Module.TG,119,"Hohentannen (Kirchen Sulgen)","An das","Gemeindesteueramt","","9216","Hohentannen",4495,1607,1607,28,0,31,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3050,new VGemeindeImpl(3050,Module.TG,125,"Amlikon-Bissegg (Holzhäusern)","An das","Gemeindesteueramt","","8514","Holzhäusern",4881,1608,1608,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3051,new VGemeindeImpl(3051,Module.TG,125,"Amlikon-Bissegg (Zollhaus)","An das","Gemeindesteueramt","","8514","Zollhaus",4881,1609,1609,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3052,new VGemeindeImpl(3052,Module.TG,123,"Affeltrangen (Zezikon)","An das","Gemeindesteueramt","","9565","Zezikon",4711,1610,1610,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3053,new VGemeindeImpl(3053,Module.TG,125,"Bussnang (Unteroppikon)","An das","Gemeindesteueramt","","9565","Unteroppikon",4921,1617,1617,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3054,new VGemeindeImpl(3054,Module.TG,125,"Bussnang (Schmidshof)","An das","Gemeindesteueramt","","9565","Schmidshof",4921,1611,1611,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3055,new VGemeindeImpl(3055,Module.TG,125,"Bussnang (Friltschen)","An das","Gemeindesteueramt","","9504","Friltschen",4921,1612,1612,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3056,new VGemeindeImpl(3056,Module.TG,124,"Homburg (Unterhörstetten)","An das","Gemeindesteueramt","","8508","Unterhörstetten",4816,1613,1613,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3059,new VGemeindeImpl(3059,Module.TG,124,"Homburg (Salen-Reutenen)","An das","Gemeindesteueramt","","8507","Salen-Reutenen",4816,1615,1615,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3060,new VGemeindeImpl(3060,Module.TG,124,"Homburg (Klingenberg)","An das","Gemeindesteueramt","","8508","Klingenberg",4816,1605,1605,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Bussnang (Oberoppikon) reuses eleventh and twelfth value 1130 from key 1807. So do keys
		 // 3126, 3144, 3150, 3160, 3169 and 3178. Unlike the earlier Bussnang parts, each with its
		 // own value, these later ones are numerically identical to the plain Bussnang record.
		 vgemeinden.put(3113,new VGemeindeImpl(3113,Module.TG,125,"Bussnang (Oberoppikon)","An das","Gemeindesteueramt","","9565","Oberoppikon",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3115,new VGemeindeImpl(3115,Module.TG,118,"Roggwil (Schule Egnach)","An das","Gemeindesteueramt","","9325","Roggwil (Schule Egnach)",4431,967,967,28,0,51,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The backslash escapes put literal double-quote characters into both the fourth and
		 // ninth strings. Copying this text into other literals keeps the escapes, while the
		 // string values themselves contain plain quote characters.
		 vgemeinden.put(3116,new VGemeindeImpl(3116,Module.TG,123,"Münchwilen (kath. Bettwiesen \"Sedel\")","An das","Gemeindesteueramt","","9542","Münchwilen (kath. Bettwiesen \"Sedel\")",4746,1054,1054,28,0,45,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3117,new VGemeindeImpl(3117,Module.TG,124,"Pfyn (Rüti)","An das","Gemeindesteueramt","","8505","Rüti (Pfyn)",4841,1102,1102,28,0,48,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3123,new VGemeindeImpl(3123,Module.TG,122,"Kemmental (Baltshausen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3125,new VGemeindeImpl(3125,Module.TG,123,"Affeltrangen (Buch)","An das","Gemeindesteueramt","","9556","Buch (Affeltrangen)",4711,1069,1069,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3126,new VGemeindeImpl(3126,Module.TG,125,"Bussnang (Feldhof)","An das","Gemeindesteueramt","","9565","Feldhof",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3127,new VGemeindeImpl(3127,Module.TG,122,"Kemmental (Dotnacht)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3128,new VGemeindeImpl(3128,Module.TG,122,"Kemmental (Ellighausen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3129,new VGemeindeImpl(3129,Module.TG,122,"Kemmental (Engelswilen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3130,new VGemeindeImpl(3130,Module.TG,125,"Wigoltingen (Engwang)","An das","Gemeindesteueramt","","8556","Engwang",4951,1133,1133,28,0,71,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3131,new VGemeindeImpl(3131,Module.TG,119,"Erlen (Ennetaach)","An das","Gemeindesteueramt","","8586","Ennetaach",4476,988,988,28,0,19,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3132,new VGemeindeImpl(3132,Module.TG,125,"Amlikon-Bissegg (Fimmelsberg)","An das","Gemeindesteueramt","","8514","Fimmelsberg",4881,1126,1126,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3133,new VGemeindeImpl(3133,Module.TG,125,"Schönholzerswilen (Freihof)","An das","Gemeindesteueramt","","8577","Freihof",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3134,new VGemeindeImpl(3134,Module.TG,123,"Braunau (Gehrwies)","An das","Gemeindesteueramt","","9502","Gehrwies",4723,1087,1087,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3135,new VGemeindeImpl(3135,Module.TG,125,"Schönholzerswilen (Habisreuti)","An das","Gemeindesteueramt","","8577","Habisreuti",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3136,new VGemeindeImpl(3136,Module.TG,125,"Schönholzerswilen (Hagenwil)","An das","Gemeindesteueramt","","8577","Hagenwil",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3137,new VGemeindeImpl(3137,Module.TG,125,"Schönholzerswilen (Haslen)","An das","Gemeindesteueramt","","8577","Haslen",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3138,new VGemeindeImpl(3138,Module.TG,122,"Kemmental (Hugelshofen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3139,new VGemeindeImpl(3139,Module.TG,125,"Schönholzerswilen (Immenberg)","An das","Gemeindesteueramt","","8577","Immenberg",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3140,new VGemeindeImpl(3140,Module.TG,123,"Affeltrangen (Isenegg)","An das","Gemeindesteueramt","","9556","Isenegg",4711,1069,1069,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3141,new VGemeindeImpl(3141,Module.TG,125,"Schönholzerswilen (Klingen)","An das","Gemeindesteueramt","","8577","Klingen",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Erlen (Kümmertshausen) mixes values. The third value 119 and eleventh value 988 match
		 // key 1744, Erlen. The tenth value 4756 and fifteenth value 56 match key 1785,
		 // Schönholzerswilen. Grouping by third value places it with Erlen, while grouping by
		 // tenth or fifteenth value places it with Schönholzerswilen.
		 vgemeinden.put(3142,new VGemeindeImpl(3142,Module.TG,119,"Erlen (Kümmertshausen)","An das","Gemeindesteueramt","","8586","Kümmertshausen",4756,988,988,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3143,new VGemeindeImpl(3143,Module.TG,125,"Schönholzerswilen (Laachen)","An das","Gemeindesteueramt","","8577","Laachen",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3144,new VGemeindeImpl(3144,Module.TG,125,"Bussnang (Lanterswil)","An das","Gemeindesteueramt","","9565","Lanterswil",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3145,new VGemeindeImpl(3145,Module.TG,125,"Schönholzerswilen (Lautenbreite)","An das","Gemeindesteueramt","","8577","Lautenbreite",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3146,new VGemeindeImpl(3146,Module.TG,125,"Schönholzerswilen (Leutenegg)","An das","Gemeindesteueramt","","8577","Leutenegg",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3147,new VGemeindeImpl(3147,Module.TG,122,"Wäldi (Lipperswil)","An das","Gemeindesteueramt","","8564","Lipperswil",4701,1056,1056,28,0,68,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3148,new VGemeindeImpl(3148,Module.TG,122,"Kemmental (Lippoldswilen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3149,new VGemeindeImpl(3149,Module.TG,125,"Birwinken (Klarsreuti)","An das","Gemeindesteueramt","","8585","Klarsreuti",4901,1142,1142,28,0,12,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3150,new VGemeindeImpl(3150,Module.TG,125,"Bussnang (Margenmühle)","An das","Gemeindesteueramt","","9565","Margenmühle",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3151,new VGemeindeImpl(3151,Module.TG,125,"Birwinken (Mattwil)","An das","Gemeindesteueramt","","8585","Mattwil",4901,1128,1128,28,0,12,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3152,new VGemeindeImpl(3152,Module.TG,121,"Hüttlingen (Mettendorf)","An das","Gemeindesteueramt","","8553","Mettendorf",4590,1025,1025,28,0,35,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3153,new VGemeindeImpl(3153,Module.TG,125,"Schönholzerswilen (Metzgersbuhwil)","An das","Gemeindesteueramt","","8577","Metzgersbuhwil",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3154,new VGemeindeImpl(3154,Module.TG,123,"Affeltrangen (Nägelishub)","An das","Gemeindesteueramt","","9556","Nägelishub",4711,1086,1086,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3155,new VGemeindeImpl(3155,Module.TG,125,"Bussnang (Neuberg)","An das","Gemeindesteueramt","","9504","Neuberg",4921,1612,1612,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3156,new VGemeindeImpl(3156,Module.TG,125,"Schönholzerswilen (Neuhaus)","An das","Gemeindesteueramt","","8577","Neuhaus",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3157,new VGemeindeImpl(3157,Module.TG,119,"Kradolf-Schönenberg (Neukirch (kath. H'kreuz))","An das","Gemeindesteueramt","","9214","Neukirch",4501,991,991,28,0,46,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3158,new VGemeindeImpl(3158,Module.TG,122,"Kemmental (Neuwilen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3159,new VGemeindeImpl(3159,Module.TG,125,"Schönholzerswilen (Nollenberg)","An das","Gemeindesteueramt","","8577","Nollenberg",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3160,new VGemeindeImpl(3160,Module.TG,125,"Bussnang (Oberbussnang)","An das","Gemeindesteueramt","","9565","Oberbussnang",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3161,new VGemeindeImpl(3161,Module.TG,123,"Braunau (Oberhof)","An das","Gemeindesteueramt","","9502","Oberhof",4723,1087,1087,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3162,new VGemeindeImpl(3162,Module.TG,123,"Braunau (Oberholz)","An das","Gemeindesteueramt","","9502","Oberholz",4723,1087,1087,28,0,80,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3163,new VGemeindeImpl(3163,Module.TG,125,"Bürglen (Opfershofen)","An das","Gemeindesteueramt","","8575","Opfershofen",4911,1145,1145,28,0,14,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3164,new VGemeindeImpl(3164,Module.TG,124,"Wagenhausen (Rheinklingen)","An das","Gemeinesteueramt","","8260","Rheinklingen",4871,1125,1125,28,0,67,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3165,new VGemeindeImpl(3165,Module.TG,119,"Erlen (Riedt)","An das","Gemeindesteueramt","","8586","Riedt",4476,988,988,28,0,19,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3166,new VGemeindeImpl(3166,Module.TG,123,"Affeltrangen (Riethof)","An das","Gemeindesteueramt","","9556","Riethof",4711,1069,1069,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3167,new VGemeindeImpl(3167,Module.TG,125,"Schönholzerswilen (Ritzisbuhwil)","An das","Gemeindesteueramt","","8577","Ritzisbuhwil",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3168,new VGemeindeImpl(3168,Module.TG,125,"Schönholzerswilen (Rohren)","An das","Gemeindesteueramt","","8577","Rohren",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3169,new VGemeindeImpl(3169,Module.TG,125,"Bussnang (Rothenhausen)","An das","Gemeindesteueramt","","9565","Rothenhausen",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The fourth string begins with Langrickenbach, but third value 118, tenth value 4416 and
		 // fifteenth value 29 match key 1734, Hefenhofen. The eleventh value 1062 matches key
		 // 2963, a Langrickenbach part. As elsewhere, the record's numbers, not its name, decide
		 // which group it falls into.
		 vgemeinden.put(3170,new VGemeindeImpl(3170,Module.TG,118,"Langrickenbach (Schönenbaumgarten)","An das","Gemeindesteueramt","","8580","Schönenbaumgarten",4416,1062,1062,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3173,new VGemeindeImpl(3173,Module.TG,122,"Kemmental (Siegershausen)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Siegershausen",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3174,new VGemeindeImpl(3174,Module.TG,118,"Hefenhofen (Sonnenberg)","An das","Gemeindesteueramt","","8580","Sonnenberg",4416,979,979,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3175,new VGemeindeImpl(3175,Module.TG,123,"Affeltrangen (Sonnenhof)","An das","Gemeindesteueramt","","9556","Sonnenhof",4711,1086,1086,28,0,2,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Alone among the Kemmental records, this one passes a ninth string other than
		 // "Siegershausen". The numeric arguments are unchanged, so only the strings set it apart
		 // from key 2953.
		 vgemeinden.put(3176,new VGemeindeImpl(3176,Module.TG,122,"Kemmental (Sperbersholz)","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","Sperbersholz",4666,1050,1050,28,0,3,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3177,new VGemeindeImpl(3177,Module.TG,121,"Stettfurt (Staudenhof)","An das","Gemeindesteueramt","","9507","Staudenhof",4606,1039,1039,28,0,60,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3178,new VGemeindeImpl(3178,Module.TG,125,"Bussnang (Stehrenberg)","An das","Gemeindesteueramt","","9565","Stehrenberg",4921,1130,1130,28,0,15,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3179,new VGemeindeImpl(3179,Module.TG,125,"Amlikon-Bissegg (Strohwilen)","An das","Gemeindesteueramt","","8514","Strohwilen",4881,1126,1126,28,0,5,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3180,new VGemeindeImpl(3180,Module.TG,124,"Homburg (Tägermoos)","An das","Gemeindesteueramt","","8508","Tägermoos",4816,1113,1113,28,0,32,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3181,new VGemeindeImpl(3181,Module.TG,125,"Schönholzerswilen (Toos)","An das","Gemeindesteueramt","","8577","Toos",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3182,new VGemeindeImpl(3182,Module.TG,125,"Schönholzerswilen (Unterleutenegg)","An das","Gemeindesteueramt","","8577","Unterleutenegg",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3183,new VGemeindeImpl(3183,Module.TG,125,"Schönholzerswilen (Vordertoos)","An das","Gemeindesteueramt","","8577","Vordertoos",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3184,new VGemeindeImpl(3184,Module.TG,125,"Schönholzerswilen (Waldi)","An das","Gemeindesteueramt","","8577","Waldi",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3185,new VGemeindeImpl(3185,Module.TG,125,"Schönholzerswilen (Wartenwil)","An das","Gemeindesteueramt","","8577","Wartenwil",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3186,new VGemeindeImpl(3186,Module.TG,125,"Schönholzerswilen (Weiblingen)","An das","Gemeindesteueramt","","8577","Weiblingen",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3187,new VGemeindeImpl(3187,Module.TG,125,"Schönholzerswilen (Wieden)","An das","Gemeindesteueramt","","8577","Wieden",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3188,new VGemeindeImpl(3188,Module.TG,125,"Schönholzerswilen (Wiedenhub)","An das","Gemeindesteueramt","","8577","Wiedenhub",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3190,new VGemeindeImpl(3190,Module.TG,122,"Langrickenbach (Zuben)","An das","Gemeindesteueramt","","8585","Zuben",4681,1052,1052,28,0,40,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3267,new VGemeindeImpl(3267,Module.TG,121,"Matzingen (Dingenhart)","An das","Gemeindesteueramt","","9548","Dingenhart",4591,1026,1026,28,0,43,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3268,new VGemeindeImpl(3268,Module.TG,121,"Frauenfeld (Kirche Gachnang)","An das","Gemeindesteueramt","","8500","Frauenfeld (Kirche Gachnang)",4566,1023,1023,28,0,24,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // The numbers split as they do for Erlen (Kümmertshausen): third value 119 and eleventh
		 // value 991 match key 1747, Kradolf-Schönenberg, while tenth value 4756 and fifteenth
		 // value 56 match Schönholzerswilen. Keys 3157 and 3320 share its ninth string "Neukirch"
		 // but carry 4501 and 46 instead.
		 vgemeinden.put(3269,new VGemeindeImpl(3269,Module.TG,119,"Kradolf-Schönenberg (Neukirch (Kir. Sch'wilen))","An das","Gemeindesteueramt","","9214","Neukirch",4756,991,991,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3317,new VGemeindeImpl(3317,Module.TG,122,"Wäldi (Gunterswilen)","An das","Gemeindesteueramt","","8564","Gunterswilen",4701,1056,1056,28,0,68,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // This record and key 2946 share every numeric argument and the ninth string
		 // "Harenwilen". Only the key and the bracketed part of the fourth string differ. A lookup
		 // by key returns one or the other, never both.
		 vgemeinden.put(3318,new VGemeindeImpl(3318,Module.TG,121,"Hüttlingen (Harenwilen (ev./kath. Leutmerken))","An das","Gemeindesteueramt","","8553","Harenwilen",4590,1038,1038,28,0,35,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3319,new VGemeindeImpl(3319,Module.TG,118,"Hefenhofen (Moos Süd)","An das","Gemeindesteueramt","","8580","Moos Süd",4416,980,980,28,0,29,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3320,new VGemeindeImpl(3320,Module.TG,119,"Kradolf-Schönenberg (Neukirch (kath. Sch'wilen))","An das","Gemeindesteueramt","","9214","Neukirch",4501,991,991,28,0,46,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 vgemeinden.put(3367,new VGemeindeImpl(3367,Module.TG,122,"Lengwil","An das","Gemeindesteueramt","","8574","Lengwil",4683,1649,1649,28,0,37,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // This record reuses every number of key 1796 (4826, 1100, 74) and passes "Mammern" as
		 // its ninth string. Key 2928 has the same bracketed part name but sits under the Eschenz
		 // numbers, so the two records with that part name carry different values.
		 vgemeinden.put(3368,new VGemeindeImpl(3368,Module.TG,124,"Mammern (Klingenzell)","An das","Gemeindesteueramt","","8265","Mammern",4826,1100,1100,28,0,74,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
		 // Last record of the static block. Any record added must go above the closing brace with
		 // a key not already used, because HashMap.put on an existing key silently replaces the
		 // earlier record. With this entry the map holds 252 records, which getVGemeinden returns
		 // in full on each call.
		 vgemeinden.put(3369,new VGemeindeImpl(3369,Module.TG,125,"Schönholzerswilen (Feldhof)","An das","Gemeindesteueramt","","8577","Feldhof",4756,1078,1078,28,0,56,0.0,WGemeindenTG.class,GemeindeSteuerFuesseTG.class));
	}
	/**
	 * Looks up one record by its integer key. The int is boxed to Integer and passed to
	 * HashMap.get, which returns null for any key not put in the static block, for example 1750, 0
	 * or a negative number. No default is substituted. For a key that is present, each call
	 * returns the same stored object, so all callers share it.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) {
		return vgemeinden.get(id);
	}
	public List<IVGemeinde> getVGemeinden() {
		// Copies the map's values into a new ArrayList so that the caller owns the list: adding,
		// removing or reordering its elements leaves the map untouched. The elements themselves
		// are the shared records, not copies. HashMap iterates in no specified order, so the
		// copy's order is arbitrary until the sort that follows.
		ArrayList<IVGemeinde> retval=new ArrayList<IVGemeinde>(vgemeinden.values());
		// Collections.sort is a stable sort. Records that the comparator ranks as equal keep their
		// order from the copy, which comes from hash iteration. A new comparator set to Field.Name
		// is created on each call. Sorting 252 records happens on every call, so callers that need
		// the list repeatedly may keep the returned list rather than calling again.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}
}
