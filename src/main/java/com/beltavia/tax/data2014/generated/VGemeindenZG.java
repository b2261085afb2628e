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
 * Stammdaten Gemeinden Zug.
 * <p>
 * The ZG files hold the ids of the eleven political communes (568 to 578 in
 * {@link GemeindeSteuerFuesseZG}, 578 being the capital in {@link ModuleZG#getHauptOrt()}), the
 * district 41 "ZUG" of {@link ModuleZG} and the authorities 29 (natural persons) and 1 (legal
 * persons) of {@link BehoerdenZG}, but no names. The ids follow the eleven communes of the canton
 * in the order of their BFS numbers (1701 Baar to 1711 Zug); names, postcodes and BFS numbers are
 * those of the official commune list. The address is the generic one of the other cantons' tables.
 * </p>
 */
public class VGemeindenZG  implements IVGemeindeProvider{

	private static volatile HashMap<Integer,IVGemeinde> vgemeinden = new HashMap<Integer,IVGemeinde>();

	static {
		// The map key must equal the first constructor argument.
		vgemeinden.put(568,new VGemeindeImpl(568, Module.ZG, 41, "Baar", "An das", "Gemeindesteueramt", "", "6340", "Baar", 1701, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(569,new VGemeindeImpl(569, Module.ZG, 41, "Cham", "An das", "Gemeindesteueramt", "", "6330", "Cham", 1702, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(570,new VGemeindeImpl(570, Module.ZG, 41, "Hünenberg", "An das", "Gemeindesteueramt", "", "6331", "Hünenberg", 1703, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(571,new VGemeindeImpl(571, Module.ZG, 41, "Menzingen", "An das", "Gemeindesteueramt", "", "6313", "Menzingen", 1704, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(572,new VGemeindeImpl(572, Module.ZG, 41, "Neuheim", "An das", "Gemeindesteueramt", "", "6345", "Neuheim", 1705, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(573,new VGemeindeImpl(573, Module.ZG, 41, "Oberägeri", "An das", "Gemeindesteueramt", "", "6315", "Oberägeri", 1706, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(574,new VGemeindeImpl(574, Module.ZG, 41, "Risch", "An das", "Gemeindesteueramt", "", "6343", "Risch", 1707, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(575,new VGemeindeImpl(575, Module.ZG, 41, "Steinhausen", "An das", "Gemeindesteueramt", "", "6312", "Steinhausen", 1708, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(576,new VGemeindeImpl(576, Module.ZG, 41, "Unterägeri", "An das", "Gemeindesteueramt", "", "6314", "Unterägeri", 1709, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(577,new VGemeindeImpl(577, Module.ZG, 41, "Walchwil", "An das", "Gemeindesteueramt", "", "6318", "Walchwil", 1710, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
		vgemeinden.put(578,new VGemeindeImpl(578, Module.ZG, 41, "Zug", "An das", "Gemeindesteueramt", "", "6300", "Zug", 1711, 29, 29, 1, 0, 0, 0.0, WGemeindenZG.class, GemeindeSteuerFuesseZG.class));
	}

	@Override
	public IVGemeinde getVGemeinde(int id) {
		return vgemeinden.get(id);
	}

	public List<IVGemeinde> getVGemeinden() {
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}

}
