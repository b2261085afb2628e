/*
 * Amount field also declared as TypedDataKey; its constructor forwards module, key and caption
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class NumberAttribute extends AmountField implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(NumberAttribute.class.getName());

  public NumberAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
