/*
 * Serves the "AI" module's lookup data: a static table of Bezirk names by id and a static table of
 * ITarif objects keyed by Tarif. The static initializer fills both tables once, and afterwards
 * they are only read. Each provider getter builds a new object on every call. getVGemeinden wraps
 * a fresh VGemeindenAI together with the S and K providers from this same class.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.impl.VGemeindenExtendedAI;
import com.beltavia.tax.components.interfaces.Tarif;
import com.beltavia.tax.data.IBehoerdenProvider;
import com.beltavia.tax.data.IKGemeindeProvider;
import com.beltavia.tax.data.ISGemeindeProvider;
import com.beltavia.tax.data.ITarif;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data2014.AbstractModuleData;

import java.util.HashMap;

public class ModuleAI extends AbstractModuleData {

	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	private static volatile HashMap<Tarif, ITarif> tariffList = null;

	static {
		// Only id 69 is registered, so getBezirkNameById returns null for every other id.
		bezirkList.put(69, "APPENZELL I.RH.");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifAI_1());
		tariffList.put(Tarif.fromId(3), new TarifAI_3());
		tariffList.put(Tarif.fromId(11), new TarifAI_11());
		tariffList.put(Tarif.fromId(12), new TarifAI_12());
		tariffList.put(Tarif.fromId(13), new TarifAI_13());
		tariffList.put(Tarif.fromId(20), new TarifAI_20());
		tariffList.put(Tarif.fromId(21), new TarifAI_21());
		tariffList.put(Tarif.fromId(22), new TarifAI_22());
	}

	public ModuleAI() {
		super("AI", 2);
	}

	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenAI();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(id);
	}

	public double getModuleSteuerfuss() { return 96.00d; }

	public IVGemeindeProvider getVGemeinden() {
		// Calls getSGemeinden and getKGemeinden on this instance, so a subclass override of either
		// one also changes what the wrapper receives.
		return new VGemeindenExtendedAI(getVGemeindeToSGemeindeMapAI(),
				new VGemeindenAI(), getSGemeinden(),
				getKGemeinden());
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenAI();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenAI();
	}

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenAI();
    }

	public ITarif getTarif(Tarif tarifId) {
		return tariffList.get(tarifId);

	}

}
