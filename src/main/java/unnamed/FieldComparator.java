package unnamed;

import java.util.Comparator;

/**
 * Orders the controls of a table row as the table's definition lists their definitions; controls
 * whose definition the table does not hold (and entries that are no controls) go last.
 */
public class FieldComparator implements Comparator<Object> {

    private final TableControl table;

    public FieldComparator(TableControl table) {
        this.table = table;
    }

    public int compare(Object a, Object b) {
        return Integer.compare(positionOf(a), positionOf(b));
    }

    private int positionOf(Object control) {
        if (!(control instanceof FormControl)) {
            return Integer.MAX_VALUE;
        }
        AbstractControl definition = ((FormControl) control).getStyle();
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChild(i) == definition) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }
}
