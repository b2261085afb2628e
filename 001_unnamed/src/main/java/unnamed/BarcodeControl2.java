package unnamed;

import java.io.DataInputStream;

/**
 * Barcode control of a page (type 14).
 */
public class BarcodeControl2 extends AbstractControl {

    public BarcodeControl2(Page4 owner) {
        super(owner, (byte) 14);
    }

    public BarcodeControl2(BarcodeControl2 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new BarcodeControl2(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
