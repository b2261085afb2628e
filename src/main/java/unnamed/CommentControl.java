package unnamed;

import java.io.DataInputStream;
import java.util.logging.Logger;

/**
 * Comment control with no data of its own; it is named as its comment (FormPanel.insertNote,
 * MainModule.addComments).
 */
public final class CommentControl extends AbstractControl {

    private static final Logger LOG = Logger.getLogger(CommentControl.class.getName());

    public CommentControl(AbstractPage owner) {
        super(owner, (byte) 18);
    }

    public CommentControl(CommentControl other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new CommentControl(this);
    }

    @Override
    protected void readExtra(DataInputStream in) {
    }

}
