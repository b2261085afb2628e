/*
 * A content element that passes the byte 8 to its superclass; its readFrom takes no bytes from the
 * stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.logging.Logger;

public final class SeparatorElement extends ContentElement {

    private static final Logger log = Logger.getLogger(SeparatorElement.class.getName());

    public SeparatorElement() {
        super((byte) 8);
    }

    @Override
    public void readFrom(DataInputStream src) {
    }
}
