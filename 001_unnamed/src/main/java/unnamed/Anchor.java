package unnamed;

import java.io.DataInputStream;

/**
 * Check box control of a page (type 6).
 */
public class Anchor extends AbstractControl {

    public Anchor(Page4 owner) {
        super(owner, (byte) 6);
    }

    public Anchor(Anchor other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new Anchor(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
