/*
 * Component-tree visitor that gathers, in visit order, each visited component implementing both
 * Item and FormValueHolder, skipping any already in the list by equals; the level argument is not
 * used.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

class ComponentCollector implements ComponentVisitor {

        private List<Item> items = new ArrayList<Item>();

        public ComponentCollector() {
        }

        public List<Item> getItems() {
                return items;
        }

        public void visit(Component component, int level) {
                if (component instanceof Item &&
                        component instanceof FormValueHolder) {
                        if (!items.contains(component)) {
                                items.add((Item) component);
                        }
                }
        }
}
