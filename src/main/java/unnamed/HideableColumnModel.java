/*
 * Column model that takes columns out of view and restores them by model index. Hidden columns are
 * kept in a table keyed by model index. Showing a column appends it and then moves it to the view
 * position that matches its rank among the visible model indexes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

@SuppressWarnings("serial")
class HideableColumnModel extends DefaultTableColumnModel {
    private Hashtable<Integer, TableColumn> hiddenColumns = new Hashtable<>();

    public HideableColumnModel() {
    }

    public boolean isHidden(int modelIndex) {
        return hiddenColumns.containsKey(modelIndex);
    }

    public void hideColumn(int modelIndex) {
        // Every visible column with this model index is stored and removed; hiding an index that
        // is already hidden finds nothing.
        for (int i = 0; i < getColumnCount(); i++) {
            TableColumn c = getColumn(i);
            if (c.getModelIndex() == modelIndex) {
                hiddenColumns.put(c.getModelIndex(), c);
                this.removeColumn(c);
            }
        }
    }

    public void showColumn(int modelIndex) {
        Integer index = Integer.valueOf(modelIndex);
        if (hiddenColumns.containsKey(index)) {
            TableColumn c = (TableColumn) hiddenColumns.remove(index);
            addColumn(c);
            int[] actualModelIndexes = new int[getColumnCount()];
            for (int i = 0; i < getColumnCount(); i++) {
                actualModelIndexes[i] = getColumn(i).getModelIndex();

            }
            // E.g. visible model indexes 0, 1 and 3 with 2 restored: the column is appended at
            // view 3, the sorted list is 0, 1, 2, 3, and 2 sits at position 2, so it moves from 3
            // to 2. The loop stops before the last slot, since a column that sorts last is already
            // there.
            Arrays.sort(actualModelIndexes);
            for (int currentViewIndex = 0; currentViewIndex < actualModelIndexes.length - 1; currentViewIndex++) {
                if (actualModelIndexes[currentViewIndex] == c.getModelIndex()) {
                    int addedViewIndex = getColumnCount() - 1;
                    moveColumn(addedViewIndex, currentViewIndex);
                    break;
                }
            }
        }
    }

}
