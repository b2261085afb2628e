package unnamed;

/**
 * The EG_FI source keys FiPanel checks before it copies a page 2 amount from another EG_FI
 * entry: each is the {@link EgFiFields} attribute next to the amount's own key, as FmEditor pairs
 * EgFmForm.number038 with EgFmFields.nr039 (see {@link FiKeys}; to be checked against the EG_FI
 * layout).
 */
public final class FiSourceKeys {

    private FiSourceKeys() {
    }

    public static final NumberAttribute N023 = EgFiFields.nr039;
    public static final NumberAttribute N026 = EgFiFields.nr041;
    public static final NumberAttribute N029 = EgFiFields.nr045;
    public static final NumberAttribute R1010 = EgFiFields.nr047;
    public static final NumberAttribute R1011 = EgFiFields.nr049;
}
