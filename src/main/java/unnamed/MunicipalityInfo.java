/*
 * Maps the tax municipality's postal code, place and BFS number to the three slots of a
 * TrioFieldGroup, resolving each from the owning form on every call.
 */
package unnamed;

/**
 * Полета с данните на данъчната община.
 */
public class MunicipalityInfo implements TrioFieldGroup {

    private final String postalCodeKey;
    private final String cityKey;
    private final String bfsNumberKey;

    final AbstractStammdataForm owner;

    protected MunicipalityInfo(final AbstractStammdataForm owner) {

        this.owner = owner;

        postalCodeKey = AbstractStammdataForm.fieldKey("SteuergemeindePLZ");
        cityKey = AbstractStammdataForm.fieldKey("SteuergemeindeOrt");
        bfsNumberKey = AbstractStammdataForm.fieldKey("SteuergemeindeBFSNr");

    }

    /**
     * The first two slots are looked up with getChoiceField and the third with getTextField, so
     * the field kind depends on the slot.
     */
    @Override
    public ComboValue getFirst() {
        return owner.getChoiceField(postalCodeKey);
    }

    @Override
    public ComboValue getSecond() {
        return owner.getChoiceField(cityKey);
    }

    @Override
    public ComboValue getThird() {
        return owner.getTextField(bfsNumberKey);
    }

    @Override
    public void dispose() {

    }

}
