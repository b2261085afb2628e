package unnamed;

/**
 * The group "EG" of the tax authority's own forms (EG_FI, EG_FM, EG_RE ...), to which the
 * application's configuration points.
 */
public final class TaxAuthorityGroup extends FormGroup {

    public static final TaxAuthorityGroup INSTANCE = new TaxAuthorityGroup("EG");

    public static TaxAuthorityGroup getInstance() {
        return INSTANCE;
    }

    private TaxAuthorityGroup(String name) {
        super(name);
    }
}
