/*
 * Interface for a module's release hook, its two sheets and its counters collection.
 */
package unnamed;

public interface ModuleProvider {
    void release();

    BooleanValue getExtraSheet();

    BooleanValue getDefaultSheet();

    ObjectCollections getCounters();
}
