package unnamed;

/**
 * Check box data key, the name some form definitions use for CheckboxField.
 */
public class TextDataKey extends CheckboxField {

    public TextDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, caption);
    }
}
