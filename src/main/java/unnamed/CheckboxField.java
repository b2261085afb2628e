package unnamed;

/**
 * Data key of a check box (a BooleanValue).
 */
public class CheckboxField extends KeyNormalizer<BooleanValue> {

    public CheckboxField(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 4, BooleanValue.class, caption);
    }
}
