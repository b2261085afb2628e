package unnamed;

import java.util.List;

/**
 * An item made of child items in rows (a table of fields): it shows a record of values row by row
 * and tells its listeners of changes.
 */
public interface CompositeNode extends Item {

    /** The child items of a column. */
    List<Item> getChildren(int column);

    List<Item> getItems(int column);

    int getDepth();

    String getTableKey();

    boolean isSingleRow();

    int getRowCount();

    void bindRecord(ExtendedValueRecord record);

    void showRecord(ExtendedValueRecord record);

    void addModelListener(ModelListener listener);

    void removeModelListener(ModelListener listener);

    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);
}
