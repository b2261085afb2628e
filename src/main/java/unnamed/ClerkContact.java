/*
 * Exposes the case clerk's name, phone, fax and email as the four slots of a QuadFieldGroup, each
 * looked up as a text field on the owning form. The keys are built once in the constructor, but
 * the fields themselves are fetched from the owner again on every getter call.
 */
package unnamed;

/**
 * Полета за контакт със служителя, обработващ случая.
 */
public class ClerkContact implements QuadFieldGroup {

    private final String clerkNameKey;
    private final String clerkPhoneKey;
    private final String clerkFaxKey;
    private final String clerkEmailKey;

    final AbstractStammdataForm owner;

    protected ClerkContact(final AbstractStammdataForm owner) {

        this.owner = owner;

        clerkNameKey = AbstractStammdataForm.fieldKey("SachbearbeiterName");
        clerkPhoneKey = AbstractStammdataForm.fieldKey("SachbearbeiterTel");
        clerkFaxKey = AbstractStammdataForm.fieldKey("SachbearbeiterFax");
        clerkEmailKey = AbstractStammdataForm.fieldKey("SachbearbeiterEmail");

    }

    @Override
    public ComboValue getFirst() {
        return owner.getTextField(clerkNameKey);
    }

    @Override
    public ComboValue getSecond() {
        return owner.getTextField(clerkPhoneKey);
    }

    @Override
    public ComboValue getThird() {
        return owner.getTextField(clerkFaxKey);
    }

    @Override
    public ComboValue getFourth() {
        return owner.getTextField(clerkEmailKey);
    }

    /**
     * Empty: these four fields have no derived values or rules to register.
     */
    @Override
    public void dispose() {

    }

}
