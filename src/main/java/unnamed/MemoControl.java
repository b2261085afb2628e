/*
 * A page control of type 5 for multi-line text that carries only the common control data; clone
 * builds its copy through the copy constructor.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Multi-line text control of a page (type 5).
 */
public class MemoControl extends AbstractControl {

    public MemoControl(AbstractPage owner) {
        super(owner, (byte) 5);
    }

    public MemoControl(MemoControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new MemoControl(this);
    }

    /**
     * Reads no extra data from the stream for this control type.
     */
    @Override
    protected void readExtra(DataInputStream in) {
    }
}
