package unnamed;

/**
 * Enumeration of all events for directory changes.
 */
public enum DirectoryEvent {
    /**
     * Fired when a directory entry has been added (not initialized),
     * the fired property change event object contains the
     * name of the new entry as old value.
     */
    ADDED,
    /**
     * Fired when a directory entry has been inserted (not initialized),
     * the fired property change event object contains the
     * name of the new entry as old value.
     */
    INSERTED,
    /**
     * Fired when a directory entry has been initialized,
     * the fired property change event object contains the
     * name of the entry as old value.
     */
    INITIALIZED,
    /**
     * Fired when a directory entry has been added and initialized,
     * the fired property change event object contains the
     * name of the new entry as old value.
     */
    ADDED_AND_INITIALIZED,
    /**
     * Fired when a directory entry has been inserted and initialized,
     * the fired property change event object contains the
     * name of the new entry as old value.
     */
    INSERTED_AND_INITIALIZED,
    /**
     * Fired when an entry is about to be deleted,
     * the fired property change event object contains the
     * name of the entry as old value.
     */
    BEFORE_DELETE,
    /**
     * Fired when an entry has been deleted,
     * the fired property change event object contains the
     * name of the deleted entry as old value.
     */
    DELETED;

}
