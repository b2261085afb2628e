/*
 * Holds the items of one scope by name and creates them by ItemType, mapping each type to its own
 * item class. getOrCreateItem is the single entry for obtaining an item. Asking for a known name
 * with another type swaps in a fresh item of the new type, which takes over the old item's flags,
 * attributes and converted values. accept hands every item to the visitor between the scope start
 * and scope end callbacks.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DefaultItemScope implements ItemScope {
    private static final Logger logger = Logger.getLogger(DefaultItemScope.class.getName());

    private final DataPath scopeNode;

    private final Map<String, BindableNode> items =new HashMap<>();

    /**
     * A new scope is enabled, active and not fixed.
     */
    private boolean enabled= true;
    private boolean fixed= false;
    private boolean active= true;

    public DefaultItemScope(DataPath scopeNode) {
        this.scopeNode = scopeNode;
    }

    @Override
    public boolean hasItem(String itemId) {
        return items.containsKey(itemId);
    }

    /**
     * E.g. a STRING item holding "12.5" requested as DECIMAL becomes a DecimalItem with BigDecimal
     * 12.5. Anyone still holding the old object keeps a detached instance that is no longer in the
     * map.
     */
    @Override
    public BindableNode getOrCreateItem(ItemType type, String name) {
        BindableNode item=items.get(name);
        if (item==null) {
            item=createItem(type, name);
            items.put(name, item);
        } else if (item.getType()!=type) {
            // type changed: replace the item and take over its state
            final BindableNode oldItem=item;
            item=createItem(type, name);
            item.copyFrom(oldItem);
            items.put(name, item);
        }
        return item;
    }

    /**
     * An existing item of another type under this id is first replaced by a list, as in
     * getOrCreateItem.
     */
    @Override
    public ItemList getList(String listId) {
        return (ItemList) getOrCreateItem(ItemType.LIST, listId);
    }

    /**
     * Each current ItemType constant has a case. The default branch logs and returns null, which
     * getOrCreateItem would then store under the name.
     */
    BindableNode createItem(ItemType type, String name) {
        BindableNode item;
        switch (type) {
            case LIST:
                item= new ListNode(name);
                break;
            case DECIMAL:
                item= new DecimalItem(name);
                break;
            case DATE:
                item= new DateItem(name);
                break;
            case BOOLEAN:
                item= new BooleanItem(name);
                break;
            case STRING:
                item= new StringNode(name);
                break;
            default:
                logger.log(Level.WARNING, "unexpected", new Exception("Unhandled ItemType "+ type));
                item=null;
        }
        return item;
    }

    public DataPath getNode() {
        return scopeNode;
    }

    @Override
    public String toString() {
        final StringBuilder s=new StringBuilder();
        s.append(getClass().getSimpleName());
        s.append("{id=").append(getNode());
        s.append(isActive() ? ", active" : ", inactive");
        s.append(isEnabled() ? ", enabled" : ", disabled");
        if (isFixed()) {
            s.append(", fixed");
        }
        s.append("}");
        return s.toString();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The flag setters return true only when the value changed.
     */
    @Override
    public boolean setEnabled(boolean enabled) {
        final boolean modified=this.enabled!=enabled;
        if (modified)
            this.enabled=enabled;
        return modified;
    }

    @Override
    public boolean isFixed() {
        return fixed;
    }


    @Override
    public boolean setFixed(boolean fixed) {
        final boolean modified=fixed!= this.fixed;
        if (modified)
            this.fixed = fixed;
        return modified;
    }

    /**
     * Scope end is sent in finally, so it follows scope start even when an item fails; item order
     * follows the HashMap.
     */
    @Override
    public void accept(ItemVisitor visitor) throws IOException {
        visitor.visitScopeStart(this);
        try {
            for (BindableNode item : items.values()) {
                item.accept(visitor);
            }
        } finally {
            visitor.visitScopeEnd();
        }
    }


    @Override
    public boolean isActive() {
        return active;
    }
    
    @Override
    public boolean setActive(boolean active) {
        boolean modified = this.active!=active;
        if (modified)
            this.active=active;
        return modified;        
    }

    @Override
    public ScopeNode getScopeNode() {
        return getNode();
    }
    
}
