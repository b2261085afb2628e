/*
 * Match test for a tree search; a non-null result ends the search.
 */
package unnamed;

import java.awt.Component;

public interface ComponentFinder {

	Component find(Component comp, int level);
}
