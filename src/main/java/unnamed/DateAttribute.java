package unnamed;

import java.util.logging.Logger;

/**
 * Date data key typed through TypedDataKey; adds no behaviour of its own.
 */
public class DateAttribute extends DateDataKey implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(DateAttribute.class.getName());

  public DateAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
