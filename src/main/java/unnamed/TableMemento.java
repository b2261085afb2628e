package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout (memento) of a table: its column items and the texts it is shown and exported with.
 * Subclasses build the items (createCopy) from their column definitions.
 */
public abstract class TableMemento implements ItemListView {

    private final List<ListItem> items = new ArrayList<ListItem>();
    /** The items a listing prints (ListingPrinter picks them from the items). */
    private final List<ListItem> columnItems = new ArrayList<ListItem>();
    private final List<PropertyChangeListener> changeListeners = new ArrayList<PropertyChangeListener>();
    private String title = "";
    private String code = "";
    private String label = "";
    private boolean hidden;
    private int spacing;
    private boolean compact;
    private String name = "";
    private String subtitle = "";

    /** Builds the column items anew and returns the list. */
    public abstract TableMemento createCopy();

    /**
     * Adds a column item for the columns of the given names.
     */
    protected void addItem(Table table, String itemTitle, double width, String[] names, FractionValue valueModel,
            FractionValue columnTotal, FractionValue hiddenTotal, String helpKey) {
        int[] indices = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            indices[i] = table.indexOf(names[i]);
        }
        items.add(new ListItem(itemTitle, width, names, indices, valueModel, columnTotal, hiddenTotal, helpKey));
    }

    public void removeAllItems() {
        items.clear();
    }

    public void clearItems() {
        removeAllItems();
    }

    public int getCount() {
        return items.size();
    }

    public int getItemCount() {
        return items.size();
    }

    public ListItem getItem(int i) {
        return items.get(i);
    }

    public ListItem getItem2(int i) {
        return items.get(i);
    }

    public ListItem getColumnItem(int i) {
        return columnItems.get(i);
    }

    public int getColumnItemCount() {
        return columnItems.size();
    }

    public void addColumnItem(ListItem item) {
        columnItems.add(item);
    }

    public void clearColumnItems() {
        columnItems.clear();
    }

    /**
     * The item that shows the table column of the index, or null.
     */
    public ListItem getColumnInfo(int column) {
        for (ListItem item : items) {
            for (int index : item.getIndices()) {
                if (index == column) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The item of the table column of the index (as getColumnInfo), or null. */
    public ListItem getColumn(int column) {
        return getColumnInfo(column);
    }

    /** Tells the listeners that the rows shown changed (from start to end). */
    public void onResize(int startRowIndex, int endRowIndex) {
        PropertyChangeEvent event = new PropertyChangeEvent(this, "resized", Integer.valueOf(startRowIndex),
                Integer.valueOf(endRowIndex));
        for (PropertyChangeListener listener : new ArrayList<PropertyChangeListener>(changeListeners)) {
            listener.propertyChange(event);
        }
    }

    public int getColumns() {
        return items.size();
    }

    public String[] getOptionNames() {
        return new String[0];
    }

    /** The number of rows shown; -1 where the layout does not say. */
    public int getSizeHint() {
        return -1;
    }

    public int getMaxRows() {
        return getSizeHint();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** The title format of the listing; the same as the title. */
    public void setCaption(String caption) {
        setTitle(caption);
    }

    /** The title the listing of the table is printed with. */
    public String getListingTitle() {
        return getTitle();
    }

    /**
     * The table column that shows the title of the table (the column the rows are grouped by),
     * or -1 where no item shows it.
     */
    public int getTitleColumn() {
        for (ListItem item : items) {
            if (item.getKey().equals(name) && item.getColumns().length > 0) {
                return item.getColumns()[0];
            }
        }
        return -1;
    }

    /** The text shown in the title column: the label, null where there is none. */
    public String getTitleText() {
        return label.length() > 0 ? label : null;
    }

    /** The key of the title in the tax data texts: none, the texts are kept as text. */
    public String getTitleKey() {
        return null;
    }

    /** The key of the total text in the tax data texts: none, the texts are kept as text. */
    public String getTotalKey() {
        return null;
    }

    /** The key of the listing title in the tax data texts: none, the texts are kept as text. */
    public String getListingTitleKey() {
        return null;
    }

    /** The text of the total line. */
    public String getTotalText() {
        return getSubtitle();
    }

    /** The number of rows the listing shows at most (0 for no limit). */
    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /** Whether the listing is shown read-only, without editing rows. */
    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /** The column the rows are grouped by. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The label of the total line. */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void addChangeListener(PropertyChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        changeListeners.clear();
    }

    /** The number of lines of a text (1 for a text without line breaks, 0 for none). */
    public static int countLines(String text) {
        if (text == null || text.length() == 0) {
            return 0;
        }
        return text.split("\n", -1).length;
    }

    public void writeTo(DataOutputStream stream) throws IOException {
        stream.writeUTF(title);
        stream.writeUTF(code);
        stream.writeUTF(label);
        stream.writeBoolean(hidden);
    }

    /**
     * Reads what writeTo wrote; the module resolves the values the subclass refers to.
     */
    public void readFrom(DataInputStream stream, FormModule module, boolean onlyLookAhead) throws IOException {
        String t = stream.readUTF();
        String c = stream.readUTF();
        String l = stream.readUTF();
        boolean h = stream.readBoolean();
        if (!onlyLookAhead) {
            title = t;
            code = c;
            label = l;
            hidden = h;
        }
    }
}
