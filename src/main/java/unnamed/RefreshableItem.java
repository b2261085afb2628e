package unnamed;

/**
 * Implemented by objects that can recompute their state on request.
 */
public interface RefreshableItem {

    /**
     * Обновляет текущий экземпляр.
     */
    void refresh();
}
