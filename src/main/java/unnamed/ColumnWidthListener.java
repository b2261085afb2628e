package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.TableColumn;

/**
 * Keeps the width the user gives a column of a {@link ComponentBinder}'s table in its table model.
 */
class ColumnWidthListener implements PropertyChangeListener {

    final ComponentBinder owner;

    ColumnWidthListener(ComponentBinder owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        if ("width".equals(e.getPropertyName())) {
            TableColumn column = (TableColumn) e.getSource();
            owner.tableModel.setColumnWidth(column.getModelIndex(), column.getWidth());
        }
    }
}
