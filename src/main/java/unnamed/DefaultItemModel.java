/*
 * Keeps model attributes and a map of item scopes keyed by their scope node, plus page elements,
 * properties, a name and a version. The root DataPath scope is registered at construction, and
 * addScope creates further DefaultItemScope objects. accept walks the model for an ItemVisitor:
 * attributes, every scope, then elements and properties.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DefaultItemModel implements EditableItemModel {

    private final Map<String, String> attributes =new HashMap<>();
    private final Map<ScopeNode, ItemScope> scopes = new HashMap<>();
    private final AnnotationStore elements=new AnnotationStore(this);
    private final PropertyStore properties=new PropertyStore(this);
    private String name;
    private int version;
    private boolean modified=false;


    public DefaultItemModel() {
        // Lets getScope(getRootScope()) find a scope without any addScope call; removeScope can
        // still remove it.
        scopes.put(DataPath.root, new DefaultItemScope(DataPath.root));
    }

    public ScopedSource createKey(ScopeNode scopeId,String itemId) {
        return new DefaultItemKey(scopeId, itemId);
    }

    /**
     * Replaces the whole attribute set. A null map makes putAll throw after the old entries have
     * already been cleared.
     */
    @Override
    public void setAttributes(Map<String, String> attributes) {
        this.attributes.clear();
        this.attributes.putAll(attributes);
    }

    /**
     * A read-only view, so later setAttributes calls show through it.
     */
    @Override
    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public ItemScope getScope(ScopeNode scopeNode) {
        return scopes.get(scopeNode);
    }

    @Override
    public boolean hasScope(ScopeNode scopeNode) {
        return scopes.containsKey(scopeNode);
    }

    public Collection<ItemScope> getScopes() {
        return Collections.unmodifiableCollection(scopes.values());
    }

    /**
     * Only DataPath nodes work here, because the cast throws for other types. An existing scope at
     * the same node is replaced, together with all its items.
     */
    @Override
    public ItemScope addScope(ScopeNode scopeNode) {
        final DefaultItemScope itemScope=new DefaultItemScope((DataPath)scopeNode);
        scopes.put(scopeNode, itemScope);
        return itemScope;
    }

    public void removeScope(ScopeNode scopeNode) {
        scopes.remove(scopeNode);
    }

    /**
     * Update bracketing and reset do nothing in this model.
     */
    @Override
    public void beginUpdate() {
    }

    @Override
    public void endUpdate() {
    }

    @Override
    public void reset() {
    }

    public ScopeNode getRootScope() {
        return DataPath.root;
    }

    @Override
    public ScopeNode getRootScopeId() {
        return getRootScope();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }


    @Override
    public ScopeNode createScopeNode(String name) {
        return new DataPath(name);
    }

    /**
     * Model end is sent in finally even if a scope fails. Elements and properties are visited only
     * after it, and only when no exception escaped. Scopes come in HashMap order, not insertion
     * order.
     */
    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitModelStart();
        try {
            visitor.visitAttributes(attributes);
            for (ItemScope itemScope : getScopes()) {
                itemScope.accept(visitor);
            }
        } finally {
            visitor.visitModelEnd();
        }
        visitor.visitElements(getElements());
        visitor.visitProperties(getProperties());
    }

    public ElementCollection getElements() {
        return elements;
    }

    public ModelProperties getProperties() {
        return properties;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
