/*
 * Serves fixed lookup data for the GL module. A static block fills one map from integer ids to
 * upper-case names and another from Tarif keys to ITarif objects. Both maps are filled once, when
 * the class is initialized, and every instance shares them. The instance methods only read those
 * maps or build new provider objects, so the getters can be called in any order.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IBehoerdenProvider;
import com.beltavia.tax.data.IKGemeindeProvider;
import com.beltavia.tax.data.ISGemeindeProvider;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data2014.AbstractModuleData;

import java.util.HashMap;

public class ModuleGL extends AbstractModuleData {
	/**
	 * Holds a single entry, so getBezirkNameById returns a name for id 40 and null for any other
	 * id.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		bezirkList.put(40, "GLARUS");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifGL_1());
		tariffList.put(Tarif.fromId(3), new TarifGL_3());
		tariffList.put(Tarif.fromId(7), new TarifGL_7());
		tariffList.put(Tarif.fromId(11), new TarifGL_11());
		tariffList.put(Tarif.fromId(12), new TarifGL_12());
		tariffList.put(Tarif.fromId(13), new TarifGL_13());
		tariffList.put(Tarif.fromId(20), new TarifGL_20());
		tariffList.put(Tarif.fromId(21), new TarifGL_21());
		tariffList.put(Tarif.fromId(22), new TarifGL_22());
	}

	public ModuleGL() {
		super("GL", 9);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenGL();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 55;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenGL();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenGL();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenGL();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenGL();
	}

	/**
	 * Returns the ITarif instance that all GL modules share, or null when the key was not put in
	 * the static block.
	 */
	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
