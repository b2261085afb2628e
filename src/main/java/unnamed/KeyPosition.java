/*
 * Holds a string key with an integer position; both are set only by the constructor.
 */
package unnamed;

import java.util.logging.Logger;

public class KeyPosition {

    private static final Logger logger = Logger.getLogger(KeyPosition.class.getName());

    private String key;
    private int position;

    public KeyPosition(String key, int position) {
        this.key = key;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }
}
