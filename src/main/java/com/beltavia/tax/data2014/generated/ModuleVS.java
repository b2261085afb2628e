/*
 * Serves the module built with "VS" and 24, which has the most bezirk entries, fourteen ids mapped
 * to names, and twelve Tarif types bound to shared ITarif objects. Both maps are static and are
 * populated once at class initialisation, before any constructor or getter runs, and are only read
 * afterwards. The Behoerden and the four Gemeinden getters each instantiate a new provider per
 * call.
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

public class ModuleVS extends AbstractModuleData {
    public ModuleVS() {
        super("VS", 24);
    }

    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(153, "BRIG");
        bezirkList.put(154, "CONTHEY");
        bezirkList.put(155, "ENTREMONT");
        bezirkList.put(159, "GOMS");
        bezirkList.put(160, "HERENS");
        bezirkList.put(161, "LEUK");
        bezirkList.put(162, "MARTIGNY");
        bezirkList.put(163, "MONTHEY");
        // This name uses a space while id 184 uses a hyphen, so callers matching these strings
        // must use them exactly as stored.
        bezirkList.put(164, "ÖSTLICH RARON");
        bezirkList.put(165, "SAINT-MAURICE");
        bezirkList.put(166, "SIERRE");
        bezirkList.put(167, "SION");
        bezirkList.put(172, "VISP");
        bezirkList.put(184, "WESTLICH-RARON");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifVS_1());
        tariffList.put(Tarif.fromId(3), new TarifVS_3());
        // Id 8 and id 18 are registered only here among the shown modules.
        tariffList.put(Tarif.fromId(8), new TarifVS_8());
        tariffList.put(Tarif.fromId(11), new TarifVS_11());
        tariffList.put(Tarif.fromId(12), new TarifVS_12());
        tariffList.put(Tarif.fromId(13), new TarifVS_13());
        tariffList.put(Tarif.fromId(17), new TarifVS_17());
        tariffList.put(Tarif.fromId(18), new TarifVS_18());
        tariffList.put(Tarif.fromId(19), new TarifVS_19());
        tariffList.put(Tarif.fromId(20), new TarifVS_20());
        tariffList.put(Tarif.fromId(21), new TarifVS_21());
        tariffList.put(Tarif.fromId(22), new TarifVS_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenVS();
    }

    public String getBezirkNameById(int bezirkId) {
        // Unlisted ids such as 156 return null.
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        // Unlike the other modules, which return values from 100 upward, this returns 2.0, and the
        // number is passed on as is with no scaling here.
        return 2.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        return new VGemeindenVS();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenVS();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenVS();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenVS();
    }

    public ITarif getTarif(Tarif type) {
        return tariffList.get(type);
    }
}
