package unnamed;

/**
 * Civil status.
 */
public enum CivilStatus {
    
    /**
     * Personal situation: single
     */
    Single("single"),
    
    /**
     * Personal situation: married
     */
    Married("married"),
    
    /**
     * Personal situation: divorced
     */
    Divorced("divorced"),
    
    /**
     * Personal situation: separated
     */
    Separated("separated"),
    
    /**
     * Personal situation: widower/widow
     */
    Widowed("widowed"),
    
    /**
     * Personal situation: registered partnership
     */
    RegisteredPartnership("reg-ps"),
    
    /**
     * Personal situation: registered partnership widower/widow
     */
    RP_Widowed("rp-widowed"),
    
    /**
     * Personal situation: registered partnership divorced
     */
    RP_Divorced("rp-divorced"),
    
    /**
     * Personal situation: registered partnership separated
     */
    RP_Separated("rp-separated");
    private final String m_value;

    CivilStatus(String value) {
        m_value = value;
    }

    public String getValue() {
        return m_value;
    }

    /**
     * Looks up by the code string, e.g. "reg-ps" yields RegisteredPartnership. The match is exact
     * and case-sensitive, and a null or unknown code gives null.
     */
    public static CivilStatus fromValue(String value) {
        if (value == null) {
            return null;
        }
        for (CivilStatus v: values()) {
            if (value.equals(v.getValue())) {
                return v;
            }
        }
        return null;
    }
}
