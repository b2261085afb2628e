/*
 * Adds a prefix and a suffix string to BaseStyle state. Both start empty, and the setters store
 * any value given, null included, without checks.
 */
package unnamed;

import java.util.logging.Logger;

public class Affixes extends BaseStyle {
    private static final Logger logger = Logger.getLogger(Affixes.class.getName());
    private String prefix;
    private String suffix;

    public Affixes() {
        this.prefix = "";
        this.suffix = "";
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
