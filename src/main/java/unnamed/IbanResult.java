package unnamed;

/**
 * The outcome of an IBAN check.
 */
public enum IbanResult {
    VALID,
    /** A correct IBAN of another country than the one required. */
    VALID_BUT_WRONG_COUNTRY,
    INVALID
}
