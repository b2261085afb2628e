package unnamed;

/**
 * Data key of a barcode page list (a BarcodeModel value).
 */
public class ListDataKey extends KeyNormalizer<BarcodeModel> {

    public ListDataKey(ModuleNode module, String dataKey, String caption) {
        super(module, dataKey, (byte) 7, BarcodeModel.class, caption);
    }
}
