package unnamed;

import com.beltavia.app.tool.KeyValuePair;

import java.util.List;

/**
 * Hears how a holding is written to and read from a row of the securities table.
 */
public interface Listener {

    /** Called after the holding was updated from the cells of the row. */
    void beforeChange(Table table, int row, Holding item);

    /** Called once all entries of the holding were written to the row. */
    void afterChange(Table table, int row, Holding item);

    /** May adjust the entries built for the holding before they are written. */
    void onEvent(List<KeyValuePair<KeyNormalizer, Object>> entries, Holding item);
}
