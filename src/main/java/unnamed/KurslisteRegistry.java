package unnamed;

import com.beltavia.app.tool.MainModule;
import com.beltavia.tm.model.CH.ICHKursliste2;
import com.beltavia.tm.model.CH.Waehrung;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The price list (Kursliste) of a module and tax year. Run by a tax manager, the manager's list
 * is used; otherwise the local Kursliste database is opened once per module and year.
 */
public final class KurslisteRegistry {

    private static final Map<String, ICHKursliste2> lists = new HashMap<String, ICHKursliste2>();

    private KurslisteRegistry() {
    }

    public static synchronized ICHKursliste2 getKursliste(MainModule mainModule, ModuleCode module, int taxYear) {
        if (mainModule != null) {
            ICHKursliste2 managed = mainModule.getKursliste(module.getConstantName(), taxYear);
            if (managed != null) {
                return managed;
            }
        }
        String key = module.getConstantName() + "_" + taxYear;
        ICHKursliste2 list = lists.get(key);
        if (list == null) {
            list = new Kursliste(module, taxYear);
            lists.put(key, list);
        }
        return list;
    }

    /**
     * The currencies of the local Kursliste of the module with the given code, sorted.
     */
    public static List<Waehrung> getWaehrungen(int moduleCode, int taxYear) {
        return getKursliste(null, ModuleCode.fromCode(moduleCode), taxYear).getWaehrungSortedList();
    }
}
