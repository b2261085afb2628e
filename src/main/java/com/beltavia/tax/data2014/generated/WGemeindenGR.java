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
 * Provides the fixed table of WGemeindeImpl entries for Module.GR, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Graubünden, so each political commune of {@link VGemeindenGR} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenGR implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenGR.
		wgemeinden.put(1291, new WGemeindeImpl(1291, Module.GR, "Alvaschein", 1291, "7451", "", 3501, 0, 0)); // LTZ: 3501, GEM 0
		wgemeinden.put(1292, new WGemeindeImpl(1292, Module.GR, "Mon", 1292, "7458", "", 3502, 0, 0)); // LTZ: 3502, GEM 0
		wgemeinden.put(1293, new WGemeindeImpl(1293, Module.GR, "Mutten", 1293, "7431", "", 3503, 0, 0)); // LTZ: 3503, GEM 0
		wgemeinden.put(1294, new WGemeindeImpl(1294, Module.GR, "Stierva", 1294, "7459", "", 3504, 0, 0)); // LTZ: 3504, GEM 0
		wgemeinden.put(1295, new WGemeindeImpl(1295, Module.GR, "Tiefencastel", 1295, "7450", "", 3505, 0, 0)); // LTZ: 3505, GEM 0
		wgemeinden.put(1296, new WGemeindeImpl(1296, Module.GR, "Vaz/Obervaz", 1296, "7078", "", 3506, 0, 0)); // LTZ: 3506, GEM 0
		wgemeinden.put(1297, new WGemeindeImpl(1297, Module.GR, "Alvaneu", 1297, "7492", "", 3511, 0, 0)); // LTZ: 3511, GEM 0
		wgemeinden.put(1298, new WGemeindeImpl(1298, Module.GR, "Brienz/Brinzauls", 1298, "7084", "", 3512, 0, 0)); // LTZ: 3512, GEM 0
		wgemeinden.put(1299, new WGemeindeImpl(1299, Module.GR, "Lantsch/Lenz", 1299, "7083", "", 3513, 0, 0)); // LTZ: 3513, GEM 0
		wgemeinden.put(1300, new WGemeindeImpl(1300, Module.GR, "Schmitten (GR)", 1300, "7493", "", 3514, 0, 0)); // LTZ: 3514, GEM 0
		wgemeinden.put(1301, new WGemeindeImpl(1301, Module.GR, "Lumnezia (Surcasti)", 1301, "7472", "", 3515, 0, 0)); // LTZ: 3515, GEM 0
		wgemeinden.put(1302, new WGemeindeImpl(1302, Module.GR, "Berg\u00fcn/Bravuogn", 1302, "7482", "", 3521, 0, 0)); // LTZ: 3521, GEM 0
		wgemeinden.put(1303, new WGemeindeImpl(1303, Module.GR, "Filisur", 1303, "7477", "", 3522, 0, 0)); // LTZ: 3522, GEM 0
		wgemeinden.put(1305, new WGemeindeImpl(1305, Module.GR, "Bivio", 1305, "7457", "", 3531, 0, 0)); // LTZ: 3531, GEM 0
		wgemeinden.put(1306, new WGemeindeImpl(1306, Module.GR, "Cunter", 1306, "7452", "", 3532, 0, 0)); // LTZ: 3532, GEM 0
		wgemeinden.put(1307, new WGemeindeImpl(1307, Module.GR, "Marmorera", 1307, "7456", "", 3533, 0, 0)); // LTZ: 3533, GEM 0
		wgemeinden.put(1308, new WGemeindeImpl(1308, Module.GR, "Mulegns", 1308, "7455", "", 3534, 0, 0)); // LTZ: 3534, GEM 0
		wgemeinden.put(1309, new WGemeindeImpl(1309, Module.GR, "Riom-Parsonz", 1309, "7463", "", 3536, 0, 0)); // LTZ: 3536, GEM 0
		wgemeinden.put(1310, new WGemeindeImpl(1310, Module.GR, "Salouf", 1310, "7462", "", 3538, 0, 0)); // LTZ: 3538, GEM 0
		wgemeinden.put(1311, new WGemeindeImpl(1311, Module.GR, "Savognin", 1311, "7460", "", 3539, 0, 0)); // LTZ: 3539, GEM 0
		wgemeinden.put(1312, new WGemeindeImpl(1312, Module.GR, "Sur", 1312, "7456", "", 3540, 0, 0)); // LTZ: 3540, GEM 0
		wgemeinden.put(1313, new WGemeindeImpl(1313, Module.GR, "Tinizong-Rona", 1313, "7453", "", 3541, 0, 0)); // LTZ: 3541, GEM 0
		wgemeinden.put(1314, new WGemeindeImpl(1314, Module.GR, "Brusio", 1314, "7743", "", 3551, 0, 0)); // LTZ: 3551, GEM 0
		wgemeinden.put(1315, new WGemeindeImpl(1315, Module.GR, "Poschiavo", 1315, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(1316, new WGemeindeImpl(1316, Module.GR, "Ilanz (Castrisch)", 1316, "7130", "", 3571, 0, 0)); // LTZ: 3571, GEM 0
		wgemeinden.put(1317, new WGemeindeImpl(1317, Module.GR, "Falera", 1317, "7153", "", 3572, 0, 0)); // LTZ: 3572, GEM 0
		wgemeinden.put(1318, new WGemeindeImpl(1318, Module.GR, "Mundaun", 1318, "7137", "", 3617, 0, 0)); // LTZ: 3617, GEM 0
		wgemeinden.put(1319, new WGemeindeImpl(1319, Module.GR, "Ilanz", 1319, "7130", "", 3574, 0, 0)); // LTZ: 3574, GEM 0
		wgemeinden.put(1320, new WGemeindeImpl(1320, Module.GR, "Laax", 1320, "7031", "", 3575, 0, 0)); // LTZ: 3575, GEM 0
		wgemeinden.put(1321, new WGemeindeImpl(1321, Module.GR, "Ilanz (Ladir)", 1321, "7130", "", 3576, 0, 0)); // LTZ: 3576, GEM 0
		wgemeinden.put(1322, new WGemeindeImpl(1322, Module.GR, "Ilanz (Luven)", 1322, "7141", "", 3577, 0, 0)); // LTZ: 3577, GEM 0
		wgemeinden.put(1323, new WGemeindeImpl(1323, Module.GR, "Ilanz (Pitasch)", 1323, "7130", "", 3578, 0, 0)); // LTZ: 3578, GEM 0
		wgemeinden.put(1324, new WGemeindeImpl(1324, Module.GR, "Ilanz (Riein)", 1324, "7130", "", 3579, 0, 0)); // LTZ: 3579, GEM 0
		wgemeinden.put(1325, new WGemeindeImpl(1325, Module.GR, "Ilanz (Ruschein)", 1325, "7130", "", 3580, 0, 0)); // LTZ: 3580, GEM 0
		wgemeinden.put(1326, new WGemeindeImpl(1326, Module.GR, "Sagogn", 1326, "7152", "", 3581, 0, 0)); // LTZ: 3581, GEM 0
		wgemeinden.put(1327, new WGemeindeImpl(1327, Module.GR, "Schluein", 1327, "7151", "", 3582, 0, 0)); // LTZ: 3582, GEM 0
		wgemeinden.put(1328, new WGemeindeImpl(1328, Module.GR, "Ilanz (Schnaus)", 1328, "7130", "", 3583, 0, 0)); // LTZ: 3583, GEM 0
		wgemeinden.put(1329, new WGemeindeImpl(1329, Module.GR, "Ilanz (Sevgein)", 1329, "7130", "", 3584, 0, 0)); // LTZ: 3584, GEM 0
		wgemeinden.put(1332, new WGemeindeImpl(1332, Module.GR, "Lumnezia (Cumbel)", 1332, "7142", "", 3618, 0, 0)); // LTZ: 3618, GEM 0
		wgemeinden.put(1333, new WGemeindeImpl(1333, Module.GR, "Ilanz (Duvin)", 1333, "7130", "", 3593, 0, 0)); // LTZ: 3593, GEM 0
		wgemeinden.put(1334, new WGemeindeImpl(1334, Module.GR, "Lumnezia (Degen)", 1334, "7142", "", 3594, 0, 0)); // LTZ: 3594, GEM 0
		wgemeinden.put(1335, new WGemeindeImpl(1335, Module.GR, "Lumnezia (Lumbrein)", 1335, "7142", "", 3595, 0, 0)); // LTZ: 3595, GEM 0
		wgemeinden.put(1336, new WGemeindeImpl(1336, Module.GR, "Lumnezia (Morissen)", 1336, "7142", "", 3596, 0, 0)); // LTZ: 3596, GEM 0
		wgemeinden.put(1337, new WGemeindeImpl(1337, Module.GR, "St. Martin", 1337, "7132", "", 3598, 0, 0)); // LTZ: 3598, GEM 0
		wgemeinden.put(1338, new WGemeindeImpl(1338, Module.GR, "Lumnezia (Camuns)", 1338, "7142", "", 3599, 0, 0)); // LTZ: 3599, GEM 0
		wgemeinden.put(1340, new WGemeindeImpl(1340, Module.GR, "Vals", 1340, "7132", "", 3603, 0, 0)); // LTZ: 3603, GEM 0
		wgemeinden.put(1341, new WGemeindeImpl(1341, Module.GR, "Lumnezia (Vignogn)", 1341, "7142", "", 3604, 0, 0)); // LTZ: 3604, GEM 0
		wgemeinden.put(1342, new WGemeindeImpl(1342, Module.GR, "Lumnezia (Vella)", 1342, "7142", "", 3605, 0, 0)); // LTZ: 3605, GEM 0
		wgemeinden.put(1343, new WGemeindeImpl(1343, Module.GR, "Lumnezia (Vrin)", 1343, "7142", "", 3606, 0, 0)); // LTZ: 3606, GEM 0
		wgemeinden.put(1345, new WGemeindeImpl(1345, Module.GR, "Obersaxen", 1345, "7134", "", 3612, 0, 0)); // LTZ: 3612, GEM 0
		wgemeinden.put(1346, new WGemeindeImpl(1346, Module.GR, "Ilanz (Pigniu)", 1346, "7130", "", 3613, 0, 0)); // LTZ: 3613, GEM 0
		wgemeinden.put(1347, new WGemeindeImpl(1347, Module.GR, "Ilanz (Rueun)", 1347, "7130", "", 3614, 0, 0)); // LTZ: 3614, GEM 0
		wgemeinden.put(1348, new WGemeindeImpl(1348, Module.GR, "Ilanz (Siat)", 1348, "7130", "", 3615, 0, 0)); // LTZ: 3615, GEM 0
		wgemeinden.put(1349, new WGemeindeImpl(1349, Module.GR, "Vuorz/Waltensburg", 1349, "7158", "", 3616, 0, 0)); // LTZ: 3616, GEM 0
		wgemeinden.put(1350, new WGemeindeImpl(1350, Module.GR, "Almens", 1350, "7416", "", 3631, 0, 0)); // LTZ: 3631, GEM 0
		wgemeinden.put(1351, new WGemeindeImpl(1351, Module.GR, "Tomils (Feldis/Veulden)", 1351, "7418", "", 3671, 0, 0)); // LTZ: 3671, GEM 0
		wgemeinden.put(1352, new WGemeindeImpl(1352, Module.GR, "F\u00fcrstenau", 1352, "7414", "", 3633, 0, 0)); // LTZ: 3633, GEM 0
		wgemeinden.put(1353, new WGemeindeImpl(1353, Module.GR, "Paspels", 1353, "7417", "", 3634, 0, 0)); // LTZ: 3634, GEM 0
		wgemeinden.put(1354, new WGemeindeImpl(1354, Module.GR, "Pratval", 1354, "7415", "", 3635, 0, 0)); // LTZ: 3635, GEM 0
		wgemeinden.put(1355, new WGemeindeImpl(1355, Module.GR, "Rodels", 1355, "7415", "", 3636, 0, 0)); // LTZ: 3636, GEM 0
		wgemeinden.put(1356, new WGemeindeImpl(1356, Module.GR, "Rothenbrunnen", 1356, "7405", "", 3637, 0, 0)); // LTZ: 3637, GEM 0
		wgemeinden.put(1357, new WGemeindeImpl(1357, Module.GR, "Scharans", 1357, "7412", "", 3638, 0, 0)); // LTZ: 3638, GEM 0
		wgemeinden.put(1358, new WGemeindeImpl(1358, Module.GR, "Tomils (Scheid)", 1358, "7419", "", 3671, 0, 0)); // LTZ: 3671, GEM 0
		wgemeinden.put(1359, new WGemeindeImpl(1359, Module.GR, "Sils Im Domleschg", 1359, "7411", "", 3640, 0, 0)); // LTZ: 3640, GEM 0
		wgemeinden.put(1360, new WGemeindeImpl(1360, Module.GR, "Tomils (Trans)", 1360, "7418", "", 3671, 0, 0)); // LTZ: 3671, GEM 0
		wgemeinden.put(1361, new WGemeindeImpl(1361, Module.GR, "Tomils", 1361, "7418", "", 3671, 0, 0)); // LTZ: 3671, GEM 0
		wgemeinden.put(1362, new WGemeindeImpl(1362, Module.GR, "Safiental (Safien/Tenna/Versam)", 1362, "7107", "", 3672, 0, 0)); // LTZ: 3672, GEM 0
		wgemeinden.put(1364, new WGemeindeImpl(1364, Module.GR, "Cazis", 1364, "7408", "", 3661, 0, 0)); // LTZ: 3661, GEM 0
		wgemeinden.put(1365, new WGemeindeImpl(1365, Module.GR, "Flerden", 1365, "7426", "", 3662, 0, 0)); // LTZ: 3662, GEM 0
		wgemeinden.put(1366, new WGemeindeImpl(1366, Module.GR, "Masein", 1366, "7425", "", 3663, 0, 0)); // LTZ: 3663, GEM 0
		wgemeinden.put(1371, new WGemeindeImpl(1371, Module.GR, "Thusis", 1371, "7430", "", 3668, 0, 0)); // LTZ: 3668, GEM 0
		wgemeinden.put(1372, new WGemeindeImpl(1372, Module.GR, "Tschappina", 1372, "7428", "", 3669, 0, 0)); // LTZ: 3669, GEM 0
		wgemeinden.put(1373, new WGemeindeImpl(1373, Module.GR, "Urmein", 1373, "7427", "", 3670, 0, 0)); // LTZ: 3670, GEM 0
		wgemeinden.put(1374, new WGemeindeImpl(1374, Module.GR, "Avers", 1374, "7447", "", 3681, 0, 0)); // LTZ: 3681, GEM 0
		wgemeinden.put(1375, new WGemeindeImpl(1375, Module.GR, "Hinterrhein", 1375, "7435", "", 3691, 0, 0)); // LTZ: 3691, GEM 0
		wgemeinden.put(1377, new WGemeindeImpl(1377, Module.GR, "Nufenen", 1377, "7435", "", 3693, 0, 0)); // LTZ: 3693, GEM 0
		wgemeinden.put(1378, new WGemeindeImpl(1378, Module.GR, "Spl\u00fcgen", 1378, "7435", "", 3694, 0, 0)); // LTZ: 3694, GEM 0
		wgemeinden.put(1379, new WGemeindeImpl(1379, Module.GR, "Sufers", 1379, "7434", "", 3695, 0, 0)); // LTZ: 3695, GEM 0
		wgemeinden.put(1380, new WGemeindeImpl(1380, Module.GR, "Andeer", 1380, "7440", "", 3701, 0, 0)); // LTZ: 3701, GEM 0
		wgemeinden.put(1382, new WGemeindeImpl(1382, Module.GR, "Donat", 1382, "7433", "", 3705, 0, 0)); // LTZ: 3705, GEM 0
		wgemeinden.put(1385, new WGemeindeImpl(1385, Module.GR, "Ferrera", 1385, "7444", "", 3713, 0, 0)); // LTZ: 3713, GEM 0
		wgemeinden.put(1386, new WGemeindeImpl(1386, Module.GR, "Lohn (GR)", 1386, "7433", "", 3707, 0, 0)); // LTZ: 3707, GEM 0
		wgemeinden.put(1387, new WGemeindeImpl(1387, Module.GR, "Mathon", 1387, "7433", "", 3708, 0, 0)); // LTZ: 3708, GEM 0
		wgemeinden.put(1390, new WGemeindeImpl(1390, Module.GR, "Rongellen", 1390, "7430", "", 3711, 0, 0)); // LTZ: 3711, GEM 0
		wgemeinden.put(1391, new WGemeindeImpl(1391, Module.GR, "Zillis", 1391, "7432", "", 3712, 0, 0)); // LTZ: 3712, GEM 0
		wgemeinden.put(1392, new WGemeindeImpl(1392, Module.GR, "Bonaduz", 1392, "7402", "", 3721, 0, 0)); // LTZ: 3721, GEM 0
		wgemeinden.put(1393, new WGemeindeImpl(1393, Module.GR, "Domat/Ems", 1393, "7013", "", 3722, 0, 0)); // LTZ: 3722, GEM 0
		wgemeinden.put(1394, new WGemeindeImpl(1394, Module.GR, "Rh\u00e4z\u00fcns", 1394, "7403", "", 3723, 0, 0)); // LTZ: 3723, GEM 0
		wgemeinden.put(1395, new WGemeindeImpl(1395, Module.GR, "Felsberg", 1395, "7012", "", 3731, 0, 0)); // LTZ: 3731, GEM 0
		wgemeinden.put(1396, new WGemeindeImpl(1396, Module.GR, "Flims", 1396, "7017", "", 3732, 0, 0)); // LTZ: 3732, GEM 0
		wgemeinden.put(1397, new WGemeindeImpl(1397, Module.GR, "Tamins", 1397, "7015", "", 3733, 0, 0)); // LTZ: 3733, GEM 0
		wgemeinden.put(1398, new WGemeindeImpl(1398, Module.GR, "Trin", 1398, "7014", "", 3734, 0, 0)); // LTZ: 3734, GEM 0
		wgemeinden.put(1399, new WGemeindeImpl(1399, Module.GR, "Ardez", 1399, "7546", "", 3741, 0, 0)); // LTZ: 3741, GEM 0
		wgemeinden.put(1400, new WGemeindeImpl(1400, Module.GR, "Guarda", 1400, "7545", "", 3742, 0, 0)); // LTZ: 3742, GEM 0
		wgemeinden.put(1401, new WGemeindeImpl(1401, Module.GR, "Lavin", 1401, "7543", "", 3743, 0, 0)); // LTZ: 3743, GEM 0
		wgemeinden.put(1402, new WGemeindeImpl(1402, Module.GR, "Susch", 1402, "7542", "", 3744, 0, 0)); // LTZ: 3744, GEM 0
		wgemeinden.put(1403, new WGemeindeImpl(1403, Module.GR, "Tarasp", 1403, "7553", "", 3745, 0, 0)); // LTZ: 3745, GEM 0
		wgemeinden.put(1404, new WGemeindeImpl(1404, Module.GR, "Zernez", 1404, "7530", "", 3746, 0, 0)); // LTZ: 3746, GEM 0
		wgemeinden.put(1405, new WGemeindeImpl(1405, Module.GR, "Valsot", 1405, "7556", "", 3764, 0, 0)); // LTZ: 3764, GEM 0
		wgemeinden.put(1406, new WGemeindeImpl(1406, Module.GR, "Samnaun", 1406, "7562", "", 3752, 0, 0)); // LTZ: 3752, GEM 0
		wgemeinden.put(1408, new WGemeindeImpl(1408, Module.GR, "Ftan", 1408, "7551", "", 3761, 0, 0)); // LTZ: 3761, GEM 0
		wgemeinden.put(1409, new WGemeindeImpl(1409, Module.GR, "Scuol", 1409, "7550", "", 3762, 0, 0)); // LTZ: 3762, GEM 0
		wgemeinden.put(1410, new WGemeindeImpl(1410, Module.GR, "Sent", 1410, "7554", "", 3763, 0, 0)); // LTZ: 3763, GEM 0
		wgemeinden.put(1416, new WGemeindeImpl(1416, Module.GR, "Bever", 1416, "7502", "", 3781, 0, 0)); // LTZ: 3781, GEM 0
		wgemeinden.put(1417, new WGemeindeImpl(1417, Module.GR, "Celerina", 1417, "7505", "", 3782, 0, 0)); // LTZ: 3782, GEM 0
		wgemeinden.put(1418, new WGemeindeImpl(1418, Module.GR, "Madulain", 1418, "7523", "", 3783, 0, 0)); // LTZ: 3783, GEM 0
		wgemeinden.put(1419, new WGemeindeImpl(1419, Module.GR, "Pontresina", 1419, "7504", "", 3784, 0, 0)); // LTZ: 3784, GEM 0
		wgemeinden.put(1420, new WGemeindeImpl(1420, Module.GR, "La Punt Chamues-ch", 1420, "7522", "", 3785, 0, 0)); // LTZ: 3785, GEM 0
		wgemeinden.put(1421, new WGemeindeImpl(1421, Module.GR, "Samedan", 1421, "7503", "", 3786, 0, 0)); // LTZ: 3786, GEM 0
		wgemeinden.put(1423, new WGemeindeImpl(1423, Module.GR, "S-chanf", 1423, "7525", "", 3788, 0, 0)); // LTZ: 3788, GEM 0
		wgemeinden.put(1424, new WGemeindeImpl(1424, Module.GR, "Sils im Engadin/Segl", 1424, "7514", "", 3789, 0, 0)); // LTZ: 3789, GEM 0
		wgemeinden.put(1425, new WGemeindeImpl(1425, Module.GR, "Silvaplana", 1425, "7513", "", 3790, 0, 0)); // LTZ: 3790, GEM 0
		wgemeinden.put(1426, new WGemeindeImpl(1426, Module.GR, "Zuoz", 1426, "7524", "", 3791, 0, 0)); // LTZ: 3791, GEM 0
		wgemeinden.put(1427, new WGemeindeImpl(1427, Module.GR, "Arvigo", 1427, "6543", "", 3801, 0, 0)); // LTZ: 3801, GEM 0
		wgemeinden.put(1428, new WGemeindeImpl(1428, Module.GR, "Braggio", 1428, "6543", "", 3803, 0, 0)); // LTZ: 3803, GEM 0
		wgemeinden.put(1429, new WGemeindeImpl(1429, Module.GR, "Buseno", 1429, "6542", "", 3804, 0, 0)); // LTZ: 3804, GEM 0
		wgemeinden.put(1430, new WGemeindeImpl(1430, Module.GR, "Castaneda", 1430, "6540", "", 3805, 0, 0)); // LTZ: 3805, GEM 0
		wgemeinden.put(1431, new WGemeindeImpl(1431, Module.GR, "Cauco", 1431, "6543", "", 3806, 0, 0)); // LTZ: 3806, GEM 0
		wgemeinden.put(1432, new WGemeindeImpl(1432, Module.GR, "Rossa", 1432, "6548", "", 3808, 0, 0)); // LTZ: 3808, GEM 0
		wgemeinden.put(1433, new WGemeindeImpl(1433, Module.GR, "Santa Maria in Calanca", 1433, "6541", "", 3810, 0, 0)); // LTZ: 3810, GEM 0
		wgemeinden.put(1435, new WGemeindeImpl(1435, Module.GR, "Lostallo", 1435, "6558", "", 3821, 0, 0)); // LTZ: 3821, GEM 0
		wgemeinden.put(1436, new WGemeindeImpl(1436, Module.GR, "Mesocco", 1436, "6563", "", 3822, 0, 0)); // LTZ: 3822, GEM 0
		wgemeinden.put(1437, new WGemeindeImpl(1437, Module.GR, "Soazza", 1437, "6562", "", 3823, 0, 0)); // LTZ: 3823, GEM 0
		wgemeinden.put(1438, new WGemeindeImpl(1438, Module.GR, "Cama", 1438, "6557", "", 3831, 0, 0)); // LTZ: 3831, GEM 0
		wgemeinden.put(1439, new WGemeindeImpl(1439, Module.GR, "Grono", 1439, "6537", "", 3832, 0, 0)); // LTZ: 3832, GEM 0
		wgemeinden.put(1440, new WGemeindeImpl(1440, Module.GR, "Leggia", 1440, "6556", "", 3833, 0, 0)); // LTZ: 3833, GEM 0
		wgemeinden.put(1441, new WGemeindeImpl(1441, Module.GR, "Roveredo (GR)", 1441, "6535", "", 3834, 0, 0)); // LTZ: 3834, GEM 0
		wgemeinden.put(1442, new WGemeindeImpl(1442, Module.GR, "San Vittore", 1442, "6534", "", 3835, 0, 0)); // LTZ: 3835, GEM 0
		wgemeinden.put(1443, new WGemeindeImpl(1443, Module.GR, "Verdabbio", 1443, "6538", "", 3836, 0, 0)); // LTZ: 3836, GEM 0
		wgemeinden.put(1444, new WGemeindeImpl(1444, Module.GR, "Val M\u00fcstair (Fuldera)", 1444, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1445, new WGemeindeImpl(1445, Module.GR, "Val M\u00fcstair (L\u00fc)", 1445, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1446, new WGemeindeImpl(1446, Module.GR, "Val M\u00fcstair", 1446, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1447, new WGemeindeImpl(1447, Module.GR, "Val M\u00fcstair (Sta. Maria V.M.)", 1447, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1448, new WGemeindeImpl(1448, Module.GR, "Val M\u00fcstair (Tschierv)", 1448, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1449, new WGemeindeImpl(1449, Module.GR, "Val M\u00fcstair (Valchava)", 1449, "7537", "", 3847, 0, 0)); // LTZ: 3847, GEM 0
		wgemeinden.put(1450, new WGemeindeImpl(1450, Module.GR, "Davos-Dorf/Wolfgang/Laret", 1450, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(1451, new WGemeindeImpl(1451, Module.GR, "Fideris", 1451, "7235", "", 3861, 0, 0)); // LTZ: 3861, GEM 0
		wgemeinden.put(1452, new WGemeindeImpl(1452, Module.GR, "Furna", 1452, "7232", "", 3862, 0, 0)); // LTZ: 3862, GEM 0
		wgemeinden.put(1453, new WGemeindeImpl(1453, Module.GR, "Jenaz", 1453, "7233", "", 3863, 0, 0)); // LTZ: 3863, GEM 0
		wgemeinden.put(1454, new WGemeindeImpl(1454, Module.GR, "Klosters", 1454, "7250", "", 3871, 0, 0)); // LTZ: 3871, GEM 0
		wgemeinden.put(1455, new WGemeindeImpl(1455, Module.GR, "Conters im Pr\u00e4ttigau", 1455, "7241", "", 3881, 0, 0)); // LTZ: 3881, GEM 0
		wgemeinden.put(1456, new WGemeindeImpl(1456, Module.GR, "K\u00fcblis", 1456, "7240", "", 3882, 0, 0)); // LTZ: 3882, GEM 0
		wgemeinden.put(1457, new WGemeindeImpl(1457, Module.GR, "Saas Im Pr\u00e4ttigau", 1457, "7247", "", 3883, 0, 0)); // LTZ: 3883, GEM 0
		wgemeinden.put(1458, new WGemeindeImpl(1458, Module.GR, "Luzein", 1458, "7242", "", 3891, 0, 0)); // LTZ: 3891, GEM 0
		wgemeinden.put(1460, new WGemeindeImpl(1460, Module.GR, "St. Ant\u00f6nien", 1460, "7246", "", 3893, 0, 0)); // LTZ: 3893, GEM 0
		wgemeinden.put(1461, new WGemeindeImpl(1461, Module.GR, "Chur", 1461, "7002", "", 3901, 0, 0)); // LTZ: 3901, GEM 0
		wgemeinden.put(1462, new WGemeindeImpl(1462, Module.GR, "Churwalden", 1462, "7075", "", 3911, 0, 0)); // LTZ: 3911, GEM 0
		wgemeinden.put(1466, new WGemeindeImpl(1466, Module.GR, "Tschiertschen-Praden", 1466, "7063", "", 3932, 0, 0)); // LTZ: 3932, GEM 0
		wgemeinden.put(1467, new WGemeindeImpl(1467, Module.GR, "Arosa", 1467, "7050", "", 3921, 0, 0)); // LTZ: 3921, GEM 0
		wgemeinden.put(1468, new WGemeindeImpl(1468, Module.GR, "Arosa (Calfreisen)", 1468, "7050", "", 3922, 0, 0)); // LTZ: 3922, GEM 0
		wgemeinden.put(1469, new WGemeindeImpl(1469, Module.GR, "Arosa (Castiel)", 1469, "7050", "", 3923, 0, 0)); // LTZ: 3923, GEM 0
		wgemeinden.put(1470, new WGemeindeImpl(1470, Module.GR, "Arosa (Langwies)", 1470, "7050", "", 3924, 0, 0)); // LTZ: 3924, GEM 0
		wgemeinden.put(1471, new WGemeindeImpl(1471, Module.GR, "Arosa (L\u00fcen)", 1471, "7050", "", 3925, 0, 0)); // LTZ: 3925, GEM 0
		wgemeinden.put(1472, new WGemeindeImpl(1472, Module.GR, "Maladers", 1472, "7026", "", 3926, 0, 0)); // LTZ: 3926, GEM 0
		wgemeinden.put(1473, new WGemeindeImpl(1473, Module.GR, "Arosa (Molinis)", 1473, "7050", "", 3927, 0, 0)); // LTZ: 3927, GEM 0
		wgemeinden.put(1475, new WGemeindeImpl(1475, Module.GR, "Arosa (Peist)", 1475, "7050", "", 3929, 0, 0)); // LTZ: 3929, GEM 0
		wgemeinden.put(1476, new WGemeindeImpl(1476, Module.GR, "Arosa (St. Peter-Pagig)", 1476, "7050", "", 3931, 0, 0)); // LTZ: 3931, GEM 0
		wgemeinden.put(1477, new WGemeindeImpl(1477, Module.GR, "Haldenstein", 1477, "7023", "", 3941, 0, 0)); // LTZ: 3941, GEM 0
		wgemeinden.put(1478, new WGemeindeImpl(1478, Module.GR, "Landquart/Igis", 1478, "7206", "", 3955, 0, 0)); // LTZ: 3955, GEM 0
		wgemeinden.put(1479, new WGemeindeImpl(1479, Module.GR, "Landquart/Igis (Landquart/Mastrils)", 1479, "7206", "", 3955, 0, 0)); // LTZ: 3955, GEM 0
		wgemeinden.put(1481, new WGemeindeImpl(1481, Module.GR, "Trimmis", 1481, "7203", "", 3945, 0, 0)); // LTZ: 3945, GEM 0
		wgemeinden.put(1482, new WGemeindeImpl(1482, Module.GR, "Untervaz", 1482, "7204", "", 3946, 0, 0)); // LTZ: 3946, GEM 0
		wgemeinden.put(1483, new WGemeindeImpl(1483, Module.GR, "Zizers", 1483, "7205", "", 3947, 0, 0)); // LTZ: 3947, GEM 0
		wgemeinden.put(1484, new WGemeindeImpl(1484, Module.GR, "Fl\u00e4sch", 1484, "7306", "", 3951, 0, 0)); // LTZ: 3951, GEM 0
		wgemeinden.put(1485, new WGemeindeImpl(1485, Module.GR, "Jenins", 1485, "7307", "", 3952, 0, 0)); // LTZ: 3952, GEM 0
		wgemeinden.put(1486, new WGemeindeImpl(1486, Module.GR, "Maienfeld", 1486, "7304", "", 3953, 0, 0)); // LTZ: 3953, GEM 0
		wgemeinden.put(1487, new WGemeindeImpl(1487, Module.GR, "Malans", 1487, "7208", "", 3954, 0, 0)); // LTZ: 3954, GEM 0
		wgemeinden.put(1488, new WGemeindeImpl(1488, Module.GR, "Gr\u00fcsch", 1488, "7214", "", 3961, 0, 0)); // LTZ: 3961, GEM 0
		wgemeinden.put(1489, new WGemeindeImpl(1489, Module.GR, "Schiers", 1489, "7220", "", 3962, 0, 0)); // LTZ: 3962, GEM 0
		wgemeinden.put(1490, new WGemeindeImpl(1490, Module.GR, "Gr\u00fcsch (Fanas)", 1490, "7214", "", 3971, 0, 0)); // LTZ: 3971, GEM 0
		wgemeinden.put(1491, new WGemeindeImpl(1491, Module.GR, "Seewis im Pr\u00e4ttigau", 1491, "7212", "", 3972, 0, 0)); // LTZ: 3972, GEM 0
		wgemeinden.put(1492, new WGemeindeImpl(1492, Module.GR, "Gr\u00fcsch (Valzeina)", 1492, "7214", "", 3973, 0, 0)); // LTZ: 3973, GEM 0
		wgemeinden.put(1493, new WGemeindeImpl(1493, Module.GR, "Breil/Brigels", 1493, "7165", "", 3981, 0, 0)); // LTZ: 3981, GEM 0
		wgemeinden.put(1494, new WGemeindeImpl(1494, Module.GR, "Disentis/Must\u00e9r", 1494, "7180", "", 3982, 0, 0)); // LTZ: 3982, GEM 0
		wgemeinden.put(1495, new WGemeindeImpl(1495, Module.GR, "Medel/Lucmagn", 1495, "7184", "", 3983, 0, 0)); // LTZ: 3983, GEM 0
		wgemeinden.put(1496, new WGemeindeImpl(1496, Module.GR, "Trun (Schlans)", 1496, "7166", "", 3984, 0, 0)); // LTZ: 3984, GEM 0
		wgemeinden.put(1497, new WGemeindeImpl(1497, Module.GR, "Sumvitg", 1497, "7175", "", 3985, 0, 0)); // LTZ: 3985, GEM 0
		wgemeinden.put(1498, new WGemeindeImpl(1498, Module.GR, "Tujetsch/Sedrun", 1498, "7188", "", 3986, 0, 0)); // LTZ: 3986, GEM 0
		wgemeinden.put(1499, new WGemeindeImpl(1499, Module.GR, "Trun", 1499, "7166", "", 3987, 0, 0)); // LTZ: 3987, GEM 0
		wgemeinden.put(3083, new WGemeindeImpl(3083, Module.GR, "Casti-Wergenstein", 3083, "7433", "", 3703, 0, 0)); // LTZ: 3703, GEM 0
		wgemeinden.put(3084, new WGemeindeImpl(3084, Module.GR, "Spl\u00fcgen (Medels im Rheinwald)", 3084, "7435", "", 3694, 0, 0)); // LTZ: 3694, GEM 0
		wgemeinden.put(3085, new WGemeindeImpl(3085, Module.GR, "St. Moritz", 3085, "7500", "", 3787, 0, 0)); // LTZ: 3787, GEM 0
		wgemeinden.put(3092, new WGemeindeImpl(3092, Module.GR, "Davos-Frauenkirch/Sertig", 3092, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(3093, new WGemeindeImpl(3093, Module.GR, "Davos-Glaris", 3093, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(3094, new WGemeindeImpl(3094, Module.GR, "Davos-Monstein", 3094, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(3095, new WGemeindeImpl(3095, Module.GR, "Davos-Platz/Dischma/Clavadel", 3095, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(3239, new WGemeindeImpl(3239, Module.GR, "Andiast", 3239, "7158", "", 3611, 0, 0)); // LTZ: 3611, GEM 0
		wgemeinden.put(3251, new WGemeindeImpl(3251, Module.GR, "Selma", 3251, "6543", "", 3811, 0, 0)); // LTZ: 3811, GEM 0
		wgemeinden.put(3275, new WGemeindeImpl(3275, Module.GR, "Bregaglia", 3275, "7606", "", 3792, 0, 0)); // LTZ: 3792, GEM 0
		wgemeinden.put(3277, new WGemeindeImpl(3277, Module.GR, "Arvigo (Landarenca)", 3277, "6543", "", 3801, 0, 0)); // LTZ: 3801, GEM 0
		wgemeinden.put(3278, new WGemeindeImpl(3278, Module.GR, "Bregaglia (Casaccia)", 3278, "7606", "", 3792, 0, 0)); // LTZ: 3792, GEM 0
		wgemeinden.put(3279, new WGemeindeImpl(3279, Module.GR, "Bregaglia (Maloja)", 3279, "7606", "", 3792, 0, 0)); // LTZ: 3792, GEM 0
		wgemeinden.put(3280, new WGemeindeImpl(3280, Module.GR, "Breil/Brigels (Danis/Tavanasa)", 3280, "7165", "", 3981, 0, 0)); // LTZ: 3981, GEM 0
		wgemeinden.put(3281, new WGemeindeImpl(3281, Module.GR, "Breil/Brigels (Dardin)", 3281, "7165", "", 3981, 0, 0)); // LTZ: 3981, GEM 0
		wgemeinden.put(3282, new WGemeindeImpl(3282, Module.GR, "Brusio (Campocologno)", 3282, "7743", "", 3551, 0, 0)); // LTZ: 3551, GEM 0
		wgemeinden.put(3283, new WGemeindeImpl(3283, Module.GR, "Brusio (Viano)", 3283, "7743", "", 3551, 0, 0)); // LTZ: 3551, GEM 0
		wgemeinden.put(3284, new WGemeindeImpl(3284, Module.GR, "Casti-Wergenstein (Casti)", 3284, "7433", "", 3703, 0, 0)); // LTZ: 3703, GEM 0
		wgemeinden.put(3285, new WGemeindeImpl(3285, Module.GR, "Cazis (Portein/Pr\u00e4z/Sarn/Tartar)", 3285, "7408", "", 3661, 0, 0)); // LTZ: 3661, GEM 0
		wgemeinden.put(3286, new WGemeindeImpl(3286, Module.GR, "Chur (Araschggen)", 3286, "7002", "", 3901, 0, 0)); // LTZ: 3901, GEM 0
		wgemeinden.put(3287, new WGemeindeImpl(3287, Module.GR, "Churwalden (Malix)", 3287, "7075", "", 3911, 0, 0)); // LTZ: 3911, GEM 0
		wgemeinden.put(3288, new WGemeindeImpl(3288, Module.GR, "Churwalden (Meiersboden)", 3288, "7075", "", 3911, 0, 0)); // LTZ: 3911, GEM 0
		wgemeinden.put(3289, new WGemeindeImpl(3289, Module.GR, "Churwalden (Parpan)", 3289, "7075", "", 3911, 0, 0)); // LTZ: 3911, GEM 0
		wgemeinden.put(3290, new WGemeindeImpl(3290, Module.GR, "Churwalden (Passugg)", 3290, "7075", "", 3911, 0, 0)); // LTZ: 3911, GEM 0
		wgemeinden.put(3291, new WGemeindeImpl(3291, Module.GR, "Davos-Wiesen", 3291, "7270", "", 3851, 0, 0)); // LTZ: 3851, GEM 0
		wgemeinden.put(3292, new WGemeindeImpl(3292, Module.GR, "Luzein (Buchen/Lunden)", 3292, "7242", "", 3891, 0, 0)); // LTZ: 3891, GEM 0
		wgemeinden.put(3293, new WGemeindeImpl(3293, Module.GR, "Poschiavo (Angeli Custodi)", 3293, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3294, new WGemeindeImpl(3294, Module.GR, "Poschiavo (Cologna)", 3294, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3295, new WGemeindeImpl(3295, Module.GR, "Poschiavo (Le Prese)", 3295, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3296, new WGemeindeImpl(3296, Module.GR, "Poschiavo (Miralago)", 3296, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3298, new WGemeindeImpl(3298, Module.GR, "Poschiavo (Pagnoncini)", 3298, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3299, new WGemeindeImpl(3299, Module.GR, "Poschiavo (Prada)", 3299, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3300, new WGemeindeImpl(3300, Module.GR, "Poschiavo (San Carlo)", 3300, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3301, new WGemeindeImpl(3301, Module.GR, "Poschiavo (St. Antonino)", 3301, "7742", "", 3561, 0, 0)); // LTZ: 3561, GEM 0
		wgemeinden.put(3302, new WGemeindeImpl(3302, Module.GR, "Riom-Parsonz (Parsonz)", 3302, "7463", "", 3536, 0, 0)); // LTZ: 3536, GEM 0
		wgemeinden.put(3303, new WGemeindeImpl(3303, Module.GR, "Schiers (Schuders)", 3303, "7220", "", 3962, 0, 0)); // LTZ: 3962, GEM 0
		wgemeinden.put(3304, new WGemeindeImpl(3304, Module.GR, "St. Moritz (Champf\u00e8r)", 3304, "7500", "", 3787, 0, 0)); // LTZ: 3787, GEM 0
		wgemeinden.put(3305, new WGemeindeImpl(3305, Module.GR, "Sumvitg (Rabius)", 3305, "7175", "", 3985, 0, 0)); // LTZ: 3985, GEM 0
		wgemeinden.put(3306, new WGemeindeImpl(3306, Module.GR, "Sumvitg (Surrein)", 3306, "7175", "", 3985, 0, 0)); // LTZ: 3985, GEM 0
		wgemeinden.put(3308, new WGemeindeImpl(3308, Module.GR, "Lumnezia (Suraua/Peiden)", 3308, "7142", "", 3515, 0, 0)); // LTZ: 3515, GEM 0
		wgemeinden.put(3309, new WGemeindeImpl(3309, Module.GR, "Lumnezia (Tersnaus)", 3309, "7472", "", 3515, 0, 0)); // LTZ: 3515, GEM 0
		wgemeinden.put(3311, new WGemeindeImpl(3311, Module.GR, "Surava", 3311, "7472", "", 3515, 0, 0)); // LTZ: 3515, GEM 0
		wgemeinden.put(3312, new WGemeindeImpl(3312, Module.GR, "Trun (Zignau)", 3312, "7166", "", 3987, 0, 0)); // LTZ: 3987, GEM 0
		wgemeinden.put(3344, new WGemeindeImpl(3344, Module.GR, "Tinizong-Rona (Rona)", 3344, "7453", "", 3541, 0, 0)); // LTZ: 3541, GEM 0
		wgemeinden.put(3376, new WGemeindeImpl(3376, Module.GR, "Safiental (Valendas)", 3376, "7107", "", 3672, 0, 0)); // LTZ: 3672, GEM 0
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
