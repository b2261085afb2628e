/*
 * Represents a position in a node tree as a name plus an index. It can be chained to a parent
 * qualifier and, for composite nodes, it carries child qualifiers plus a name-keyed map for
 * lookup. fromNode builds one from an Item, taking its id or else its name; for a CompositeNode it
 * also creates one plain child per listed child item and copies the node's depth. combine
 * re-indexes a copy of the child and makes it the parent of a fresh copy of the parent argument.
 * equals walks the parent chain and, for composites, the children, while hashCode uses only the
 * toString text.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Default qualifier implementation
 */
public final class DefaultQualifier implements Qualifier {

    private static final Logger logger =
            Logger.getLogger(DefaultQualifier.class.getName());

    private String name;
    
    /**
     * Starts as "" rather than null (see the main constructor) because equals calls
     * namespace.equals, and likewise description.equals, without a null check.
     */
    private String namespace;
    
    private String description;
    
    //generic index
    private int index;
    
    private Qualifier parent;
    
    /**
     * Set only by fromNode when the node is a CompositeNode; every constructor leaves it false, so
     * copies made by the copy constructors are never composite.
     */
    private boolean composite;
    
    private Qualifier[] children;
    
    /**
     * -1 means no depth was set; only setDepth, called by fromNode for composites, changes it.
     */
    private int depth;
    
    //child map
    private transient Map<String, Qualifier> childMap;
    
    
    public DefaultQualifier(String name) {
        // Index -1 marks an unindexed qualifier; toString then leaves out the bracketed index.
        this(name, -1, null);
    }
    
    
    public DefaultQualifier(String name, int index) {
        this(name, index, null);
    } 
    
    
    /**
     * Copy constructor
     * @param source The source qualifier
     * @param index The new index
     */
    public DefaultQualifier(Qualifier source, int index) {
        // Only name, namespace and description carry over; the copy has no parent, is not
        // composite and has no children or depth.
        this(source.getName(), index);
        setNamespace(source.getNamespace());
        setDescription(source.getDescription());
    }
    
    
    /**
     * Copy constructor
     * @param source The source qualifier
     * @param parent The new parent
     */
    public DefaultQualifier(Qualifier source, Qualifier parent) {
        // Keeps the source's index but swaps in the given parent; composite state, children and
        // depth are not copied.
        this(source.getName(), source.getIndex(), parent);
        setNamespace(source.getNamespace());
        setDescription(source.getDescription());
    }
    
    
    public DefaultQualifier(String name, int index, Qualifier parent) {
        this.name = name;
        this.index = index;
        this.parent = parent;
        this.namespace = "";
        this.description = "";
        this.children = null;
        this.depth = -1;
    }

    
    /**
     * Creates a qualifier out of a node
     * @param node The node 
     * @param index The index
     * @return The qualifier
     */
    public static Qualifier fromNode(Item node, int index) {
        String name = node.getId();
        
        if (NameHelper.isBlank(name)) {
            name = node.getName();
        }
        
        DefaultQualifier q = new DefaultQualifier(name, index);
        q.setNamespace(node.getNamespace());
        q.setDescription(node.getDescription());
        
        if (node instanceof CompositeNode) {
            q.composite = true;
            
            List<Item> input = 
                    ((CompositeNode)node).getChildren(0);
            
            // Each child is a fresh qualifier with index -1 and no parent, so it does not point
            // back to q.
            DefaultQualifier[] children = new DefaultQualifier[input.size()];
            
            for (int i = 0; i < input.size(); i++) {
                // A child is named as the node is: by its id, else its name (the row's cells are found by their column's id).
                children[i] = new DefaultQualifier(NameHelper.isBlank(input.get(i).getId()) ? input.get(i).getName() : input.get(i).getId());
                children[i].setNamespace(input.get(i).getNamespace()); 
                children[i].setDescription(input.get(i).getDescription());
            }
            
            // setChildren also fills the map that getChild reads, so children must go through it
            // rather than the field.
            q.setChildren(children);
            q.setDepth(((CompositeNode)node).getDepth());
        }
        
        return q;
    }
    
    
    public boolean isComposite() {
        return this.composite;
    }
    
    
    public static Qualifier combine(Qualifier parent,
            Qualifier child, int childIndex) {
        
        // Example: parent "a" at index 2, child "b" at index 0, childIndex 3 gives a copy of "a"
        // whose parent is "b" at 3, printing as "Qualifier: a[2]->b[3]".
        Qualifier adjustedChild =
                new DefaultQualifier(child, childIndex);
        
        Qualifier adjustedParent =
                new DefaultQualifier(parent, adjustedChild);
        
        return adjustedParent;
    }
    
    
    public String getName() {
        return name;
    }
    

