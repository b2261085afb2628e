/*
 * Maps two question contact lines and a phone number to the three slots of a TripleFieldGroup,
 * each read as a text field from the owning form on every call.
 */
package unnamed;

/**
 * Полета за контакт при въпроси.
 */
public class QuestionContact implements TripleFieldGroup {

    private final String question1Key;
    private final String question2Key;
    private final String questionPhoneKey;

    final AbstractStammdataForm owner;

    protected QuestionContact(final AbstractStammdataForm owner) {

        this.owner = owner;

        question1Key = AbstractStammdataForm.fieldKey("Rückfragen_1");
        question2Key = AbstractStammdataForm.fieldKey("Rückfragen_2");
        questionPhoneKey = AbstractStammdataForm.fieldKey("Rückfragen_Tel");

    }

    @Override
    public ComboValue getFirst() {
        return owner.getTextField(question1Key);
    }

    @Override
    public ComboValue getSecond() {
        return owner.getTextField(question2Key);
    }

    @Override
    public ComboValue getThird() {
        return owner.getTextField(questionPhoneKey);
    }

    /**
     * Empty: these three fields have no derived values or rules to register.
     */
    @Override
    public void dispose() {

    }

}
