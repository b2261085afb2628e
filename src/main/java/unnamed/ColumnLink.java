package unnamed;

import java.beans.PropertyChangeListener;

/**
 * A listener on a table column that follows the column's value range.
 */
public interface ColumnLink extends PropertyChangeListener {

    void setLimitRange(LimitRange range);
}
