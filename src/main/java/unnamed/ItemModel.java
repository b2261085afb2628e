/*
 * Contract for a model of item scopes keyed by ScopeNode, with attributes, name, version, page
 * elements and properties; accept walks it with an ItemVisitor. DefaultItemModel registers the
 * root scope on construction and leaves beginUpdate, endUpdate and reset empty.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public interface ItemModel {

    ScopedSource createKey(ScopeNode scopeId, String itemId);

    ItemScope getScope(ScopeNode scopeId);

    boolean hasScope(ScopeNode scopeId);

    ItemScope addScope(ScopeNode scopeNode);

    void removeScope(ScopeNode scopeId);

    void beginUpdate();

    void endUpdate();

    void reset();

    ScopeNode getRootScope();
    /**
     * The root scope, as getRootScope.
     */
    ScopeNode getRootScopeId();

    void accept(ItemVisitor visitor) throws IOException;

    Map<String,String> getAttributes();

    void setAttributes(Map<String,String> attributes);

    int getVersion();

    void setVersion(int version);

    ElementCollection getElements();

    ModelProperties getProperties();

    void setModified(boolean modified);

    String getName();

    void setName(String name);

}
