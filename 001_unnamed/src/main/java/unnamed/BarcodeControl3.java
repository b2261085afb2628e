package unnamed;

import java.io.DataInputStream;

/**
 * QR code control of a page (type 12).
 */
public class BarcodeControl3 extends AbstractControl {

    public BarcodeControl3(Page4 owner) {
        super(owner, (byte) 12);
    }

    public BarcodeControl3(BarcodeControl3 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new BarcodeControl3(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
