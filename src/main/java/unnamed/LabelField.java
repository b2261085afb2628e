package unnamed;

/**
 * Data key of a label (a DisplayField value).
 */
public class LabelField extends KeyNormalizer<DisplayField> {

    public LabelField(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 9, DisplayField.class, caption);
    }
}
