/*
 * Pairs an optional key with a label and round-trips the pair through text: toString writes
 * key¦label when the key is not blank, otherwise just the label, and parse splits such text back.
 */
package unnamed;

import com.beltavia.app.tool.StringUtils;

import java.util.logging.Logger;

public class KeyedLabel {
    private static final Logger logger = Logger.getLogger(KeyedLabel.class.getName());
    
    private String label;
    private String key;

    public KeyedLabel(String key, String label) {
        this.key = key;
        this.label = label;
    }
    
    public KeyedLabel(String label) {
        this(null, label);
    }
    
    /**
     * The value's name becomes the label, with no key.
     */
    public KeyedLabel(AbstractValue value) {
        this(value.getName());
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public String getKey() {
        return this.key;
    }
    
    public boolean hasKey() {
        return StringUtils.isNotBlank(key);
    }
    
    @Override
    public String toString() {
        return hasKey() ? key + "¦" + label : label;
    }
    
    /**
     * Example: "ZH¦Zurich" gives key ZH and label Zurich; "Zurich" with no ¦ gives a keyless
     * label.
     */
    public static KeyedLabel parse(String s) {
        if (s.contains("¦")) {
            String[] bits = s.split("¦");
            return new KeyedLabel(bits[0], bits[1]);
        } else {
            return new KeyedLabel(s);
        }
    }
}
