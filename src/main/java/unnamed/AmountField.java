package unnamed;

/**
 * Amount data key, the name the form definitions use for DoubleDataKey.
 */
public class AmountField extends DoubleDataKey {

    public AmountField(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, caption);
    }
}
