package unnamed;

/**
 * The direction of a processor parameter: read (INPUT), written (OUTPUT) or both (BIDI). The
 * DIRECT kinds are written at once, without waiting for the end of the processing run.
 */
public enum ParameterDirection {
    INPUT,
    OUTPUT,
    OUTPUT_DIRECT,
    BIDI,
    BIDI_DIRECT;

    public boolean isRead() {
        return this == INPUT || this == BIDI || this == BIDI_DIRECT;
    }

    public boolean isWritten() {
        return this != INPUT;
    }

    public boolean isDirect() {
        return this == OUTPUT_DIRECT || this == BIDI_DIRECT;
    }
}
