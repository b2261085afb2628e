/*
 * Named entity with a row index and a boolean flag; BasePresenter handles it as a row insertion
 * and reads only the row index.
 */
package unnamed;

import java.util.logging.Logger;

public class RowFlagEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(RowFlagEntity.class.getName());

    private int rowIndex;
    private boolean flag;

    public RowFlagEntity(String name, int rowIndex, boolean flag) {
        super(name);
        this.rowIndex = rowIndex;
        this.flag = flag;
    }

    public int getRowIndex() {
        return rowIndex;
    }
}
