/*
 * Node in a tree of scopes, with a parent and with children found by name and index or by
 * position.
 */
package unnamed;

import java.util.List;

public interface ScopeNode {

    ScopeNode getParent();

    boolean hasChild(String name, int i);

    ScopeNode getChild(String name, int i);

    ScopeNode getChildAt(int i);

    List<ScopeNode> getChildren();
    
}
