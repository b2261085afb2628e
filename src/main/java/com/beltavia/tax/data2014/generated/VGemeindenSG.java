/*
 * Builds a fixed, read-only table of VGemeindeImpl records keyed by int id and serves it through
 * the IVGemeindeProvider contract. The static initializer fills the shared map once, when the
 * class is initialized, before any instance method can run. Instances add no state of their own,
 * so every VGemeindenSG object reads the same map. getVGemeinde does a direct key lookup, and
 * getVGemeinden returns a fresh copy of all values sorted with a VGemeindeComparator. Nothing here
 * changes the map after initialization, so the only way to change the data is to edit the put
 * calls.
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
 * Provider with no instance fields: both methods delegate to the static map, so it makes no
 * difference which instance a caller holds or how many are created. The class has no explicit
 * constructor, so the implicit public no-argument one is used.
 */
public class VGemeindenSG implements IVGemeindeProvider {
	/**
	 * Shared by all instances and written only inside the static initializer below. Java runs that
	 * initializer once, under the class-initialization lock, and finishes it before any thread can
	 * call an instance method. That is why readers see a fully built map even though HashMap
	 * itself does no locking. The volatile modifier applies only to the reference, not to the
	 * map's contents.
	 */
	private static volatile HashMap<Integer,IVGemeinde> vgemeinden;
	
	/**
	 * Implements the interface's single-record lookup by exact id.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id) {
		// The int argument is autoboxed to an Integer key for the lookup. HashMap.get returns null
		// for any id without a put below, so callers must handle null. For example, 1245 lies
		// between the keys 1244 and 1246 but is never inserted, so getVGemeinde(1245) returns
		// null. The same applies to ids such as 1281, 3200 and 3228.
		return vgemeinden.get(id);
	}
	
	/**
	 * Returns every record, ordered by the comparator, in a list the caller owns. Each call does
	 * the full copy and sort, so callers that need the list repeatedly may want to keep the result
	 * rather than call again.
	 */
	public List<IVGemeinde> getVGemeinden() {
		// Copying the values into a new ArrayList leaves the shared map untouched. Sorting or
		// editing the returned list therefore cannot change what later callers see. The records
		// themselves are the same objects held in the map, not copies. HashMap.values() has no
		// defined order, which is why the sort on the next line is needed for a stable result.
		ArrayList<IVGemeinde> retval = new ArrayList<>(vgemeinden.values());
		// Collections.sort is a stable merge sort. If the comparator returns 0 for two records,
		// they keep the order the copy gave them, and that order comes from the HashMap and is not
		// defined. The comparator is built with Field.Name, and a new one is created on every
		// call.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		// The result has the same size as the map, one element per key. No call in this class
		// removes entries, so the list is never empty.
		return retval;
	}
	
