/*
 * Serves the "FR" module's lookup data: seven Bezirk names keyed by id and eleven ITarif objects
 * keyed by Tarif. The static initializer registers them once, and afterwards the tables are only
 * read. Lookups for unregistered ids return null. Each provider getter builds a fresh provider
 * object per call.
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

public class ModuleFR extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		// Ids 42 to 48 skip 47, and 79 is added separately, so getBezirkNameById(47) returns null.
		bezirkList.put(42, "LA BROYE");
		bezirkList.put(43, "LA GLANE");
		bezirkList.put(44, "LA GRUYERE");
		bezirkList.put(45, "LA SARINE");
		bezirkList.put(46, "SENSE");
		bezirkList.put(48, "LA VEVEYSE");
		bezirkList.put(79, "SEE/LAC");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifFR_1());
		tariffList.put(Tarif.fromId(3), new TarifFR_3());
		tariffList.put(Tarif.fromId(5), new TarifFR_5());
		tariffList.put(Tarif.fromId(11), new TarifFR_11());
		tariffList.put(Tarif.fromId(12), new TarifFR_12());
		tariffList.put(Tarif.fromId(13), new TarifFR_13());
		tariffList.put(Tarif.fromId(17), new TarifFR_17());
		// Tarif id 18 is registered only in this module among those shown alongside it.
		tariffList.put(Tarif.fromId(18), new TarifFR_18());
		tariffList.put(Tarif.fromId(20), new TarifFR_20());
		tariffList.put(Tarif.fromId(21), new TarifFR_21());
		tariffList.put(Tarif.fromId(22), new TarifFR_22());
	}

	public ModuleFR() {
		super("FR", 7);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenFR();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 100; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenFR();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenFR();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenFR();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenFR();
    }

	/**
	 * Ids that were never registered, such as 2 or 4, return null.
	 */
	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
