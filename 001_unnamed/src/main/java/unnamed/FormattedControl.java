package unnamed;

import java.io.DataInputStream;

/**
 * Label control of a page (type 10).
 */
public class FormattedControl extends AbstractControl {

    public FormattedControl(Page4 owner) {
        super(owner, (byte) 10);
    }

    public FormattedControl(FormattedControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new FormattedControl(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }
}
