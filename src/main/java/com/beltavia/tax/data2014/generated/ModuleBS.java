/*
 * Serves the "BS" module's lookup data: a single Bezirk with id 59 and twelve ITarif objects keyed
 * by Tarif, both tables filled once by the static initializer. Lookups read these shared tables.
 * Every provider getter returns a newly constructed object, so callers that want to reuse one
 * provider must keep the returned reference.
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

public class ModuleBS extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		// With one entry, getBezirkNameById returns "BASEL-STADT" for 59 and null for any other
		// id.
		bezirkList.put(59, "BASEL-STADT");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifBS_1());
		tariffList.put(Tarif.fromId(2), new TarifBS_2());
		tariffList.put(Tarif.fromId(3), new TarifBS_3());
		// Tarif id 4 is registered here and in no other module shown alongside this one.
		tariffList.put(Tarif.fromId(4), new TarifBS_4());
		tariffList.put(Tarif.fromId(5), new TarifBS_5());
		tariffList.put(Tarif.fromId(12), new TarifBS_12());
		tariffList.put(Tarif.fromId(13), new TarifBS_13());
		tariffList.put(Tarif.fromId(15), new TarifBS_15());
		tariffList.put(Tarif.fromId(17), new TarifBS_17());
		tariffList.put(Tarif.fromId(20), new TarifBS_20());
		tariffList.put(Tarif.fromId(21), new TarifBS_21());
		tariffList.put(Tarif.fromId(22), new TarifBS_22());
	}

	public ModuleBS() {
		super("BS", 6);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenBS();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	/**
	 * A constant 0, the same value the GE module returns. The result does not depend on instance
	 * state.
	 */
	public double getModuleSteuerfuss() { return 0; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenBS();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenBS();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenBS();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenBS();
    }

	/**
	 * Unlisted ids such as 6, 11 or 14 produce null.
	 */
	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
