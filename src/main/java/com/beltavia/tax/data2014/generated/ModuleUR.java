/*
 * Covers the module constructed with "UR" and 22, which has a single bezirk entry and six Tarif
 * types mapped to ITarif instances. Both maps are static and are set up once during class
 * initialisation, and instances only read them. The Behoerden and Gemeinden getters construct a
 * new provider each time.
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

public class ModuleUR extends AbstractModuleData {
    public ModuleUR() {
        super("UR", 22);
    }

    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        // Because this is the only entry, getBezirkNameById returns a name only for 31 and null
        // for every other id.
        bezirkList.put(31, "URI");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifUR_1());
        tariffList.put(Tarif.fromId(2), new TarifUR_2());
        tariffList.put(Tarif.fromId(3), new TarifUR_3());
        tariffList.put(Tarif.fromId(11), new TarifUR_11());
        tariffList.put(Tarif.fromId(13), new TarifUR_13());
        // Ids 12, 20 and 21 get no put here, so getTarif returns null for those types in this
        // module.
        tariffList.put(Tarif.fromId(22), new TarifUR_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenUR();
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
        return new VGemeindenUR();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenUR();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenUR();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenUR();
    }

    public ITarif getTarif(Tarif type) {
        // A type without an entry above yields null.
        return tariffList.get(type);
    }
}
