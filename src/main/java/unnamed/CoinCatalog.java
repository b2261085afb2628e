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
        tmp.add(SecurityType4.COINBULL_COINGOLD.getCode());
        tmp.add(SecurityType4.COINBULL_GOLD.getCode());
        tmp.add(SecurityType4.COINBULL_PALLADIUM.getCode());
        tmp.add(SecurityType4.COINBULL_PLATINUM.getCode());
        tmp.add(SecurityType4.COINBULL_SILVER.getCode());

        return Collections.unmodifiableSet(tmp);
    }

    public static List<SecurityType2> securityTypes() {
        List<SecurityType2> tmp = new ArrayList<SecurityType2>();

        tmp.add(SecurityType2.Inhaberaktien);
        tmp.add(SecurityType2.Genussschein);
        tmp.add(SecurityType2.Namenaktien);
        tmp.add(SecurityType2.Stammaktien);
        tmp.add(SecurityType2.Obligationen);
        tmp.add(SecurityType2.SteuerbewerteterDepotsauszug);

        return tmp;
    }

    public static List<SecurityType3> categories() {
        List<SecurityType3> tmp = new ArrayList<SecurityType3>();
        for(SecurityType2 sec : securityTypes()) {
            SecurityType3 cat = sec.getGroup();
            if(!tmp.contains(cat)) {
                tmp.add(cat);
            }
        }

        return tmp;
    }
}