	static {
		// Runs once, on first initialization of the class. Every row is inserted here, and there
		// is no other writer. If any VGemeindeImpl constructor in this block throws, class
		// initialization fails. Every later use of the class then throws NoClassDefFoundError
		// instead of returning partial data.
		vgemeinden = new HashMap<>();
		// Each row repeats its map key as the first constructor argument (1120 and 1120 here), and
		// the two must stay equal when rows are added or edited. HashMap.put replaces silently, so
		// a reused key would drop the earlier row without any error. Across all rows, the 14th
		// argument is always 24, the 16th is always 0 and the 17th is always 0.0. The 12th and
		// 13th arguments carry the same number within each row. Every row also passes the same two
		// Class literals, which are only referenced here. A class literal does not initialize that
		// class.
		vgemeinden.put(1120, new VGemeindeImpl(1120, Module.SG, 74, "Häggenschwil", "An das", "Gemeindesteueramt", "", "9312", "Häggenschwil", 3201, 683, 683, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1121, new VGemeindeImpl(1121, Module.SG, 74, "Muolen", "An das", "Gemeindesteueramt", "", "9313", "Muolen", 3202, 684, 684, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Differs from most rows in its second address string: it uses its own office text instead
		// of "Gemeindesteueramt". The street string is still empty. The rows keyed 3225 to 3227
		// reuse this office text, and its postal code and numbers 3203 and 685.
		vgemeinden.put(1122, new VGemeindeImpl(1122, Module.SG, 74, "St. Gallen", "An das", "Steueramt der Stadt St. Gallen", "", "9000", "St. Gallen", 3203, 685, 685, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1123, new VGemeindeImpl(1123, Module.SG, 74, "Wittenbach", "An das", "Gemeindesteueramt", "", "9303", "Wittenbach", 3204, 686, 686, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1124, new VGemeindeImpl(1124, Module.SG, 75, "Berg (SG)", "An das", "Gemeindesteueramt", "", "9305", "Berg (SG)", 3211, 687, 687, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1125, new VGemeindeImpl(1125, Module.SG, 75, "Eggersriet", "An das", "Gemeindesteueramt", "", "9034", "Eggersriet", 3212, 688, 688, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1126, new VGemeindeImpl(1126, Module.SG, 75, "Goldach", "An das", "Gemeindesteueramt", "", "9403", "Goldach", 3213, 689, 689, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1127, new VGemeindeImpl(1127, Module.SG, 75, "Mörschwil", "An das", "Gemeindesteueramt", "", "9402", "Mörschwil", 3214, 690, 690, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1128, new VGemeindeImpl(1128, Module.SG, 75, "Rorschach", "An das", "Gemeindesteueramt", "", "9400", "Rorschach", 3215, 691, 691, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1129, new VGemeindeImpl(1129, Module.SG, 75, "Rorschacherberg", "An das", "Gemeindesteueramt", "", "9404", "Rorschacherberg", 3216, 692, 692, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1130, new VGemeindeImpl(1130, Module.SG, 75, "Steinach", "An das", "Gemeindesteueramt", "", "9323", "Steinach", 3217, 693, 693, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1131, new VGemeindeImpl(1131, Module.SG, 75, "Tübach", "An das", "Gemeindesteueramt", "", "9327", "Tübach", 3218, 694, 694, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1132, new VGemeindeImpl(1132, Module.SG, 75, "Untereggen", "An das", "Gemeindesteueramt", "", "9033", "Untereggen", 3219, 695, 695, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1133, new VGemeindeImpl(1133, Module.SG, 76, "Au (SG)", "An das", "Gemeindesteueramt", "", "9434", "Au (SG)", 3231, 696, 696, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1134, new VGemeindeImpl(1134, Module.SG, 76, "Balgach", "An das", "Gemeindesteueramt", "", "9436", "Balgach", 3232, 697, 697, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1135, new VGemeindeImpl(1135, Module.SG, 76, "Berneck", "An das", "Gemeindesteueramt", "", "9442", "Berneck", 3233, 698, 698, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1136, new VGemeindeImpl(1136, Module.SG, 76, "Diepoldsau", "An das", "Gemeindesteueramt", "", "9444", "Diepoldsau", 3234, 699, 699, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1137, new VGemeindeImpl(1137, Module.SG, 76, "Rheineck", "An das", "Gemeindesteueramt", "", "9424", "Rheineck", 3235, 700, 700, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1138, new VGemeindeImpl(1138, Module.SG, 76, "St. Margrethen", "An das", "Gemeindesteueramt", "", "9430", "St. Margrethen", 3236, 701, 701, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1139, new VGemeindeImpl(1139, Module.SG, 76, "Thal", "An das", "Gemeindesteueramt", "", "9425", "Thal", 3237, 702, 702, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1140, new VGemeindeImpl(1140, Module.SG, 76, "Widnau", "An das", "Gemeindesteueramt", "", "9443", "Widnau", 3238, 703, 703, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1141, new VGemeindeImpl(1141, Module.SG, 77, "Altstätten", "An das", "Gemeindesteueramt", "", "9450", "Altstätten", 3251, 704, 704, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1142, new VGemeindeImpl(1142, Module.SG, 77, "Eichberg", "An das", "Gemeindesteueramt", "", "9453", "Eichberg", 3252, 705, 705, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1143, new VGemeindeImpl(1143, Module.SG, 77, "Marbach (SG)", "An das", "Gemeindesteueramt", "", "9437", "Marbach (SG)", 3253, 706, 706, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1144, new VGemeindeImpl(1144, Module.SG, 77, "Oberriet (SG)", "An das", "Gemeindesteueramt", "", "9463", "Oberriet (SG)", 3254, 707, 707, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Keys are not contiguous within a group. Rows with third argument 77 use 1141 to 1144 and
		// then jump to 1226 and 1227. Because lookup is by key, not by position, the gap has no
		// effect on getVGemeinde.
		vgemeinden.put(1226, new VGemeindeImpl(1226, Module.SG, 77, "Rebstein", "An das", "Gemeindesteueramt", "", "9445", "Rebstein", 3255, 708, 708, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1227, new VGemeindeImpl(1227, Module.SG, 77, "Rüthi (SG)", "An das", "Gemeindesteueramt", "", "9464", "Rüthi (SG)", 3256, 709, 709, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1228, new VGemeindeImpl(1228, Module.SG, 85, "Buchs (SG)", "An das", "Gemeindesteueramt", "", "9470", "Buchs (SG)", 3271, 710, 710, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1229, new VGemeindeImpl(1229, Module.SG, 85, "Gams", "An das", "Gemeindesteueramt", "", "9473", "Gams", 3272, 711, 711, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1230, new VGemeindeImpl(1230, Module.SG, 85, "Grabs", "An das", "Gemeindesteueramt", "", "9472", "Grabs", 3273, 712, 712, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1231, new VGemeindeImpl(1231, Module.SG, 85, "Sennwald", "An das", "Gemeindesteueramt", "", "9466", "Sennwald", 3274, 713, 713, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1232, new VGemeindeImpl(1232, Module.SG, 85, "Sevelen", "An das", "Gemeindesteueramt", "", "9475", "Sevelen", 3275, 714, 714, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1233, new VGemeindeImpl(1233, Module.SG, 85, "Wartau", "An das", "Gemeindesteueramt", "", "9478", "Wartau", 3276, 715, 715, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1234, new VGemeindeImpl(1234, Module.SG, 86, "Bad Ragaz", "An das", "Gemeindesteueramt", "", "7310", "Bad Ragaz", 3291, 716, 716, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1235, new VGemeindeImpl(1235, Module.SG, 86, "Flums", "An das", "Gemeindesteueramt", "", "8890", "Flums", 3292, 717, 717, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1236, new VGemeindeImpl(1236, Module.SG, 86, "Mels", "An das", "Gemeindesteueramt", "", "8887", "Mels", 3293, 718, 718, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1237, new VGemeindeImpl(1237, Module.SG, 86, "Pfäfers", "An das", "Gemeindesteueramt", "", "7312", "Pfäfers", 3294, 719, 719, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1238, new VGemeindeImpl(1238, Module.SG, 86, "Quarten", "An das", "Gemeindesteueramt", "", "8883", "Quarten", 3295, 720, 720, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1239, new VGemeindeImpl(1239, Module.SG, 86, "Sargans", "An das", "Gemeindesteueramt", "", "7320", "Sargans", 3296, 721, 721, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// The display name carries a parenthesised part, but the last address string is plain
		// "Vilters". The row keyed 3377 uses the same town string and the same numbers 3297 and
		// 722, so the two rows differ only in key, name and 15th argument. Which string a caller
		// shows therefore matters.
		vgemeinden.put(1240, new VGemeindeImpl(1240, Module.SG, 86, "Vilters-Wangs (Vilters)", "An das", "Gemeindesteueramt", "", "7324", "Vilters", 3297, 722, 722, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1241, new VGemeindeImpl(1241, Module.SG, 86, "Walenstadt", "An das", "Gemeindesteueramt", "", "8880", "Walenstadt", 3298, 723, 723, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1242, new VGemeindeImpl(1242, Module.SG, 87, "Amden", "An das", "Gemeindesteueramt", "", "8873", "Amden", 3311, 724, 724, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1243, new VGemeindeImpl(1243, Module.SG, 87, "Benken (SG)", "An das", "Gemeindesteueramt", "", "8717", "Benken (SG)", 3312, 725, 725, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1244, new VGemeindeImpl(1244, Module.SG, 87, "Kaltbrunn", "An das", "Gemeindesteueramt", "", "8722", "Kaltbrunn", 3313, 726, 726, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Key 1245 is skipped here, as are 1248, 1250, 1252 and 1254 further down. Lookups for
		// those ids return null.
		vgemeinden.put(1246, new VGemeindeImpl(1246, Module.SG, 87, "Schänis", "An das", "Gemeindesteueramt", "", "8718", "Schänis", 3315, 728, 728, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1247, new VGemeindeImpl(1247, Module.SG, 87, "Weesen", "An das", "Gemeindesteueramt", "", "8872", "Weesen", 3316, 729, 729, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1249, new VGemeindeImpl(1249, Module.SG, 88, "Eschenbach (SG)", "An das", "Gemeindesteueramt", "", "8733", "Eschenbach (SG)", 3342, 731, 731, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1251, new VGemeindeImpl(1251, Module.SG, 88, "Gommiswald", "An das", "Gemeindesteueramt", "", "8737", "Gommiswald", 3341, 730, 730, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// The only row with a non-empty fourth string (a street line), and the only one whose
		// first address string is not "An das". Code that builds addresses from these fields
		// cannot assume the street is always empty. Its second string also differs from its
		// display name.
		vgemeinden.put(1253, new VGemeindeImpl(1253, Module.SG, 88, "Rapperswil-Jona", "Steuerverwaltung", "Rapperswi-Jona", "St. Gallerstrasse 40", "8645", "Rapperswil-Jona", 3340, 735, 735, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1255, new VGemeindeImpl(1255, Module.SG, 88, "Schmerikon", "An das", "Gemeindesteueramt", "", "8716", "Schmerikon", 3338, 737, 737, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1256, new VGemeindeImpl(1256, Module.SG, 88, "Uznach", "An das", "Gemeindesteueramt", "", "8730", "Uznach", 3339, 738, 738, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Shares its postal code, town string and the numbers 3359 and 744 with the row keyed
		// 1262. Only the key and the parenthesised part of the name tell them apart. Any lookup by
		// those numbers instead of by key will match both rows.
		vgemeinden.put(1257, new VGemeindeImpl(1257, Module.SG, 89, "Wildhaus-Alt St. Johann (Alt St. Johann)", "An das", "Gemeindesteueramt", "", "9658", "Wildhaus", 3359, 744, 744, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1258, new VGemeindeImpl(1258, Module.SG, 89, "Ebnat-Kappel", "An das", "Gemeindesteueramt", "", "9642", "Ebnat-Kappel", 3352, 740, 740, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Three rows (keys 1259, 1260 and 1261) carry the same fourth number, 3360. Of these, 1260
		// and 1261 also share 742, while this row has 741. A value shared by several rows
		// therefore cannot serve as a unique identifier.
		vgemeinden.put(1259, new VGemeindeImpl(1259, Module.SG, 89, "Nesslau (Krummenau-Neu St. J.)", "An das", "Gemeindesteueramt", "", "9643", "Nesslau (Krummenau-Neu St. J.)", 3360, 741, 741, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Inserted with key 1260 and the plain name. Its numeric arguments match the row keyed
		// 1261 exactly.
		vgemeinden.put(1260, new VGemeindeImpl(1260, Module.SG, 89, "Nesslau", "An das", "Gemeindesteueramt", "", "9650", "Nesslau", 3360, 742, 742, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1261, new VGemeindeImpl(1261, Module.SG, 89, "Nesslau (Stein)", "An das", "Gemeindesteueramt", "", "9655", "Nesslau (Stein)", 3360, 742, 742, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1262, new VGemeindeImpl(1262, Module.SG, 89, "Wildhaus-Alt St. Johann (Wildhaus)", "An das", "Gemeindesteueramt", "", "9658", "Wildhaus", 3359, 744, 744, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1263, new VGemeindeImpl(1263, Module.SG, 90, "Neckertal (Brunnadern)", "An das", "Gemeindesteueramt", "", "9125", "Neckertal (Brunnadern)", 3371, 750, 750, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1264, new VGemeindeImpl(1264, Module.SG, 90, "Hemberg", "An das", "Gemeindesteueramt", "", "9633", "Hemberg", 3372, 746, 746, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1265, new VGemeindeImpl(1265, Module.SG, 90, "Wattwil (Krinau)", "An das", "Gemeindesteueramt", "", "9622", "Krinau", 3373, 747, 747, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1266, new VGemeindeImpl(1266, Module.SG, 90, "Lichtensteig", "An das", "Gemeindesteueramt", "", "9620", "Lichtensteig", 3374, 748, 748, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1267, new VGemeindeImpl(1267, Module.SG, 90, "Oberhelfenschwil", "An das", "Gemeindesteueramt", "", "9621", "Oberhelfenschwil", 3375, 749, 749, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1268, new VGemeindeImpl(1268, Module.SG, 90, "Neckertal (St. Peterzell)", "An das", "Gemeindesteueramt", "", "9127", "Neckertal (St. Peterzell)", 3376, 750, 750, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// In this group the fourth and fifth numbers do not always match the parenthesised rows.
		// The row keyed 1265 has 3373 and 747, while this row and those keyed 3236 and 3237 have
		// 3379 and 751.
		vgemeinden.put(1269, new VGemeindeImpl(1269, Module.SG, 90, "Wattwil", "An das", "Gemeindesteueramt", "", "9630", "Wattwil", 3379, 751, 751, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1270, new VGemeindeImpl(1270, Module.SG, 91, "Bütschwil-Ganterschwil", "An das", "Gemeindesteueramt", "", "9606", "Bütschwil-Ganterschwil", 3395, 752, 752, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1271, new VGemeindeImpl(1271, Module.SG, 91, "Kirchberg (SG)", "An das", "Gemeindesteueramt", "", "9533", "Kirchberg (SG)", 3392, 753, 753, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1272, new VGemeindeImpl(1272, Module.SG, 91, "Lütisburg", "An das", "Gemeindesteueramt", "", "9604", "Lütisburg", 3393, 754, 754, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1273, new VGemeindeImpl(1273, Module.SG, 91, "Mosnang", "An das", "Gemeindesteueramt", "", "9607", "Mosnang", 3394, 755, 755, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1274, new VGemeindeImpl(1274, Module.SG, 92, "Degersheim", "An das", "Gemeindesteueramt", "", "9113", "Degersheim", 3401, 756, 756, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1275, new VGemeindeImpl(1275, Module.SG, 92, "Flawil", "An das", "Gemeindesteueramt", "", "9230", "Flawil", 3402, 757, 757, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Placed in the group whose third argument is 92, although its name matches the row keyed
		// 1270 in group 91. It also reuses that row's 3395 but has its own 758. Grouping therefore
		// follows the third argument, not the text of the name.
		vgemeinden.put(1276, new VGemeindeImpl(1276, Module.SG, 92, "Bütschwil-Ganterschwil (Ganterschwil)", "An das", "Gemeindesteueramt", "", "9608", "Bütschwil-Ganterschwil (Ganterschwil)", 3395, 758, 758, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1277, new VGemeindeImpl(1277, Module.SG, 92, "Jonschwil", "An das", "Gemeindesteueramt", "", "9243", "Jonschwil", 3405, 759, 759, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1278, new VGemeindeImpl(1278, Module.SG, 92, "Neckertal (Mogelsberg-Necker)", "An das", "Gemeindesteueramt", "", "9122", "Neckertal (Mogelsberg-Necker)", 3406, 760, 760, 24, 3, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1279, new VGemeindeImpl(1279, Module.SG, 92, "Oberuzwil", "An das", "Gemeindesteueramt", "", "9242", "Oberuzwil", 3407, 761, 761, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1280, new VGemeindeImpl(1280, Module.SG, 92, "Uzwil", "An das", "Gemeindesteueramt", "", "9240", "Uzwil", 3408, 762, 762, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1282, new VGemeindeImpl(1282, Module.SG, 93, "Niederbüren", "An das", "Gemeindesteueramt", "", "9246", "Niederbüren", 3422, 764, 764, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1283, new VGemeindeImpl(1283, Module.SG, 93, "Niederhelfenschwil", "An das", "Gemeindesteueramt", "", "9527", "Niederhelfenschwil", 3423, 765, 765, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1284, new VGemeindeImpl(1284, Module.SG, 93, "Oberbüren", "An das", "Gemeindesteueramt", "", "9245", "Oberbüren", 3424, 766, 766, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1285, new VGemeindeImpl(1285, Module.SG, 93, "Wil (SG)", "An das", "Gemeindesteueramt", "", "9500", "Wil (SG)", 3427, 767, 767, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1286, new VGemeindeImpl(1286, Module.SG, 93, "Zuzwil (SG)", "An das", "Gemeindesteueramt", "", "9524", "Zuzwil (SG)", 3426, 768, 768, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1287, new VGemeindeImpl(1287, Module.SG, 94, "Andwil (SG)", "An das", "Gemeindesteueramt", "", "9204", "Andwil (SG)", 3441, 769, 769, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1288, new VGemeindeImpl(1288, Module.SG, 94, "Gaiserwald", "An das", "Gemeindesteueramt", "", "9030", "Gaiserwald", 3442, 770, 770, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1289, new VGemeindeImpl(1289, Module.SG, 94, "Gossau (SG)", "An das", "Gemeindesteueramt", "", "9200", "Gossau (SG)", 3443, 771, 771, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(1290, new VGemeindeImpl(1290, Module.SG, 94, "Waldkirch", "An das", "Gemeindesteueramt", "", "9205", "Waldkirch", 3444, 772, 772, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Starts the second key range, 3191 upward. Here each row repeats the numbers of a row in
		// the first range, differing mainly in name and 15th argument. For example, this row
		// copies 77, 3251 and 704 from the row keyed 1141, but passes 0 where 1141 passes 3.
		vgemeinden.put(3191, new VGemeindeImpl(3191, Module.SG, 77, "Altstätten (Lienz)", "An das", "Gemeindesteueramt", "", "9450", "Altstätten (Lienz)", 3251, 704, 704, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3192, new VGemeindeImpl(3192, Module.SG, 77, "Altstätten (Lüchingen)", "An das", "Gemeindesteueramt", "", "9450", "Altstätten (Lüchingen)", 3251, 704, 704, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3193, new VGemeindeImpl(3193, Module.SG, 87, "Amden (Fli (Weesen))", "An das", "Gemeindesteueramt", "", "8873", "Amden (Fli (Weesen))", 3311, 724, 724, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3194, new VGemeindeImpl(3194, Module.SG, 76, "Au (Heerbrugg)", "An das", "Gemeindesteueramt", "", "9434", "Au (Heerbrugg)", 3231, 696, 696, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3195, new VGemeindeImpl(3195, Module.SG, 76, "Balgach (Heerbrugg)", "An das", "Gemeindesteueramt", "", "9436", "Balgach (Heerbrugg)", 3232, 697, 697, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3196, new VGemeindeImpl(3196, Module.SG, 76, "Berneck (Heerbrugg)", "An das", "Gemeindesteueramt", "", "9442", "Berneck (Heerbrugg)", 3233, 698, 698, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3197, new VGemeindeImpl(3197, Module.SG, 92, "Degersheim (Wolfertswil-Magdenau)", "An das", "Gemeindesteueramt", "", "9113", "Degersheim (Wolfertswil-Magdenau)", 3401, 756, 756, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3198, new VGemeindeImpl(3198, Module.SG, 75, "Eggersriet (Grub SG)", "An das", "Gemeindesteueramt", "", "9034", "Eggersriet (Grub SG)", 3212, 688, 688, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Not every row in the second range passes 0 as the 15th argument. This row and the one
		// keyed 3202 pass 1, matching the row keyed 1288, and the rows keyed 3356 to 3377 pass 2.
		// Code should not infer a row's range from that value.
		vgemeinden.put(3201, new VGemeindeImpl(3201, Module.SG, 94, "Gaiserwald (Abtwil)", "An das", "Gemeindesteueramt", "", "9030", "Gaiserwald (Abtwil)", 3442, 770, 770, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3202, new VGemeindeImpl(3202, Module.SG, 94, "Gaiserwald (Engelburg)", "An das", "Gemeindesteueramt", "", "9030", "Gaiserwald (Engelburg)", 3442, 770, 770, 24, 1, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3203, new VGemeindeImpl(3203, Module.SG, 94, "Gossau (Arnegg (Andwil))", "An das", "Gemeindesteueramt", "", "9200", "Gossau (Arnegg (Andwil))", 3443, 771, 771, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3204, new VGemeindeImpl(3204, Module.SG, 91, "Kirchberg (Bazenheid)", "An das", "Gemeindesteueramt", "", "9533", "Kirchberg (Bazenheid)", 3392, 753, 753, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3205, new VGemeindeImpl(3205, Module.SG, 91, "Kirchberg (Gähwil)", "An das", "Gemeindesteueramt", "", "9533", "Kirchberg (Gähwil)", 3392, 753, 753, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3206, new VGemeindeImpl(3206, Module.SG, 86, "Mels (Weisstannen)", "An das", "Gemeindesteueramt", "", "8887", "Mels (Weisstannen)", 3293, 718, 718, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3207, new VGemeindeImpl(3207, Module.SG, 91, "Mosnang (Libingen)", "An das", "Gemeindesteueramt", "", "9607", "Mosnang (Libingen)", 3394, 755, 755, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3208, new VGemeindeImpl(3208, Module.SG, 91, "Mosnang (Mühlrüti)", "An das", "Gemeindesteueramt", "", "9607", "Mosnang (Mühlrüti)", 3394, 755, 755, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3210, new VGemeindeImpl(3210, Module.SG, 93, "Niederhelfenschwil (Lenggenwil)", "An das", "Gemeindesteueramt", "", "9527", "Niederhelfenschwil (Lenggenwil)", 3423, 765, 765, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3211, new VGemeindeImpl(3211, Module.SG, 93, "Oberbüren (Niederwil)", "An das", "Gemeindesteueramt", "", "9245", "Oberbüren (Niederwil)", 3424, 766, 766, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3212, new VGemeindeImpl(3212, Module.SG, 93, "Oberbüren (Sonnental)", "An das", "Gemeindesteueramt", "", "9245", "Oberbüren (Sonnental)", 3424, 766, 766, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3213, new VGemeindeImpl(3213, Module.SG, 77, "Oberriet (Kobelwald)", "An das", "Gemeindesteueramt", "", "9463", "Oberriet (Kobelwald)", 3254, 707, 707, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3214, new VGemeindeImpl(3214, Module.SG, 77, "Oberriet (Kriessern)", "An das", "Gemeindesteueramt", "", "9463", "Oberriet (Kriessern)", 3254, 707, 707, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3215, new VGemeindeImpl(3215, Module.SG, 77, "Oberriet (Montlingen)", "An das", "Gemeindesteueramt", "", "9463", "Oberriet (Montlingen)", 3254, 707, 707, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3216, new VGemeindeImpl(3216, Module.SG, 92, "Oberuzwil (Bichwil)", "An das", "Gemeindesteueramt", "", "9242", "Oberuzwil (Bichwil)", 3407, 761, 761, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3217, new VGemeindeImpl(3217, Module.SG, 92, "Oberuzwil (Niederglatt)", "An das", "Gemeindesteueramt", "", "9242", "Oberuzwil (Niederglatt)", 3407, 761, 761, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3218, new VGemeindeImpl(3218, Module.SG, 86, "Pfäfers (Valens-Vasön)", "An das", "Gemeindesteueramt", "", "7312", "Pfäfers (Valens-Vasön)", 3294, 719, 719, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3219, new VGemeindeImpl(3219, Module.SG, 86, "Pfäfers (Vättis)", "An das", "Gemeindesteueramt", "", "7312", "Pfäfers (Vättis)", 3294, 719, 719, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3220, new VGemeindeImpl(3220, Module.SG, 86, "Quarten (Mols)", "An das", "Gemeindesteueramt", "", "8883", "Quarten (Mols)", 3295, 720, 720, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3221, new VGemeindeImpl(3221, Module.SG, 86, "Quarten (Murg)", "An das", "Gemeindesteueramt", "", "8883", "Quarten (Murg)", 3295, 720, 720, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3222, new VGemeindeImpl(3222, Module.SG, 87, "Schänis (Maseltrangen)", "An das", "Gemeindesteueramt", "", "8718", "Schänis (Maseltrangen)", 3315, 728, 728, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3223, new VGemeindeImpl(3223, Module.SG, 85, "Sennwald (Salez-Haag)", "An das", "Gemeindesteueramt", "", "9466", "Sennwald (Salez-Haag)", 3274, 713, 713, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3224, new VGemeindeImpl(3224, Module.SG, 85, "Sennwald (Sax-Frümsen)", "An das", "Gemeindesteueramt", "", "9466", "Sennwald (Sax-Frümsen)", 3274, 713, 713, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Three rows, keyed 3225 to 3227, share the office text, postal code and numbers of the
		// row keyed 1122. They differ only in the letter suffix of the name and in passing 0
		// instead of 1 as the 15th argument.
		vgemeinden.put(3225, new VGemeindeImpl(3225, Module.SG, 74, "St. Gallen C", "An das", "Steueramt der Stadt St. Gallen", "", "9000", "St. Gallen C", 3203, 685, 685, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3226, new VGemeindeImpl(3226, Module.SG, 74, "St. Gallen O", "An das", "Steueramt der Stadt St. Gallen", "", "9000", "St. Gallen O", 3203, 685, 685, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3227, new VGemeindeImpl(3227, Module.SG, 74, "St. Gallen W", "An das", "Steueramt der Stadt St. Gallen", "", "9000", "St. Gallen W", 3203, 685, 685, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3229, new VGemeindeImpl(3229, Module.SG, 76, "Thal (Altenrhein)", "An das", "Gemeindesteueramt", "", "9425", "Thal (Altenrhein)", 3237, 702, 702, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3230, new VGemeindeImpl(3230, Module.SG, 76, "Thal (Buchen-Staad)", "An das", "Gemeindesteueramt", "", "9425", "Thal (Buchen-Staad)", 3237, 702, 702, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3231, new VGemeindeImpl(3231, Module.SG, 94, "Waldkirch (Bernhardzell)", "An das", "Gemeindesteueramt", "", "9205", "Waldkirch (Bernhardzell)", 3444, 772, 772, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3232, new VGemeindeImpl(3232, Module.SG, 86, "Walenstadt (Berschis)", "An das", "Gemeindesteueramt", "", "8880", "Walenstadt (Berschis)", 3298, 723, 723, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3233, new VGemeindeImpl(3233, Module.SG, 86, "Walenstadt (Tscherlach)", "An das", "Gemeindesteueramt", "", "8880", "Walenstadt (Tscherlach)", 3298, 723, 723, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3234, new VGemeindeImpl(3234, Module.SG, 85, "Wartau (Azmoos-Trübbach)", "An das", "Gemeindesteueramt", "", "9478", "Wartau (Azmoos-Trübbach)", 3276, 715, 715, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3235, new VGemeindeImpl(3235, Module.SG, 85, "Wartau-Gretschins", "An das", "Gemeindesteueramt", "", "9478", "Wartau-Gretschins", 3276, 715, 715, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// The display name and the last address string differ here: the town string drops the
		// "Wattwil" prefix. The same holds for the row keyed 3237.
		vgemeinden.put(3236, new VGemeindeImpl(3236, Module.SG, 90, "Wattwil (Bunt (Lichtensteig))", "An das", "Gemeindesteueramt", "", "9630", "Bunt (Lichtensteig)", 3379, 751, 751, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3237, new VGemeindeImpl(3237, Module.SG, 90, "Wattwil (Ricken)", "An das", "Gemeindesteueramt", "", "9630", "Ricken", 3379, 751, 751, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3238, new VGemeindeImpl(3238, Module.SG, 93, "Zuzwil (Züberwangen)", "An das", "Gemeindesteueramt", "", "9524", "Zuzwil (Züberwangen)", 3426, 768, 768, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3264, new VGemeindeImpl(3264, Module.SG, 91, "Kirchberg (Mühlrüti)", "An das", "Gemeindesteueramt", "", "9533", "Kirchberg (Mühlrüti)", 3392, 753, 753, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Unlike the other second-range rows, this one does not copy its 12th and 13th numbers
		// from a first-range row. It passes 1643 twice, and 3378 as its fourth number. The rows
		// keyed 1263, 1268 and 1278 each pass a different fourth number.
		vgemeinden.put(3265, new VGemeindeImpl(3265, Module.SG, 90, "Neckertal", "An das", "Gemeindesteueramt", "", "9122", "Neckertal", 3378, 1643, 1643, 24, 0, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Begins a run, keyed 3356 to 3377, whose keys jump from 3265. These rows pass 2 as the
		// 15th argument, like their related rows keyed 1251, 1249 and 1240.
		vgemeinden.put(3356, new VGemeindeImpl(3356, Module.SG, 88, "Gommiswald (Rieden)", "An das", "Gemeindesteueramt", "", "8725", "Gommiswald (Rieden)", 3341, 730, 730, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3357, new VGemeindeImpl(3357, Module.SG, 88, "Gommiswald (Ernetschwi)", "An das", "Gemeindesteueramt", "", "8725", "Gommiswald (Ernetschwi)", 3341, 730, 730, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3358, new VGemeindeImpl(3358, Module.SG, 88, "Gommiswald (Ricken)", "An das", "Gemeindesteueramt", "", "8725", "Gommiswald (Ricken)", 3341, 730, 730, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3359, new VGemeindeImpl(3359, Module.SG, 88, "Gommiswald (Gebertingen)", "An das", "Gemeindesteueramt", "", "8725", "Gommiswald (Gebertingen)", 3341, 730, 730, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3360, new VGemeindeImpl(3360, Module.SG, 88, "Eschenbach (Goldingen)", "An das", "Gemeindesteueramt", "", "8733", "Eschenbach (Goldingen)", 3342, 731, 731, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3361, new VGemeindeImpl(3361, Module.SG, 88, "Eschenbach (St. Gallenkappel)", "An das", "Gemeindesteueramt", "", "8733", "Eschenbach (St. Gallenkappel)", 3342, 731, 731, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		vgemeinden.put(3362, new VGemeindeImpl(3362, Module.SG, 88, "Eschenbach (Walde)", "An das", "Gemeindesteueramt", "", "8733", "Eschenbach (Walde)", 3342, 731, 731, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
		// Last insertion, and the highest key in the map. No lookup here relies on insertion order
		// or on any maximum key, so new rows can be added anywhere in this block as long as their
		// keys are unused.
		vgemeinden.put(3377, new VGemeindeImpl(3377, Module.SG, 86, "Vilters-Wangs (Wangs)", "An das", "Gemeindesteueramt", "", "7324", "Vilters", 3297, 722, 722, 24, 2, 0, 0.0, WGemeindenSG.class, GemeindeSteuerFuesseSG.class));
	}
}
