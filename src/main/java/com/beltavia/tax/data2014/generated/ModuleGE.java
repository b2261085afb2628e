/*
 * Serves the "GE" module's lookup data: a single Bezirk with id 179 and ten ITarif objects keyed
 * by Tarif, both filled once in the static initializer. Lookups only read these shared tables and
 * return null for ids that were never registered. The provider getters construct a new object on
 * every call.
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

public class ModuleGE extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		// With one entry, 179 yields "GENEVE" and every other id yields null.
		bezirkList.put(179, "GENEVE");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifGE_1());
		tariffList.put(Tarif.fromId(3), new TarifGE_3());
		// Tarif ids 9 and 10 are registered only in this module among those shown alongside it.
		tariffList.put(Tarif.fromId(9), new TarifGE_9());
		tariffList.put(Tarif.fromId(10), new TarifGE_10());
		tariffList.put(Tarif.fromId(11), new TarifGE_11());
		tariffList.put(Tarif.fromId(12), new TarifGE_12());
		tariffList.put(Tarif.fromId(13), new TarifGE_13());
		tariffList.put(Tarif.fromId(20), new TarifGE_20());
		tariffList.put(Tarif.fromId(21), new TarifGE_21());
		tariffList.put(Tarif.fromId(22), new TarifGE_22());
	}

	public ModuleGE() {
		super("GE", 8);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenGE();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	/**
	 * A constant 0, matching the BS module's value.
	 */
	public double getModuleSteuerfuss() { return 0; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenGE();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenGE();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenGE();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenGE();
    }

	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
