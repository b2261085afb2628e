/*
 * Resolves an indexed step both ways: resolveElementRange evaluates the index in the source scope
 * and fetches that element from the target scope's container, and resolveElements goes up from an
 * element to its parent only when the element's position equals the index.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Path step to one element of a child container, chosen by an index expression, such as
 * "persons[0]".
 */
public class IndexedScope extends AbstractEntityNode {

    private final String name;
    private final ValueNode indexSource;

    public IndexedScope(ScopeContainer parentEntity, String name, ValueNode indexSource) {
        super(ConditionalScope.childContainer(parentEntity, name));
        this.name = name;
        this.indexSource = indexSource;
    }

    private int evalIndex(ScopeView scope) {
        Object index = indexSource.getValue4(scope);
        // A null or non-numeric value gives -1, which resolveElementRange turns into an empty
        // result; a value of 2.7 is truncated to 2.
        return index instanceof Number ? ((Number) index).intValue() : -1;
    }

    /**
     * Seen from an element, the scope that holds the container, when the element is the one
     * indexed.
     */
    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        ScopeNode parent = scope.getScopeId().getParent();
        if (parent == null) {
            return Collections.emptyList();
        }
        ScopeView parentScope = scope.forScope(parent);
        // The index is evaluated against the parent's scope, not the element's own.
        if (getSpace().getElementIndex(parentScope, scope.getScopeId()) != evalIndex(parentScope)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(parent);
    }

    @Override
    public List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        int index = evalIndex(fromScope);
        if (index < 0) {
            return Collections.emptyList();
        }
        ScopeNode element = getSpace().getElementScope(toScope, index);
        if (element == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(element);
    }

    @Override
    public String getPrefix() {
        // For the name "persons" this gives "persons[]/" followed by the inherited prefix.
        return name + "[]/" + super.getPrefix();
    }
}
