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
 * A control whose one item names a choice list of the registered ListLookup (e.g. "BA.Mehrkosten_2")
 * shows that list's labels; its keys are then the one-based positions EditableControl writes (0 for
 * none), so a value's getItemIndex is the chosen position.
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
            String[] texts = getTexts(items);
            if (texts != items) { // position 0 none, then the choice list's entries as the drop-down shows them
                values = new String[texts.length + 1];
                items = new String[texts.length + 1];
                items[0] = "";
                System.arraycopy(texts, 0, items, 1, texts.length);
                for (int i = 0; i < values.length; i++) values[i] = String.valueOf(i);
            }
            list.add(values != null ? values : items);
            list.add(items);
            lists.put(cacheKey, list);
        }
        return list;
    }

    /** The labels (index 0) of the choice list the one item names for the module, else the items. */
    public static String[] getTexts(String[] items) {
        ListLookup lookup = AppConfig.isUninitialized() ? null : AppConfig.getInstance().getHandler();
        List<?> choices = items != null && items.length == 1 && lookup != null ? lookup.lookup(AppConfig.getInstance().getModuleInfo(), items[0]) : null;
        return choices != null ? (String[]) choices.get(0) : items;
    }
}
