/*
 * Serves fixed lookup data for the GR module in the same way as the other generated modules. The
 * static block fills an id-to-name map and a Tarif-to-ITarif map once, at class initialization.
 * The instance methods read those maps or return newly built provider objects, and the constructor
 * only passes its code and number to AbstractModuleData.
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

public class ModuleGR extends AbstractModuleData {
	/**
	 * The static block puts eleven ids, 95 through 105 with no gaps, so a lookup outside that
	 * range returns null.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		bezirkList.put(95, "ALBULA");
		bezirkList.put(96, "BERNINA");
		bezirkList.put(97, "SURSELVA");
		bezirkList.put(98, "HINTERRHEIN");
		bezirkList.put(99, "IMBODEN");
		bezirkList.put(100, "INN");
		bezirkList.put(101, "MALOJA/MALOGGIA");
		bezirkList.put(102, "MOESA");
		bezirkList.put(103, "PRÄTTIGAU-DAVOS");
		bezirkList.put(104, "PLESSUR");
		bezirkList.put(105, "LANDQUART");

		// If Tarif.fromId returned equal keys for two of these ids, the later put would replace
		// the earlier entry and the map would hold fewer than eight.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifGR_1());
		tariffList.put(Tarif.fromId(3), new TarifGR_3());
		tariffList.put(Tarif.fromId(11), new TarifGR_11());
		tariffList.put(Tarif.fromId(12), new TarifGR_12());
		tariffList.put(Tarif.fromId(13), new TarifGR_13());
		tariffList.put(Tarif.fromId(20), new TarifGR_20());
		tariffList.put(Tarif.fromId(21), new TarifGR_21());
		tariffList.put(Tarif.fromId(22), new TarifGR_22());
	}

	public ModuleGR() {
		super("GR", 10);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		// Each call builds a new BehoerdenGR, so repeated calls never return the same object.
		return new BehoerdenGR();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 100;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenGR();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenGR();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenGR();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenGR();
	}

	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
