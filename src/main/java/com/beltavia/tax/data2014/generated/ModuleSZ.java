/*
 * Provides the lookups for the module passing "SZ" and 19 to its parent: six bezirk names by
 * integer id, eight ITarif instances by Tarif, and new Behoerden and Gemeinden providers on each
 * request. The maps are static and are populated once when the class initialises, and the code
 * here only reads them afterwards. Missing keys in either map surface as null from the getters.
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

public class ModuleSZ extends AbstractModuleData {
    public ModuleSZ() {
        super("SZ", 19);
    }

    /**
     * The keys are not contiguous, because 33 is skipped and 73 follows 37, so code iterating ids
     * cannot assume a range.
     */
    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(32, "EINSIEDELN");
        bezirkList.put(34, "GERSAU");
        bezirkList.put(35, "HÖFE");
        bezirkList.put(36, "KÜSSNACHT");
        bezirkList.put(37, "MARCH");
        bezirkList.put(73, "SCHWYZ");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifSZ_1());
        tariffList.put(Tarif.fromId(3), new TarifSZ_3());
        tariffList.put(Tarif.fromId(11), new TarifSZ_11());
        tariffList.put(Tarif.fromId(12), new TarifSZ_12());
        tariffList.put(Tarif.fromId(13), new TarifSZ_13());
        tariffList.put(Tarif.fromId(20), new TarifSZ_20());
        tariffList.put(Tarif.fromId(21), new TarifSZ_21());
        // No put is made for id 17, unlike ModuleSH, which leaves that type without a tariff in
        // this module.
        tariffList.put(Tarif.fromId(22), new TarifSZ_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenSZ();
    }

    public String getBezirkNameById(int bezirkId) {
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        return 120.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        return new VGemeindenSZ();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenSZ();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenSZ();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenSZ();
    }

    public ITarif getTarif(Tarif type) {
        // The lookup depends on Tarif's equals and hashCode matching the keys stored above.
        return tariffList.get(type);
    }
}
