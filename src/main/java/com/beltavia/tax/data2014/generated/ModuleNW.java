/*
 * Provides the NW module's data. A static block puts one id-to-name entry and ten Tarif-to-ITarif
 * entries into class-wide maps, and the instance lookups only read them. The provider getters
 * return a new object per call, and the constructor hands its code and number to
 * AbstractModuleData.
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

public class ModuleNW extends AbstractModuleData {
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		// The only name entry: getBezirkNameById(39) returns it, and every other id returns null.
		bezirkList.put(39, "NIDWALDEN");

		// Ten tariffs, including ids 17 and 23, which LU also registers.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifNW_1());
		tariffList.put(Tarif.fromId(3), new TarifNW_3());
		tariffList.put(Tarif.fromId(11), new TarifNW_11());
		tariffList.put(Tarif.fromId(12), new TarifNW_12());
		tariffList.put(Tarif.fromId(13), new TarifNW_13());
		tariffList.put(Tarif.fromId(17), new TarifNW_17());
		tariffList.put(Tarif.fromId(20), new TarifNW_20());
		tariffList.put(Tarif.fromId(21), new TarifNW_21());
		tariffList.put(Tarif.fromId(22), new TarifNW_22());
		tariffList.put(Tarif.fromId(23), new TarifNW_23());
	}

	public ModuleNW() {
		super("NW", 14);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenNW();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 2.66;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenNW();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenNW();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenNW();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenNW();
	}

	/**
	 * Gives back the same shared ITarif for a registered key on each call, and null for a key with
	 * no entry.
	 */
	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
