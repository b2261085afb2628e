/*
 * Resolves one named step of a path to a child container entity, and can narrow that container's
 * elements with a boolean filter expression. The constructor finds the container through
 * childContainer and passes it to the base node. accepts evaluates the filter in an element's
 * scope, and both resolve methods rely on it to drop elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Path step into a child container by name, such as "persons" in "persons/name"; with a filter,
 * as in "persons{age > 18}", only the elements for which the filter is true.
 */
public class ConditionalScope extends AbstractEntityNode {

    private final String name;
    private ValueNode filter;

    public ConditionalScope(ScopeContainer parentEntity, String name) {
        super(childContainer(parentEntity, name));
        this.name = name;
    }

    /**
     * Fails with IllegalArgumentException, naming the parent's path, when the child is not yet
     * initialized or is not a ScopeContainer.
     */
    static ScopeContainer childContainer(ScopeContainer parentEntity, String name) {
        Entity child;
        try {
            child = parentEntity.getChild(name);
        } catch (EntityNotInitializedException e) {
            throw new IllegalArgumentException("entity [" + name + "] not initialized in " + parentEntity.getPath() + "/");
        }
        if (!(child instanceof ScopeContainer)) {
            throw new IllegalArgumentException("entity [" + name + "] in " + parentEntity.getPath() + "/ is no container");
        }
        return (ScopeContainer) child;
    }

    public void setFilter(ValueNode filter) {
        this.filter = filter;
    }

    public ValueNode getFilter() {
        return filter;
    }

    protected boolean accepts(ScopeView elementScope) {
        // Only a result of Boolean.TRUE accepts the element. A null result or any other value
        // rejects it, and no filter accepts everything.
        return filter == null || Boolean.TRUE.equals(filter.getValue4(elementScope));
    }

    /**
     * Seen from an element, the scope that holds the container.
     */
    @Override
    public List<ScopeNode> resolveElements(ScopeView scope) {
        // An element with no parent scope yields an empty list, as does one the filter rejects.
        ScopeNode parent = scope.getScopeId().getParent();
        if (parent == null || !accepts(scope)) {
            return Collections.emptyList();
        }
        return Collections.singletonList(parent);
    }

    @Override
    public List<ScopeNode> resolveElementRange(ScopeView fromScope, ScopeView toScope, boolean readOnly) {
        List<ScopeNode> result = new ArrayList<ScopeNode>();
        // Candidates are the space's element scopes for toScope, each tested through a view
        // switched to that element with forScope.
        for (ScopeNode element : getSpace().getElementScopes(toScope)) {
            if (accepts(toScope.forScope(element))) {
                result.add(element);
            }
        }
        return result;
    }

    @Override
    public String getPrefix() {
        // The step's name and a slash go in front of the base prefix, e.g. "persons/" followed by
        // whatever the base node returns.
        return name + "/" + super.getPrefix();
    }
}
