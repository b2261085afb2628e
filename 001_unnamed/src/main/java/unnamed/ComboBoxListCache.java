package unnamed;

import com.beltavia.app.tool.InstanceContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The option lists of the combo controls of the pages, made once per list: position 0 holds the
 * keys (the control's values, or its items where it has none), position 1 the labels (its items).
 */
public final class ComboBoxListCache {

    private static final ComboBoxListCache INSTANCE = new ComboBoxListCache();

    private final Map<String, List<String[]>> lists = new HashMap<String, List<String[]>>();

    private ComboBoxListCache() {
    }

    public static ComboBoxListCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<?> getList(InstanceContext app, ListControl panel, String[] items) {
        String[] values = panel.getValues();
        String cacheKey = Arrays.toString(items) + Arrays.toString(values);
        List<String[]> list = lists.get(cacheKey);
        if (list == null) {
            list = new ArrayList<String[]>(2);
            list.add(values != null ? values : items);
            list.add(items);
            lists.put(cacheKey, list);
        }
        return list;
    }
}
