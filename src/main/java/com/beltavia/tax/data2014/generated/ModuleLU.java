/*
 * Supplies the LU module's fixed data. A static initializer loads five id-to-name entries and
 * eleven Tarif-to-ITarif entries into class-wide maps, which the instance methods then only read.
 * The other getters construct a new provider object on each call, and the constructor passes its
 * code and number to AbstractModuleData.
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

public class ModuleLU extends AbstractModuleData {
	/**
	 * Declared volatile and filled only inside the static block. Class initialization finishes
	 * before other threads can use the class, so readers see every entry.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	private static volatile HashMap<Tarif, ITarif> tariffList;

	static {
		bezirkList.put(26, "ENTLEBUCH");
		bezirkList.put(27, "HOCHDORF");
		bezirkList.put(28, "LUZERN");
		bezirkList.put(29, "SURSEE");
		bezirkList.put(30, "WILLISAU");

		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifLU_1());
		tariffList.put(Tarif.fromId(2), new TarifLU_2());
		tariffList.put(Tarif.fromId(3), new TarifLU_3());
		tariffList.put(Tarif.fromId(11), new TarifLU_11());
		tariffList.put(Tarif.fromId(12), new TarifLU_12());
		tariffList.put(Tarif.fromId(13), new TarifLU_13());
		tariffList.put(Tarif.fromId(17), new TarifLU_17());
		tariffList.put(Tarif.fromId(20), new TarifLU_20());
		tariffList.put(Tarif.fromId(21), new TarifLU_21());
		tariffList.put(Tarif.fromId(22), new TarifLU_22());
		tariffList.put(Tarif.fromId(23), new TarifLU_23());
	}

	public ModuleLU() {
		super("LU", 12);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenLU();
	}

	/**
	 * For ids outside 26 to 30, HashMap.get returns null rather than throwing.
	 */
	public String getBezirkNameById(int id) {
		return bezirkList.get(Integer.valueOf(id));
	}

	@Override
	public double getModuleSteuerfuss() {
		return 1.6;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenLU();
	}

	public IKGemeindeProvider getKGemeinden() {
		return new KGemeindenLU();
	}

	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenLU();
	}

	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenLU();
	}

	/**
	 * Returns null for any Tarif not registered in the static block.
	 */
	public ITarif getTarif(Tarif tariffType) {
		return tariffList.get(tariffType);
	}
}
