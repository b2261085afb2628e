package unnamed;

import java.util.List;

/**
 * Looks up a list for a module code and a key.
 */
public interface ListLookup {
    /**
     * The raw List return means element types are not checked at compile time.
     */
    List lookup(ModuleCode paramPurpose, String systemCision);
}
