/*
 * Supplies the lookup data for the module with id 25: a district-name map, a tariff map, a fixed
 * rate value and new provider objects for authorities and the V, K, S and W Gemeinde lists. Both
 * maps are static, filled once by static initializers when the class loads and afterwards only
 * read, so every instance shares the same contents.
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

public class ModuleZG extends AbstractModuleData {
  /**
   * Only id 41 is present, so getBezirkNameById returns null for every other id.
   */
  private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
  
	static {
	  bezirkList.put(41, "ZUG");
	}
  
  private static volatile HashMap<Tarif,ITarif> tariffList = new HashMap<Tarif, ITarif>();

  static {
    // Keys come from Tarif.fromId and getTarif looks the Tarif back up, so any Tarif not put here
    // yields null.
    tariffList.put(Tarif.fromId( 1), new TarifZG_1());
    tariffList.put(Tarif.fromId( 2), new TarifZG_2());
    tariffList.put(Tarif.fromId( 3), new TarifZG_3());
    tariffList.put(Tarif.fromId(11), new TarifZG_11());
    tariffList.put(Tarif.fromId(12), new TarifZG_12());
    tariffList.put(Tarif.fromId(13), new TarifZG_13());
    tariffList.put(Tarif.fromId(14), new TarifZG_14());
    tariffList.put(Tarif.fromId(15), new TarifZG_15());
    tariffList.put(Tarif.fromId(20), new TarifZG_20());
    tariffList.put(Tarif.fromId(21), new TarifZG_21());
    tariffList.put(Tarif.fromId(22), new TarifZG_22());
    tariffList.put(Tarif.fromId(23), new TarifZG_23());
  }
  
        
	public ModuleZG() {
		// 25 is the same id under which Modules.getModuleDataProvider builds this class.
		super("ZG", 25);
	}
	
	@Override
	public IBehoerdenProvider getBehoerden() {
		return new BehoerdenZG();
	}

	public String getBezirkNameById(int bezirkId) {
		return bezirkList.get(bezirkId);
	}

	@Override
	public double getModuleSteuerfuss() {
		return 82.0;
	}

	@Override
	public IVGemeindeProvider getVGemeinden() {
		return new VGemeindenZG();
	}

  public IKGemeindeProvider getKGemeinden() {
    return new KGemeindenZG();
  }

  public ISGemeindeProvider getSGemeinden() {
    return new SGemeindenZG();
  }

  public IWGemeindeProvider getWGemeinden() {
    return new WGemeindenZG();
  }

  public ITarif getTarif(Tarif tariffType) {
    return tariffList.get(tariffType);
  }
  
}
