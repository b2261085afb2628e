/*
 * Provides the SG module's fixed data. A static block loads fourteen id-to-name entries and eleven
 * Tarif-to-ITarif entries into class-wide maps, once, at class initialization. The instance
 * lookups only read those maps. The other getters return newly built provider objects, and the
 * constructor passes its code and number to AbstractModuleData.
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

public class ModuleSG extends AbstractModuleData {
	/**
	 * The ids form two runs, 74 to 77 and 85 to 94, so an id in the gap, such as 80, returns null
	 * just like an id outside both runs.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		bezirkList.put(74, "ST.GALLEN");
		bezirkList.put(75, "RORSCHACH");
		bezirkList.put(76, "UNTERRHEINTAL");
		bezirkList.put(77, "OBERRHEINTAL");
		bezirkList.put(85, "WERDENBERG");
		bezirkList.put(86, "SARGANS");
		bezirkList.put(87, "GASTER");
		bezirkList.put(88, "SEE");
		bezirkList.put(89, "OBERTOGGENBURG");
		bezirkList.put(90, "NEUTOGGENBURG");
		bezirkList.put(91, "ALTTOGGENBURG");
		bezirkList.put(92, "UNTERTOGGENBURG");
		bezirkList.put(93, "WIL");
		bezirkList.put(94, "GOSSAU");

		// Eleven tariffs, including ids 5, 6 and 17; a key for any other id gives null from
		// getTarif.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifSG_1());
		tariffList.put(Tarif.fromId(3), new TarifSG_3());
		tariffList.put(Tarif.fromId(5), new TarifSG_5());
		tariffList.put(Tarif.fromId(6), new TarifSG_6());
		tariffList.put(Tarif.fromId(11), new TarifSG_11());
		tariffList.put(Tarif.fromId(12), new TarifSG_12());
		tariffList.put(Tarif.fromId(13), new TarifSG_13());
		tariffList.put(Tarif.fromId(17), new TarifSG_17());
		tariffList.put(Tarif.fromId(20), new TarifSG_20());
		tariffList.put(Tarif.fromId(21), new TarifSG_21());
		tariffList.put(Tarif.fromId(22), new TarifSG_22());
	}

	public ModuleSG() {
		super("SG", 16);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenSG();
	}

	/**
	 * Integer.valueOf boxes the id to match the Integer keys stored above; a missing key gives
	 * null.
	 */
	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 115;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenSG();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenSG();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenSG();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenSG();
	}

	/**
	 * Every instance shares the ITarif objects created once in the static block.
	 */
	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
