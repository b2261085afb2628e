package unnamed;

import java.io.DataInputStream;

/**
 * Matrix code control of a page (type 13).
 */
public class BarcodeElement extends AbstractControl {

    public BarcodeElement(Page4 owner) {
        super(owner, (byte) 13);
    }

    public BarcodeElement(BarcodeElement other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new BarcodeElement(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
