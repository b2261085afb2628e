/*
 * Stores, per scoped source, an ordered list of distinct qualifiers and serves it as keys or as
 * items. bindItems appends to a list created on first use, getKeys and getItems read through a
 * copy, hasItems tests it and dispose drops all bindings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the qualifiers bound to each scoped source, in the order they were bound; each bound
 * qualifier is one item of its source, at the qualifier's index.
 */
public class DefaultItemProvider implements ItemProvider {

    private final Map<ScopedSource, List<Qualifier>> bindings = new HashMap<ScopedSource, List<Qualifier>>();

    @Override
    public void bindItems(Qualifier key, ScopedSource source) {
        List<Qualifier> keys = bindings.get(source);
        if (keys == null) {
            keys = new ArrayList<Qualifier>();
            bindings.put(source, keys);
        }
        // A qualifier already bound to this source is skipped, so rebinding keeps its first
        // position.
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    @Override
    public List<ItemInfo> getItems(ScopedSource source) {
        List<ItemInfo> items = new ArrayList<ItemInfo>();
        for (final Qualifier key : getKeys(source)) {
            items.add(new ItemInfo() {
                public String getName() {
                    return key.getName();
                }

                public int getOffset() {
                    return key.getIndex();
                }

                // Each item covers exactly one position, starting at its qualifier's index: index
                // 3 gives offset 3, length 1.
                public int getLength() {
                    return 1;
                }
            });
        }
        return items;
    }

    @Override
    public List<Qualifier> getKeys(ScopedSource source) {
        List<Qualifier> keys = bindings.get(source);
        // Callers get a fresh list, so changing it leaves the bindings untouched; an unbound
        // source yields an empty one.
        return keys == null ? new ArrayList<Qualifier>() : new ArrayList<Qualifier>(keys);
    }

    @Override
    public boolean hasItems(ScopedSource source) {
        List<Qualifier> keys = bindings.get(source);
        return keys != null && !keys.isEmpty();
    }

    @Override
    public void dispose() {
        bindings.clear();
    }
}
