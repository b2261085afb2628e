/*
 * Supplies the OW module's lookup data. A static block loads one id-to-name entry and eight
 * Tarif-to-ITarif entries into maps that every instance shares. The instance methods read those
 * maps or build new provider objects. The constructor passes its code and number to
 * AbstractModuleData.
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

public class ModuleOW extends AbstractModuleData {
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		// The single name entry; any id other than 38 looks up to null.
		bezirkList.put(38, "OBWALDEN");

		// Eight tariffs; OW registers neither id 2 nor id 17.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifOW_1());
		tariffList.put(Tarif.fromId(3), new TarifOW_3());
		tariffList.put(Tarif.fromId(11), new TarifOW_11());
		tariffList.put(Tarif.fromId(12), new TarifOW_12());
		tariffList.put(Tarif.fromId(13), new TarifOW_13());
		tariffList.put(Tarif.fromId(20), new TarifOW_20());
		tariffList.put(Tarif.fromId(21), new TarifOW_21());
		tariffList.put(Tarif.fromId(22), new TarifOW_22());
	}

	public ModuleOW() {
		super("OW", 15);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenOW();
	}

	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 2.95;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenOW();
	}

	/**
	 * Creates a new KGemeindenOW on each call rather than reusing one.
	 */
	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenOW();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenOW();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenOW();
	}

	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
