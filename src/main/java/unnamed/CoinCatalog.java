/*
 * Supplies fixed catalogues: the codes of five coin instrument types, a list of six security
 * kinds, and the groups those kinds belong to; every call builds fresh collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class CoinCatalog {
    static final Logger log = Logger.getLogger(CoinCatalog.class.getName());

    public static Set<String> coinNames() {
        Set<String> tmp = new HashSet<String>(5);
        tmp.add(InstrumentType.COINBULL_COINGOLD.getCode());
        tmp.add(InstrumentType.COINBULL_GOLD.getCode());
        tmp.add(InstrumentType.COINBULL_PALLADIUM.getCode());
        tmp.add(InstrumentType.COINBULL_PLATINUM.getCode());
        tmp.add(InstrumentType.COINBULL_SILVER.getCode());

        // Read-only view; if two types shared a code, the set would hold fewer than five.
        return Collections.unmodifiableSet(tmp);
    }

    public static List<TitelArt> securityTypes() {
        List<TitelArt> tmp = new ArrayList<TitelArt>();

        tmp.add(TitelArt.Inhaberaktien);
        tmp.add(TitelArt.Genussschein);
        tmp.add(TitelArt.Namenaktien);
        tmp.add(TitelArt.Stammaktien);
        tmp.add(TitelArt.Obligationen);
        tmp.add(TitelArt.SteuerbewerteterDepotsauszug);

        // The returned list is mutable, new on each call, and keeps the order added.
        return tmp;
    }

    public static List<TitelGruppe> categories() {
        List<TitelGruppe> tmp = new ArrayList<TitelGruppe>();
        for(TitelArt sec : securityTypes()) {
            TitelGruppe cat = sec.getGroup();
            // Keeps each group once, in order of first appearance among the security kinds.
            if(!tmp.contains(cat)) {
                tmp.add(cat);
            }
        }

        return tmp;
    }
}
