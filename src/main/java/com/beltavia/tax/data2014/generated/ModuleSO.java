/*
 * Serves the module that passes "SO" and 18 to AbstractModuleData, resolving ten bezirk ids to
 * names and nine Tarif types to shared ITarif instances. The two lookup tables are static HashMaps
 * populated during class initialisation, so they exist before any constructor runs and are
 * identical for all instances. Each getter for Behoerden or Gemeinden creates a fresh provider per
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

public class ModuleSO extends AbstractModuleData {
    public ModuleSO() {
        // No per-instance state is set here because all lookup data is static.
        super("SO", 18);
    }

    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(49, "GÄU");
        bezirkList.put(50, "THAL");
        bezirkList.put(51, "BUCHEGGBERG");
        bezirkList.put(52, "DORNECK");
        bezirkList.put(53, "GÖSGEN");
        bezirkList.put(54, "WASSERAMT");
        bezirkList.put(55, "LEBERN");
        bezirkList.put(56, "OLTEN");
        bezirkList.put(57, "SOLOTHURN");
        bezirkList.put(58, "THIERSTEIN");
        // It is created inside the block rather than at its declaration, so this assignment must
        // stay ahead of the puts that follow or they would hit a null map.
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifSO_1());
        tariffList.put(Tarif.fromId(3), new TarifSO_3());
        tariffList.put(Tarif.fromId(11), new TarifSO_11());
        tariffList.put(Tarif.fromId(12), new TarifSO_12());
        tariffList.put(Tarif.fromId(13), new TarifSO_13());
        tariffList.put(Tarif.fromId(16), new TarifSO_16());
        tariffList.put(Tarif.fromId(20), new TarifSO_20());
        tariffList.put(Tarif.fromId(21), new TarifSO_21());
        tariffList.put(Tarif.fromId(22), new TarifSO_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenSO();
    }

    public String getBezirkNameById(int bezirkId) {
        // Ids 49 through 58 all resolve, and any other id yields null.
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        return 102.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        // Each call builds a new VGemeindenSO, so two callers never share a provider object
        // through this method.
        return new VGemeindenSO();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenSO();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenSO();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenSO();
    }

    public ITarif getTarif(Tarif type) {
        return tariffList.get(type);
    }
}
