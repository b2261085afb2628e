/*
 * Provides the lookups for the module passed "VD" and 23: ten bezirk names keyed by non-contiguous
 * ids, and ten Tarif types with prebuilt ITarif objects. The static initialiser fills both maps
 * once for all instances. Name and tariff lookups go straight to these maps, while provider
 * getters return new objects per call, and the module value it reports is non-integral.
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

public class ModuleVD extends AbstractModuleData {
    public ModuleVD() {
        super("VD", 23);
    }

    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        // These names are stored in mixed case while the other modules use upper case, so any
        // comparison against them must respect case.
        bezirkList.put(134, "Aigle");
        bezirkList.put(138, "Gros-de-Vaud");
        bezirkList.put(139, "Jura-Nord vaudois");
        bezirkList.put(140, "Lausanne");
        bezirkList.put(141, "Lavaux-Oron");
        bezirkList.put(142, "Morges");
        bezirkList.put(144, "Nyon");
        bezirkList.put(147, "Broye-Vully");
        bezirkList.put(148, "Riviera-Pays-d'Enhaut");
        // Id 185 lies far from the 134 to 148 cluster, and ids such as 135 are absent, so lookups
        // must not assume a contiguous range.
        bezirkList.put(185, "Ouest lausannois");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifVD_1());
        tariffList.put(Tarif.fromId(3), new TarifVD_3());
        tariffList.put(Tarif.fromId(11), new TarifVD_11());
        tariffList.put(Tarif.fromId(12), new TarifVD_12());
        tariffList.put(Tarif.fromId(13), new TarifVD_13());
        // Ids 14 and 15 are registered only in this module among those shown.
        tariffList.put(Tarif.fromId(14), new TarifVD_14());
        tariffList.put(Tarif.fromId(15), new TarifVD_15());
        tariffList.put(Tarif.fromId(20), new TarifVD_20());
        tariffList.put(Tarif.fromId(21), new TarifVD_21());
        tariffList.put(Tarif.fromId(22), new TarifVD_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenVD();
    }

    public String getBezirkNameById(int bezirkId) {
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        // This is the only value here with a fraction, and the double return type carries the .5
        // through without rounding.
        return 154.5;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        return new VGemeindenVD();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenVD();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenVD();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenVD();
    }

    public ITarif getTarif(Tarif type) {
        return tariffList.get(type);
    }
}
