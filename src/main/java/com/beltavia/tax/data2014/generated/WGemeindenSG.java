package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.SG, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * St. Gallen, so each political commune of {@link VGemeindenSG} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenSG implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenSG.
		wgemeinden.put(1120, new WGemeindeImpl(1120, Module.SG, "Häggenschwil", 1120, "9312", "", 3201, 0, 0)); // LTZ: 3201, GEM 0
		wgemeinden.put(1121, new WGemeindeImpl(1121, Module.SG, "Muolen", 1121, "9313", "", 3202, 0, 0)); // LTZ: 3202, GEM 0
		wgemeinden.put(1122, new WGemeindeImpl(1122, Module.SG, "St. Gallen", 1122, "9000", "", 3203, 0, 0)); // LTZ: 3203, GEM 0
		wgemeinden.put(1123, new WGemeindeImpl(1123, Module.SG, "Wittenbach", 1123, "9303", "", 3204, 0, 0)); // LTZ: 3204, GEM 0
		wgemeinden.put(1124, new WGemeindeImpl(1124, Module.SG, "Berg (SG)", 1124, "9305", "", 3211, 0, 0)); // LTZ: 3211, GEM 0
		wgemeinden.put(1125, new WGemeindeImpl(1125, Module.SG, "Eggersriet", 1125, "9034", "", 3212, 0, 0)); // LTZ: 3212, GEM 0
		wgemeinden.put(1126, new WGemeindeImpl(1126, Module.SG, "Goldach", 1126, "9403", "", 3213, 0, 0)); // LTZ: 3213, GEM 0
		wgemeinden.put(1127, new WGemeindeImpl(1127, Module.SG, "Mörschwil", 1127, "9402", "", 3214, 0, 0)); // LTZ: 3214, GEM 0
		wgemeinden.put(1128, new WGemeindeImpl(1128, Module.SG, "Rorschach", 1128, "9400", "", 3215, 0, 0)); // LTZ: 3215, GEM 0
		wgemeinden.put(1129, new WGemeindeImpl(1129, Module.SG, "Rorschacherberg", 1129, "9404", "", 3216, 0, 0)); // LTZ: 3216, GEM 0
		wgemeinden.put(1130, new WGemeindeImpl(1130, Module.SG, "Steinach", 1130, "9323", "", 3217, 0, 0)); // LTZ: 3217, GEM 0
		wgemeinden.put(1131, new WGemeindeImpl(1131, Module.SG, "Tübach", 1131, "9327", "", 3218, 0, 0)); // LTZ: 3218, GEM 0
		wgemeinden.put(1132, new WGemeindeImpl(1132, Module.SG, "Untereggen", 1132, "9033", "", 3219, 0, 0)); // LTZ: 3219, GEM 0
		wgemeinden.put(1133, new WGemeindeImpl(1133, Module.SG, "Au (SG)", 1133, "9434", "", 3231, 0, 0)); // LTZ: 3231, GEM 0
		wgemeinden.put(1134, new WGemeindeImpl(1134, Module.SG, "Balgach", 1134, "9436", "", 3232, 0, 0)); // LTZ: 3232, GEM 0
		wgemeinden.put(1135, new WGemeindeImpl(1135, Module.SG, "Berneck", 1135, "9442", "", 3233, 0, 0)); // LTZ: 3233, GEM 0
		wgemeinden.put(1136, new WGemeindeImpl(1136, Module.SG, "Diepoldsau", 1136, "9444", "", 3234, 0, 0)); // LTZ: 3234, GEM 0
		wgemeinden.put(1137, new WGemeindeImpl(1137, Module.SG, "Rheineck", 1137, "9424", "", 3235, 0, 0)); // LTZ: 3235, GEM 0
		wgemeinden.put(1138, new WGemeindeImpl(1138, Module.SG, "St. Margrethen", 1138, "9430", "", 3236, 0, 0)); // LTZ: 3236, GEM 0
		wgemeinden.put(1139, new WGemeindeImpl(1139, Module.SG, "Thal", 1139, "9425", "", 3237, 0, 0)); // LTZ: 3237, GEM 0
		wgemeinden.put(1140, new WGemeindeImpl(1140, Module.SG, "Widnau", 1140, "9443", "", 3238, 0, 0)); // LTZ: 3238, GEM 0
		wgemeinden.put(1141, new WGemeindeImpl(1141, Module.SG, "Altstätten", 1141, "9450", "", 3251, 0, 0)); // LTZ: 3251, GEM 0
		wgemeinden.put(1142, new WGemeindeImpl(1142, Module.SG, "Eichberg", 1142, "9453", "", 3252, 0, 0)); // LTZ: 3252, GEM 0
		wgemeinden.put(1143, new WGemeindeImpl(1143, Module.SG, "Marbach (SG)", 1143, "9437", "", 3253, 0, 0)); // LTZ: 3253, GEM 0
		wgemeinden.put(1144, new WGemeindeImpl(1144, Module.SG, "Oberriet (SG)", 1144, "9463", "", 3254, 0, 0)); // LTZ: 3254, GEM 0
		wgemeinden.put(1226, new WGemeindeImpl(1226, Module.SG, "Rebstein", 1226, "9445", "", 3255, 0, 0)); // LTZ: 3255, GEM 0
		wgemeinden.put(1227, new WGemeindeImpl(1227, Module.SG, "Rüthi (SG)", 1227, "9464", "", 3256, 0, 0)); // LTZ: 3256, GEM 0
		wgemeinden.put(1228, new WGemeindeImpl(1228, Module.SG, "Buchs (SG)", 1228, "9470", "", 3271, 0, 0)); // LTZ: 3271, GEM 0
		wgemeinden.put(1229, new WGemeindeImpl(1229, Module.SG, "Gams", 1229, "9473", "", 3272, 0, 0)); // LTZ: 3272, GEM 0
		wgemeinden.put(1230, new WGemeindeImpl(1230, Module.SG, "Grabs", 1230, "9472", "", 3273, 0, 0)); // LTZ: 3273, GEM 0
		wgemeinden.put(1231, new WGemeindeImpl(1231, Module.SG, "Sennwald", 1231, "9466", "", 3274, 0, 0)); // LTZ: 3274, GEM 0
		wgemeinden.put(1232, new WGemeindeImpl(1232, Module.SG, "Sevelen", 1232, "9475", "", 3275, 0, 0)); // LTZ: 3275, GEM 0
		wgemeinden.put(1233, new WGemeindeImpl(1233, Module.SG, "Wartau", 1233, "9478", "", 3276, 0, 0)); // LTZ: 3276, GEM 0
		wgemeinden.put(1234, new WGemeindeImpl(1234, Module.SG, "Bad Ragaz", 1234, "7310", "", 3291, 0, 0)); // LTZ: 3291, GEM 0
		wgemeinden.put(1235, new WGemeindeImpl(1235, Module.SG, "Flums", 1235, "8890", "", 3292, 0, 0)); // LTZ: 3292, GEM 0
		wgemeinden.put(1236, new WGemeindeImpl(1236, Module.SG, "Mels", 1236, "8887", "", 3293, 0, 0)); // LTZ: 3293, GEM 0
		wgemeinden.put(1237, new WGemeindeImpl(1237, Module.SG, "Pfäfers", 1237, "7312", "", 3294, 0, 0)); // LTZ: 3294, GEM 0
		wgemeinden.put(1238, new WGemeindeImpl(1238, Module.SG, "Quarten", 1238, "8883", "", 3295, 0, 0)); // LTZ: 3295, GEM 0
		wgemeinden.put(1239, new WGemeindeImpl(1239, Module.SG, "Sargans", 1239, "7320", "", 3296, 0, 0)); // LTZ: 3296, GEM 0
		wgemeinden.put(1240, new WGemeindeImpl(1240, Module.SG, "Vilters-Wangs (Vilters)", 1240, "7324", "", 3297, 0, 0)); // LTZ: 3297, GEM 0
		wgemeinden.put(1241, new WGemeindeImpl(1241, Module.SG, "Walenstadt", 1241, "8880", "", 3298, 0, 0)); // LTZ: 3298, GEM 0
		wgemeinden.put(1242, new WGemeindeImpl(1242, Module.SG, "Amden", 1242, "8873", "", 3311, 0, 0)); // LTZ: 3311, GEM 0
		wgemeinden.put(1243, new WGemeindeImpl(1243, Module.SG, "Benken (SG)", 1243, "8717", "", 3312, 0, 0)); // LTZ: 3312, GEM 0
		wgemeinden.put(1244, new WGemeindeImpl(1244, Module.SG, "Kaltbrunn", 1244, "8722", "", 3313, 0, 0)); // LTZ: 3313, GEM 0
		wgemeinden.put(1246, new WGemeindeImpl(1246, Module.SG, "Schänis", 1246, "8718", "", 3315, 0, 0)); // LTZ: 3315, GEM 0
		wgemeinden.put(1247, new WGemeindeImpl(1247, Module.SG, "Weesen", 1247, "8872", "", 3316, 0, 0)); // LTZ: 3316, GEM 0
		wgemeinden.put(1249, new WGemeindeImpl(1249, Module.SG, "Eschenbach (SG)", 1249, "8733", "", 3342, 0, 0)); // LTZ: 3342, GEM 0
		wgemeinden.put(1251, new WGemeindeImpl(1251, Module.SG, "Gommiswald", 1251, "8737", "", 3341, 0, 0)); // LTZ: 3341, GEM 0
		wgemeinden.put(1253, new WGemeindeImpl(1253, Module.SG, "Rapperswil-Jona", 1253, "8645", "", 3340, 0, 0)); // LTZ: 3340, GEM 0
		wgemeinden.put(1255, new WGemeindeImpl(1255, Module.SG, "Schmerikon", 1255, "8716", "", 3338, 0, 0)); // LTZ: 3338, GEM 0
		wgemeinden.put(1256, new WGemeindeImpl(1256, Module.SG, "Uznach", 1256, "8730", "", 3339, 0, 0)); // LTZ: 3339, GEM 0
		wgemeinden.put(1257, new WGemeindeImpl(1257, Module.SG, "Wildhaus-Alt St. Johann (Alt St. Johann)", 1257, "9658", "", 3359, 0, 0)); // LTZ: 3359, GEM 0
		wgemeinden.put(1258, new WGemeindeImpl(1258, Module.SG, "Ebnat-Kappel", 1258, "9642", "", 3352, 0, 0)); // LTZ: 3352, GEM 0
		wgemeinden.put(1259, new WGemeindeImpl(1259, Module.SG, "Nesslau (Krummenau-Neu St. J.)", 1259, "9643", "", 3360, 0, 0)); // LTZ: 3360, GEM 0
		wgemeinden.put(1260, new WGemeindeImpl(1260, Module.SG, "Nesslau", 1260, "9650", "", 3360, 0, 0)); // LTZ: 3360, GEM 0
		wgemeinden.put(1261, new WGemeindeImpl(1261, Module.SG, "Nesslau (Stein)", 1261, "9655", "", 3360, 0, 0)); // LTZ: 3360, GEM 0
		wgemeinden.put(1262, new WGemeindeImpl(1262, Module.SG, "Wildhaus-Alt St. Johann (Wildhaus)", 1262, "9658", "", 3359, 0, 0)); // LTZ: 3359, GEM 0
		wgemeinden.put(1263, new WGemeindeImpl(1263, Module.SG, "Neckertal (Brunnadern)", 1263, "9125", "", 3371, 0, 0)); // LTZ: 3371, GEM 0
		wgemeinden.put(1264, new WGemeindeImpl(1264, Module.SG, "Hemberg", 1264, "9633", "", 3372, 0, 0)); // LTZ: 3372, GEM 0
		wgemeinden.put(1265, new WGemeindeImpl(1265, Module.SG, "Wattwil (Krinau)", 1265, "9622", "", 3373, 0, 0)); // LTZ: 3373, GEM 0
		wgemeinden.put(1266, new WGemeindeImpl(1266, Module.SG, "Lichtensteig", 1266, "9620", "", 3374, 0, 0)); // LTZ: 3374, GEM 0
		wgemeinden.put(1267, new WGemeindeImpl(1267, Module.SG, "Oberhelfenschwil", 1267, "9621", "", 3375, 0, 0)); // LTZ: 3375, GEM 0
		wgemeinden.put(1268, new WGemeindeImpl(1268, Module.SG, "Neckertal (St. Peterzell)", 1268, "9127", "", 3376, 0, 0)); // LTZ: 3376, GEM 0
		wgemeinden.put(1269, new WGemeindeImpl(1269, Module.SG, "Wattwil", 1269, "9630", "", 3379, 0, 0)); // LTZ: 3379, GEM 0
		wgemeinden.put(1270, new WGemeindeImpl(1270, Module.SG, "Bütschwil-Ganterschwil", 1270, "9606", "", 3395, 0, 0)); // LTZ: 3395, GEM 0
		wgemeinden.put(1271, new WGemeindeImpl(1271, Module.SG, "Kirchberg (SG)", 1271, "9533", "", 3392, 0, 0)); // LTZ: 3392, GEM 0
		wgemeinden.put(1272, new WGemeindeImpl(1272, Module.SG, "Lütisburg", 1272, "9604", "", 3393, 0, 0)); // LTZ: 3393, GEM 0
		wgemeinden.put(1273, new WGemeindeImpl(1273, Module.SG, "Mosnang", 1273, "9607", "", 3394, 0, 0)); // LTZ: 3394, GEM 0
		wgemeinden.put(1274, new WGemeindeImpl(1274, Module.SG, "Degersheim", 1274, "9113", "", 3401, 0, 0)); // LTZ: 3401, GEM 0
		wgemeinden.put(1275, new WGemeindeImpl(1275, Module.SG, "Flawil", 1275, "9230", "", 3402, 0, 0)); // LTZ: 3402, GEM 0
		wgemeinden.put(1276, new WGemeindeImpl(1276, Module.SG, "Bütschwil-Ganterschwil (Ganterschwil)", 1276, "9608", "", 3395, 0, 0)); // LTZ: 3395, GEM 0
		wgemeinden.put(1277, new WGemeindeImpl(1277, Module.SG, "Jonschwil", 1277, "9243", "", 3405, 0, 0)); // LTZ: 3405, GEM 0
		wgemeinden.put(1278, new WGemeindeImpl(1278, Module.SG, "Neckertal (Mogelsberg-Necker)", 1278, "9122", "", 3406, 0, 0)); // LTZ: 3406, GEM 0
		wgemeinden.put(1279, new WGemeindeImpl(1279, Module.SG, "Oberuzwil", 1279, "9242", "", 3407, 0, 0)); // LTZ: 3407, GEM 0
		wgemeinden.put(1280, new WGemeindeImpl(1280, Module.SG, "Uzwil", 1280, "9240", "", 3408, 0, 0)); // LTZ: 3408, GEM 0
		wgemeinden.put(1282, new WGemeindeImpl(1282, Module.SG, "Niederbüren", 1282, "9246", "", 3422, 0, 0)); // LTZ: 3422, GEM 0
		wgemeinden.put(1283, new WGemeindeImpl(1283, Module.SG, "Niederhelfenschwil", 1283, "9527", "", 3423, 0, 0)); // LTZ: 3423, GEM 0
		wgemeinden.put(1284, new WGemeindeImpl(1284, Module.SG, "Oberbüren", 1284, "9245", "", 3424, 0, 0)); // LTZ: 3424, GEM 0
		wgemeinden.put(1285, new WGemeindeImpl(1285, Module.SG, "Wil (SG)", 1285, "9500", "", 3427, 0, 0)); // LTZ: 3427, GEM 0
		wgemeinden.put(1286, new WGemeindeImpl(1286, Module.SG, "Zuzwil (SG)", 1286, "9524", "", 3426, 0, 0)); // LTZ: 3426, GEM 0
		wgemeinden.put(1287, new WGemeindeImpl(1287, Module.SG, "Andwil (SG)", 1287, "9204", "", 3441, 0, 0)); // LTZ: 3441, GEM 0
		wgemeinden.put(1288, new WGemeindeImpl(1288, Module.SG, "Gaiserwald", 1288, "9030", "", 3442, 0, 0)); // LTZ: 3442, GEM 0
		wgemeinden.put(1289, new WGemeindeImpl(1289, Module.SG, "Gossau (SG)", 1289, "9200", "", 3443, 0, 0)); // LTZ: 3443, GEM 0
		wgemeinden.put(1290, new WGemeindeImpl(1290, Module.SG, "Waldkirch", 1290, "9205", "", 3444, 0, 0)); // LTZ: 3444, GEM 0
		wgemeinden.put(3191, new WGemeindeImpl(3191, Module.SG, "Altstätten (Lienz)", 3191, "9450", "", 3251, 0, 0)); // LTZ: 3251, GEM 0
		wgemeinden.put(3192, new WGemeindeImpl(3192, Module.SG, "Altstätten (Lüchingen)", 3192, "9450", "", 3251, 0, 0)); // LTZ: 3251, GEM 0
		wgemeinden.put(3193, new WGemeindeImpl(3193, Module.SG, "Amden (Fli (Weesen))", 3193, "8873", "", 3311, 0, 0)); // LTZ: 3311, GEM 0
		wgemeinden.put(3194, new WGemeindeImpl(3194, Module.SG, "Au (Heerbrugg)", 3194, "9434", "", 3231, 0, 0)); // LTZ: 3231, GEM 0
		wgemeinden.put(3195, new WGemeindeImpl(3195, Module.SG, "Balgach (Heerbrugg)", 3195, "9436", "", 3232, 0, 0)); // LTZ: 3232, GEM 0
		wgemeinden.put(3196, new WGemeindeImpl(3196, Module.SG, "Berneck (Heerbrugg)", 3196, "9442", "", 3233, 0, 0)); // LTZ: 3233, GEM 0
		wgemeinden.put(3197, new WGemeindeImpl(3197, Module.SG, "Degersheim (Wolfertswil-Magdenau)", 3197, "9113", "", 3401, 0, 0)); // LTZ: 3401, GEM 0
		wgemeinden.put(3198, new WGemeindeImpl(3198, Module.SG, "Eggersriet (Grub SG)", 3198, "9034", "", 3212, 0, 0)); // LTZ: 3212, GEM 0
		wgemeinden.put(3201, new WGemeindeImpl(3201, Module.SG, "Gaiserwald (Abtwil)", 3201, "9030", "", 3442, 0, 0)); // LTZ: 3442, GEM 0
		wgemeinden.put(3202, new WGemeindeImpl(3202, Module.SG, "Gaiserwald (Engelburg)", 3202, "9030", "", 3442, 0, 0)); // LTZ: 3442, GEM 0
		wgemeinden.put(3203, new WGemeindeImpl(3203, Module.SG, "Gossau (Arnegg (Andwil))", 3203, "9200", "", 3443, 0, 0)); // LTZ: 3443, GEM 0
		wgemeinden.put(3204, new WGemeindeImpl(3204, Module.SG, "Kirchberg (Bazenheid)", 3204, "9533", "", 3392, 0, 0)); // LTZ: 3392, GEM 0
		wgemeinden.put(3205, new WGemeindeImpl(3205, Module.SG, "Kirchberg (Gähwil)", 3205, "9533", "", 3392, 0, 0)); // LTZ: 3392, GEM 0
		wgemeinden.put(3206, new WGemeindeImpl(3206, Module.SG, "Mels (Weisstannen)", 3206, "8887", "", 3293, 0, 0)); // LTZ: 3293, GEM 0
		wgemeinden.put(3207, new WGemeindeImpl(3207, Module.SG, "Mosnang (Libingen)", 3207, "9607", "", 3394, 0, 0)); // LTZ: 3394, GEM 0
		wgemeinden.put(3208, new WGemeindeImpl(3208, Module.SG, "Mosnang (Mühlrüti)", 3208, "9607", "", 3394, 0, 0)); // LTZ: 3394, GEM 0
		wgemeinden.put(3210, new WGemeindeImpl(3210, Module.SG, "Niederhelfenschwil (Lenggenwil)", 3210, "9527", "", 3423, 0, 0)); // LTZ: 3423, GEM 0
		wgemeinden.put(3211, new WGemeindeImpl(3211, Module.SG, "Oberbüren (Niederwil)", 3211, "9245", "", 3424, 0, 0)); // LTZ: 3424, GEM 0
		wgemeinden.put(3212, new WGemeindeImpl(3212, Module.SG, "Oberbüren (Sonnental)", 3212, "9245", "", 3424, 0, 0)); // LTZ: 3424, GEM 0
		wgemeinden.put(3213, new WGemeindeImpl(3213, Module.SG, "Oberriet (Kobelwald)", 3213, "9463", "", 3254, 0, 0)); // LTZ: 3254, GEM 0
		wgemeinden.put(3214, new WGemeindeImpl(3214, Module.SG, "Oberriet (Kriessern)", 3214, "9463", "", 3254, 0, 0)); // LTZ: 3254, GEM 0
		wgemeinden.put(3215, new WGemeindeImpl(3215, Module.SG, "Oberriet (Montlingen)", 3215, "9463", "", 3254, 0, 0)); // LTZ: 3254, GEM 0
		wgemeinden.put(3216, new WGemeindeImpl(3216, Module.SG, "Oberuzwil (Bichwil)", 3216, "9242", "", 3407, 0, 0)); // LTZ: 3407, GEM 0
		wgemeinden.put(3217, new WGemeindeImpl(3217, Module.SG, "Oberuzwil (Niederglatt)", 3217, "9242", "", 3407, 0, 0)); // LTZ: 3407, GEM 0
		wgemeinden.put(3218, new WGemeindeImpl(3218, Module.SG, "Pfäfers (Valens-Vasön)", 3218, "7312", "", 3294, 0, 0)); // LTZ: 3294, GEM 0
		wgemeinden.put(3219, new WGemeindeImpl(3219, Module.SG, "Pfäfers (Vättis)", 3219, "7312", "", 3294, 0, 0)); // LTZ: 3294, GEM 0
		wgemeinden.put(3220, new WGemeindeImpl(3220, Module.SG, "Quarten (Mols)", 3220, "8883", "", 3295, 0, 0)); // LTZ: 3295, GEM 0
		wgemeinden.put(3221, new WGemeindeImpl(3221, Module.SG, "Quarten (Murg)", 3221, "8883", "", 3295, 0, 0)); // LTZ: 3295, GEM 0
		wgemeinden.put(3222, new WGemeindeImpl(3222, Module.SG, "Schänis (Maseltrangen)", 3222, "8718", "", 3315, 0, 0)); // LTZ: 3315, GEM 0
		wgemeinden.put(3223, new WGemeindeImpl(3223, Module.SG, "Sennwald (Salez-Haag)", 3223, "9466", "", 3274, 0, 0)); // LTZ: 3274, GEM 0
		wgemeinden.put(3224, new WGemeindeImpl(3224, Module.SG, "Sennwald (Sax-Frümsen)", 3224, "9466", "", 3274, 0, 0)); // LTZ: 3274, GEM 0
		wgemeinden.put(3225, new WGemeindeImpl(3225, Module.SG, "St. Gallen C", 3225, "9000", "", 3203, 0, 0)); // LTZ: 3203, GEM 0
		wgemeinden.put(3226, new WGemeindeImpl(3226, Module.SG, "St. Gallen O", 3226, "9000", "", 3203, 0, 0)); // LTZ: 3203, GEM 0
		wgemeinden.put(3227, new WGemeindeImpl(3227, Module.SG, "St. Gallen W", 3227, "9000", "", 3203, 0, 0)); // LTZ: 3203, GEM 0
		wgemeinden.put(3229, new WGemeindeImpl(3229, Module.SG, "Thal (Altenrhein)", 3229, "9425", "", 3237, 0, 0)); // LTZ: 3237, GEM 0
		wgemeinden.put(3230, new WGemeindeImpl(3230, Module.SG, "Thal (Buchen-Staad)", 3230, "9425", "", 3237, 0, 0)); // LTZ: 3237, GEM 0
		wgemeinden.put(3231, new WGemeindeImpl(3231, Module.SG, "Waldkirch (Bernhardzell)", 3231, "9205", "", 3444, 0, 0)); // LTZ: 3444, GEM 0
		wgemeinden.put(3232, new WGemeindeImpl(3232, Module.SG, "Walenstadt (Berschis)", 3232, "8880", "", 3298, 0, 0)); // LTZ: 3298, GEM 0
		wgemeinden.put(3233, new WGemeindeImpl(3233, Module.SG, "Walenstadt (Tscherlach)", 3233, "8880", "", 3298, 0, 0)); // LTZ: 3298, GEM 0
		wgemeinden.put(3234, new WGemeindeImpl(3234, Module.SG, "Wartau (Azmoos-Trübbach)", 3234, "9478", "", 3276, 0, 0)); // LTZ: 3276, GEM 0
		wgemeinden.put(3235, new WGemeindeImpl(3235, Module.SG, "Wartau-Gretschins", 3235, "9478", "", 3276, 0, 0)); // LTZ: 3276, GEM 0
		wgemeinden.put(3236, new WGemeindeImpl(3236, Module.SG, "Wattwil (Bunt (Lichtensteig))", 3236, "9630", "", 3379, 0, 0)); // LTZ: 3379, GEM 0
		wgemeinden.put(3237, new WGemeindeImpl(3237, Module.SG, "Wattwil (Ricken)", 3237, "9630", "", 3379, 0, 0)); // LTZ: 3379, GEM 0
		wgemeinden.put(3238, new WGemeindeImpl(3238, Module.SG, "Zuzwil (Züberwangen)", 3238, "9524", "", 3426, 0, 0)); // LTZ: 3426, GEM 0
		wgemeinden.put(3264, new WGemeindeImpl(3264, Module.SG, "Kirchberg (Mühlrüti)", 3264, "9533", "", 3392, 0, 0)); // LTZ: 3392, GEM 0
		wgemeinden.put(3265, new WGemeindeImpl(3265, Module.SG, "Neckertal", 3265, "9122", "", 3378, 0, 0)); // LTZ: 3378, GEM 0
		wgemeinden.put(3356, new WGemeindeImpl(3356, Module.SG, "Gommiswald (Rieden)", 3356, "8725", "", 3341, 0, 0)); // LTZ: 3341, GEM 0
		wgemeinden.put(3357, new WGemeindeImpl(3357, Module.SG, "Gommiswald (Ernetschwi)", 3357, "8725", "", 3341, 0, 0)); // LTZ: 3341, GEM 0
		wgemeinden.put(3358, new WGemeindeImpl(3358, Module.SG, "Gommiswald (Ricken)", 3358, "8725", "", 3341, 0, 0)); // LTZ: 3341, GEM 0
		wgemeinden.put(3359, new WGemeindeImpl(3359, Module.SG, "Gommiswald (Gebertingen)", 3359, "8725", "", 3341, 0, 0)); // LTZ: 3341, GEM 0
		wgemeinden.put(3360, new WGemeindeImpl(3360, Module.SG, "Eschenbach (Goldingen)", 3360, "8733", "", 3342, 0, 0)); // LTZ: 3342, GEM 0
		wgemeinden.put(3361, new WGemeindeImpl(3361, Module.SG, "Eschenbach (St. Gallenkappel)", 3361, "8733", "", 3342, 0, 0)); // LTZ: 3342, GEM 0
		wgemeinden.put(3362, new WGemeindeImpl(3362, Module.SG, "Eschenbach (Walde)", 3362, "8733", "", 3342, 0, 0)); // LTZ: 3342, GEM 0
		wgemeinden.put(3377, new WGemeindeImpl(3377, Module.SG, "Vilters-Wangs (Wangs)", 3377, "7324", "", 3297, 0, 0)); // LTZ: 3297, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
