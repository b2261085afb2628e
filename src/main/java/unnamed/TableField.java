/*
 * Key for Table values; passes KeyNormalizer a fixed byte code, Table.class and the caption.
 */
package unnamed;

import java.util.logging.Logger;

public class TableField extends KeyNormalizer<Table> {
  private static final Logger LOGGER = Logger.getLogger(TableField.class.getName());

  public TableField(ModuleNode module, String dataKey, String caption) {
    super(module, dataKey, (byte) 6, Table.class, caption);
  }
}
