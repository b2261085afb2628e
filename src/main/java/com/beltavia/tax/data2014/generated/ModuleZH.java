/*
 * Supplies lookup data for the module with id 26: a map of twelve district ids to names, a tariff
 * map, a fixed rate value and new provider objects for authorities and the V, K, S and W Gemeinde
 * lists. The static maps are filled once by static initializers at class load and then only read
 * through getBezirkNameById and getTarif, so all instances share them.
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

public class ModuleZH extends AbstractModuleData {
  /**
   * District ids are sparse (1, 33, 47 up to 171); an id not listed, such as 2, returns null.
   */
  private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
  
	static {
	  bezirkList.put(1, "AFFOLTERN");
	  bezirkList.put(33, "ANDELFINGEN");
	  bezirkList.put(47, "BÜLACH");
	  bezirkList.put(70, "DIELSDORF");
	  bezirkList.put(78, "HINWIL");
	  bezirkList.put(156, "HORGEN");
	  bezirkList.put(157, "MEILEN");
	  bezirkList.put(158, "PFÄFFIKON");
	  bezirkList.put(168, "USTER");
	  bezirkList.put(169, "WINTERTHUR");
	  bezirkList.put(170, "DIETIKON");
	  bezirkList.put(171, "ZÜRICH");
	}
  
  private static volatile HashMap<Tarif,ITarif> tariffList = new HashMap<Tarif, ITarif>();

  static {
    // Ten tariffs; Tarif.fromId(4) gets an entry here that ModuleZG lacks, while 14, 15 and 23 get
    // none, so getTarif returns null for them.
    tariffList.put(Tarif.fromId( 1), new TarifZH_1());
    tariffList.put(Tarif.fromId( 2), new TarifZH_2());
    tariffList.put(Tarif.fromId( 3), new TarifZH_3());
    tariffList.put(Tarif.fromId( 4), new TarifZH_4());
    tariffList.put(Tarif.fromId(11), new TarifZH_11());
    tariffList.put(Tarif.fromId(12), new TarifZH_12());
    tariffList.put(Tarif.fromId(13), new TarifZH_13());
    tariffList.put(Tarif.fromId(20), new TarifZH_20());
    tariffList.put(Tarif.fromId(21), new TarifZH_21());
    tariffList.put(Tarif.fromId(22), new TarifZH_22());
  }
  
        
	public ModuleZH() {
		// 26 matches the case in Modules.getModuleDataProvider that creates this class.
		super("ZH", 26);
	}
	
	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenZH();
	}

	public String getBezirkNameById(int bezirkId) {
		return bezirkList.get(bezirkId);
	}

@Override
	public double getModuleSteuerfuss() {
		return 100.0;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenZH();
	}

  public IKGemeindeProvider getKGemeinden() {
    return new KGemeindenZH();
  }

  public ISGemeindeProvider getSGemeinden() {
    return new SGemeindenZH();
  }

  public IWGemeindeProvider getWGemeinden() {
    return new WGemeindenZH();
  }

  public ITarif getTarif(Tarif tariffType) {
    return tariffList.get(tariffType);
  }
  
}
