/*
 * Builds a fixed table of BehoerdeImpl records for Module.ZH and hands them out by integer key
 * through the IBehoerdenProvider get method. A static initializer fills one class-wide HashMap
 * once, when the class is initialized, so every instance of the provider reads the same 171
 * entries. No shown code adds, removes or replaces entries after that, so get only ever reads the
 * map. Callers receive the stored object itself, or null when the key has no entry.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * The static map is the only state, so any number of instances can be created and all of them
 * answer get identically; no constructor is declared, so the default no-argument one is used and
 * creating an instance costs nothing beyond the first class initialization.
 */
public class BehoerdenZH implements IBehoerdenProvider{
/**
 * Keyed by the boxed id, with each value a distinct BehoerdeImpl built in the static block below.
 * Being static, the table is built once per loaded class, not once per instance. The volatile
 * modifier covers only reads and writes of this reference, not the map's contents. The reference
 * is assigned here and never reassigned in the shown code.
 */
private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer,IBehoerde>();

static {
// The JVM runs this block once, during class initialization, and holds other threads back until it
// finishes, so get cannot observe a partly filled map through normal use. Key 3 is the only key
// outside 1171–1341 and is looked up like any other: get(3) boxes 3, finds it and returns this
// object. Every entry passes Module.ZH second, an empty ninth argument and the same final string
// literal. Here the third and fourth arguments differ and the fifth is non-empty, unlike most
// entries below.
data.put(3, new BehoerdeImpl(3,Module.ZH,"Zürich","Zürich jur. Pers.","Kantonales Steueramt Zürich","Abt. Direkte Bundessteuer","Bändliweg 21","8090","","2014-12-31T00:00:00"));
// From here keys run consecutively from 1171 up to 1309, and each call's first constructor
// argument repeats its map key. HashMap does not check that the two agree, so when adding or
// editing an entry, both numbers must change together; otherwise the record would be found under a
// key that differs from its own first argument.
data.put(1171, new BehoerdeImpl(1171,Module.ZH,"Aeugst am Albis","Aeugst am Albis","","Gemeindesteueramt","Dorfstrasse 22 Postfach","8914","","2014-12-31T00:00:00"));
data.put(1172, new BehoerdeImpl(1172,Module.ZH,"Affoltern am Albis","Affoltern am Albis","","Gemeindesteueramt","Marktplatz 1","8910","","2014-12-31T00:00:00"));
data.put(1173, new BehoerdeImpl(1173,Module.ZH,"Bonstetten","Bonstetten","","Gemeindesteueramt","Postfach 88","8906","","2014-12-31T00:00:00"));
data.put(1174, new BehoerdeImpl(1174,Module.ZH,"Hausen am Albis","Hausen am Albis","","Gemeindesteueramt","Postfach 71","8915","","2014-12-31T00:00:00"));
data.put(1175, new BehoerdeImpl(1175,Module.ZH,"Hedingen","Hedingen","","Gemeindesteueramt","Zürcherstrasse 27","8908","","2014-12-31T00:00:00"));
data.put(1176, new BehoerdeImpl(1176,Module.ZH,"Kappel am Albis","Kappel am Albis","","Gemeindesteueramt","Rifferswilerstrasse","8926","","2014-12-31T00:00:00"));
// The seventh argument is an empty literal here, as in entries such as 1185, 1198, 1203 and 1226.
// These values are passed as empty strings rather than null, so code that reads these records has
// to handle empty text as well as filled-in text.
data.put(1177, new BehoerdeImpl(1177,Module.ZH,"Knonau","Knonau","","Gemeindesteueramt","","8934","","2014-12-31T00:00:00"));
data.put(1178, new BehoerdeImpl(1178,Module.ZH,"Maschwanden","Maschwanden","","Gemeindesteueramt","Dorfstrasse","8933","","2014-12-31T00:00:00"));
data.put(1179, new BehoerdeImpl(1179,Module.ZH,"Mettmenstetten","Mettmenstetten","","Gemeindesteueramt","Albisstrasse 2","8932","","2014-12-31T00:00:00"));
data.put(1180, new BehoerdeImpl(1180,Module.ZH,"Obfelden","Obfelden","","Gemeindesteueramt","Dorfstrasse 66","8912","","2014-12-31T00:00:00"));
data.put(1181, new BehoerdeImpl(1181,Module.ZH,"Ottenbach","Ottenbach","","Gemeindesteueramt","Affolternstrasse 3","8913","","2014-12-31T00:00:00"));
data.put(1182, new BehoerdeImpl(1182,Module.ZH,"Rifferswil","Rifferswil","","Gemeindesteueramt","Jonenbachstrasse","8911","","2014-12-31T00:00:00"));
data.put(1183, new BehoerdeImpl(1183,Module.ZH,"Stallikon","Stallikon","","Gemeindesteueramt","Postfach 72","8143","","2014-12-31T00:00:00"));
data.put(1184, new BehoerdeImpl(1184,Module.ZH,"Wettswil am Albis","Wettswil am Albis","","Gemeindesteueramt","Ettenbergstrasse 1","8907","","2014-12-31T00:00:00"));
// The map is looked up only by the integer key, never by the name strings. Two entries may
// therefore share a third argument, and one of them cannot be found by name through this class.
data.put(1185, new BehoerdeImpl(1185,Module.ZH,"Adlikon","Adlikon","","Gemeindesteueramt","","8452","","2014-12-31T00:00:00"));
data.put(1186, new BehoerdeImpl(1186,Module.ZH,"Benken (ZH)","Benken (ZH)","","Gemeindesteueramt","Landstrasse","8463","","2014-12-31T00:00:00"));
data.put(1187, new BehoerdeImpl(1187,Module.ZH,"Berg am Irchel","Berg am Irchel","","Gemeindesteueramt","Winkel 13","8415","","2014-12-31T00:00:00"));
data.put(1188, new BehoerdeImpl(1188,Module.ZH,"Buch am Irchel","Buch am Irchel","","Gemeindesteueramt","Kirchstrasse 1","8414","","2014-12-31T00:00:00"));
data.put(1189, new BehoerdeImpl(1189,Module.ZH,"Dachsen","Dachsen","","Gemeindesteueramt","Dorfstrasse 16","8447","","2014-12-31T00:00:00"));
data.put(1190, new BehoerdeImpl(1190,Module.ZH,"Dorf","Dorf","","Gemeindesteueramt","Gemeindekanzlei","8458","","2014-12-31T00:00:00"));
data.put(1191, new BehoerdeImpl(1191,Module.ZH,"Feuerthalen","Feuerthalen","","Gemeindesteueramt","Trüllergasse 6","8245","","2014-12-31T00:00:00"));
data.put(1192, new BehoerdeImpl(1192,Module.ZH,"Flaach","Flaach","","Gemeindesteueramt","Wesenplatz 1","8416","","2014-12-31T00:00:00"));
data.put(1193, new BehoerdeImpl(1193,Module.ZH,"Flurlingen","Flurlingen","","Gemeindesteueramt","Dorfstrasse 36","8247","","2014-12-31T00:00:00"));
data.put(1194, new BehoerdeImpl(1194,Module.ZH,"Andelfingen","Andelfingen","","Gemeindesteueramt","Thurtalstrasse 9","8450","","2014-12-31T00:00:00"));
data.put(1195, new BehoerdeImpl(1195,Module.ZH,"Henggart","Henggart","","Gemeindesteueramt","Postfach","8444","","2014-12-31T00:00:00"));
data.put(1196, new BehoerdeImpl(1196,Module.ZH,"Humlikon","Humlikon","","Gemeindesteueramt","Andelfingerstrasse 5","8457","","2014-12-31T00:00:00"));
data.put(1197, new BehoerdeImpl(1197,Module.ZH,"Kleinandelfingen","Kleinandelfingen","","Gemeindesteueramt","Postfach","8451","","2014-12-31T00:00:00"));
data.put(1198, new BehoerdeImpl(1198,Module.ZH,"Laufen-Uhwiesen","Laufen-Uhwiesen","","Gemeindesteueramt","","8248","","2014-12-31T00:00:00"));
data.put(1199, new BehoerdeImpl(1199,Module.ZH,"Marthalen","Marthalen","","Gemeindesteueramt","Postfach","8460","","2014-12-31T00:00:00"));
data.put(1200, new BehoerdeImpl(1200,Module.ZH,"Oberstammheim","Oberstammheim","","Gemeindesteueramt","Hauptstrasse 46","8477","","2014-12-31T00:00:00"));
data.put(1201, new BehoerdeImpl(1201,Module.ZH,"Ossingen","Ossingen","","Gemeindesteueramt","Truttikerstrasse 7","8475","","2014-12-31T00:00:00"));
data.put(1202, new BehoerdeImpl(1202,Module.ZH,"Rheinau","Rheinau","","Gemeindesteueramt","Schulstrasse 11","8462","","2014-12-31T00:00:00"));
data.put(1203, new BehoerdeImpl(1203,Module.ZH,"Thalheim an der Thur","Thalheim an der Thur","","Gemeindesteueramt","","8478","","2014-12-31T00:00:00"));
data.put(1204, new BehoerdeImpl(1204,Module.ZH,"Trüllikon","Trüllikon","","Gemeindesteueramt","Diessenhoferstrasse 13","8466","","2014-12-31T00:00:00"));
data.put(1205, new BehoerdeImpl(1205,Module.ZH,"Truttikon","Truttikon","","Gemeindesteueramt","","8467","","2014-12-31T00:00:00"));
data.put(1206, new BehoerdeImpl(1206,Module.ZH,"Unterstammheim","Unterstammheim","","Gemeindesteueramt","","8476","","2014-12-31T00:00:00"));
data.put(1207, new BehoerdeImpl(1207,Module.ZH,"Volken","Volken","Gemeindesteueramt","Volken","Flaachtalstrasse 17","8459","","2014-12-31T00:00:00"));
data.put(1208, new BehoerdeImpl(1208,Module.ZH,"Waltalingen","Waltalingen","","Gemeindesteueramt","","8468","","2014-12-31T00:00:00"));
// Umlauts in literals such as this one survive only if javac reads the source with the same
// encoding the file was saved in. A mismatched encoding setting alters these strings or makes
// compilation fail.
data.put(1209, new BehoerdeImpl(1209,Module.ZH,"Bachenbülach","Bachenbülach","","Gemeindesteueramt","Schulhausstrasse 1","8184","","2014-12-31T00:00:00"));
data.put(1210, new BehoerdeImpl(1210,Module.ZH,"Bassersdorf","Bassersdorf","","Gemeindesteueramt","Karl Hügin-Platz 1","8303","","2014-12-31T00:00:00"));
data.put(1211, new BehoerdeImpl(1211,Module.ZH,"Bülach","Bülach","","Gemeindesteueramt","Marktgasse 27 - 28","8180","","2014-12-31T00:00:00"));
data.put(1212, new BehoerdeImpl(1212,Module.ZH,"Dietlikon","Dietlikon","","Gemeindesteueramt","Bahnhofstrasse 60","8305","","2014-12-31T00:00:00"));
data.put(1213, new BehoerdeImpl(1213,Module.ZH,"Eglisau","Eglisau","","Gemeindesteueramt","Obergass 17","8193","","2014-12-31T00:00:00"));
data.put(1214, new BehoerdeImpl(1214,Module.ZH,"Embrach","Embrach","","Gemeindesteueramt","Dorfstrasse 9","8424","","2014-12-31T00:00:00"));
data.put(1215, new BehoerdeImpl(1215,Module.ZH,"Freienstein-Teufen","Freienstein-Teufen","","Gemeindesteueramt","Dorfstrasse 7","8427","","2014-12-31T00:00:00"));
data.put(1216, new BehoerdeImpl(1216,Module.ZH,"Glattfelden","Glattfelden","","Gemeindesteueramt","Dorfstrasse 74","8192","","2014-12-31T00:00:00"));
data.put(1217, new BehoerdeImpl(1217,Module.ZH,"Hochfelden","Hochfelden","","Gemeindesteueramt","Postfach","8182","","2014-12-31T00:00:00"));
data.put(1218, new BehoerdeImpl(1218,Module.ZH,"Höri","Höri","","Gemeindesteueramt","Wehntalerstrasse  46","8181","","2014-12-31T00:00:00"));
data.put(1219, new BehoerdeImpl(1219,Module.ZH,"Hüntwangen","Hüntwangen","","Gemeindesteueramt","Dorfstrasse 41","8194","","2014-12-31T00:00:00"));
data.put(1220, new BehoerdeImpl(1220,Module.ZH,"Kloten","Kloten","","Gemeindesteueramt","Kirchgasse 7","8302","","2014-12-31T00:00:00"));
data.put(1221, new BehoerdeImpl(1221,Module.ZH,"Lufingen","Lufingen","","Gemeindesteueramt","Mülistrasse 11","8426","","2014-12-31T00:00:00"));
data.put(1222, new BehoerdeImpl(1222,Module.ZH,"Nürensdorf","Nürensdorf","","Gemeindesteueramt","Kanzleistrasse 2","8309","","2014-12-31T00:00:00"));
data.put(1223, new BehoerdeImpl(1223,Module.ZH,"Oberembrach","Oberembrach","","Gemeindesteueramt","Pfungenerstrasse 11","8425","","2014-12-31T00:00:00"));
data.put(1224, new BehoerdeImpl(1224,Module.ZH,"Opfikon","Opfikon","","Gemeindesteueramt","Oberhauserstrasse 25","8152","","2014-12-31T00:00:00"));
data.put(1225, new BehoerdeImpl(1225,Module.ZH,"Rafz","Rafz","","Gemeindesteueramt","Dorfstrasse 7","8197","","2014-12-31T00:00:00"));
// This entry shares its eighth argument, 8427, with key 1215, and keys 1243, 1248 and 1249 all
// pass 8165. That value is not unique, so it cannot stand in for the integer key. For example,
// get(1226) and get(1215) return two different objects.
data.put(1226, new BehoerdeImpl(1226,Module.ZH,"Rorbas","Rorbas","","Gemeindesteueramt","","8427","","2014-12-31T00:00:00"));
data.put(1227, new BehoerdeImpl(1227,Module.ZH,"Wallisellen","Wallisellen","","Gemeindesteueramt","Zentralstrasse 9","8304","","2014-12-31T00:00:00"));
data.put(1228, new BehoerdeImpl(1228,Module.ZH,"Wasterkingen","Wasterkingen","","Gemeindesteueramt","Vorwiesenstrasse 172","8195","","2014-12-31T00:00:00"));
data.put(1229, new BehoerdeImpl(1229,Module.ZH,"Wil (ZH)","Wil (ZH)","","Gemeindesteueramt","Dorfstrasse 15","8196","","2014-12-31T00:00:00"));
data.put(1230, new BehoerdeImpl(1230,Module.ZH,"Winkel","Winkel","","Gemeindesteueramt","Dorfstrasse 2","8185","","2014-12-31T00:00:00"));
data.put(1231, new BehoerdeImpl(1231,Module.ZH,"Bachs","Bachs","","Gemeindesteueramt","Gemeindhusweg 8","8164","","2014-12-31T00:00:00"));
data.put(1232, new BehoerdeImpl(1232,Module.ZH,"Boppelsen","Boppelsen","","Gemeindesteueramt","Oberdorfstrasse 2","8113","","2014-12-31T00:00:00"));
data.put(1233, new BehoerdeImpl(1233,Module.ZH,"Buchs (ZH)","Buchs (ZH)","","Gemeindesteueramt","Badenerstrasse 1","8107","","2014-12-31T00:00:00"));
data.put(1234, new BehoerdeImpl(1234,Module.ZH,"Dällikon","Dällikon","","Gemeindesteueramt","Schulstrasse 5","8108","","2014-12-31T00:00:00"));
data.put(1235, new BehoerdeImpl(1235,Module.ZH,"Dänikon","Dänikon","","Gemeindesteueramt","Oberdorfstrasse 1","8114","","2014-12-31T00:00:00"));
data.put(1236, new BehoerdeImpl(1236,Module.ZH,"Dielsdorf","Dielsdorf","","Gemeindesteueramt","Mühlestrasse 4","8157","","2014-12-31T00:00:00"));
data.put(1237, new BehoerdeImpl(1237,Module.ZH,"Hüttikon","Hüttikon","","Gemeindesteueramt","Zürcherstrasse 22","8115","","2014-12-31T00:00:00"));
data.put(1238, new BehoerdeImpl(1238,Module.ZH,"Neerach","Neerach","","Gemeindesteueramt","Binzmühlestrasse 14","8173","","2014-12-31T00:00:00"));
data.put(1239, new BehoerdeImpl(1239,Module.ZH,"Niederglatt","Niederglatt","","Gemeindesteueramt","Grafschaftstrasse 55","8172","","2014-12-31T00:00:00"));
data.put(1240, new BehoerdeImpl(1240,Module.ZH,"Niederhasli","Niederhasli","","Gemeindesteueramt","Dorfstrasse 17","8155","","2014-12-31T00:00:00"));
data.put(1241, new BehoerdeImpl(1241,Module.ZH,"Niederweningen","Niederweningen","","Gemeindesteueramt","Alte Stationsstrasse 19","8166","","2014-12-31T00:00:00"));
data.put(1242, new BehoerdeImpl(1242,Module.ZH,"Oberglatt","Oberglatt","","Gemeindesteueramt","Rümlangstrasse 8","8154","","2014-12-31T00:00:00"));
data.put(1243, new BehoerdeImpl(1243,Module.ZH,"Oberweningen","Oberweningen","","Gemeindesteueramt","Dorfstrasse 6","8165","","2014-12-31T00:00:00"));
data.put(1244, new BehoerdeImpl(1244,Module.ZH,"Otelfingen","Otelfingen","","Gemeindesteueramt","Vorderdorfstrasse 40","8112","","2014-12-31T00:00:00"));
data.put(1245, new BehoerdeImpl(1245,Module.ZH,"Regensberg","Regensberg","","Gemeindesteueramt","Unterburg 54","8158","","2014-12-31T00:00:00"));
data.put(1246, new BehoerdeImpl(1246,Module.ZH,"Regensdorf","Regensdorf","","Gemeindesteueramt","Watterstrasse 114","8105","","2014-12-31T00:00:00"));
data.put(1247, new BehoerdeImpl(1247,Module.ZH,"Rümlang","Rümlang","","Gemeindesteueramt","Glattalstrasse 201","8153","","2014-12-31T00:00:00"));
data.put(1248, new BehoerdeImpl(1248,Module.ZH,"Schleinikon","Schleinikon","","Gemeindesteueramt","","8165","","2014-12-31T00:00:00"));
data.put(1249, new BehoerdeImpl(1249,Module.ZH,"Schöfflisdorf","Schöfflisdorf","","Gemeindesteueramt","","8165","","2014-12-31T00:00:00"));
data.put(1250, new BehoerdeImpl(1250,Module.ZH,"Stadel","Stadel","","Gemeindesteueramt","Zürcherstrasse 15","8174","","2014-12-31T00:00:00"));
data.put(1251, new BehoerdeImpl(1251,Module.ZH,"Steinmaur","Steinmaur","","Gemeindesteueramt","Hauptstrasse 22","8162","","2014-12-31T00:00:00"));
data.put(1252, new BehoerdeImpl(1252,Module.ZH,"Weiach","Weiach","","Gemeindesteueramt","Postfach 85","8187","","2014-12-31T00:00:00"));
data.put(1253, new BehoerdeImpl(1253,Module.ZH,"Bäretswil","Bäretswil","","Gemeindesteueramt","Schulhausstrasse 2","8344","","2014-12-31T00:00:00"));
data.put(1254, new BehoerdeImpl(1254,Module.ZH,"Bubikon","Bubikon","","Gemeindesteueramt","Rutschbergstrasse 18","8608","","2014-12-31T00:00:00"));
// The order of these put calls matters only if a key were repeated. HashMap.put replaces the
// earlier value, so the later line would win and the earlier record would become unreachable, with
// no error raised.
data.put(1255, new BehoerdeImpl(1255,Module.ZH,"Dürnten","Dürnten","","Gemeindesteueramt","Rütistrasse 1","8635","","2014-12-31T00:00:00"));
data.put(1256, new BehoerdeImpl(1256,Module.ZH,"Fischenthal","Fischenthal","","Gemeindesteueramt","Oberhof","8497","","2014-12-31T00:00:00"));
data.put(1257, new BehoerdeImpl(1257,Module.ZH,"Gossau (ZH)","Gossau (ZH)","","Gemeindesteueramt","Berghofstrasse 4","8625","","2014-12-31T00:00:00"));
data.put(1258, new BehoerdeImpl(1258,Module.ZH,"Grüningen","Grüningen","","Gemeindesteueramt","Stedtligass 12","8627","","2014-12-31T00:00:00"));
data.put(1259, new BehoerdeImpl(1259,Module.ZH,"Hinwil","Hinwil","","Gemeindesteueramt","Dürntnerstrasse 8","8340","","2014-12-31T00:00:00"));
data.put(1260, new BehoerdeImpl(1260,Module.ZH,"Rüti (ZH)","Rüti (ZH)","","Gemeindesteueramt","Breitenhofstrasse 30","8630","","2014-12-31T00:00:00"));
// This entry passes a non-empty fifth argument and "Steueramt" as the fourth, the same pattern as
// keys 1264, 1275 and 1315. The constructor call has the same shape as all the others, and get
// returns it the same way.
data.put(1261, new BehoerdeImpl(1261,Module.ZH,"Seegräben","Seegräben","Gemeindeverwaltung","Steueramt","Rutschbergstrasse 10","8607","","2014-12-31T00:00:00"));
data.put(1262, new BehoerdeImpl(1262,Module.ZH,"Wald (ZH)","Wald (ZH)","","Gemeindesteueramt","Bahnhofstrasse 6","8636","","2014-12-31T00:00:00"));
data.put(1263, new BehoerdeImpl(1263,Module.ZH,"Wetzikon (ZH)","Wetzikon (ZH)","","Gemeindesteueramt","","8620","","2014-12-31T00:00:00"));
data.put(1264, new BehoerdeImpl(1264,Module.ZH,"Adliswil","Adliswil","Stadt Adliswil","Steueramt","Zürichstrasse 12 Postfach","8134","","2014-12-31T00:00:00"));
data.put(1265, new BehoerdeImpl(1265,Module.ZH,"Hirzel","Hirzel","","Gemeindesteueramt","Bergstrasse 6","8816","","2014-12-31T00:00:00"));
data.put(1266, new BehoerdeImpl(1266,Module.ZH,"Horgen","Horgen","","Gemeindesteueramt","Postfach","8810","","2014-12-31T00:00:00"));
data.put(1267, new BehoerdeImpl(1267,Module.ZH,"Hütten","Hütten","","Gemeindesteueramt","Dorfstrasse","8825","","2014-12-31T00:00:00"));
data.put(1268, new BehoerdeImpl(1268,Module.ZH,"Kilchberg (ZH)","Kilchberg (ZH)","","Gemeindesteueramt","Alte Landstrasse 110","8802","","2014-12-31T00:00:00"));
data.put(1269, new BehoerdeImpl(1269,Module.ZH,"Langnau am Albis","Langnau am Albis","","Gemeindesteueramt","Postfach","8135","","2014-12-31T00:00:00"));
data.put(1270, new BehoerdeImpl(1270,Module.ZH,"Oberrieden","Oberrieden","","Gemeindesteueramt","Alte Landstrasse 32","8942","","2014-12-31T00:00:00"));
data.put(1271, new BehoerdeImpl(1271,Module.ZH,"Richterswil","Richterswil","","Gemeindesteueramt","Seestrasse 19","8805","","2014-12-31T00:00:00"));
data.put(1272, new BehoerdeImpl(1272,Module.ZH,"Rüschlikon","Rüschlikon","","Gemeindesteueramt","Pilgerweg 29","8803","","2014-12-31T00:00:00"));
data.put(1273, new BehoerdeImpl(1273,Module.ZH,"Schönenberg (ZH)","Schönenberg (ZH)","","Gemeindesteueramt","Kirchrain 2","8824","","2014-12-31T00:00:00"));
data.put(1274, new BehoerdeImpl(1274,Module.ZH,"Thalwil","Thalwil","","Gemeindesteueramt","Postfach 1531","8800","","2014-12-31T00:00:00"));
data.put(1275, new BehoerdeImpl(1275,Module.ZH,"Wädenswil","Wädenswil","Stadt Wädenswil","Steueramt","Postfach","8820","","2014-12-31T00:00:00"));
data.put(1276, new BehoerdeImpl(1276,Module.ZH,"Erlenbach (ZH)","Erlenbach (ZH)","","Gemeindesteueramt","Seestrasse 59","8703","","2014-12-31T00:00:00"));
data.put(1277, new BehoerdeImpl(1277,Module.ZH,"Herrliberg","Herrliberg","","Gemeindesteueramt","Forchstrasse 9","8704","","2014-12-31T00:00:00"));
data.put(1278, new BehoerdeImpl(1278,Module.ZH,"Hombrechtikon","Hombrechtikon","","Gemeindesteueramt","Feldbachstrasse 12","8634","","2014-12-31T00:00:00"));
data.put(1279, new BehoerdeImpl(1279,Module.ZH,"Küsnacht (ZH)","Küsnacht (ZH)","","Gemeindesteueramt","Dorfplatz","8700","","2014-12-31T00:00:00"));
data.put(1280, new BehoerdeImpl(1280,Module.ZH,"Männedorf","Männedorf","","Gemeindesteueramt","Bahnhofstrasse 6 / 11","8708","","2014-12-31T00:00:00"));
data.put(1281, new BehoerdeImpl(1281,Module.ZH,"Meilen","Meilen","","Gemeindesteueramt","Dorfstrasse 100","8706","","2014-12-31T00:00:00"));
data.put(1282, new BehoerdeImpl(1282,Module.ZH,"Oetwil am See","Oetwil am See","","Gemeindesteueramt","Willikonerstrasse 11","8618","","2014-12-31T00:00:00"));
data.put(1283, new BehoerdeImpl(1283,Module.ZH,"Stäfa","Stäfa","","Gemeindesteueramt","Goethestrasse 16","8712","","2014-12-31T00:00:00"));
data.put(1284, new BehoerdeImpl(1284,Module.ZH,"Uetikon am See","Uetikon am See","","Gemeindesteueramt","Weissenrainstrasse 20","8707","","2014-12-31T00:00:00"));
data.put(1285, new BehoerdeImpl(1285,Module.ZH,"Zumikon","Zumikon","","Gemeindesteueramt","Dorfplatz 1","8126","","2014-12-31T00:00:00"));
data.put(1286, new BehoerdeImpl(1286,Module.ZH,"Zollikon","Zollikon","","Gemeindesteueramt","Postfach 280","8702","","2014-12-31T00:00:00"));
data.put(1287, new BehoerdeImpl(1287,Module.ZH,"Bauma","Bauma","","Gemeindesteueramt","Dorfstrasse 41","8494","","2014-12-31T00:00:00"));
data.put(1288, new BehoerdeImpl(1288,Module.ZH,"Fehraltorf","Fehraltorf","","Gemeindesteueramt","Kempttalstrasse 54","8320","","2014-12-31T00:00:00"));
data.put(1289, new BehoerdeImpl(1289,Module.ZH,"Hittnau","Hittnau","","Gemeindesteueramt","Jakob Stutzstrasse 50","8335","","2014-12-31T00:00:00"));
// The third and fourth arguments differ here ("Effretikon" versus "Illnau-Effretikon"), as they
// also do for keys 3 and 1329. Only the key 1290 reaches this record, because the map has no index
// on either string.
data.put(1290, new BehoerdeImpl(1290,Module.ZH,"Effretikon","Illnau-Effretikon","Stadtverwaltung Illnau-Effretikon","Abt. Steuern","Märtplatz 29","8307","","2014-12-31T00:00:00"));
data.put(1291, new BehoerdeImpl(1291,Module.ZH,"Kyburg","Kyburg","","Gemeindesteueramt","","8314","","2014-12-31T00:00:00"));
data.put(1292, new BehoerdeImpl(1292,Module.ZH,"Lindau","Lindau","","Gemeindesteueramt","Tagelswangerstrasse 2","8315","","2014-12-31T00:00:00"));
data.put(1293, new BehoerdeImpl(1293,Module.ZH,"Pfäffikon","Pfäffikon","","Gemeindesteueramt","Hochstrasse 1","8330","","2014-12-31T00:00:00"));
data.put(1294, new BehoerdeImpl(1294,Module.ZH,"Russikon","Russikon","","Gemeindesteueramt","Kirchgasse 4","8332","","2014-12-31T00:00:00"));
// If any constructor call in this block threw, class initialization would fail with
// ExceptionInInitializerError. Every later attempt to use the class would then fail with
// NoClassDefFoundError, so no partial table is ever served.
data.put(1295, new BehoerdeImpl(1295,Module.ZH,"Sternenberg","Sternenberg","","Gemeindesteueramt","Postfach","8499","","2014-12-31T00:00:00"));
data.put(1296, new BehoerdeImpl(1296,Module.ZH,"Weisslingen","Weisslingen","","Gemeindesteueramt","Dorfstrasse 40","8484","","2014-12-31T00:00:00"));
data.put(1297, new BehoerdeImpl(1297,Module.ZH,"Wila","Wila","","Gemeindesteueramt","Kugelgasse 2","8492","","2014-12-31T00:00:00"));
data.put(1298, new BehoerdeImpl(1298,Module.ZH,"Wildberg","Wildberg","","Gemeindesteueramt","Luegetenstrasse","8321","","2014-12-31T00:00:00"));
data.put(1299, new BehoerdeImpl(1299,Module.ZH,"Dübendorf","Dübendorf","","Gemeindesteueramt","Postfach","8600","","2014-12-31T00:00:00"));
data.put(1300, new BehoerdeImpl(1300,Module.ZH,"Egg","Egg","","Gemeindesteueramt","Postfach 331","8132","","2014-12-31T00:00:00"));
data.put(1301, new BehoerdeImpl(1301,Module.ZH,"Fällanden","Fällanden","","Gemeindesteueramt","Postfach","8117","","2014-12-31T00:00:00"));
data.put(1302, new BehoerdeImpl(1302,Module.ZH,"Greifensee","Greifensee","Gemeindesteueramt","Im Städtli 67","Postfach 78","8606","","2014-12-31T00:00:00"));
data.put(1303, new BehoerdeImpl(1303,Module.ZH,"Maur","Maur","","Gemeindesteueramt","Zürichstrasse 8","8124","","2014-12-31T00:00:00"));
data.put(1304, new BehoerdeImpl(1304,Module.ZH,"Mönchaltorf","Mönchaltorf","","Gemeindesteueramt","Esslingerstrasse 2","8617","","2014-12-31T00:00:00"));
data.put(1305, new BehoerdeImpl(1305,Module.ZH,"Schwerzenbach","Schwerzenbach","","Gemeindesteueramt","Bahnhofstrasse 16","8603","","2014-12-31T00:00:00"));
data.put(1306, new BehoerdeImpl(1306,Module.ZH,"Uster","Uster","","Gemeindesteueramt","Bahnhofstrasse 17","8610","","2014-12-31T00:00:00"));
data.put(1307, new BehoerdeImpl(1307,Module.ZH,"Volketswil","Volketswil","","Gemeindesteueramt","Postfach","8604","","2014-12-31T00:00:00"));
data.put(1308, new BehoerdeImpl(1308,Module.ZH,"Wangen-Brüttisellen","Wangen-Brüttisellen","","Gemeindesteueramt","","8306","","2014-12-31T00:00:00"));
// This is the last key of the first consecutive run. Key 1310 has no put call, so get(1310) takes
// the containsKey-false path and returns null, just like any key outside 3 and 1171–1341.
data.put(1309, new BehoerdeImpl(1309,Module.ZH,"Altikon","Altikon","","Gemeindesteueramt","Schloss","8479","","2014-12-31T00:00:00"));
// Keys resume at 1311 and run consecutively to 1341. Counting key 3, 139 keys from 1171 to 1309
// and 31 keys from 1311 to 1341 gives 1 + 139 + 31 = 171 entries in all.
data.put(1311, new BehoerdeImpl(1311,Module.ZH,"Brütten","Brütten","","Gemeindesteueramt","Brüelgasse 5","8311","","2014-12-31T00:00:00"));
data.put(1312, new BehoerdeImpl(1312,Module.ZH,"Dägerlen","Dägerlen","","Gemeindesteueramt","Dorfstrasse 8","8471","","2014-12-31T00:00:00"));
data.put(1313, new BehoerdeImpl(1313,Module.ZH,"Dättlikon","Dättlikon","","Gemeindesteueramt","","8421","","2014-12-31T00:00:00"));
data.put(1314, new BehoerdeImpl(1314,Module.ZH,"Dinhard","Dinhard","","Gemeindesteueramt","Welsikerstrasse 4","8474","","2014-12-31T00:00:00"));
data.put(1315, new BehoerdeImpl(1315,Module.ZH,"Elgg","Elgg","Gemeinde Elgg","Steueramt","Lindenplatz 4","8353","","2014-12-31T00:00:00"));
data.put(1316, new BehoerdeImpl(1316,Module.ZH,"Ellikon an der Thur","Ellikon an der Thur","","Gemeindesteueramt","Oberdorf 81","8548","","2014-12-31T00:00:00"));
data.put(1317, new BehoerdeImpl(1317,Module.ZH,"Elsau","Elsau","","Gemeindesteueramt","Auwiesenstrasse 1","8352","","2014-12-31T00:00:00"));
data.put(1318, new BehoerdeImpl(1318,Module.ZH,"Hagenbuch","Hagenbuch","","Gemeindesteueramt","Dorfplatz 1","8523","","2014-12-31T00:00:00"));
data.put(1319, new BehoerdeImpl(1319,Module.ZH,"Hettlingen","Hettlingen","","Gemeindesteueramt","Stationsstrasse 1","8442","","2014-12-31T00:00:00"));
data.put(1320, new BehoerdeImpl(1320,Module.ZH,"Hofstetten (ZH)","Hofstetten (ZH)","","Gemeindesteueramt","","8354","","2014-12-31T00:00:00"));
data.put(1321, new BehoerdeImpl(1321,Module.ZH,"Neftenbach","Neftenbach","","Gemeindesteueramt","Postfach 332","8413","","2014-12-31T00:00:00"));
data.put(1322, new BehoerdeImpl(1322,Module.ZH,"Pfungen","Pfungen","","Gemeindesteueramt","Dorfstrasse 25","8422","","2014-12-31T00:00:00"));
data.put(1323, new BehoerdeImpl(1323,Module.ZH,"Rickenbach (ZH)","Rickenbach (ZH)","","Gemeindesteueramt","Hauptstrasse 9","8545","","2014-12-31T00:00:00"));
data.put(1324, new BehoerdeImpl(1324,Module.ZH,"Schlatt (ZH)","Schlatt (ZH)","","Gemeindesteueramt","","8418","","2014-12-31T00:00:00"));
data.put(1325, new BehoerdeImpl(1325,Module.ZH,"Seuzach","Seuzach","","Gemeindesteueramt","Stationsstrasse 1","8472","","2014-12-31T00:00:00"));
data.put(1326, new BehoerdeImpl(1326,Module.ZH,"Turbenthal","Turbenthal","","Gemeindesteueramt","Postfach 132","8488","","2014-12-31T00:00:00"));
data.put(1327, new BehoerdeImpl(1327,Module.ZH,"Wiesendangen","Wiesendangen","","Gemeindesteueramt","Schulstrasse 20","8542","","2014-12-31T00:00:00"));
// The fourth argument here is a city office string rather than the "Gemeindesteueramt" literal
// most entries pass. The record is built and stored like the others, and get needs no special case
// for it.
data.put(1328, new BehoerdeImpl(1328,Module.ZH,"Winterthur","Winterthur","","Steueramt der Stadt Winterthur","Postfach 128","8402","","2014-12-31T00:00:00"));
// The third and fourth arguments name different places here. A caller that wants either string has
// to read it from the returned record, because the map only links key 1329 to this object.
data.put(1329, new BehoerdeImpl(1329,Module.ZH,"Rikon im Tösstal","Zell (ZH)","","Gemeindesteueramt Zell","Spiegelacker 5","8486","","2014-12-31T00:00:00"));
data.put(1330, new BehoerdeImpl(1330,Module.ZH,"Aesch (ZH)","Aesch (ZH)","","Gemeindesteueramt","Dorfstrasse 3","8904","","2014-12-31T00:00:00"));
data.put(1331, new BehoerdeImpl(1331,Module.ZH,"Birmensdorf (ZH)","Birmensdorf (ZH)","","Gemeindesteueramt","Stallikonerstrasse 9","8903","","2014-12-31T00:00:00"));
data.put(1332, new BehoerdeImpl(1332,Module.ZH,"Dietikon","Dietikon","","Gemeindesteueramt","Bremgartenerstrasse 22","8953","","2014-12-31T00:00:00"));
data.put(1333, new BehoerdeImpl(1333,Module.ZH,"Geroldswil","Geroldswil","","Gemeindesteueramt","Zentrum Huebwiesen","8954","","2014-12-31T00:00:00"));
data.put(1334, new BehoerdeImpl(1334,Module.ZH,"Oberengstringen","Oberengstringen","","Gemeindesteueramt","Zürcherstrasse 125","8102","","2014-12-31T00:00:00"));
data.put(1335, new BehoerdeImpl(1335,Module.ZH,"Oetwil an der Limmat","Oetwil an der Limmat","","Gemeindesteueramt","Alte Landstrasse 7","8955","","2014-12-31T00:00:00"));
data.put(1336, new BehoerdeImpl(1336,Module.ZH,"Schlieren","Schlieren","","Gemeindesteueramt","Freiestrasse 6","8952","","2014-12-31T00:00:00"));
data.put(1337, new BehoerdeImpl(1337,Module.ZH,"Uitikon","Uitikon","","Gemeindesteueramt","Zürcherstrasse 55","8142","","2014-12-31T00:00:00"));
data.put(1338, new BehoerdeImpl(1338,Module.ZH,"Unterengstringen","Unterengstringen","","Gemeindesteueramt","Weiningerstrasse 50","8103","","2014-12-31T00:00:00"));
data.put(1339, new BehoerdeImpl(1339,Module.ZH,"Urdorf","Urdorf","","Gemeindesteueramt","Bahnhofstrasse 46","8902","","2014-12-31T00:00:00"));
data.put(1340, new BehoerdeImpl(1340,Module.ZH,"Weiningen (ZH)","Weiningen (ZH)","","Gemeindesteueramt","Badenerstrasse 15","8104","","2014-12-31T00:00:00"));
// The third argument "Zürich" also appears on key 3. The map tells the two apart only by key, so
// get(3) and get(1341) return different records even though they share that string.
data.put(1341, new BehoerdeImpl(1341,Module.ZH,"Zürich","Zürich","","Steueramt der Stadt Zürich","Werdstrasse 75","8022","","2014-12-31T00:00:00"));
}
/**
 * The annotation makes the compiler check that a supertype declares this same method signature. If
 * it stops doing so, compilation fails instead of this method silently becoming an unrelated
 * overload.
 */
@Override
public IBehoerde get(int id){
Integer key = id;
// The static map is reached through this, which Java resolves to the class field; the instance is
// not otherwise used. Every stored value is a new non-null object, so a null result from this
// method always means the key has no entry, never a stored null.
if (this.data.containsKey(key)){
// Returns the stored instance itself, not a copy. Any change a caller makes through it, if the
// type allows changes, is seen by every later caller that looks up the same key, across all
// provider instances.
return this.data.get(key);
}
// This is reached for any key without an entry, for example 0, negative ids, 1310 or 1342. No
// exception is thrown, so callers must check the result for null before using it.
return null;
}
}