    public String getNamespace() {
        return this.namespace;
    }
    

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
    

    public String getDescription() {
        return this.description;
    }
    

    public void setDescription(String description) {
        this.description = description;
    }

    
    public int getIndex() {
        return index;
    }   
    

    /**
     * Replaces both the array and the map, reusing the map when one exists. A later child whose
     * name repeats an earlier one replaces it in the map while the array keeps both, and a null
     * array throws NullPointerException in the loop.
     */
    public void setChildren(Qualifier[] children) {
        this.children = children;
        
        if (this.childMap == null) {
            childMap = new HashMap<String, Qualifier>();
        } else {
            childMap.clear();
        }
        
        for (Qualifier q : children) {
            childMap.put(q.getName(), q);
        }
    }
    

    public Qualifier[] getChildren() {
        return this.children;
    }
    

    public Qualifier getChild(String name) {
        // Before setChildren has run childMap is null, so this throws NullPointerException; an
        // unknown name returns null.
        return childMap.get(name);
    }
    

    public Qualifier getParent() {
        return parent;
    }
    

    public String toString() {
        String parentName = "";
        String qualifier = "";
        
        // Shows only the parent's own name and index, not the rest of its chain.
        if (getParent() != null) {
            qualifier = "->" + getParent().getName() +
                    "[" + getParent().getIndex() +"]";
        }
        
        if (getIndex() >= 0) {
            parentName = "[" + getIndex() + "]";
        }
        
        return "Qualifier: " + getName() + parentName + qualifier;
    }
    
    
    public int getDepth() {
        return this.depth;
    }
    

    public void setDepth(int depth) {
        this.depth = depth;
    }
    

    /**
     * Parents are compared as well: a null parent matches only a null parent.
     */
    public boolean equals(Object otherObject) {
        // Other Qualifier implementations never compare equal, even with identical values.
        if (!(otherObject instanceof DefaultQualifier)) {
            return false;
        }
        
        DefaultQualifier other = (DefaultQualifier)otherObject;

        if (!this.name.equals(other.name)) {
            return false;
        }  

        if (!this.namespace.equals(other.namespace)) {
            return false;
        }
        
        if (!this.description.equals(other.description)) {
            return false;
        }  
        
        if (this.index != other.index) {
            return false;
        }        
        
        if (this.parent != null) {
            if (other.parent == null) {
                return false;
            }
            
            // When the parent is a DefaultQualifier this recurses, so the whole parent chain is
            // compared.
            if (!this.parent.equals(other.parent)) {
                return false;
            }
        } else if (other.parent != null) {
            return false;
        }
        
        if (this.composite != other.composite) {
            return false;
        }
        
        if (this.composite) {
            // Arrays.equals compares element by element in order, so the same children in another
            // order are unequal; non-composites skip this check.
            if (!Arrays.equals(this.children, other.getChildren())) {
                return false;
            }
        }
        
        return true;
    }
    
    
    /**
     * Generates a hashcode based on the
     * string
     */
    public int hashCode() {
        // For DefaultQualifier parents, equal qualifiers share name, index and parent name and
        // index, so they give the same text; qualifiers that differ only in namespace, description
        // or children share a hash.
        return toString().hashCode();
    }
}
