/*
 * Enumerates seven account categories, each bound to a short code string; fromValue maps a code
 * back to its constant.
 */
package unnamed;

public enum AccountCategory {
    Uebrige("S1"),
    Konto("S2"),
    SteuerauszugDepot("S3"),
    Lotteriegewinn("S4"),
    GuthabenAnteil("S5"),
    VerguetungsAusgleichszins("S6"),
    ErtragloseKapitalie("S7");
    
    private String m_value;
    
    AccountCategory(String value) {
        m_value = value;
    }
    
    public String getValue() {
        return m_value;
    }

    /**
     * Exact, case-sensitive match over all constants; returns null when nothing matches, including
     * for null input.
     */
    public static AccountCategory fromValue(String value) {
        for (AccountCategory p : AccountCategory.values()) {
            if (p.getValue().equals(value)) {
                return p;
            }
        }
        return null;
    }
}
