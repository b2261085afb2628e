/*
 * Bundles one module's data: a district-name table and a tariff table, both filled in a static
 * block at class load and shared by all instances, plus a constant module Steuerfuss of 109.0. The
 * constructor passes the code AG and the number 1 to AbstractModuleData. The getters either read
 * the shared tables or build new provider objects on each call.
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

/**
 * generiertes Steuermodul Objekt für Kanton Aargau (AG).
 */

public class ModuleAG extends AbstractModuleData {
	
	/**
	 * Keys 107 to 117 map to upper-case district names; any id outside that range has no entry.
	 */
	private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
	
	/**
	 * Assigned inside the static block, so it is non-null once class initialization has finished.
	 */
	private static volatile HashMap<Tarif, ITarif> tariffList;
	
	static {
		bezirkList.put(107,"AARAU");
		bezirkList.put(108,"BADEN");
		bezirkList.put(109,"BREMGARTEN");
		bezirkList.put(110,"BRUGG");
		bezirkList.put(111,"KULM");
		bezirkList.put(112,"LAUFENBURG");
		bezirkList.put(113,"LENZBURG");
		bezirkList.put(114,"MURI");
		bezirkList.put(115,"RHEINFELDEN");
		bezirkList.put(116,"ZOFINGEN");
		bezirkList.put(117,"ZURZACH");

		// Nine tariffs are registered here; getTarif returns null for any Tarif not put into this
		// map.
		tariffList = new HashMap<Tarif, ITarif>();
		tariffList.put(Tarif.fromId(1), new TarifAG_1());
		tariffList.put(Tarif.fromId(3), new TarifAG_3());
		tariffList.put(Tarif.fromId(11), new TarifAG_11());
		tariffList.put(Tarif.fromId(12), new TarifAG_12());
		tariffList.put(Tarif.fromId(13), new TarifAG_13());
		tariffList.put(Tarif.fromId(20), new TarifAG_20());
		tariffList.put(Tarif.fromId(21), new TarifAG_21());
		tariffList.put(Tarif.fromId(22), new TarifAG_22());
		tariffList.put(Tarif.fromId(23), new TarifAG_23());
		
		
	}
	
	public ModuleAG() {
		super("AG", 1);
	}

	@Override
	public IBehoerdenProvider getBehoerden() {
		// Each call builds a new BehoerdenAG, as do the other provider getters below; this class
		// caches none of them.
		return new BehoerdenAG();
	}

	/**
	 * Reads bezirkList; for example 110 gives BRUGG and 106 gives null.
	 */
	public String getBezirkNameById(int bezirkId) {
		return bezirkList.get(bezirkId);
	}

	@Override
	public double getModuleSteuerfuss() {
		return 109.0D;
	}
	
	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenAG();
	}

	public IKGemeindeProvider getKGemeinden()  {
		return new KGemeindenAG();
	}
	
	public ISGemeindeProvider getSGemeinden() {
		return new SGemeindenAG();
	}
	
	public IWGemeindeProvider getWGemeinden() {
		return new WGemeindenAG();
	}
	
	public ITarif getTarif(Tarif tariffType) {
		// Matches by Tarif key, so a type not registered in the static block yields null.
		return tariffList.get(tariffType);		
	}


}
