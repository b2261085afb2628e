/*
 * Links each religion constant to a short string value. fromValue searches the constants in order
 * with a case-sensitive exact match.
 */
package unnamed;

/**
 * Religion of a person.
 */

public enum Religion {

    /**
     * Religion: Roman-catholic
     */
    RomanCatholic("rom-cath"),
    
    /**
     * Religion: evangelic/reformed
     */
    EvangelicReformed("ev-ref"),
    
    /**
     * Religion: christian-catholic
     */
    ChristianCatholic("christcath"),
    
    /**
     * Religion: other
     */
    Other("other"), 
    
    /**
     * Religion: none
     */
    None("none"),
    
    /**
     * Religion: n/a
     */
    NotAvailable("n/a"),

    /**
     * Religion: israelic
     */
    Israelic("israelic");

    
    private final String m_value;

    Religion(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }

    /**
     * Null or unmatched input gives null, which is distinct from NotAvailable: only the exact text
     * "n/a" yields NotAvailable.
     */
    public static Religion fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (Religion v: values()) {
            if (value.equals(v.getValue())) {
                return v;
            }
        }
        return null;
    }
}
