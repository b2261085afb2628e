package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * Interface für ein bindbares Context.
 *
 */
public interface BindableNode {
   /**
    *
    * @return the name of the node
    */
   public abstract String getName();

   /**
    * Required node must be filled.
    *
    * @return true if required, otherwise false
    */
   public abstract boolean isRequired();

   /**
    * Hidden node must not be visible.
    *
    * @return true if hidden, otherwise false
    */
   public abstract boolean isHidden();

   /**
    * Read-only node may not be changed.
    *
    * @return true if read-only, otherwise false
    */
   public abstract boolean isReadOnly();

   /**
    * Modified node was changed by the user.
    *
    * @return true if modfied, otherwise false
    */
   public abstract boolean isModified();

   /**
    * Valid node contains a valid value.
    *
    * @return true if valid, otherwise false
    */
   public abstract boolean isValid();

   /**
    * Gets the value of the node. The value
    * can be any java object.
    *
    * @return the value of the node
    */
   public abstract Object getValue();

   /**
    * Gets the user-defined attribute.
    */
   public abstract Object getAttribute(String name);

   /**
    * Gets the names of all user-defined attributes.
    *
    * @return set with all attribute names
    */
   public abstract Set<String> getAttributeNames();

   /**
    * The setters return a boolean instead of void; the contract here does not define its meaning.
    */
   public boolean setRequired(boolean required);

   public boolean setHidden(boolean hidden);

   public boolean setReadOnly(boolean readOnly);

   public boolean setModified(boolean modified);

   public boolean setValid(boolean valid);

   public boolean setValue(Object value);

   public boolean setAttribute(String name, Object value);

   /**
    * Converts directly the attribute value to string.
    */
   public String getAttributeValue(String name);

   /**
    * Gets all attribute keys.
    */
   public Set<String> getAttributeKeys();

   /**
    * Converts the passed string to an attribute.
    */
   public boolean setAttributeText(String key, String attribute);

   /**
    * Node type to build up the mark-structure.
    */
   public ItemType getType();

   /**
    * Visitor pattern for node traversal.
    */
   abstract public void accept(ItemVisitor v) throws IOException;

   /**
    * The parent/child relationship is defined only by the implementation.
    */
   public void addChild(BindableNode child);

   /**
    * Sagt aus, obs noch weitere Unterknoten hat.
    *
    * @return true, wenn Unterknoten vorhanden, ansonsten false
    */
   abstract public boolean hasChildren();

   /**
    * Register a value change on this node.
    */
   public void setDirty(boolean dirty);
}
