/*
 * Adapts a list of option items to ItemSchema. getCount and getItem read the list directly, while
 * the other getters return fields set through setters. getRows reports the value given to
 * setIndex, and getColumns the one given to setSelectedIndex, which is -1 until set.
 */
package unnamed;

import java.util.List;
import java.util.logging.Logger;

/**
 * OptionSource holds a list of option items together with a row count, a
 * column value, a name and a description.
 */
public class OptionSource implements ItemSchema {
    private static final Logger logger = Logger.getLogger(OptionSource.class.getName());

    private int index;
    private int selectedIndex = -1;
    private String label;
    private List<ItemInfo2> options;
    private String description;

    public OptionSource(List<ItemInfo2> options) {
        this.options = options;
    }

    @Override
    public int getRows() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getColumns() {
        return selectedIndex;
    }

    public void setSelectedIndex(int sel) {
        this.selectedIndex = sel;
    }

    @Override
    public String getName() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public ItemInfo2 getItem(int index) {
        // The index goes straight to List.get, so an out-of-range value throws
        // IndexOutOfBoundsException.
        return options.get(index);
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String name) {
        description = name;
    }
}
