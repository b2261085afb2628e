/*
 * Serves the "AR" module's lookup data: three Bezirk names keyed by id and twelve ITarif objects
 * keyed by Tarif. All of them are registered once in the static initializer and only read
 * afterwards. Each provider getter returns a new instance per call, so two calls to getKGemeinden
 * yield two distinct objects.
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

public class ModuleAR extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		bezirkList.put(68, "VORDERLAND");
		bezirkList.put(83, "HINTERLAND");
		bezirkList.put(84, "MITTELLAND");

		// Tarif ids absent from the list below, such as 4, 7 or 14, have no entry, and getTarif
		// returns null for them instead of throwing.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifAR_1());
		tariffList.put(Tarif.fromId(2), new TarifAR_2());
		tariffList.put(Tarif.fromId(3), new TarifAR_3());
		tariffList.put(Tarif.fromId(5), new TarifAR_5());
		tariffList.put(Tarif.fromId(6), new TarifAR_6());
		tariffList.put(Tarif.fromId(11), new TarifAR_11());
		tariffList.put(Tarif.fromId(12), new TarifAR_12());
		tariffList.put(Tarif.fromId(13), new TarifAR_13());
		tariffList.put(Tarif.fromId(17), new TarifAR_17());
		tariffList.put(Tarif.fromId(20), new TarifAR_20());
		tariffList.put(Tarif.fromId(21), new TarifAR_21());
		tariffList.put(Tarif.fromId(22), new TarifAR_22());
	}

	public ModuleAR() {
		super("AR", 3);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenAR();
	}

	/**
	 * The int is boxed to an Integer key. For example, 68 yields "VORDERLAND", while 70 has no
	 * entry and yields null.
	 */
	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 3.2d; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenAR();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenAR();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenAR();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenAR();
    }

	/**
	 * Returns the same shared ITarif object for a given key on every call, because the map holds
	 * one instance per Tarif.
	 */
	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
