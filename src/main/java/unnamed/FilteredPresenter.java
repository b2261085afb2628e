/*
 * Switches a row presenter between its superclass data path and a phantom row store. While the
 * filter flag is on, cell values and key lookups come from the store, and refreshes, refreshing
 * changes and cell updates all run refreshFiltered. The store is built from the table's schema in
 * the constructor, initialized before the superclass reset and disposed after the superclass
 * advance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * FilteredPresenter extends BaseRowPresenter with a phantom row store. While the
 * filter is active, values and rows are taken from that store and the views are
 * refreshed from it; otherwise the superclass behaviour applies.
 */
public class FilteredPresenter extends BaseRowPresenter {

    private static final Logger logger = Logger.getLogger(FilteredPresenter.class.getName());

    private PhantomRowStore cache;
    /**
     * Only setFilterActive changes it, and flipping it triggers no refresh.
     */
    private boolean filterActive;

    public FilteredPresenter(List<Item> list, ValueController container, int index, BasePresenter owner, int style, Qualifier cell, String key) {
        super(list, container, index, owner, style);
        cache = new PhantomRowStore(list, container, index, cell, getTable().getSchema(), key);
        filterActive = false;
    }

    @Override
    public void advance() {
        super.advance();
        if (cache != null) {
            cache.dispose();
            cache = null;
        }
    }

    /**
     * The store is initialized before the superclass reset, so it is ready for any lookup that
     * reset makes.
     */
    @Override
    public void reset() {
        cache.init();
        super.reset();
    }

    public boolean isFilterActive() {
        return filterActive;
    }

    public void setFilterActive(boolean z) {
        filterActive = z;
    }

    @Override
    protected ValueRecord filterCell(Item cell, int index) {
        if (isFilterActive()) {
            return cache.getValue(cell.getKey());
        }

        return super.filterCell(cell, index);
    }

    /**
     * In filter mode the store's one match is wrapped in a list, and no match gives null rather
     * than an empty list.
     */
    @Override
    protected List<Item> findRowsByKey(String key) {
        if (isFilterActive()) {
            Item cell = cache.findItem(key);
            if (cell != null) {
                List<Item> result = new ArrayList<Item>();
                result.add(cell);
                return result;
            }
            return null;
        }
        return super.findRowsByKey(key);
    }

    @Override
    public void refreshView() {
        if (isFilterActive()) {
            refreshFiltered();
        } else {
            super.refreshView();
        }
    }

    /**
     * The superclass handles the update first; in filter mode the views are then rebuilt from the
     * store.
     */
    @Override
    protected void onCellUpdated(ValueRecord val, Item source) {
        super.onCellUpdated(val, source);
        if (isFilterActive()) {
            refreshFiltered();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (isFilterActive()) {
            refreshFiltered();
        } else {
            super.setRefreshing(refreshing);
        }
    }

    /**
     * Every ExtensionKey is set before the store reloads with false. Then each item with a
     * Markable is made editable and is enabled only when isFilterVisible allows. Items lacking
     * these extensions are skipped at each step.
     */
    private void refreshFiltered() {
        for (int i = 0; i < getSource().size(); i++) {
            ExtensionKey key = getSource().get(i).getExtension(ExtensionKey.class);
            if (key != null) {
                key.setState(true, null);
            }
        }

        cache.reload(false);

        for (int i = 0; i < getSource().size(); i++) {
            Item source = getSource().get(i);
            Markable markable = source.getExtension(Markable.class);
            if (markable != null) {
                markable.setEditable(true);
                markable.setEnabled(isFilterVisible(i));
            }
        }
    }

    public boolean isRowVisible(int index) {
        return getTable().isShown(index);
    }

    private boolean isFilterVisible(int index) {
        // Non-short-circuit &, so every operand is evaluated; a missing Locked extension counts
        // as not enabled.
        Locked locked = getSource().get(index).getExtension(Locked.class);
        return true
            & isRowVisible(index)
            & (locked != null && locked.isEnabled())
            & getTable().isEditable();
    }
}
