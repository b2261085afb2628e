package unnamed;

import java.io.DataInputStream;

/**
 * Masked input control of a page (type 3).
 */
public class MaskControl extends AbstractControl {

    public MaskControl(Page4 owner) {
        super(owner, (byte) 3);
    }

    public MaskControl(MaskControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new MaskControl(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
