/*
 * A content element that passes the byte 7 to its superclass and reads nothing, so readFrom
 * consumes no bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.logging.Logger;

public final class MarkerElement extends ContentElement {

    private static final Logger log = Logger.getLogger(MarkerElement.class.getName());

    public MarkerElement() {
        super((byte) 7);
    }

    @Override
    public void readFrom(DataInputStream src) {
    }
}
