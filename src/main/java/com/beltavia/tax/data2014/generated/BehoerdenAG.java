/*
 * Holds a fixed, in-memory table of authority records for Module.AG, keyed by an integer id, and
 * hands them out through the IBehoerdenProvider lookup method. The static initializer builds every
 * BehoerdeImpl once, when the class is first initialized, and stores it in one shared static
 * HashMap. No shown code adds, removes or replaces entries afterwards. Every instance of
 * BehoerdenAG reads that same map, so extra providers cost nothing and all of them return the very
 * same record objects. Callers go through get(int), which yields the stored record for a known id
 * and null for any other id.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Implements the provider contract as a pure lookup with no instance state, so one instance
 * behaves exactly like any other and the implicit no-argument constructor is all that is needed.
 */
public class BehoerdenAG implements IBehoerdenProvider{ 
	/**
	 * Static map shared by all instances. The volatile applies only to the reference, which the
	 * shown code never reassigns, so every reader sees the one map filled below. Java's
	 * class-initialization rules make the static block finish before get can run on any thread, so
	 * a reader never sees a half-filled table through this class. The map itself is a plain
	 * HashMap, so any code that later wrote to it while others read would need its own
	 * coordination.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
	static {
		// Each put passes the same number twice, once as the map key and once as the first
		// BehoerdeImpl argument, so the id a caller asks for matches the id the record carries;
		// keep the two in step when adding rows. If a key ever appeared twice, HashMap.put would
		// keep only the later record and silently drop the earlier one. This row also fills the
		// fifth argument, which most rows leave empty.
		data.put(36,new BehoerdeImpl(36,Module.AG,"Aarau","Aarau JP","Kant. Steueramt","Sektion jur. Personen","Telli-Hochhaus","5004","","2014-12-31T00:00:00"));
		// Shares its third argument with id 36 just above, so that text alone cannot tell the two
		// records apart; only the numeric key separates them, which is why lookups must use the
		// id.
		data.put(37,new BehoerdeImpl(37,Module.AG,"Aarau","Aarau NP","Gemeindesteueramt","Bahnhofstr. 67","Postfach 2802","5001","","2014-12-31T00:00:00"));
		data.put(38,new BehoerdeImpl(38,Module.AG,"Biberstein","Biberstein","","Gemeindesteueramt","","5023","","2014-12-31T00:00:00"));
		data.put(39,new BehoerdeImpl(39,Module.AG,"Buchs (AG)","Buchs (AG)","","Gemeindesteueramt","","5033","","2014-12-31T00:00:00"));
		// The keys are not contiguous. Id 40 has no row, so get(39) and get(41) find records but
		// get(40) returns null rather than a neighbouring entry.
		data.put(41,new BehoerdeImpl(41,Module.AG,"Erlinsbach","Erlinsbach","","Gemeindesteueramt","","5018","","2014-12-31T00:00:00"));
		data.put(42,new BehoerdeImpl(42,Module.AG,"Gränichen","Gränichen","","Gemeindesteueramt","","5722","","2014-12-31T00:00:00"));
		data.put(43,new BehoerdeImpl(43,Module.AG,"Hirschthal","Hirschthal","","Gemeindesteueramt","","5042","","2014-12-31T00:00:00"));
		data.put(44,new BehoerdeImpl(44,Module.AG,"Küttigen","Küttigen","","Gemeindesteueramt","","5024","","2014-12-31T00:00:00"));
		data.put(45,new BehoerdeImpl(45,Module.AG,"Muhen","Muhen","","Gemeindesteueramt","","5037","","2014-12-31T00:00:00"));
		data.put(46,new BehoerdeImpl(46,Module.AG,"Oberentfelden","Oberentfelden","","Gemeindesteueramt","","5036","","2014-12-31T00:00:00"));
		// Id 47 is skipped between 46 and 48, another gap where get returns null.
		data.put(48,new BehoerdeImpl(48,Module.AG,"Suhr","Suhr","","Gemeindesteueramt","","5034","","2014-12-31T00:00:00"));
		data.put(49,new BehoerdeImpl(49,Module.AG,"Unterentfelden","Unterentfelden","","Gemeindesteueramt","","5035","","2014-12-31T00:00:00"));
		data.put(50,new BehoerdeImpl(50,Module.AG,"Baden","Baden","","Gemeindesteueramt","","5400","","2014-12-31T00:00:00"));
		// This row and id 97 further down pass identical arguments apart from the id and the
		// fourth argument. So get(51) and get(97) return two separate objects with mostly matching
		// content. Unlike most rows, the third argument here differs from the fourth.
		data.put(51,new BehoerdeImpl(51,Module.AG,"Widen","Bellikon","","Steuern Bellikon - Widen","Bremgartenstrasse 1","8967","","2014-12-31T00:00:00"));
		data.put(52,new BehoerdeImpl(52,Module.AG,"Bergdietikon","Bergdietikon","","Gemeindesteueramt","","8962","","2014-12-31T00:00:00"));
		data.put(53,new BehoerdeImpl(53,Module.AG,"Birmenstorf (AG)","Birmenstorf (AG)","","Gemeindesteueramt","","5413","","2014-12-31T00:00:00"));
		data.put(54,new BehoerdeImpl(54,Module.AG,"Ennetbaden","Ennetbaden","","Gemeindesteueramt","","5408","","2014-12-31T00:00:00"));
		data.put(55,new BehoerdeImpl(55,Module.AG,"Fislisbach","Fislisbach","","Gemeindesteueramt","","5442","","2014-12-31T00:00:00"));
		data.put(56,new BehoerdeImpl(56,Module.AG,"Freienwil","Freienwil","","Gemeindesteueramt","","5423","","2014-12-31T00:00:00"));
		data.put(57,new BehoerdeImpl(57,Module.AG,"Gebenstorf","Gebenstorf","","Gemeindesteueramt","","5412","","2014-12-31T00:00:00"));
		data.put(58,new BehoerdeImpl(58,Module.AG,"Killwangen","Killwangen","","Gemeindesteueramt","","8956","","2014-12-31T00:00:00"));
		data.put(59,new BehoerdeImpl(59,Module.AG,"Künten","Künten","","Gemeindesteueramt","","5444","","2014-12-31T00:00:00"));
		data.put(60,new BehoerdeImpl(60,Module.AG,"Mägenwil","Mägenwil","","Gemeindesteueramt","","5506","","2014-12-31T00:00:00"));
		data.put(61,new BehoerdeImpl(61,Module.AG,"Mellingen","Mellingen","","Gemeindesteueramt","","5507","","2014-12-31T00:00:00"));
		data.put(62,new BehoerdeImpl(62,Module.AG,"Neuenhof","Neuenhof","","Gemeindesteueramt","","5432","","2014-12-31T00:00:00"));
		data.put(63,new BehoerdeImpl(63,Module.AG,"Niederrohrdorf","Niederrohrdorf","","Gemeindesteueramt","","5443","","2014-12-31T00:00:00"));
		data.put(64,new BehoerdeImpl(64,Module.AG,"Ehrendingen","Ehrendingen","","Gemeindesteueramt","","5420","","2014-12-31T00:00:00"));
		data.put(65,new BehoerdeImpl(65,Module.AG,"Oberrohrdorf","Oberrohrdorf","","Gemeindesteueramt","","5452","","2014-12-31T00:00:00"));
		data.put(66,new BehoerdeImpl(66,Module.AG,"Obersiggenthal","Obersiggenthal","","Gemeindesteueramt","","5415","","2014-12-31T00:00:00"));
		data.put(67,new BehoerdeImpl(67,Module.AG,"Remetschwil","Remetschwil","","Gemeindesteueramt","","5453","","2014-12-31T00:00:00"));
		data.put(68,new BehoerdeImpl(68,Module.AG,"Spreitenbach","Spreitenbach","","Gemeindesteueramt","","8957","","2014-12-31T00:00:00"));
		data.put(69,new BehoerdeImpl(69,Module.AG,"Stetten (AG)","Stetten (AG)","","Gemeindesteueramt","","5608","","2014-12-31T00:00:00"));
		data.put(70,new BehoerdeImpl(70,Module.AG,"Turgi","Turgi","","Gemeindesteueramt","","5300","","2014-12-31T00:00:00"));
		data.put(72,new BehoerdeImpl(72,Module.AG,"Untersiggenthal","Untersiggenthal","","Gemeindesteueramt","","5417","","2014-12-31T00:00:00"));
		data.put(73,new BehoerdeImpl(73,Module.AG,"Wettingen","Wettingen","","Gemeindesteueramt","","5430","","2014-12-31T00:00:00"));
		data.put(74,new BehoerdeImpl(74,Module.AG,"Wohlenschwil","Wohlenschwil","","Gemeindesteueramt","","5512","","2014-12-31T00:00:00"));
		data.put(75,new BehoerdeImpl(75,Module.AG,"Würenlingen","Würenlingen","","Gemeindesteueramt","","5303","","2014-12-31T00:00:00"));
		data.put(76,new BehoerdeImpl(76,Module.AG,"Würenlos","Würenlos","","Gemeindesteueramt","","5436","","2014-12-31T00:00:00"));
		data.put(78,new BehoerdeImpl(78,Module.AG,"Berikon","Berikon","","Gemeindesteueramt","","8965","","2014-12-31T00:00:00"));
		data.put(79,new BehoerdeImpl(79,Module.AG,"Bremgarten (AG)","Bremgarten (AG)","","Gemeindesteueramt","","5620","","2014-12-31T00:00:00"));
		data.put(80,new BehoerdeImpl(80,Module.AG,"Büttikon","Büttikon","","Gemeindesteueramt","","5619","","2014-12-31T00:00:00"));
		data.put(81,new BehoerdeImpl(81,Module.AG,"Dottikon","Dottikon","","Gemeindesteueramt","","5605","","2014-12-31T00:00:00"));
		data.put(82,new BehoerdeImpl(82,Module.AG,"Eggenwil","Eggenwil","","Gemeindesteueramt","","5445","","2014-12-31T00:00:00"));
		data.put(83,new BehoerdeImpl(83,Module.AG,"Fischbach-Göslikon","Fischbach-Göslikon","","Gemeindesteueramt","","5525","","2014-12-31T00:00:00"));
		data.put(84,new BehoerdeImpl(84,Module.AG,"Hägglingen","Hägglingen","","Gemeindesteueramt","","5607","","2014-12-31T00:00:00"));
		data.put(87,new BehoerdeImpl(87,Module.AG,"Jonen","Jonen","","Gemeindesteueramt","","8916","","2014-12-31T00:00:00"));
		data.put(88,new BehoerdeImpl(88,Module.AG,"Niederwil (AG)","Niederwil (AG)","","Gemeindesteueramt","","5524","","2014-12-31T00:00:00"));
		data.put(89,new BehoerdeImpl(89,Module.AG,"Oberlunkhofen","Oberlunkhofen","","Gemeindesteueramt","","8917","","2014-12-31T00:00:00"));
		data.put(90,new BehoerdeImpl(90,Module.AG,"Oberwil-Lieli","Oberwil-Lieli","","Gemeindesteueramt","","8966","","2014-12-31T00:00:00"));
		data.put(91,new BehoerdeImpl(91,Module.AG,"Rudolfstetten-Friedlisberg","Rudolfstetten-Friedlisberg","","Gemeindesteueramt","","8964","","2014-12-31T00:00:00"));
		data.put(92,new BehoerdeImpl(92,Module.AG,"Sarmenstorf","Sarmenstorf","","Gemeindesteueramt","","5614","","2014-12-31T00:00:00"));
		data.put(93,new BehoerdeImpl(93,Module.AG,"Tägerig","Tägerig","","Gemeindesteueramt","","5522","","2014-12-31T00:00:00"));
		data.put(96,new BehoerdeImpl(96,Module.AG,"Villmergen","Villmergen","","Gemeindesteueramt","","5612","","2014-12-31T00:00:00"));
		// Second of the pair with id 51. Changing one of the two rows does not change the other,
		// so edits to their shared values must be made in both places.
		data.put(97,new BehoerdeImpl(97,Module.AG,"Widen","Widen","","Steuern Bellikon - Widen","Bremgartenstrasse 1","8967","","2014-12-31T00:00:00"));
		data.put(98,new BehoerdeImpl(98,Module.AG,"Wohlen (AG)","Wohlen (AG)","","Gemeindesteueramt","","5610","","2014-12-31T00:00:00"));
		data.put(99,new BehoerdeImpl(99,Module.AG,"Zufikon","Zufikon","","Gemeindesteueramt","","5621","","2014-12-31T00:00:00"));
		data.put(100,new BehoerdeImpl(100,Module.AG,"Islisberg","Islisberg","","Gemeindesteueramt","","8905","","2014-12-31T00:00:00"));
		// The eighth argument here also appears in id 113 further down. The map does not require
		// such values to be distinct; only the integer key must be unique.
		data.put(102,new BehoerdeImpl(102,Module.AG,"Birr","Birr","","Gemeindesteueramt","","5242","","2014-12-31T00:00:00"));
		data.put(103,new BehoerdeImpl(103,Module.AG,"Birrhard","Birrhard","","Gemeindesteueramt","","5244","","2014-12-31T00:00:00"));
		data.put(105,new BehoerdeImpl(105,Module.AG,"Brugg","Brugg","","Gemeindesteueramt","","5200","","2014-12-31T00:00:00"));
		data.put(110,new BehoerdeImpl(110,Module.AG,"Hausen bei Brugg","Hausen bei Brugg","","Gemeindesteueramt","","5212","","2014-12-31T00:00:00"));
		// Repeats the eighth argument of id 102, which is allowed because uniqueness is enforced
		// only on the key.
		data.put(113,new BehoerdeImpl(113,Module.AG,"Lupfig","Lupfig","","Gemeindesteueramt","","5242","","2014-12-31T00:00:00"));
		data.put(114,new BehoerdeImpl(114,Module.AG,"Mandach","Mandach","","Gemeindesteueramt","","5318","","2014-12-31T00:00:00"));
		data.put(119,new BehoerdeImpl(119,Module.AG,"Remigen","Remigen","","Gemeindesteueramt","","5236","","2014-12-31T00:00:00"));
		data.put(122,new BehoerdeImpl(122,Module.AG,"Scherz","Scherz","","Gemeindesteueramt","","5246","","2014-12-31T00:00:00"));
		data.put(123,new BehoerdeImpl(123,Module.AG,"Schinznach Bad","Schinznach Bad","","Gemeindesteueramt","","5116","","2014-12-31T00:00:00"));
		data.put(124,new BehoerdeImpl(124,Module.AG,"Schinznach Dorf","Schinznach Dorf","","Gemeindesteueramt","","5107","","2014-12-31T00:00:00"));
		data.put(126,new BehoerdeImpl(126,Module.AG,"Thalheim (AG)","Thalheim (AG)","","Gemeindesteueramt","","5112","","2014-12-31T00:00:00"));
		// One of the few rows with a non-empty fifth and ninth argument. Most rows pass empty
		// strings in both places, so code that reads these fields from any record must handle the
		// empty case.
		data.put(128,new BehoerdeImpl(128,Module.AG,"Bözberg","Bözberg","Gemeinde Bözberg","Reg. Steueramt","Ursprung 21","5225","056 451 16 75","2014-12-31T00:00:00"));
		data.put(129,new BehoerdeImpl(129,Module.AG,"Veltheim (AG)","Veltheim (AG)","","Gemeindesteueramt","","5106","","2014-12-31T00:00:00"));
		data.put(130,new BehoerdeImpl(130,Module.AG,"Villigen","Villigen","","Gemeindesteueramt","","5234","","2014-12-31T00:00:00"));
		data.put(132,new BehoerdeImpl(132,Module.AG,"Windisch","Windisch","","Gemeindesteueramt","","5210","","2014-12-31T00:00:00"));
		// The ninth argument is filled here and in id 136. The sixth argument also differs from
		// the common text most rows use, so that field is not uniform across the table.
		data.put(133,new BehoerdeImpl(133,Module.AG,"Beinwil am See","Beinwil am See","","Gemeindesteueramt","Gemeindehausplatz 1","5712","062 765 60 25","2014-12-31T00:00:00"));
		data.put(136,new BehoerdeImpl(136,Module.AG,"Dürrenäsch","Dürrenäsch","","Steueramt","Gemeindehaus","5724","062 777 15 59","2014-12-31T00:00:00"));
		data.put(137,new BehoerdeImpl(137,Module.AG,"Gontenschwil","Gontenschwil","","Gemeindesteueramt","","5728","","2014-12-31T00:00:00"));
		data.put(138,new BehoerdeImpl(138,Module.AG,"Holziken","Holziken","","Gemeindesteueramt","","5043","","2014-12-31T00:00:00"));
		data.put(139,new BehoerdeImpl(139,Module.AG,"Leimbach (AG)","Leimbach (AG)","","Gemeindesteueramt","","5733","","2014-12-31T00:00:00"));
		data.put(141,new BehoerdeImpl(141,Module.AG,"Menziken","Menziken","","Gemeindesteueramt","","5737","","2014-12-31T00:00:00"));
		data.put(142,new BehoerdeImpl(142,Module.AG,"Oberkulm","Oberkulm","","Gemeindesteueramt","","5727","","2014-12-31T00:00:00"));
		data.put(143,new BehoerdeImpl(143,Module.AG,"Reinach (AG)","Reinach (AG)","","Gemeindesteueramt","","5734","","2014-12-31T00:00:00"));
		data.put(144,new BehoerdeImpl(144,Module.AG,"Schlossrued","Schlossrued","","Gemeindesteueramt","","5044","","2014-12-31T00:00:00"));
		data.put(145,new BehoerdeImpl(145,Module.AG,"Schmiedrued","Schmiedrued","","Gemeindesteueramt","","5046","","2014-12-31T00:00:00"));
		data.put(146,new BehoerdeImpl(146,Module.AG,"Schöftland","Schöftland","","Gemeindesteueramt","","5040","","2014-12-31T00:00:00"));
		data.put(147,new BehoerdeImpl(147,Module.AG,"Teufenthal (AG)","Teufenthal (AG)","","Gemeindesteueramt","","5723","","2014-12-31T00:00:00"));
		data.put(148,new BehoerdeImpl(148,Module.AG,"Unterkulm","Unterkulm","","Gemeindesteueramt","","5726","","2014-12-31T00:00:00"));
		data.put(149,new BehoerdeImpl(149,Module.AG,"Zetzwil","Zetzwil","","Gemeindesteueramt","","5732","","2014-12-31T00:00:00"));
		// The sixth argument differs from the most common value and the seventh is filled. Column
		// contents vary row by row rather than following one template, so nothing should assume a
		// field is constant.
		data.put(150,new BehoerdeImpl(150,Module.AG,"Eiken","Eiken","","Steueramt","Postfach 61","5074","","2014-12-31T00:00:00"));
		// Like ids 156 and 160, this row fills the fifth argument and carries other text in later
		// slots than a typical row does. The constructor receives every value exactly as written;
		// this class does no normalization or validation.
		data.put(152,new BehoerdeImpl(152,Module.AG,"Frick","Frick","Regionales Steueramt","Hauptstrasse 48","Postfach 177","5070","","2014-12-31T00:00:00"));
		data.put(154,new BehoerdeImpl(154,Module.AG,"Gipf-Oberfrick","Gipf-Oberfrick","","Gemeindesteueramt","","5073","","2014-12-31T00:00:00"));
		data.put(155,new BehoerdeImpl(155,Module.AG,"Herznach","Herznach","","Gemeindesteueramt","","5027","","2014-12-31T00:00:00"));
		data.put(156,new BehoerdeImpl(156,Module.AG,"Hornussen","Hornussen","Regionales Steueramt","Hornussen","Schulstrasse 79","5075","","2014-12-31T00:00:00"));
		data.put(157,new BehoerdeImpl(157,Module.AG,"Ittenthal","Ittenthal","","Gemeindesteueramt","","5083","","2014-12-31T00:00:00"));
		data.put(158,new BehoerdeImpl(158,Module.AG,"Kaisten","Kaisten","","Gemeindesteueramt","","5082","","2014-12-31T00:00:00"));
		data.put(160,new BehoerdeImpl(160,Module.AG,"Mettau","Mettau","Regionales Steueramt Mettauertal-Gansingen","Hauptstrasse 68","Postfach 35","5274","","2014-12-31T00:00:00"));
		data.put(164,new BehoerdeImpl(164,Module.AG,"Oeschgen","Oeschgen","","Gemeindesteueramt","","5072","","2014-12-31T00:00:00"));
		// The eighth argument holds four digits like the other rows. This class does not check its
		// form, so a malformed value would be stored and returned unchanged.
		data.put(166,new BehoerdeImpl(166,Module.AG,"Sisseln","Sisseln","","Gemeindesteueramt","","4334","","2014-12-31T00:00:00"));
		data.put(167,new BehoerdeImpl(167,Module.AG,"Sulz (AG)","Sulz (AG)","","Regionalsteueramt","Hauptstrasse 83","5085","","2014-12-31T00:00:00"));
		data.put(174,new BehoerdeImpl(174,Module.AG,"Boniswil","Boniswil","","Gemeindesteueramt","","5706","","2014-12-31T00:00:00"));
		data.put(176,new BehoerdeImpl(176,Module.AG,"Dintikon","Dintikon","","Gemeindesteueramt","","5606","","2014-12-31T00:00:00"));
		data.put(178,new BehoerdeImpl(178,Module.AG,"Fahrwangen","Fahrwangen","","Gemeindesteueramt","","5615","","2014-12-31T00:00:00"));
		data.put(179,new BehoerdeImpl(179,Module.AG,"Hallwil","Hallwil","","Gemeindesteueramt","","5705","","2014-12-31T00:00:00"));
		data.put(181,new BehoerdeImpl(181,Module.AG,"Holderbank (AG)","Holderbank (AG)","","Gemeindesteueramt","","5113","","2014-12-31T00:00:00"));
		data.put(182,new BehoerdeImpl(182,Module.AG,"Hunzenschwil","Hunzenschwil","","Gemeindesteueramt","","5502","","2014-12-31T00:00:00"));
		data.put(183,new BehoerdeImpl(183,Module.AG,"Lenzburg","Lenzburg","","Gemeindesteueramt","","5600","","2014-12-31T00:00:00"));
		data.put(184,new BehoerdeImpl(184,Module.AG,"Meisterschwanden","Meisterschwanden","","Gemeindesteueramt","","5616","","2014-12-31T00:00:00"));
		data.put(185,new BehoerdeImpl(185,Module.AG,"Möriken-Wildegg","Möriken-Wildegg","","Gemeindesteueramt","","5103","","2014-12-31T00:00:00"));
		data.put(187,new BehoerdeImpl(187,Module.AG,"Othmarsingen","Othmarsingen","","Gemeindesteueramt","","5504","","2014-12-31T00:00:00"));
		data.put(188,new BehoerdeImpl(188,Module.AG,"Rupperswil","Rupperswil","","Gemeindesteueramt","","5102","","2014-12-31T00:00:00"));
		data.put(189,new BehoerdeImpl(189,Module.AG,"Schafisheim","Schafisheim","","Gemeindesteueramt","","5503","","2014-12-31T00:00:00"));
		data.put(190,new BehoerdeImpl(190,Module.AG,"Seengen","Seengen","","Gemeindesteueramt","","5707","","2014-12-31T00:00:00"));
		data.put(191,new BehoerdeImpl(191,Module.AG,"Seon","Seon","","Gemeindesteueramt","","5703","","2014-12-31T00:00:00"));
		data.put(192,new BehoerdeImpl(192,Module.AG,"Staufen","Staufen","","Gemeindesteueramt","","5603","","2014-12-31T00:00:00"));
		data.put(195,new BehoerdeImpl(195,Module.AG,"Auw","Auw","","Gemeindesteueramt","","5644","","2014-12-31T00:00:00"));
		data.put(199,new BehoerdeImpl(199,Module.AG,"Bettwil","Bettwil","","Gemeindesteueramt","","5618","","2014-12-31T00:00:00"));
		data.put(200,new BehoerdeImpl(200,Module.AG,"Boswil","Boswil","","Gemeindesteueramt","","5623","","2014-12-31T00:00:00"));
		data.put(201,new BehoerdeImpl(201,Module.AG,"Bünzen","Bünzen","","Gemeindesteueramt","","5624","","2014-12-31T00:00:00"));
		data.put(202,new BehoerdeImpl(202,Module.AG,"Buttwil","Buttwil","","Gemeindesteueramt","","5632","","2014-12-31T00:00:00"));
		data.put(203,new BehoerdeImpl(203,Module.AG,"Dietwil","Dietwil","","Gemeindesteueramt","","6042","","2014-12-31T00:00:00"));
		data.put(204,new BehoerdeImpl(204,Module.AG,"Geltwil","Geltwil","","Gemeindesteueramt","","5637","","2014-12-31T00:00:00"));
		data.put(206,new BehoerdeImpl(206,Module.AG,"Merenschwand","Merenschwand","","Gemeindesteueramt","","5634","","2014-12-31T00:00:00"));
		data.put(208,new BehoerdeImpl(208,Module.AG,"Muri (AG)","Muri (AG)","","Gemeindesteueramt","","5630","","2014-12-31T00:00:00"));
		data.put(209,new BehoerdeImpl(209,Module.AG,"Oberrüti","Oberrüti","","Gemeindesteueramt","","5647","","2014-12-31T00:00:00"));
		data.put(210,new BehoerdeImpl(210,Module.AG,"Rottenschwil","Rottenschwil","","Gemeindesteueramt","","8919","","2014-12-31T00:00:00"));
		data.put(211,new BehoerdeImpl(211,Module.AG,"Sins","Sins","","Gemeindesteueramt","","5643","","2014-12-31T00:00:00"));
		data.put(212,new BehoerdeImpl(212,Module.AG,"Waltenschwil","Waltenschwil","","Gemeindesteueramt","","5622","","2014-12-31T00:00:00"));
		data.put(213,new BehoerdeImpl(213,Module.AG,"Hellikon","Hellikon","","Gemeindesteueramt","","4316","","2014-12-31T00:00:00"));
		data.put(214,new BehoerdeImpl(214,Module.AG,"Kaiseraugst","Kaiseraugst","","Gemeindesteueramt","","4303","","2014-12-31T00:00:00"));
		data.put(215,new BehoerdeImpl(215,Module.AG,"Magden","Magden","","Gemeindesteueramt","","4312","","2014-12-31T00:00:00"));
		data.put(216,new BehoerdeImpl(216,Module.AG,"Möhlin","Möhlin","","Gemeindesteueramt","","4313","","2014-12-31T00:00:00"));
		data.put(219,new BehoerdeImpl(219,Module.AG,"Olsberg","Olsberg","","Gemeindesteueramt","","4305","","2014-12-31T00:00:00"));
		data.put(220,new BehoerdeImpl(220,Module.AG,"Rheinfelden","Rheinfelden","","Gemeindesteueramt","","4310","","2014-12-31T00:00:00"));
		data.put(223,new BehoerdeImpl(223,Module.AG,"Wallbach","Wallbach","","Regio-Steueramt","Postfach","4323","","2014-12-31T00:00:00"));
		data.put(227,new BehoerdeImpl(227,Module.AG,"Aarburg","Aarburg","","Gemeindesteueramt","","4663","","2014-12-31T00:00:00"));
		data.put(228,new BehoerdeImpl(228,Module.AG,"Attelwil","Attelwil","","Gemeindesteueramt","","5056","","2014-12-31T00:00:00"));
		data.put(229,new BehoerdeImpl(229,Module.AG,"Bottenwil","Bottenwil","","Gemeindesteueramt","","4814","","2014-12-31T00:00:00"));
		data.put(230,new BehoerdeImpl(230,Module.AG,"Brittnau","Brittnau","","Gemeindesteueramt","","4805","","2014-12-31T00:00:00"));
		data.put(232,new BehoerdeImpl(232,Module.AG,"Kölliken","Kölliken","","Gemeindesteueramt","","5742","","2014-12-31T00:00:00"));
		data.put(233,new BehoerdeImpl(233,Module.AG,"Moosleerau","Moosleerau","","Gemeindesteueramt","","5054","","2014-12-31T00:00:00"));
		data.put(234,new BehoerdeImpl(234,Module.AG,"Murgenthal","Murgenthal","","Gemeindesteueramt","","4853","","2014-12-31T00:00:00"));
		data.put(235,new BehoerdeImpl(235,Module.AG,"Oftringen","Oftringen","","Gemeindesteueramt","","4665","","2014-12-31T00:00:00"));
		data.put(237,new BehoerdeImpl(237,Module.AG,"Rothrist","Rothrist","","Gemeindesteueramt","","4852","","2014-12-31T00:00:00"));
		data.put(238,new BehoerdeImpl(238,Module.AG,"Safenwil","Safenwil","","Gemeindesteueramt","","5745","","2014-12-31T00:00:00"));
		data.put(239,new BehoerdeImpl(239,Module.AG,"Staffelbach","Staffelbach","","Gemeindesteueramt","","5053","","2014-12-31T00:00:00"));
		data.put(240,new BehoerdeImpl(240,Module.AG,"Strengelbach","Strengelbach","","Gemeindesteueramt","","4802","","2014-12-31T00:00:00"));
		data.put(241,new BehoerdeImpl(241,Module.AG,"Uerkheim","Uerkheim","","Gemeindesteueramt","","4813","","2014-12-31T00:00:00"));
		data.put(242,new BehoerdeImpl(242,Module.AG,"Vordemwald","Vordemwald","","Gemeindesteueramt","","4803","","2014-12-31T00:00:00"));
		data.put(244,new BehoerdeImpl(244,Module.AG,"Zofingen","Zofingen","","Gemeindesteueramt","","4800","","2014-12-31T00:00:00"));
		data.put(245,new BehoerdeImpl(245,Module.AG,"Baldingen","Baldingen","","Gemeindesteueramt","","5333","","2014-12-31T00:00:00"));
		data.put(246,new BehoerdeImpl(246,Module.AG,"Böbikon","Böbikon","","Gemeindesteueramt","","5334","","2014-12-31T00:00:00"));
		data.put(247,new BehoerdeImpl(247,Module.AG,"Böttstein","Böttstein","","Gemeindesteueramt","","5315","","2014-12-31T00:00:00"));
		data.put(248,new BehoerdeImpl(248,Module.AG,"Döttingen","Döttingen","","Gemeindesteueramt","","5312","","2014-12-31T00:00:00"));
		data.put(249,new BehoerdeImpl(249,Module.AG,"Endingen","Endingen","Regionales Steueramt","Surbtal","Würenlingerstrasse 11","5304","","2014-12-31T00:00:00"));
		data.put(250,new BehoerdeImpl(250,Module.AG,"Fisibach","Fisibach","","Gemeindesteueramt","","5467","","2014-12-31T00:00:00"));
		data.put(251,new BehoerdeImpl(251,Module.AG,"Full-Reuenthal","Full-Reuenthal","","Gemeindesteueramt","","5324","","2014-12-31T00:00:00"));
		data.put(253,new BehoerdeImpl(253,Module.AG,"Klingnau","Klingnau","","Gemeindesteueramt","","5313","","2014-12-31T00:00:00"));
		data.put(254,new BehoerdeImpl(254,Module.AG,"Koblenz","Koblenz","","Gemeindesteueramt","","5322","","2014-12-31T00:00:00"));
		data.put(255,new BehoerdeImpl(255,Module.AG,"Leibstadt","Leibstadt","","Gemeindesteueramt","","5325","","2014-12-31T00:00:00"));
		data.put(257,new BehoerdeImpl(257,Module.AG,"Leuggern","Leuggern","","Gemeindesteueramt","","5316","","2014-12-31T00:00:00"));
		data.put(262,new BehoerdeImpl(262,Module.AG,"Schneisingen","Schneisingen","","Gemeindesteueramt","","5425","","2014-12-31T00:00:00"));
		data.put(263,new BehoerdeImpl(263,Module.AG,"Siglistorf","Siglistorf","","Gemeindesteueramt","","5462","","2014-12-31T00:00:00"));
		// Last and highest key. get with any id above 267, or with zero or a negative id, finds
		// nothing and returns null.
		data.put(267,new BehoerdeImpl(267,Module.AG,"Bad Zurzach","Bad Zurzach","","Gemeindesteueramt","","5330","","2014-12-31T00:00:00"));
	}
	
	/**
	 * Lookup for the provider interface. For a stored id it returns the record placed by the
	 * static block; for example, get(267) yields the record built with 267 as its first argument.
	 * For a missing id such as 40, 47 or 300 it returns null. The same object comes back on every
	 * call for a given id, because HashMap returns the stored reference rather than building a new
	 * record. Any change a caller makes to that object is therefore seen by every later caller.
	 */
	@Override
	public IBehoerde get(int id) {
		// Boxes the primitive id so it can serve as a map key. HashMap compares keys with equals
		// and hashCode, so the boxed value matches the stored key whether or not Integer.valueOf
		// reuses a cached instance.
		Integer key = id;
		// The containsKey check and the get that follows make two hash lookups. Every stored value
		// is a newly built object and never null, so the result is the same as a single
		// data.get(key), which would also return null for an absent key.
		if (data.containsKey(key)) {
			// Reached only for ids that were put in the static block, so the value returned here
			// is never null.
			return data.get(key);
		}
		// Absence is signalled by null rather than an exception, so every caller must check the
		// result before using it.
		return null;
	}

}
