/*
 * Supplies the module built with "TI" and 21, which has eight bezirk names and the largest tariff
 * set so far, eleven Tarif types each bound to one shared ITarif. The static tables are populated
 * in class-initialisation order: bezirkList first through its initializer, then tariffList inside
 * the static block. After that the code here only reads them, and providers for Behoerden and
 * Gemeinden are newly instantiated on each getter call.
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

public class ModuleTI extends AbstractModuleData {
    public ModuleTI() {
        super("TI", 21);
    }

    /**
     * It is filled once by the static block and is not written again by this class.
     */
    private static volatile HashMap<Integer, String> bezirkList = new HashMap<Integer, String>();
    private static volatile HashMap<Tarif, ITarif> tariffList;

    static {
        bezirkList.put(126, "BELLINZONA");
        bezirkList.put(127, "BLENIO");
        bezirkList.put(128, "LEVENTINA");
        bezirkList.put(129, "LOCARNO");
        bezirkList.put(130, "LUGANO");
        bezirkList.put(131, "MENDRISIO");
        bezirkList.put(132, "RIVIERA");
        bezirkList.put(133, "VALLEMAGGIA");
        tariffList = new HashMap<Tarif, ITarif>();
        tariffList.put(Tarif.fromId(1), new TarifTI_1());
        tariffList.put(Tarif.fromId(2), new TarifTI_2());
        tariffList.put(Tarif.fromId(3), new TarifTI_3());
        tariffList.put(Tarif.fromId(11), new TarifTI_11());
        tariffList.put(Tarif.fromId(12), new TarifTI_12());
        tariffList.put(Tarif.fromId(13), new TarifTI_13());
        tariffList.put(Tarif.fromId(17), new TarifTI_17());
        // Id 19 is registered here, which SH, SO, SZ and TG do not do.
        tariffList.put(Tarif.fromId(19), new TarifTI_19());
        tariffList.put(Tarif.fromId(20), new TarifTI_20());
        tariffList.put(Tarif.fromId(21), new TarifTI_21());
        tariffList.put(Tarif.fromId(22), new TarifTI_22());
    }

    @Override
    public IBehoerdenProvider getBehoerden() {
        return new BehoerdenTI();
    }

    public String getBezirkNameById(int bezirkId) {
        // Every id from 126 to 133 resolves, and anything outside that span gives null.
        return bezirkList.get(bezirkId);
    }

    @Override
    public double getModuleSteuerfuss() {
        return 100.0;
    }

    @Override
    public IVGemeindeProvider getVGemeinden() {
        // No provider is cached, so repeated calls create separate VGemeindenTI objects.
        return new VGemeindenTI();
    }

    public IKGemeindeProvider getKGemeinden() {
        return new KGemeindenTI();
    }

    public ISGemeindeProvider getSGemeinden() {
        return new SGemeindenTI();
    }

    public IWGemeindeProvider getWGemeinden() {
        return new WGemeindenTI();
    }

    public ITarif getTarif(Tarif type) {
        return tariffList.get(type);
    }
}
