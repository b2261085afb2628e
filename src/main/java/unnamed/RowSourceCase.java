/*
 * Reports the table's selected cell as an error. Each status computation clears the case's values
 * and row. If the table has a selected row, it adds that cell's value and row index and returns
 * ERROR; otherwise it returns OK.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.util.logging.Logger;

/**
 * Кейс, связанный с таблицей: если в таблице найдена выделенная ячейка,
 * возвращает ошибку и указывает на её значение и строку.
 */
public class RowSourceCase extends AbstractCase {
    private static final Logger logger = Logger.getLogger(RowSourceCase.class.getName());
    private Table source;


    public RowSourceCase(Table source, String message) {
        super(message);
        this.source = source;
    }

    @Override
    protected CheckResult computeStatus() {
        CheckResult result = CheckResult.OK;
        getAddedValues().clear();
        setRow(-1);
        if (source.hasSelectedRow()) {
            IndexedValue next = source.findSelectedCell();
            addValue(next.getValue());
            setRow(next.getIndex());
            result = CheckResult.ERROR;
        }

        return result;
    }

    @Override
    public void addListener(PropertyChangeListener listener) {
        // Listeners are attached to the table's cell and row events instead of the base case, so
        // edits to cells and changes to rows reach them.
        source.addCellListener(listener);
        source.addRowListener(listener);
    }

    @Override
    public void removeListener(PropertyChangeListener listener) {
        source.removeCellListener(listener);
        source.removeRowListener(listener);

    }
}
