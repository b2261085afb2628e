package unnamed;

/**
 * Flags that can be placed into a StateSet to change what ValueSync copies.
 */
public enum SyncState {
    /**
     * when set, the synced values also take over the key of the changed
     * value.
     */
    SyncReadOnlyState
}
