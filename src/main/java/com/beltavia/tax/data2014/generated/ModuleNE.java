/*
 * Holds the NE module's fixed tables: six names keyed by integer id and eight ITarif objects keyed
 * by Tarif. Both are loaded into static maps once, at class initialization, and shared by every
 * instance. The lookup methods only read these maps. The provider getters create new objects per
 * call, and the constructor passes its code and number to AbstractModuleData.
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

public class ModuleNE extends AbstractModuleData {
	/**
	 * Six consecutive ids, 173 to 178; every other id maps to null.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		bezirkList.put(173, "BOUDRY");
		bezirkList.put(174, "LA CHAUX-DE-FONDS");
		bezirkList.put(175, "LE LOCLE");
		bezirkList.put(176, "NEUCHATEL");
		bezirkList.put(177, "VAL-DE-RUZ");
		bezirkList.put(178, "VAL-DE-TRAVERS");

		// NE registers id 19, which none of the other modules here use, and registers no id 22.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifNE_1());
		tariffList.put(Tarif.fromId(3), new TarifNE_3());
		tariffList.put(Tarif.fromId(11), new TarifNE_11());
		tariffList.put(Tarif.fromId(12), new TarifNE_12());
		tariffList.put(Tarif.fromId(13), new TarifNE_13());
		tariffList.put(Tarif.fromId(19), new TarifNE_19());
		tariffList.put(Tarif.fromId(20), new TarifNE_20());
		tariffList.put(Tarif.fromId(21), new TarifNE_21());
	}

	public ModuleNE() {
		super("NE", 13);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenNE();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 123;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenNE();
	}

	/**
	 * Every call returns a new KGemeindenNE; this class caches none of them.
	 */
	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenNE();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenNE();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenNE();
	}

	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
