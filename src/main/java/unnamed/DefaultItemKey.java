/*
 * Immutable key that pairs a scope node with an item id and can be used in hash maps; getPath
 * exposes the item id.
 */
package unnamed;

import java.util.logging.Logger;

public class DefaultItemKey implements ScopedSource {
    private static final Logger logger = Logger.getLogger(DefaultItemKey.class.getName());

    private final String itemId;
    private final ScopeNode scopeId;

    /**
     * Nulls are rejected here, so equals, hashCode and toString can use both fields without
     * checks.
     */
    public DefaultItemKey(ScopeNode scopeId, String itemId) {
        if (scopeId == null)
            throw new IllegalArgumentException("scopeId must not be null.");
        if (itemId == null)
            throw new IllegalArgumentException("itemId must not be null.");
        this.scopeId = scopeId;
        this.itemId = itemId;
    }

    @Override
    public String getPath() {
        return itemId;
    }

    @Override
    public ScopeNode getScope() {
        return scopeId;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o==this)
            return true;
        else if (o instanceof DefaultItemKey) {
            DefaultItemKey ref=(DefaultItemKey)o;

            return scopeId.equals(ref.scopeId)
                    && itemId.equals(ref.itemId);
        }
        return false;
    }

    /**
     * Equal keys have equal scope and item hashes, so their results match. E.g. scope hash 3 and
     * item hash 5 give 3*65536+5 = 196613, and overflow wraps silently.
     */
    @Override
    public int hashCode() {
        // The scope hash is shifted left by 16 before the item hash is added.
        return (scopeId.hashCode() << 16) + itemId.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()+"[scopeId="+ scopeId.toString()+", itemId="+itemId.toString()+"]";
    }
}
