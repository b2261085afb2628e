/*
 * Provides the JU module's lookup data: names keyed by integer id and ITarif objects keyed by
 * Tarif. Both are put into static maps once, when the class initializes, and every instance reads
 * the same maps. The provider getters build a new object on each call, and the constructor passes
 * its code and number to AbstractModuleData.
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

public class ModuleJU extends AbstractModuleData {
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		// Three consecutive ids, 180 to 182; any other id looks up to null.
		bezirkList.put(180, "DELEMONT");
		bezirkList.put(181, "FRANCHES-MONTAGNES");
		bezirkList.put(182, "PORRENTRUY");

		tariffList = new HashMap<Tarif, ITarif>();
		// Eleven tariffs are registered here, among them ids 2, 5 and 6, which GL and GR do not
		// register.
		tariffList.put(Tarif.fromId(1), new TarifJU_1());
		tariffList.put(Tarif.fromId(2), new TarifJU_2());
		tariffList.put(Tarif.fromId(3), new TarifJU_3());
		tariffList.put(Tarif.fromId(5), new TarifJU_5());
		tariffList.put(Tarif.fromId(6), new TarifJU_6());
		tariffList.put(Tarif.fromId(11), new TarifJU_11());
		tariffList.put(Tarif.fromId(12), new TarifJU_12());
		tariffList.put(Tarif.fromId(13), new TarifJU_13());
		tariffList.put(Tarif.fromId(20), new TarifJU_20());
		tariffList.put(Tarif.fromId(21), new TarifJU_21());
		tariffList.put(Tarif.fromId(22), new TarifJU_22());
	}

	public ModuleJU() {
		super("JU", 11);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenJU();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 2.85;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenJU();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenJU();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenJU();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenJU();
	}

	/**
	 * The lookup uses Tarif's equals and hashCode and returns the same ITarif instance on every
	 * call for a registered key; an unregistered key gives null.
	 */
	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
