package unnamed;

/**
 * The group "EG" of the tax authority's forms that are filled from the declaration's schema
 * (EG_D1, EG_D2, EG_D3, EG_FA, EG_SA).
 */
public final class FormSchema extends FormGroup {

    public static final FormSchema INSTANCE = new FormSchema("EG");

    private FormSchema(String name) {
        super(name);
    }
}
