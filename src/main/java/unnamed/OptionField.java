/*
 * Key for ComboValue values; the constructor passes KeyNormalizer one of two byte codes, chosen by
 * the multiple flag.
 */
package unnamed;

import java.util.logging.Logger;

public class OptionField extends KeyNormalizer<ComboValue> {
  private static final Logger LOGGER = Logger.getLogger(OptionField.class.getName());

  public OptionField(ModuleNode module, String dataKey, String caption, boolean multiple) {
    super(module, dataKey, multiple ? (byte) 8 : (byte) 3, ComboValue.class, caption);
  }
}
