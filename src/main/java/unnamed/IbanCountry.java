package unnamed;

/**
 * The country an IBAN has to belong to.
 */
public enum IbanCountry {
    CH("CH");

    private final String code;

    private IbanCountry(String code) {
        this.code = code;
    }

    /** The two-letter country code the IBAN starts with. */
    public String getCode() {
        return code;
    }
}
