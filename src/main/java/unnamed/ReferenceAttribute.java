package unnamed;

/**
 * Table data key, the name some form definitions use for TableField.
 */
public class ReferenceAttribute extends TableField {

    public ReferenceAttribute(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, caption);
    }
}
