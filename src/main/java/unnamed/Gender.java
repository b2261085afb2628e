/*
 * Maps each gender constant to its string value. fromValue finds the constant with a
 * case-sensitive exact match and returns null for null or unknown text.
 */
package unnamed;

public enum Gender {
    
    /**
     * Male
     */
    Male("male"),
    
    /**
     * Female
     */
    Female("female");
    private final String m_value;

    Gender(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }

    public static Gender fromValue(String value) {
        if (value == null) {
            return null;
        }

        for (Gender v: values()) {
            if (value.equals(v.getValue())) {
                return v;
            }
        }
        return null;
    }
}
