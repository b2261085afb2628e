/*
 * Integer data key also declared as TypedDataKey; its constructor forwards module, key and caption
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class FlagAttribute extends IntegerDataKey implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(FlagAttribute.class.getName());

  public FlagAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
