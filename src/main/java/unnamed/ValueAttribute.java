/*
 * Checkbox field also declared as TypedDataKey; its constructor forwards module, key and caption
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class ValueAttribute extends CheckboxField implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(ValueAttribute.class.getName());

  public ValueAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
