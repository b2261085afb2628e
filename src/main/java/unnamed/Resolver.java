/*
 * Maps one list entry, given the entries that form its execution context, to a set of resolved
 * entries.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface Resolver {
    Set<ListEntry> resolve(ListEntry itemRef, List<ListEntry> execContext);
}
