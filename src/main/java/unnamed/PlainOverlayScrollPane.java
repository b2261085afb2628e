/*
 * A JScrollPane that also implements the ScrollPane interface without adding any behavior.
 */
package unnamed;

import java.util.logging.Logger;

import javax.swing.JScrollPane;

public class PlainOverlayScrollPane extends JScrollPane implements ScrollPane {

    private static final Logger log = Logger.getLogger(PlainOverlayScrollPane.class.getName());

}
