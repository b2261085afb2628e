/*
 * Table field also declared as TypedDataKey; its constructor forwards module, key and caption
 * unchanged.
 */
package unnamed;

import java.util.logging.Logger;

public class ChoiceAttribute extends TableField implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(ChoiceAttribute.class.getName());

  public ChoiceAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
