package unnamed;

import com.beltavia.app.tool.Disposable;

/**
 * Интерфейс объектов, поддерживающих значение индекса.
 */
public interface IndexedItem extends Disposable {
    /**
     * -1 is used in this package for "no index".
     */
    int getIndex();
}
