/*
 * Maps bezirk ids to names and Tarif types to ITarif objects, and hands out provider objects for
 * Behoerden and the V, K, S and W Gemeinden. Both maps are static and are filled once while the
 * class initialises, so every ModuleSH instance shares the same tables. The Tarif objects are
 * built once and reused, while each provider getter builds a new object on every call.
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

public class ModuleSH extends AbstractModuleData {
    public ModuleSH() {
        super("SH", 17);
    }

    /**
     * Its initializer runs before the static block below because it appears first, which is what
     * lets the block call put on it directly.
     */
    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(65, "OBERKLETTGAU");
        bezirkList.put(66, "REIAT");
        bezirkList.put(67, "SCHAFFHAUSEN");
        bezirkList.put(80, "SCHLEITHEIM");
        bezirkList.put(81, "STEIN");
        bezirkList.put(82, "UNTERKLETTGAU");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifSH_1());
        tariffList.put(Tarif.fromId(3), new TarifSH_3());
        tariffList.put(Tarif.fromId(11), new TarifSH_11());
        tariffList.put(Tarif.fromId(12), new TarifSH_12());
        tariffList.put(Tarif.fromId(13), new TarifSH_13());
        tariffList.put(Tarif.fromId(17), new TarifSH_17());
        tariffList.put(Tarif.fromId(20), new TarifSH_20());
        tariffList.put(Tarif.fromId(21), new TarifSH_21());
        tariffList.put(Tarif.fromId(22), new TarifSH_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenSH();
    }

    public String getBezirkNameById(int bezirkId) {
        // The int is boxed to Integer for the lookup, and an id that was never put, such as 68,
        // returns null.
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        return 112.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        return new VGemeindenSH();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenSH();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenSH();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenSH();
    }

    public ITarif getTarif(Tarif type) {
        // A type that has no entry in the static block comes back as null rather than as a default
        // tariff, so callers must check for it.
        return tariffList.get(type);
    }
}
