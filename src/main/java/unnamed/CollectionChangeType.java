package unnamed;

/**
 * Type of change events for collection bindings.
 *
 */
enum CollectionChangeType {

    /**
     * Fired after an entry is appended; handled like an insert.
     */
    EntryAdded,
    EntryInserted,
    /**
     * Fired before deletion so the entry's index is still valid for removing its scope.
     */
    EntryBeforeDelete;
    
}
