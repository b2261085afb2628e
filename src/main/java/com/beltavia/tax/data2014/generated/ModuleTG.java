/*
 * Holds the data for the module constructed with "TG" and 20: eight consecutive bezirk ids mapped
 * to names and ten Tarif types mapped to prebuilt ITarif objects. Class initialisation fills both
 * static maps before any instance exists. Callers then read names and tariffs through the two
 * lookup methods, and they get freshly created Behoerden and Gemeinden providers from the
 * remaining getters.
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

public class ModuleTG extends AbstractModuleData {
    public ModuleTG() {
        super("TG", 20);
    }

    /**
     * volatile covers only the reference. The entries are still visible to every thread because
     * they are written during class initialisation, which the JVM completes before any thread can
     * use the class.
     */
    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(118, "ARBON");
        bezirkList.put(119, "BISCHOFSZELL");
        bezirkList.put(120, "DIESSENHOFEN");
        bezirkList.put(121, "FRAUENFELD");
        bezirkList.put(122, "KREUZLINGEN");
        bezirkList.put(123, "MÜNCHWILEN");
        bezirkList.put(124, "STECKBORN");
        bezirkList.put(125, "WEINFELDEN");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifTG_1());
        // Id 2 is registered here, while ModuleSH and ModuleSO have no entry for it.
        tariffList.put(Tarif.fromId(2), new TarifTG_2());
        tariffList.put(Tarif.fromId(3), new TarifTG_3());
        tariffList.put(Tarif.fromId(11), new TarifTG_11());
        tariffList.put(Tarif.fromId(12), new TarifTG_12());
        tariffList.put(Tarif.fromId(13), new TarifTG_13());
        tariffList.put(Tarif.fromId(17), new TarifTG_17());
        tariffList.put(Tarif.fromId(20), new TarifTG_20());
        tariffList.put(Tarif.fromId(21), new TarifTG_21());
        tariffList.put(Tarif.fromId(22), new TarifTG_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenTG();
    }

    public String getBezirkNameById(int bezirkId) {
        // Ids 118 through 125 resolve, and any other id returns null.
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        // The value is a fixed constant rather than one read from data, so changing it alters the
        // result for every user of this module.
        return 117.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        return new VGemeindenTG();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenTG();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenTG();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenTG();
    }

    public ITarif getTarif(Tarif type) {
        return tariffList.get(type);
    }
}
