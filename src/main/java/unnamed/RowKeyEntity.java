/*
 * Named entity with a row index and a string key; BasePresenter handles it as a row deletion and
 * reads only the row index.
 */
package unnamed;

import java.util.logging.Logger;

public class RowKeyEntity extends NamedEntity {

    private static final Logger logger = Logger.getLogger(RowKeyEntity.class.getName());

    private int rowIndex;
    private String key;

    public RowKeyEntity(String name, int rowIndex, String key) {
        super(name);
        this.rowIndex = rowIndex;
        this.key = key;
    }

    public int getRowIndex() {
        return rowIndex;
    }
}
