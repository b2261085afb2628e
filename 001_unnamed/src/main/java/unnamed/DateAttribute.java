package unnamed;

import java.util.logging.Logger;

/**
 * Date field typed through TypedDataKey; adds no behaviour of its own.
 */
public class DateAttribute extends DateField2 implements TypedDataKey {
  private static final Logger LOGGER = Logger.getLogger(DateAttribute.class.getName());

  public DateAttribute(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, caption);
  }
}
