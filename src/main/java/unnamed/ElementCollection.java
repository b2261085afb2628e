/*
 * Page elements of a model, added by name, caption, index and scope, then listed.
 */
package unnamed;

import java.util.Collection;

public interface ElementCollection {

    PageElement addElement(String name,String caption, int index, ScopeNode scope);

    Collection<PageElement> getElements();

}
