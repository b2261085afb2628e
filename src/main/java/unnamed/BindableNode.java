package unnamed;

import java.io.IOException;
import java.util.Set;

/**
 * A data item of a scope: one main value, optional named values, string attributes and the state
 * flags that the domain entities keep per scope.
 */
public interface BindableNode {
   public String getId();
   public ItemType getType();

   public boolean isEnabled();
   public boolean isActive();
   public boolean isOverridden();
   public boolean isCalculated();
   public boolean isDefaultValue();
   /**
    * Set once the entity has initialised the item.
    */
   public boolean isFixed();

   public boolean setEnabled(boolean enabled);
   public boolean setActive(boolean active);
   public boolean setOverridden(boolean overridden);
   public boolean setCalculated(boolean calculated);
   public boolean setDefaultValue(boolean defaultValue);
   public void setFixed(boolean fixed);

   public Object getValue();
   public Object getNamedValue(String name);
   public Set<String> getValueNames();
   /**
    * Converts the object to the item's type; true when the value changed.
    */
   public boolean setValueFromObject(Object value);
   public boolean setNamedValueFromObject(String name, Object value);

   public String getAttribute(String name);
   public Set<String> getAttributeNames();
   public boolean setAttribute(String name, String value);

   /*
    * The same values and attributes under the names the settings writer uses: the main value is
    * the default value, the attributes are properties.
    */
   public Object getDefaultValue();
   public Object getValue(String key);
   public Set<String> getValueKeys();
   public String getProperty(String key);
   public Set<String> getPropertyKeys();

   public void copyFrom(BindableNode item);

   abstract public void accept(ItemVisitor v) throws IOException;
}
