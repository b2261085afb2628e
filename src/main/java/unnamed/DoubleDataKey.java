package unnamed;

/**
 * Data key of an amount (a FractionValue).
 */
public class DoubleDataKey extends KeyNormalizer<FractionValue> {

    public DoubleDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 2, FractionValue.class, caption);
    }
}
