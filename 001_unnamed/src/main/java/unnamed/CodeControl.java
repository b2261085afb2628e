package unnamed;

import java.io.DataInputStream;

/**
 * Code control of a page (type 15).
 */
public class CodeControl extends AbstractControl {

    public CodeControl(Page4 owner) {
        super(owner, (byte) 15);
    }

    public CodeControl(CodeControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new CodeControl(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
