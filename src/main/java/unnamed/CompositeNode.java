package unnamed;

import java.util.List;

/**
 * An item made of child items in rows (a table of fields): it shows a record of values row by row
 * and tells its listeners of changes.
 */
public interface CompositeNode extends Item {

    /** The child items of a column. */
    List<Item> getChildren(int column);

    int getDepth();

    String getTableKey();

    boolean isSingleRow();

    int getRowCount();

    void bindModel(ValueRecord record);

    void updateModel(ValueRecord record);

    void addModelListener(ModelListener listener);

    void removeModelListener(ModelListener listener);

    void addValueListener(ValueListener listener);

    void removeValueListener(ValueListener listener);

    /** The qualifier of the node's cell in the value model (as ControlBlock.setQualifier). */
    void setQualifier(Qualifier qualifier);

    /** The value model the node's rows are bound through (as ControlBlock.setRowListener). */
    void setRowListener(ValueModel listener);
}
