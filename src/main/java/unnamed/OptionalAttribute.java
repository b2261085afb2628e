/*
 * OptionField also declared as TypedDataKey; it forwards all four constructor arguments, the
 * multiple flag included, unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class OptionalAttribute extends OptionField implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(OptionalAttribute.class.getName());

  public OptionalAttribute(ModuleNode module, String dataKey, String caption, boolean multiple) {
    super(module, dataKey, caption, multiple);
  }
  
}
