/*
 * Serves the "BL" module's lookup data: five Bezirk names keyed by ids 60 to 64 and nine ITarif
 * objects keyed by Tarif. The static initializer registers them once, and they are only read
 * afterwards. Bezirk and tariff lookups return null for ids that were never registered. The
 * provider getters create a new object on every call.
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

public class ModuleBL extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		bezirkList.put(60, "ARLESHEIM");
		bezirkList.put(61, "LAUFEN");
		bezirkList.put(62, "LIESTAL");
		bezirkList.put(63, "SISSACH");
		bezirkList.put(64, "WALDENBURG");

		tariffList = new HashMap<Tarif, ITarif>();
		// The table has no entry for Tarif ids 1 or 2, so getTarif returns null for them. Ids 14
		// and 15 are registered here.
		tariffList.put(Tarif.fromId(3), new TarifBL_3());
		tariffList.put(Tarif.fromId(11), new TarifBL_11());
		tariffList.put(Tarif.fromId(12), new TarifBL_12());
		tariffList.put(Tarif.fromId(13), new TarifBL_13());
		tariffList.put(Tarif.fromId(14), new TarifBL_14());
		tariffList.put(Tarif.fromId(15), new TarifBL_15());
		tariffList.put(Tarif.fromId(20), new TarifBL_20());
		tariffList.put(Tarif.fromId(21), new TarifBL_21());
		tariffList.put(Tarif.fromId(22), new TarifBL_22());
	}

	public ModuleBL() {
		super("BL", 5);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenBL();
	}

	/**
	 * For example, 62 returns "LIESTAL", while 59 or 65 falls outside the registered range and
	 * returns null.
	 */
	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 100; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenBL();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenBL();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenBL();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenBL();
    }

	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
