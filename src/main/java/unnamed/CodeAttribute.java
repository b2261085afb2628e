package unnamed;

/**
 * Text/choice data key, the name some form definitions use for OptionField; the flag allows
 * several values.
 */
public class CodeAttribute extends OptionField {

    public CodeAttribute(ModuleNode module, String dataKey, String caption, boolean multiple) {
        super(module, dataKey, caption, multiple);
    }
}
