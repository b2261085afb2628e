/*
 * Builds a fixed, in-memory table of authority records for one module and answers lookups into it
 * by numeric id. A static initializer fills one shared HashMap when the class is first
 * initialized, creating one BehoerdeImpl per id. After that, get only reads the map: it returns
 * the stored record for an id, or null when the id has no entry. Because the map is static, every
 * instance of the provider sees exactly the same entries. Nothing in the shown code adds, removes
 * or replaces entries after initialization.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Implements IBehoerdenProvider by sending every lookup to the static map below. The class keeps
 * no per-instance state, so any instance returns the very same stored record object for a given
 * id. HashMap.get hands back the stored reference, not a new object, so all callers asking for one
 * id share one BehoerdeImpl instance.
 */
public class BehoerdenTG implements IBehoerdenProvider {
        /**
         * Each put below uses the same integer as both the map key and the record's first
         * constructor argument, so the key and the record's own id agree for every entry. The
         * field is static and volatile, but the shown code never reassigns it. Other threads see
         * the filled map because class initialization finishes before any thread can run get.
         * HashMap itself is unsynchronized, and after startup the shown code only reads from it.
         */
        private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
        static {
            // This block runs once, in source order, during class initialization; if two puts ever
            // shared a key, the later one would silently replace the earlier. Id 28 is the only
            // low id in the table, and its string slots are laid out unlike the municipal rows
            // that follow. Its fifth argument is non-empty, its sixth holds a different label, and
            // its seventh holds a street-style value. The later rows instead leave the fifth empty
            // and put the same two fixed labels in the sixth and seventh.
            data.put(28, new BehoerdeImpl(28,Module.TG,"Frauenfeld","Frauenfeld","Kantonale Steuerverwaltung TG","Juristische Personen","Schlossmühlestrasse 15","8510","","2014-12-31T00:00:00"));
            // Shows the pattern most rows follow. The module is always Module.TG, and the third
            // and fourth strings usually carry the same place name. The fifth string is empty, the
            // sixth and seventh are the same two fixed labels, and the eighth is a four-digit
            // postal code kept as a String. The ninth is empty, and the last is one timestamp
            // string that is identical on every row. Every slot is a String, so the compiler
            // cannot catch two swapped arguments when a row is added or edited.
            data.put(965, new BehoerdeImpl(965,Module.TG,"Arbon","Arbon","","Gemeindeverwaltung","Steueramt","9320","","2014-12-31T00:00:00"));
            data.put(966, new BehoerdeImpl(966,Module.TG,"Dozwil","Dozwil","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            // Here the third and fourth strings differ, a compound name against a shorter one.
            // Code that displays a record has to choose its field on purpose rather than assume
            // both always hold the same text.
            data.put(967, new BehoerdeImpl(967,Module.TG,"Neukirch-Egnach","Egnach","","Gemeindeverwaltung","Steueramt","9315","","2014-12-31T00:00:00"));
            data.put(968, new BehoerdeImpl(968,Module.TG,"Hefenhofen","Hefenhofen","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(969, new BehoerdeImpl(969,Module.TG,"Horn","Horn","","Gemeindeverwaltung","Steueramt","9326","","2014-12-31T00:00:00"));
            data.put(970, new BehoerdeImpl(970,Module.TG,"Kesswil","Kesswil","","Gemeindeverwaltung","Steueramt","8593","","2014-12-31T00:00:00"));
            data.put(971, new BehoerdeImpl(971,Module.TG,"Roggwil","Roggwil","","Gemeindeverwaltung","Steueramt","9325","","2014-12-31T00:00:00"));
            data.put(972, new BehoerdeImpl(972,Module.TG,"Romanshorn","Romanshorn","","Gemeindeverwaltung","Steueramt","8590","","2014-12-31T00:00:00"));
            data.put(973, new BehoerdeImpl(973,Module.TG,"Salmsach","Salmsach","","Gemeindeverwaltung","Steueramt","8599","","2014-12-31T00:00:00"));
            // The name Sommeri appears again under id 995 with the same postal code 8580. The two
            // rows are separate objects under separate keys, so a search by name over the values
            // finds two hits, and only the id tells them apart.
            data.put(974, new BehoerdeImpl(974,Module.TG,"Sommeri","Sommeri","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(975, new BehoerdeImpl(975,Module.TG,"Uttwil","Uttwil","","Gemeindeverwaltung","Steueramt","8592","","2014-12-31T00:00:00"));
            data.put(976, new BehoerdeImpl(976,Module.TG,"Frasnacht (Arbon)","Frasnacht (Arbon)","","Gemeindeverwaltung","Steueramt","9320","","2014-12-31T00:00:00"));
            data.put(977, new BehoerdeImpl(977,Module.TG,"Stachen","Stachen","","Gemeindeverwaltung","Steueramt","9320","","2014-12-31T00:00:00"));
            data.put(978, new BehoerdeImpl(978,Module.TG,"Hatswil","Hatswil","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(979, new BehoerdeImpl(979,Module.TG,"Moos Nord","Moos Nord","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(980, new BehoerdeImpl(980,Module.TG,"Moos Süd","Moos Süd","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            // The name Frasnacht also appears, with a parenthesised suffix, under id 976. That row
            // has postal code 9320 and this one has 9325, so the same base name leads to two
            // different records.
            data.put(981, new BehoerdeImpl(981,Module.TG,"Frasnacht","Frasnacht","","Gemeindeverwaltung","Steueramt","9325","","2014-12-31T00:00:00"));
            data.put(982, new BehoerdeImpl(982,Module.TG,"Freidorf","Freidorf","","Gemeindeverwaltung","Steueramt","9325","","2014-12-31T00:00:00"));
            // Id 983 has no entry, so get(983) returns null. This row reuses the name stored under
            // id 977 but with postal code 9325 instead of 9320. For example, get(977) and get(984)
            // return records whose third string is equal but whose eighth string differs, so a
            // name alone does not pick out one record.
            data.put(984, new BehoerdeImpl(984,Module.TG,"Stachen","Stachen","","Gemeindeverwaltung","Steueramt","9325","","2014-12-31T00:00:00"));
            data.put(986, new BehoerdeImpl(986,Module.TG,"Amriswil","Amriswil","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(987, new BehoerdeImpl(987,Module.TG,"Bischofszell","Bischofszell","","Gemeindeverwaltung","Steueramt","9220","","2014-12-31T00:00:00"));
            data.put(988, new BehoerdeImpl(988,Module.TG,"Erlen","Erlen","","Gemeindeverwaltung","Steueramt","8586","","2014-12-31T00:00:00"));
            data.put(989, new BehoerdeImpl(989,Module.TG,"Hauptwil-Gottshaus","Hauptwil-Gottshaus","","Gemeindeverwaltung","Steueramt","9213","","2014-12-31T00:00:00"));
            // Hohentannen occurs under three ids, 990, 1005 and 1607, told apart only by the
            // parenthesised suffix. All three share postal code 9216, so neither the base name nor
            // the postal code separates them; only the id does.
            data.put(990, new BehoerdeImpl(990,Module.TG,"Hohentannen (Kirche Sittendorf)","Hohentannen (Kirche Sittendorf)","","Gemeindeverwaltung","Steueramt","9216","","2014-12-31T00:00:00"));
            data.put(991, new BehoerdeImpl(991,Module.TG,"Kradolf-Schönenberg","Kradolf-Schönenberg","","Gemeindeverwaltung","Steueramt","9215","","2014-12-31T00:00:00"));
            data.put(992, new BehoerdeImpl(992,Module.TG,"Sulgen","Sulgen","","Gemeindeverwaltung","Steueramt","8583","","2014-12-31T00:00:00"));
            data.put(993, new BehoerdeImpl(993,Module.TG,"Zihlschlacht-Sitterdorf","Zihlschlacht-Sitterdorf","","Gemeindeverwaltung","Steueramt","8588","","2014-12-31T00:00:00"));
            data.put(994, new BehoerdeImpl(994,Module.TG,"Hagenwil","Hagenwil","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(995, new BehoerdeImpl(995,Module.TG,"Sommeri","Sommeri","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            data.put(996, new BehoerdeImpl(996,Module.TG,"Steinebrunn","Steinebrunn","","Gemeindeverwaltung","Steueramt","8580","","2014-12-31T00:00:00"));
            // Rows 997 to 1000 and row 987 all share postal code 9220 and differ only in their
            // parenthesised suffixes. Grouping or deduplicating these records by postal code would
            // merge five distinct entries into one.
            data.put(997, new BehoerdeImpl(997,Module.TG,"Bischofszell (Kenzennau)","Bischofszell (Kenzennau)","","Gemeindeverwaltung","Steueramt","9220","","2014-12-31T00:00:00"));
            data.put(998, new BehoerdeImpl(998,Module.TG,"Bischofszell (evang. Neukirch)","Bischofszell (evang. Neukirch)","","Gemeindeverwaltung","Steueramt","9220","","2014-12-31T00:00:00"));
            data.put(999, new BehoerdeImpl(999,Module.TG,"Bischofszell (evang./kath. Sulgen)","Bischofszell (evang./kath. Sulgen)","","Gemeindeverwaltung","Steueramt","9220","","2014-12-31T00:00:00"));
            data.put(1000, new BehoerdeImpl(1000,Module.TG,"Bischofszell (kath. Heiligkreuz)","Bischofszell (kath. Heiligkreuz)","","Gemeindeverwaltung","Steueramt","9220","","2014-12-31T00:00:00"));
            data.put(1001, new BehoerdeImpl(1001,Module.TG,"Buchackern","Buchackern","","Gemeindeverwaltung","Steueramt","8586","","2014-12-31T00:00:00"));
            data.put(1002, new BehoerdeImpl(1002,Module.TG,"Engishofen","Engishofen","","Gemeindeverwaltung","Steueramt","8586","","2014-12-31T00:00:00"));
            data.put(1003, new BehoerdeImpl(1003,Module.TG,"St. Pelagiberg","St. Pelagiberg","","Gemeindeverwaltung","Steueramt","9213","","2014-12-31T00:00:00"));
            data.put(1005, new BehoerdeImpl(1005,Module.TG,"Hohentannen (Kirche Bischofszell)","Hohentannen (Kirche Bischofszell)","","Gemeindeverwaltung","Steueramt","9216","","2014-12-31T00:00:00"));
            data.put(1006, new BehoerdeImpl(1006,Module.TG,"Buhwil","Buhwil","","Gemeindeverwaltung","Steueramt","9214","","2014-12-31T00:00:00"));
            // Ids 1007 to 1009 and 1011 to 1013 are absent, like 1004 just above, so lookups for
            // them return null. The keys are unique and ascending through this block, but not
            // contiguous.
            data.put(1010, new BehoerdeImpl(1010,Module.TG,"Schönenberg","Schönenberg","","Gemeindeverwaltung","Steueramt","9215","","2014-12-31T00:00:00"));
            data.put(1014, new BehoerdeImpl(1014,Module.TG,"Basadingen-Schlattingen","Basadingen-Schlattingen","","Gemeindeverwaltung","Steueramt","8254","","2014-12-31T00:00:00"));
            data.put(1015, new BehoerdeImpl(1015,Module.TG,"Diessenhofen","Diessenhofen","","Gemeindeverwaltung","Steueramt","8253","","2014-12-31T00:00:00"));
            data.put(1016, new BehoerdeImpl(1016,Module.TG,"Schlatt","Schlatt","","Gemeindeverwaltung","Steueramt","8252","","2014-12-31T00:00:00"));
            data.put(1018, new BehoerdeImpl(1018,Module.TG,"Kundelfingerhof","Kundelfingerhof","","Gemeindeverwaltung","Steueramt","8253","","2014-12-31T00:00:00"));
            data.put(1019, new BehoerdeImpl(1019,Module.TG,"Willisdorf","Willisdorf","","Gemeindeverwaltung","Steueramt","8253","","2014-12-31T00:00:00"));
            data.put(1020, new BehoerdeImpl(1020,Module.TG,"Dickihof Schlatt","Dickihof Schlatt","","Gemeindeverwaltung","Steueramt","8252","","2014-12-31T00:00:00"));
            data.put(1021, new BehoerdeImpl(1021,Module.TG,"Aadorf","Aadorf","","Gemeindeverwaltung","Steueramt","8355","","2014-12-31T00:00:00"));
            data.put(1022, new BehoerdeImpl(1022,Module.TG,"Felben-Wellhausen","Felben-Wellhausen","","Gemeindeverwaltung","Steueramt","8552","","2014-12-31T00:00:00"));
            // Frauenfeld appears a second time here, now with the municipal layout and postal code
            // 8500. The entry under id 28 uses the other layout and postal code 8510. The two
            // records share the same third and fourth strings but are otherwise unrelated entries.
            data.put(1023, new BehoerdeImpl(1023,Module.TG,"Frauenfeld","Frauenfeld","","Gemeindeverwaltung","Steueramt","8500","","2014-12-31T00:00:00"));
            data.put(1024, new BehoerdeImpl(1024,Module.TG,"Gachnang","Gachnang","","Gemeindeverwaltung","Steueramt","8547","","2014-12-31T00:00:00"));
            data.put(1025, new BehoerdeImpl(1025,Module.TG,"Hüttlingen","Hüttlingen","","Gemeindeverwaltung","Steueramt","8553","","2014-12-31T00:00:00"));
            data.put(1026, new BehoerdeImpl(1026,Module.TG,"Matzingen","Matzingen","","Gemeindeverwaltung","Steueramt","9548","","2014-12-31T00:00:00"));
            data.put(1027, new BehoerdeImpl(1027,Module.TG,"Neunforn","Neunforn","","Gemeindeverwaltung","Steueramt","8526","","2014-12-31T00:00:00"));
            data.put(1028, new BehoerdeImpl(1028,Module.TG,"Stettfurt","Stettfurt","","Gemeindeverwaltung","Steueramt","9507","","2014-12-31T00:00:00"));
            data.put(1029, new BehoerdeImpl(1029,Module.TG,"Thundorf","Thundorf","","Gemeindeverwaltung","Steueramt","8512","","2014-12-31T00:00:00"));
            data.put(1030, new BehoerdeImpl(1030,Module.TG,"Uesslingen-Buch","Uesslingen-Buch","","Gemeindeverwaltung","Steueramt","8524","","2014-12-31T00:00:00"));
            data.put(1031, new BehoerdeImpl(1031,Module.TG,"Warth-Weiningen","Warth-Weiningen","","Gemeindeverwaltung","Steueramt","8532","","2014-12-31T00:00:00"));
            // Keys jump from 1031 to 1037, so ids 1032 to 1036 give null from get. With a HashMap
            // such gaps cost no memory, unlike an array indexed directly by id.
            data.put(1037, new BehoerdeImpl(1037,Module.TG,"Eschikofen","Eschikofen","","Gemeindeverwaltung","Steueramt","8553","","2014-12-31T00:00:00"));
            data.put(1038, new BehoerdeImpl(1038,Module.TG,"Harenwilen","Harenwilen","","Gemeindeverwaltung","Steueramt","8553","","2014-12-31T00:00:00"));
            data.put(1039, new BehoerdeImpl(1039,Module.TG,"Ruggenbühl / Staudenhof","Ruggenbühl / Staudenhof","","Gemeindeverwaltung","Steueramt","9507","","2014-12-31T00:00:00"));
            data.put(1040, new BehoerdeImpl(1040,Module.TG,"Lustdorf","Lustdorf","","Gemeindeverwaltung","Steueramt","8512","","2014-12-31T00:00:00"));
            data.put(1041, new BehoerdeImpl(1041,Module.TG,"Reuti (Thundorf)","Reuti (Thundorf)","","Gemeindeverwaltung","Steueramt","8512","","2014-12-31T00:00:00"));
            data.put(1042, new BehoerdeImpl(1042,Module.TG,"Wetzikon","Wetzikon","","Gemeindeverwaltung","Steueramt","8512","","2014-12-31T00:00:00"));
            data.put(1043, new BehoerdeImpl(1043,Module.TG,"Buch","Buch","","Gemeindeverwaltung","Steueramt","8524","","2014-12-31T00:00:00"));
            data.put(1045, new BehoerdeImpl(1045,Module.TG,"Altnau","Altnau","","Gemeindeverwaltung","Steueramt","8595","","2014-12-31T00:00:00"));
            data.put(1046, new BehoerdeImpl(1046,Module.TG,"Bottighofen","Bottighofen","","Gemeindeverwaltung","Steueramt","8598","","2014-12-31T00:00:00"));
            data.put(1047, new BehoerdeImpl(1047,Module.TG,"Ermatingen","Ermatingen","","Gemeindeverwaltung","Steueramt","8272","","2014-12-31T00:00:00"));
            data.put(1048, new BehoerdeImpl(1048,Module.TG,"Gottlieben","Gottlieben","","Gemeindeverwaltung","Steueramt","8274","","2014-12-31T00:00:00"));
            data.put(1049, new BehoerdeImpl(1049,Module.TG,"Güttingen","Güttingen","","Gemeindeverwaltung","Steueramt","8594","","2014-12-31T00:00:00"));
            // Id 1050 is the second row, after id 28, with a non-empty fifth string. Here the
            // fixed labels sit one slot further left than usual: the sixth string holds the label
            // other municipal rows keep in the seventh, and the seventh holds a street-style
            // value. Code that reads the sixth or seventh slot gets different kinds of text for
            // this record than for its neighbours.
            data.put(1050, new BehoerdeImpl(1050,Module.TG,"Siegershausen","Siegershausen","Gemeindeverwaltung Kemmental","Steueramt","Alterswilerstrasse 2","8573","","2014-12-31T00:00:00"));
            data.put(1051, new BehoerdeImpl(1051,Module.TG,"Kreuzlingen","Kreuzlingen","","Gemeindeverwaltung","Steueramt","8280","","2014-12-31T00:00:00"));
            data.put(1052, new BehoerdeImpl(1052,Module.TG,"Langrickenbach","Langrickenbach","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1054, new BehoerdeImpl(1054,Module.TG,"Münsterlingen","Münsterlingen","","Gemeindeverwaltung","Steueramt","8596","","2014-12-31T00:00:00"));
            data.put(1055, new BehoerdeImpl(1055,Module.TG,"Tägerwilen","Tägerwilen","","Gemeindeverwaltung","Steueramt","8274","","2014-12-31T00:00:00"));
            data.put(1056, new BehoerdeImpl(1056,Module.TG,"Wäldi","Wäldi","","Gemeindeverwaltung","Steueramt","8564","","2014-12-31T00:00:00"));
            data.put(1060, new BehoerdeImpl(1060,Module.TG,"Dünnershaus (Güttingen)","Dünnershaus (Güttingen)","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1061, new BehoerdeImpl(1061,Module.TG,"Dünnershaus (Langrickenbach)","Dünnershaus (Langrickenbach)","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1062, new BehoerdeImpl(1062,Module.TG,"Herrenhof","Herrenhof","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1065, new BehoerdeImpl(1065,Module.TG,"Landschlacht","Landschlacht","","Gemeindeverwaltung","Steueramt","8596","","2014-12-31T00:00:00"));
            data.put(1066, new BehoerdeImpl(1066,Module.TG,"Scherzingen","Scherzingen","","Gemeindeverwaltung","Steueramt","8596","","2014-12-31T00:00:00"));
            data.put(1067, new BehoerdeImpl(1067,Module.TG,"Engwilen","Engwilen","","Gemeindeverwaltung","Steueramt","8564","","2014-12-31T00:00:00"));
            data.put(1068, new BehoerdeImpl(1068,Module.TG,"Sonterswil","Sonterswil","","Gemeindeverwaltung","Steueramt","8564","","2014-12-31T00:00:00"));
            data.put(1069, new BehoerdeImpl(1069,Module.TG,"Affeltrangen","Affeltrangen","","Gemeindeverwaltung","Steueramt","9556","","2014-12-31T00:00:00"));
            data.put(1070, new BehoerdeImpl(1070,Module.TG,"Bettwiesen","Bettwiesen","","Gemeindeverwaltung","Steueramt","9553","","2014-12-31T00:00:00"));
            data.put(1071, new BehoerdeImpl(1071,Module.TG,"Bichelsee-Balterswil","Bichelsee-Balterswil","","Gemeindeverwaltung","Steueramt","8363","","2014-12-31T00:00:00"));
            data.put(1072, new BehoerdeImpl(1072,Module.TG,"Braunau","Braunau","","Gemeindeverwaltung","Steueramt","9502","","2014-12-31T00:00:00"));
            data.put(1073, new BehoerdeImpl(1073,Module.TG,"Eschlikon","Eschlikon","","Gemeindeverwaltung","Steueramt","8360","","2014-12-31T00:00:00"));
            data.put(1074, new BehoerdeImpl(1074,Module.TG,"Fischingen","Fischingen","","Gemeindeverwaltung","Steueramt","8376","","2014-12-31T00:00:00"));
            data.put(1075, new BehoerdeImpl(1075,Module.TG,"Lommis","Lommis","","Gemeindeverwaltung","Steueramt","9506","","2014-12-31T00:00:00"));
            data.put(1076, new BehoerdeImpl(1076,Module.TG,"Münchwilen","Münchwilen","","Gemeindeverwaltung","Steueramt","9542","","2014-12-31T00:00:00"));
            data.put(1077, new BehoerdeImpl(1077,Module.TG,"Rickenbach","Rickenbach","","Gemeindeverwaltung","Steueramt","9532","","2014-12-31T00:00:00"));
            data.put(1078, new BehoerdeImpl(1078,Module.TG,"Schönholzerswilen","Schönholzerswilen","","Gemeindeverwaltung","Steueramt","8577","","2014-12-31T00:00:00"));
            data.put(1079, new BehoerdeImpl(1079,Module.TG,"Sirnach","Sirnach","","Gemeindeverwaltung","Steueramt","8370","","2014-12-31T00:00:00"));
            data.put(1080, new BehoerdeImpl(1080,Module.TG,"Tobel-Tägerschen","Tobel-Tägerschen","","Gemeindeverwaltung","Steueramt","9555","","2014-12-31T00:00:00"));
            data.put(1081, new BehoerdeImpl(1081,Module.TG,"Wängi","Wängi","","Gemeindeverwaltung","Steueramt","9545","","2014-12-31T00:00:00"));
            data.put(1082, new BehoerdeImpl(1082,Module.TG,"Wilen","Wilen","","Gemeindeverwaltung","Steueramt","9535","","2014-12-31T00:00:00"));
            data.put(1083, new BehoerdeImpl(1083,Module.TG,"Wuppenau","Wuppenau","","Gemeindeverwaltung","Steueramt","9514","","2014-12-31T00:00:00"));
            data.put(1084, new BehoerdeImpl(1084,Module.TG,"Atzenwilen","Atzenwilen","","Gemeindeverwaltung","Steueramt","9556","","2014-12-31T00:00:00"));
            data.put(1085, new BehoerdeImpl(1085,Module.TG,"Bohl","Bohl","","Gemeindeverwaltung","Steueramt","9556","","2014-12-31T00:00:00"));
            data.put(1086, new BehoerdeImpl(1086,Module.TG,"Märwil","Märwil","","Gemeindeverwaltung","Steueramt","9556","","2014-12-31T00:00:00"));
            data.put(1087, new BehoerdeImpl(1087,Module.TG,"Eich","Eich","","Gemeindeverwaltung","Steueramt","9502","","2014-12-31T00:00:00"));
            data.put(1088, new BehoerdeImpl(1088,Module.TG,"Rimensberg","Rimensberg","","Gemeindeverwaltung","Steueramt","9502","","2014-12-31T00:00:00"));
            data.put(1090, new BehoerdeImpl(1090,Module.TG,"Buchen","Buchen","","Gemeindeverwaltung","Steueramt","8577","","2014-12-31T00:00:00"));
            data.put(1091, new BehoerdeImpl(1091,Module.TG,"Grobenbach","Grobenbach","","Gemeindeverwaltung","Steueramt","8577","","2014-12-31T00:00:00"));
            data.put(1092, new BehoerdeImpl(1092,Module.TG,"Hagenbuch","Hagenbuch","","Gemeindeverwaltung","Steueramt","8577","","2014-12-31T00:00:00"));
            data.put(1093, new BehoerdeImpl(1093,Module.TG,"Häusern","Häusern","","Gemeindeverwaltung","Steueramt","8577","","2014-12-31T00:00:00"));
            data.put(1094, new BehoerdeImpl(1094,Module.TG,"Thürn (Tobel-Tägerschen)","Thürn (Tobel-Tägerschen)","","Gemeindeverwaltung","Steueramt","9555","","2014-12-31T00:00:00"));
            data.put(1095, new BehoerdeImpl(1095,Module.TG,"Berlingen","Berlingen","","Gemeindeverwaltung","Steueramt","8267","","2014-12-31T00:00:00"));
            data.put(1096, new BehoerdeImpl(1096,Module.TG,"Eschenz","Eschenz","","Gemeindeverwaltung","Steueramt","8264","","2014-12-31T00:00:00"));
            data.put(1097, new BehoerdeImpl(1097,Module.TG,"Herdern","Herdern","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            data.put(1098, new BehoerdeImpl(1098,Module.TG,"Homburg","Homburg","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1099, new BehoerdeImpl(1099,Module.TG,"Hüttwilen","Hüttwilen","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1100, new BehoerdeImpl(1100,Module.TG,"Mammern","Mammern","","Gemeindeverwaltung","Steueramt","8265","","2014-12-31T00:00:00"));
            data.put(1101, new BehoerdeImpl(1101,Module.TG,"Müllheim","Müllheim","","Gemeindeverwaltung","Steueramt","8555","","2014-12-31T00:00:00"));
            data.put(1102, new BehoerdeImpl(1102,Module.TG,"Pfyn","Pfyn","","Gemeindeverwaltung","Steueramt","8505","","2014-12-31T00:00:00"));
            data.put(1103, new BehoerdeImpl(1103,Module.TG,"Raperswilen","Raperswilen","","Gemeindeverwaltung","Steueramt","8558","","2014-12-31T00:00:00"));
            data.put(1104, new BehoerdeImpl(1104,Module.TG,"Salenstein","Salenstein","","Gemeindeverwaltung","Steueramt","8268","","2014-12-31T00:00:00"));
            data.put(1105, new BehoerdeImpl(1105,Module.TG,"Steckborn","Steckborn","","Gemeindeverwaltung","Steueramt","8266","","2014-12-31T00:00:00"));
            data.put(1106, new BehoerdeImpl(1106,Module.TG,"Wagenhausen","Wagenhausen","","Gemeindeverwaltung","Steueramt","8260","","2014-12-31T00:00:00"));
            data.put(1107, new BehoerdeImpl(1107,Module.TG,"Klingenzell","Klingenzell","","Gemeindeverwaltung","Steueramt","8264","","2014-12-31T00:00:00"));
            data.put(1108, new BehoerdeImpl(1108,Module.TG,"Ammenhausen","Ammenhausen","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            data.put(1109, new BehoerdeImpl(1109,Module.TG,"Lanzenneunforn","Lanzenneunforn","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            data.put(1110, new BehoerdeImpl(1110,Module.TG,"Liebenfels","Liebenfels","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            data.put(1111, new BehoerdeImpl(1111,Module.TG,"Tiefenmühle","Tiefenmühle","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            // The base name Wilen also appears without a suffix under id 1082, with postal code
            // 9535. This row uses a parenthesised suffix and postal code 8535, so the suffix is
            // part of what makes the two rows distinct.
            data.put(1112, new BehoerdeImpl(1112,Module.TG,"Wilen (Herdern)","Wilen (Herdern)","","Gemeindeverwaltung","Steueramt","8535","","2014-12-31T00:00:00"));
            data.put(1113, new BehoerdeImpl(1113,Module.TG,"Bulgen","Bulgen","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1114, new BehoerdeImpl(1114,Module.TG,"Gündelhart","Gündelhart","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1115, new BehoerdeImpl(1115,Module.TG,"Hörhausen","Hörhausen","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1117, new BehoerdeImpl(1117,Module.TG,"Helfenberg (Uerschhausen)","Helfenberg (Uerschhausen)","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1118, new BehoerdeImpl(1118,Module.TG,"Kalchrain (Hüttwilen)","Kalchrain (Hüttwilen)","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1119, new BehoerdeImpl(1119,Module.TG,"Moorwilen (Hüttwilen)","Moorwilen (Hüttwilen)","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1120, new BehoerdeImpl(1120,Module.TG,"Nussbaumen","Nussbaumen","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1121, new BehoerdeImpl(1121,Module.TG,"Steinegg (Nussbaumen)","Steinegg (Nussbaumen)","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1122, new BehoerdeImpl(1122,Module.TG,"Uerschhausen","Uerschhausen","","Gemeindeverwaltung","Steueramt","8536","","2014-12-31T00:00:00"));
            data.put(1123, new BehoerdeImpl(1123,Module.TG,"Dettighofen (Pfyn)","Dettighofen (Pfyn)","","Gemeindeverwaltung","Steueramt","8505","","2014-12-31T00:00:00"));
            data.put(1124, new BehoerdeImpl(1124,Module.TG,"Kodenrüti (Rapperswilen)","Kodenrüti (Rapperswilen)","","Gemeindeverwaltung","Steueramt","8558","","2014-12-31T00:00:00"));
            data.put(1125, new BehoerdeImpl(1125,Module.TG,"Kaltenbach","Kaltenbach","","Gemeindeverwaltung","Steueramt","8260","","2014-12-31T00:00:00"));
            data.put(1126, new BehoerdeImpl(1126,Module.TG,"Amlikon-Bissegg","Amlikon-Bissegg","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1127, new BehoerdeImpl(1127,Module.TG,"Berg","Berg","","Gemeindeverwaltung","Steueramt","8572","","2014-12-31T00:00:00"));
            data.put(1128, new BehoerdeImpl(1128,Module.TG,"Birwinken","Birwinken","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1129, new BehoerdeImpl(1129,Module.TG,"Bürglen","Bürglen","","Gemeindeverwaltung","Steueramt","8575","","2014-12-31T00:00:00"));
            data.put(1130, new BehoerdeImpl(1130,Module.TG,"Bussnang","Bussnang","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            data.put(1131, new BehoerdeImpl(1131,Module.TG,"Märstetten","Märstetten","","Gemeindeverwaltung","Steueramt","8560","","2014-12-31T00:00:00"));
            data.put(1132, new BehoerdeImpl(1132,Module.TG,"Weinfelden","Weinfelden","","Gemeindeverwaltung","Steueramt","8570","","2014-12-31T00:00:00"));
            data.put(1133, new BehoerdeImpl(1133,Module.TG,"Wigoltingen","Wigoltingen","","Gemeindeverwaltung","Steueramt","8556","","2014-12-31T00:00:00"));
            data.put(1134, new BehoerdeImpl(1134,Module.TG,"Bänikon","Bänikon","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1135, new BehoerdeImpl(1135,Module.TG,"Bissegg","Bissegg","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1136, new BehoerdeImpl(1136,Module.TG,"Eutenberg","Eutenberg","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1137, new BehoerdeImpl(1137,Module.TG,"Ast (Graltshausen)","Ast (Graltshausen)","","Gemeindeverwaltung","Steueramt","8572","","2014-12-31T00:00:00"));
            data.put(1139, new BehoerdeImpl(1139,Module.TG,"Graltshausen","Graltshausen","","Gemeindeverwaltung","Steueramt","8572","","2014-12-31T00:00:00"));
            data.put(1141, new BehoerdeImpl(1141,Module.TG,"Andwil","Andwil","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1142, new BehoerdeImpl(1142,Module.TG,"Happerswil","Happerswil","","Gemeindeverwaltung","Steueramt","8585","","2014-12-31T00:00:00"));
            data.put(1143, new BehoerdeImpl(1143,Module.TG,"Sonnenhof (Bürglen)","Sonnenhof (Bürglen)","","Gemeindeverwaltung","Steueramt","8575","","2014-12-31T00:00:00"));
            data.put(1144, new BehoerdeImpl(1144,Module.TG,"Istighofen","Istighofen","","Gemeindeverwaltung","Steueramt","8575","","2014-12-31T00:00:00"));
            data.put(1145, new BehoerdeImpl(1145,Module.TG,"Leimbach","Leimbach","","Gemeindeverwaltung","Steueramt","8575","","2014-12-31T00:00:00"));
            data.put(1146, new BehoerdeImpl(1146,Module.TG,"Mettlen","Mettlen","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            // Reuti occurs twice, under 1041 with one suffix and postal code 8512, and here with
            // another suffix and 9565. The suffix in the third string is the only text that tells
            // them apart.
            data.put(1147, new BehoerdeImpl(1147,Module.TG,"Reuti (Bussnang)","Reuti (Bussnang)","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            data.put(1148, new BehoerdeImpl(1148,Module.TG,"Wertbühl","Wertbühl","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            data.put(1149, new BehoerdeImpl(1149,Module.TG,"Ottoberg","Ottoberg","","Gemeindeverwaltung","Steueramt","8560","","2014-12-31T00:00:00"));
            data.put(1150, new BehoerdeImpl(1150,Module.TG,"Altenklingen","Altenklingen","","Gemeindeverwaltung","Steueramt","8556","","2014-12-31T00:00:00"));
            // Keys jump from 1150 straight to 1604. Any id in that range, for example 1200, finds
            // no entry, and get returns null. The order of puts has no effect on lookups or on a
            // HashMap's iteration order, so a new row can be placed anywhere in this block as long
            // as its key is unused.
            data.put(1604, new BehoerdeImpl(1604,Module.TG,"Gottshaus","Gottshaus","","Gemeindeverwaltung","Steueramt","9225","","2014-12-31T00:00:00"));
            data.put(1605, new BehoerdeImpl(1605,Module.TG,"Klingenberg","Klingenberg","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1606, new BehoerdeImpl(1606,Module.TG,"Buhreute","Buhreute","","Gemeindeverwaltung","Steueramt","8599","","2014-12-31T00:00:00"));
            data.put(1607, new BehoerdeImpl(1607,Module.TG,"Hohentannen (Kirche Sulgen)","Hohentannen (Kirche Sulgen)","","Gemeindeverwaltung","Steueramt","9216","","2014-12-31T00:00:00"));
            data.put(1608, new BehoerdeImpl(1608,Module.TG,"Holzhäusern","Holzhäusern","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1609, new BehoerdeImpl(1609,Module.TG,"Zollhaus","Zollhaus","","Gemeindeverwaltung","Steueramt","8514","","2014-12-31T00:00:00"));
            data.put(1610, new BehoerdeImpl(1610,Module.TG,"Zezikon","Zezikon","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            data.put(1611, new BehoerdeImpl(1611,Module.TG,"Schmidshof","Schmidshof","","Gemeindeverwaltung","Steueramt","9565","","2014-12-31T00:00:00"));
            data.put(1612, new BehoerdeImpl(1612,Module.TG,"Friltschen","Friltschen","","Gemeindeverwaltung","Steueramt","9504","","2014-12-31T00:00:00"));
            data.put(1613, new BehoerdeImpl(1613,Module.TG,"Unter Hörstetten","Unter Hörstetten","","Gemeindeverwaltung","Steueramt","8508","","2014-12-31T00:00:00"));
            data.put(1615, new BehoerdeImpl(1615,Module.TG,"Salen-Reutenen","Salen-Reutenen","","Gemeindeverwaltung","Steueramt","8507","","2014-12-31T00:00:00"));
            data.put(1617, new BehoerdeImpl(1617,Module.TG,"Unteroppikon","Unteroppikon","","Gemeindeverwaltung","Steueramt","8556","","2014-12-31T00:00:00"));
            // Id 1649 is the only row whose ninth string is non-empty. Its seventh string is a
            // street-style value rather than the fixed label most rows carry there. Together with
            // ids 28 and 1050, this means the seventh slot holds a label on most records but a
            // street value on a few, and consumers must handle both forms.
            data.put(1649, new BehoerdeImpl(1649,Module.TG,"Lengwil","Lengwil","","Gemeindeverwaltung","Hauptstrasse 8","8574","071 686 30 05","2014-12-31T00:00:00"));
        }
        /**
         * Overrides the provider lookup with a hash-based search. On average it takes constant
         * time whatever the number of entries, and it never changes the map.
         */
        @Override
		public IBehoerde get(int id) {
			// Boxes the primitive argument once, so both map calls below use the same Integer key.
			// HashMap compares keys with equals, so a boxed value outside Integer's small shared
			// cache still matches the key stored during initialization. For example, get(1649)
			// boxes to an Integer equal to the stored key 1649 even though the two are different
			// objects.
			Integer id2 = id;
            // Makes two hash lookups, containsKey and then get. For 965, containsKey is true and
            // the Arbon record is returned. For 983, containsKey is false and control falls
            // through to the null below. Every stored value is a freshly constructed object, so a
            // key that is present never maps to null.
            if (data.containsKey(id2)) return data.get(id2);
            // Unknown ids, including zero, negative numbers and every gap between keys, produce
            // null instead of an exception. Callers must check the result before using it.
            return null;
        }
}
