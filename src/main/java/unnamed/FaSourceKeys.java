package unnamed;

/**
 * The keys FaPanel.copyFrom looks up in the row it copies from, for the page-2 cells it copies
 * only where the source holds them. The source is another EG_FA row, so these are that row's
 * keys of the same cells.
 */
public final class FaSourceKeys {

    public static final TypedDataKey N023 = FaKeys.PAGE2_N023;
    public static final TypedDataKey N026 = FaKeys.PAGE2_N026;
    public static final TypedDataKey R1010 = FaKeys.PAGE2_R1010;
    public static final TypedDataKey R1011 = FaKeys.PAGE2_R1011;

    private FaSourceKeys() {
    }
}
