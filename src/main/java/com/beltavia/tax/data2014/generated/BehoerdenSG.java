/*
 * Holds a fixed table of authority records for the SG module, keyed by integer id, and answers
 * lookups through the IBehoerdenProvider get method. The static initializer fills one shared
 * HashMap with 83 BehoerdeImpl entries when the class is initialized, and nothing in the class
 * writes to the map afterwards. Each get call only reads that map and returns the stored record
 * for a known id, or null otherwise. Callers therefore need no setup call before a lookup, but
 * they must handle the null result.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Every record is built once and shared, so get returns the same BehoerdeImpl instance for a given
 * id on every call, and any state that object carries is seen by all callers.
 */
public class BehoerdenSG implements IBehoerdenProvider {

	/**
	 * The map is static, so one table serves every instance of this provider. All puts happen in
	 * the static block during class initialization, which the JVM completes before another thread
	 * can call get. The volatile modifier applies only to the field reference, not to the map's
	 * contents.
	 */
	private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();

	static {

		// Each entry passes its own map key again as the first constructor argument, and all
		// entries here use Module.SG. Key 24 stands apart from the run starting at 683, and the
		// keys are not contiguous, so an id that falls between stored keys finds nothing.
		data.put(24, new BehoerdeImpl(24, Module.SG, "St. Gallen", "St. Gallen", "Kantonales Steueramt", "Abt. juristische Personen", "Davidstrasse 41", "9001", "", "2014-12-31T00:00:00"));
		data.put(683, new BehoerdeImpl(683, Module.SG, "Häggenschwil", "Häggenschwil", "", "Gemeindesteueramt", "", "9312", "", "2014-12-31T00:00:00"));
		data.put(684, new BehoerdeImpl(684, Module.SG, "Muolen", "Muolen", "", "Gemeindesteueramt", "", "9313", "", "2014-12-31T00:00:00"));
		// Key 685 has the same third string argument as key 24 but is a separate entry, because
		// only the integer key identifies a record.
		data.put(685, new BehoerdeImpl(685, Module.SG, "St. Gallen", "St. Gallen", "", "Steuerverwaltung der Stadt St. Gallen", "", "9000", "", "2014-12-31T00:00:00"));
		data.put(686, new BehoerdeImpl(686, Module.SG, "Wittenbach", "Wittenbach", "", "Gemeindesteueramt", "", "9303", "", "2014-12-31T00:00:00"));
		data.put(687, new BehoerdeImpl(687, Module.SG, "Berg (SG)", "Berg (SG)", "", "Gemeindesteueramt", "", "9305", "", "2014-12-31T00:00:00"));
		data.put(688, new BehoerdeImpl(688, Module.SG, "Eggersriet", "Eggersriet", "", "Gemeindesteueramt", "", "9034", "", "2014-12-31T00:00:00"));
		data.put(689, new BehoerdeImpl(689, Module.SG, "Goldach", "Goldach", "", "Gemeindesteueramt", "", "9403", "", "2014-12-31T00:00:00"));
		data.put(690, new BehoerdeImpl(690, Module.SG, "Mörschwil", "Mörschwil", "", "Gemeindesteueramt", "", "9402", "", "2014-12-31T00:00:00"));
		data.put(691, new BehoerdeImpl(691, Module.SG, "Rorschach", "Rorschach", "", "Gemeindesteueramt", "", "9400", "", "2014-12-31T00:00:00"));
		data.put(692, new BehoerdeImpl(692, Module.SG, "Rorschacherberg", "Rorschacherberg", "", "Gemeindesteueramt", "", "9404", "", "2014-12-31T00:00:00"));
		data.put(693, new BehoerdeImpl(693, Module.SG, "Steinach", "Steinach", "", "Gemeindesteueramt", "", "9323", "", "2014-12-31T00:00:00"));
		data.put(694, new BehoerdeImpl(694, Module.SG, "Tübach", "Tübach", "", "Gemeindesteueramt", "", "9327", "", "2014-12-31T00:00:00"));
		data.put(695, new BehoerdeImpl(695, Module.SG, "Untereggen", "Untereggen", "", "Gemeindesteueramt", "", "9033", "", "2014-12-31T00:00:00"));
		data.put(696, new BehoerdeImpl(696, Module.SG, "Au (SG)", "Au (SG)", "", "Gemeindesteueramt", "", "9434", "", "2014-12-31T00:00:00"));
		data.put(697, new BehoerdeImpl(697, Module.SG, "Balgach", "Balgach", "", "Gemeindesteueramt", "", "9436", "", "2014-12-31T00:00:00"));
		data.put(698, new BehoerdeImpl(698, Module.SG, "Berneck", "Berneck", "", "Gemeindesteueramt", "", "9442", "", "2014-12-31T00:00:00"));
		data.put(699, new BehoerdeImpl(699, Module.SG, "Diepoldsau", "Diepoldsau", "", "Gemeindesteueramt", "", "9444", "", "2014-12-31T00:00:00"));
		data.put(700, new BehoerdeImpl(700, Module.SG, "Rheineck", "Rheineck", "", "Gemeindesteueramt", "", "9424", "", "2014-12-31T00:00:00"));
		data.put(701, new BehoerdeImpl(701, Module.SG, "St. Margrethen", "St. Margrethen", "", "Gemeindesteueramt", "", "9430", "", "2014-12-31T00:00:00"));
		data.put(702, new BehoerdeImpl(702, Module.SG, "Thal", "Thal", "", "Gemeindesteueramt", "", "9425", "", "2014-12-31T00:00:00"));
		data.put(703, new BehoerdeImpl(703, Module.SG, "Widnau", "Widnau", "", "Gemeindesteueramt", "", "9443", "", "2014-12-31T00:00:00"));
		data.put(704, new BehoerdeImpl(704, Module.SG, "Altstätten", "Altstätten", "", "Gemeindesteueramt", "", "9450", "", "2014-12-31T00:00:00"));
		data.put(705, new BehoerdeImpl(705, Module.SG, "Eichberg", "Eichberg", "", "Gemeindesteueramt", "", "9453", "", "2014-12-31T00:00:00"));
		data.put(706, new BehoerdeImpl(706, Module.SG, "Marbach (SG)", "Marbach (SG)", "", "Gemeindesteueramt", "", "9437", "", "2014-12-31T00:00:00"));
		data.put(707, new BehoerdeImpl(707, Module.SG, "Oberriet (SG)", "Oberriet (SG)", "", "Gemeindesteueramt", "", "9463", "", "2014-12-31T00:00:00"));
		data.put(708, new BehoerdeImpl(708, Module.SG, "Rebstein", "Rebstein", "", "Gemeindesteueramt", "", "9445", "", "2014-12-31T00:00:00"));
		data.put(709, new BehoerdeImpl(709, Module.SG, "Rüthi (SG)", "Rüthi (SG)", "", "Gemeindesteueramt", "", "9464", "", "2014-12-31T00:00:00"));
		data.put(710, new BehoerdeImpl(710, Module.SG, "Buchs (SG)", "Buchs (SG)", "", "Gemeindesteueramt", "", "9470", "", "2014-12-31T00:00:00"));
		data.put(711, new BehoerdeImpl(711, Module.SG, "Gams", "Gams", "", "Gemeindesteueramt", "", "9473", "", "2014-12-31T00:00:00"));
		data.put(712, new BehoerdeImpl(712, Module.SG, "Grabs", "Grabs", "", "Gemeindesteueramt", "", "9472", "", "2014-12-31T00:00:00"));
		data.put(713, new BehoerdeImpl(713, Module.SG, "Sennwald", "Sennwald", "", "Gemeindesteueramt", "", "9466", "", "2014-12-31T00:00:00"));
		data.put(714, new BehoerdeImpl(714, Module.SG, "Sevelen", "Sevelen", "", "Gemeindesteueramt", "", "9475", "", "2014-12-31T00:00:00"));
		data.put(715, new BehoerdeImpl(715, Module.SG, "Wartau", "Wartau", "", "Gemeindesteueramt", "", "9478", "", "2014-12-31T00:00:00"));
		data.put(716, new BehoerdeImpl(716, Module.SG, "Bad Ragaz", "Bad Ragaz", "", "Gemeindesteueramt", "", "7310", "", "2014-12-31T00:00:00"));
		data.put(717, new BehoerdeImpl(717, Module.SG, "Flums", "Flums", "", "Gemeindesteueramt", "", "8890", "", "2014-12-31T00:00:00"));
		data.put(718, new BehoerdeImpl(718, Module.SG, "Mels", "Mels", "", "Gemeindesteueramt", "", "8887", "", "2014-12-31T00:00:00"));
		data.put(719, new BehoerdeImpl(719, Module.SG, "Pfäfers", "Pfäfers", "", "Gemeindesteueramt", "", "7312", "", "2014-12-31T00:00:00"));
		data.put(720, new BehoerdeImpl(720, Module.SG, "Quarten", "Quarten", "", "Gemeindesteueramt", "", "8883", "", "2014-12-31T00:00:00"));
		data.put(721, new BehoerdeImpl(721, Module.SG, "Sargans", "Sargans", "", "Gemeindesteueramt", "", "7320", "", "2014-12-31T00:00:00"));
		// Here the third and fourth string arguments differ, whereas most entries repeat the same
		// string in both positions, so code reading either field cannot assume the two match.
		data.put(722, new BehoerdeImpl(722, Module.SG, "Vilters", "Vilters-Wangs", "", "Gemeindesteueramt", "", "7324", "", "2014-12-31T00:00:00"));
		data.put(723, new BehoerdeImpl(723, Module.SG, "Walenstadt", "Walenstadt", "", "Gemeindesteueramt", "", "8880", "", "2014-12-31T00:00:00"));
		data.put(724, new BehoerdeImpl(724, Module.SG, "Amden", "Amden", "", "Gemeindesteueramt", "", "8873", "", "2014-12-31T00:00:00"));
		data.put(725, new BehoerdeImpl(725, Module.SG, "Benken (SG)", "Benken (SG)", "", "Gemeindesteueramt", "", "8717", "", "2014-12-31T00:00:00"));
		data.put(726, new BehoerdeImpl(726, Module.SG, "Kaltbrunn", "Kaltbrunn", "", "Gemeindesteueramt", "", "8722", "", "2014-12-31T00:00:00"));
		// Key 727 is absent, so get(727) returns null. The same kind of gap occurs at 732 to 734,
		// 736, 739, 743, 745 and 763.
		data.put(728, new BehoerdeImpl(728, Module.SG, "Schänis", "Schänis", "", "Gemeindesteueramt", "", "8718", "", "2014-12-31T00:00:00"));
		data.put(729, new BehoerdeImpl(729, Module.SG, "Weesen", "Weesen", "", "Gemeindesteueramt", "", "8872", "", "2014-12-31T00:00:00"));
		data.put(730, new BehoerdeImpl(730, Module.SG, "Ernetschwil", "Ernetschwil", "", "Steuerverwaltung Gommiswald", "Poststrasse 12", "8725", "", "2014-12-31T00:00:00"));
		data.put(731, new BehoerdeImpl(731, Module.SG, "Eschenbach", "Eschenbach (SG)", "", "Steueramt Eschenbach", "Rickenstrasse 12", "8733", "", "2014-12-31T00:00:00"));
		// Several string arguments across the table are empty strings rather than null, and which
		// positions are empty varies by entry. This one fills more positions than the
		// Gemeindesteueramt entries around it.
		data.put(735, new BehoerdeImpl(735, Module.SG, "Jona", "Rapperswil-Jona", "Steuerverwaltung", "Rapperswi-Jona", "St. Gallerstrasse 40", "8645", "", "2014-12-31T00:00:00"));
		data.put(737, new BehoerdeImpl(737, Module.SG, "Schmerikon", "Schmerikon", "", "Gemeindesteueramt", "", "8716", "", "2014-12-31T00:00:00"));
		data.put(738, new BehoerdeImpl(738, Module.SG, "Uznach", "Uznach", "", "Gemeindesteueramt", "", "8730", "", "2014-12-31T00:00:00"));
		data.put(740, new BehoerdeImpl(740, Module.SG, "Ebnat-Kappel", "Ebnat-Kappel", "", "Gemeindesteueramt", "", "9642", "", "2014-12-31T00:00:00"));
		data.put(741, new BehoerdeImpl(741, Module.SG, "Krummenau", "Krummenau", "", "Gemeindesteueramt", "", "9643", "", "2014-12-31T00:00:00"));
		data.put(742, new BehoerdeImpl(742, Module.SG, "Nesslau", "Nesslau", "", "Gemeindesteueramt", "", "9650", "", "2014-12-31T00:00:00"));
		data.put(744, new BehoerdeImpl(744, Module.SG, "Wildhaus", "Wildhaus", "", "Gemeindesteueramt", "", "9658", "", "2014-12-31T00:00:00"));
		data.put(746, new BehoerdeImpl(746, Module.SG, "Hemberg", "Hemberg", "", "Gemeindesteueramt", "", "9633", "", "2014-12-31T00:00:00"));
		data.put(747, new BehoerdeImpl(747, Module.SG, "Krinau", "Krinau", "", "Gemeindesteueramt", "", "9622", "", "2014-12-31T00:00:00"));
		data.put(748, new BehoerdeImpl(748, Module.SG, "Lichtensteig", "Lichtensteig", "", "Gemeindesteueramt", "", "9620", "", "2014-12-31T00:00:00"));
		data.put(749, new BehoerdeImpl(749, Module.SG, "Oberhelfenschwil", "Oberhelfenschwil", "", "Gemeindesteueramt", "", "9621", "", "2014-12-31T00:00:00"));
		data.put(750, new BehoerdeImpl(750, Module.SG, "St. Peterzell", "St. Peterzell", "", "Gemeindesteueramt", "Dorf 7", "9127", "071 375 62 57", "2014-12-31T00:00:00"));
		data.put(751, new BehoerdeImpl(751, Module.SG, "Wattwil", "Wattwil", "", "Gemeindesteueramt", "", "9630", "", "2014-12-31T00:00:00"));
		data.put(752, new BehoerdeImpl(752, Module.SG, "Bütschwil", "Bütschwil", "", "Gemeindesteueramt", "", "9606", "", "2014-12-31T00:00:00"));
		data.put(753, new BehoerdeImpl(753, Module.SG, "Kirchberg (SG)", "Kirchberg (SG)", "", "Gemeindesteueramt", "", "9533", "", "2014-12-31T00:00:00"));
		data.put(754, new BehoerdeImpl(754, Module.SG, "Lütisburg", "Lütisburg", "", "Gemeindesteueramt", "", "9604", "", "2014-12-31T00:00:00"));
		data.put(755, new BehoerdeImpl(755, Module.SG, "Mosnang", "Mosnang", "", "Gemeindesteueramt", "", "9607", "", "2014-12-31T00:00:00"));
		data.put(756, new BehoerdeImpl(756, Module.SG, "Degersheim", "Degersheim", "", "Gemeindesteueramt", "", "9113", "", "2014-12-31T00:00:00"));
		data.put(757, new BehoerdeImpl(757, Module.SG, "Flawil", "Flawil", "", "Gemeindesteueramt", "", "9230", "", "2014-12-31T00:00:00"));
		data.put(758, new BehoerdeImpl(758, Module.SG, "Ganterschwil", "Ganterschwil", "", "Gemeindesteueramt", "", "9608", "", "2014-12-31T00:00:00"));
		data.put(759, new BehoerdeImpl(759, Module.SG, "Jonschwil", "Jonschwil", "", "Gemeindesteueramt", "", "9243", "", "2014-12-31T00:00:00"));
		data.put(760, new BehoerdeImpl(760, Module.SG, "Mogelsberg", "Mogelsberg", "", "Gemeindesteueramt", "", "9122", "", "2014-12-31T00:00:00"));
		data.put(761, new BehoerdeImpl(761, Module.SG, "Oberuzwil", "Oberuzwil", "", "Gemeindesteueramt", "", "9242", "", "2014-12-31T00:00:00"));
		data.put(762, new BehoerdeImpl(762, Module.SG, "Uzwil", "Uzwil", "", "Gemeindesteueramt", "", "9240", "", "2014-12-31T00:00:00"));
		data.put(764, new BehoerdeImpl(764, Module.SG, "Niederbüren", "Niederbüren", "", "Gemeindesteueramt", "", "9246", "", "2014-12-31T00:00:00"));
		data.put(765, new BehoerdeImpl(765, Module.SG, "Niederhelfenschwil", "Niederhelfenschwil", "", "Gemeindesteueramt", "", "9527", "", "2014-12-31T00:00:00"));
		data.put(766, new BehoerdeImpl(766, Module.SG, "Oberbüren", "Oberbüren", "", "Gemeindesteueramt", "", "9245", "", "2014-12-31T00:00:00"));
		data.put(767, new BehoerdeImpl(767, Module.SG, "Wil (SG)", "Wil (SG)", "", "Gemeindesteueramt", "", "9500", "", "2014-12-31T00:00:00"));
		data.put(768, new BehoerdeImpl(768, Module.SG, "Zuzwil (SG)", "Zuzwil (SG)", "", "Gemeindesteueramt", "", "9524", "", "2014-12-31T00:00:00"));
		data.put(769, new BehoerdeImpl(769, Module.SG, "Andwil (SG)", "Andwil (SG)", "", "Gemeindesteueramt", "", "9204", "", "2014-12-31T00:00:00"));
		data.put(770, new BehoerdeImpl(770, Module.SG, "Gaiserwald", "Gaiserwald", "", "Gemeindesteueramt", "", "9030", "", "2014-12-31T00:00:00"));
		data.put(771, new BehoerdeImpl(771, Module.SG, "Gossau (SG)", "Gossau (SG)", "", "Gemeindesteueramt", "", "9200", "", "2014-12-31T00:00:00"));
		data.put(772, new BehoerdeImpl(772, Module.SG, "Waldkirch", "Waldkirch", "", "Gemeindesteueramt", "", "9205", "", "2014-12-31T00:00:00"));
		// Key 1643 lies far outside the 683 to 772 run and shares its eighth string argument with
		// key 760. HashMap only needs the keys to be distinct, which all 83 keys here are, so no
		// put overwrites an earlier one.
		data.put(1643, new BehoerdeImpl(1643, Module.SG, "Neckertal", "Neckertal", "", "Gemeindesteueramt", "", "9122", "", "2014-12-31T00:00:00"));

	}

	/**
	 * Resolves an id against the static map and never builds or caches anything, so repeated calls
	 * with the same id return the same object.
	 */
	@Override
	public IBehoerde get(int id) {
		// Autoboxes the primitive id so it can be matched against the map's Integer keys. Any int,
		// including zero or a negative value, is accepted and simply misses if it is not stored.
		Integer key = id;
		// Checking presence first sends an unknown id to the explicit null branch. For example,
		// get(24) passes this test and returns the first record put in the static block, while
		// get(727) fails it.
		if (data.containsKey(key)){
			// Every stored value is a newly constructed BehoerdeImpl, so a key that passed
			// containsKey always maps to a non-null record.
			return data.get(key);
		}else {
			// Null marks an id this table does not hold, such as 25, which only the SH table
			// contains, so callers must check for null before using the result.
			return null;
		}
	}

}
