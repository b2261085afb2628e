package unnamed;

/**
 * Takes the commands a table model hands to the presenter of one of its cells or rows.
 */
public interface ModelListener {

    void refreshCell();

    void removeCell();

    void updateRow(int id);

    void updateRow(int[] ids);

    void setHiddenIds(int[] ids);

    void setEditableIds(int[] ids);

    void setRequiredIds(int[] ids);

    void setLockedIds(int[] ids);

    void setRowValue(int row, ValueGroup value);

    void setValueByName(int row, String colName, Object value);

    void selectRow(int id);

    void onRowSelected(int index);
}
