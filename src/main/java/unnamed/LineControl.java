/*
 * A page control of type 17 that carries only the common control data; clone builds its copy
 * through the copy constructor.
 */
package unnamed;

import java.io.DataInputStream;

/**
 * Line control of a page (type 17).
 */
public class LineControl extends AbstractControl {

    public LineControl(AbstractPage owner) {
        super(owner, (byte) 17);
    }

    public LineControl(LineControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new LineControl(this);
    }

    /**
     * Reads no extra data from the stream for this control type.
     */
    @Override
    protected void readExtra(DataInputStream in) {
    }
}
