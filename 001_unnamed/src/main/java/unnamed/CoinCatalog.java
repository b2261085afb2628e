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

    public static List<SecurityType> securityTypes() {
        List<SecurityType> tmp = new ArrayList<SecurityType>();

        tmp.add(SecurityType.Inhaberaktien);
        tmp.add(SecurityType.Genussschein);
        tmp.add(SecurityType.Namenaktien);
        tmp.add(SecurityType.Stammaktien);
        tmp.add(SecurityType.Obligationen);
        tmp.add(SecurityType.SteuerbewerteterDepotsauszug);

        return tmp;
    }

    public static List<SecurityCategory> categories() {
        List<SecurityCategory> tmp = new ArrayList<SecurityCategory>();
        for(SecurityType sec : securityTypes()) {
            SecurityCategory cat = sec.getGroup();
            if(!tmp.contains(cat)) {
                tmp.add(cat);
            }
        }

        return tmp;
    }
}
