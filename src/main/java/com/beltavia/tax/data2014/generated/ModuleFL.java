/*
 * Serves the "FL" module's lookup data: one Bezirk name under id 183 and a tariff map that the
 * static initializer creates but never fills. The provider getters return a new object on each
 * call.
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

public class ModuleFL extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		bezirkList.put(183, "F\u00fcrstentum Liechtenstein");

		// Nothing else writes to this private map, so it stays empty and getTarif returns null for
		// every Tarif passed in.
		tariffList = new HashMap<Tarif, ITarif>();
	}

	public ModuleFL() {
		// Passes 27 as the second argument, outside the 2 to 8 range used by the other modules
		// shown.
		super("FL", 27);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenFL();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 54; }

	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenFL();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenFL();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenFL();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenFL();
    }

	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
