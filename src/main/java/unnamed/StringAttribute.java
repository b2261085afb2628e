/*
 * Label field also declared as TypedDataKey; its constructor forwards module, key and caption
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class StringAttribute extends LabelField implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(StringAttribute.class.getName());

  public StringAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
