package unnamed;

import java.util.List;

import javax.swing.event.ChangeListener;

/**
 * A block of child controls drawn for one table control of a form page ({@link ControlRowPanel}):
 * it holds the controls, binds them to a value record through its block model, and keeps their
 * state, visibility and listeners in step with that record.
 */
public interface ControlBlock {

    FormControl getControl(int index);

    int getControlCount();

    ListItemController getBlockModel();

    ExtendedValueRecord getDataModel();

    void addChangeListener(ChangeListener l);

    void updateState(boolean flag);

    void updateVisibility();

    boolean isEditableAt(int row);

    String getDataPath();

    String getPathName();

    void bindModel(ValueRecord record);

    void addValueListener(ValueListener l);

    void removeValueListener(ValueListener l);

    void addModelListener(ModelListener l);

    void removeModelListener(ModelListener l);

    void updateModel(ValueRecord record);

    int getSizeType();

    boolean isExpandable();

    List<FormControl> getItems(int col);

    void setBlockCount(int blockCount);

    String getPrintText();

    <T extends Extension> void putExtension(Class<T> x, T e);

    void setEditable(boolean b);

    Qualifier getRowQualifier();

    void setQualifier(Qualifier qualifier);

    void setRowListener(ValueModel l);

    String getControlLabel();

    String getAlias();

    void setFocusRequired(boolean b);

    void setEnabledAt(int index, boolean flag);
}
