package unnamed;

/**
 * Label data key, the name some form definitions use for LabelField.
 */
public class BooleanDataKey extends LabelField {

    public BooleanDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, caption);
    }
}
