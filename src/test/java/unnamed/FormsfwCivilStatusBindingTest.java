/*
 * Checks that CivilStatusBinding turns a person's CivilStatus into a Zivilstand id, and gives -1
 * while the field text is blank or the person has no status. personWith builds a PersonalInfo with
 * only a civil status, and fieldShowing builds a ComboValue with the given text. Each test makes a
 * binding from both and reads getValue().getIndex(). The last test shows that the id is worked out
 * again on each call, so it follows later changes to the text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.beltavia.tax.components.interfaces.Zivilstand;
import java.util.Date;
import org.junit.jupiter.api.Test;

/**
 * The tax calculation reads a person's civil status as the tax library's Zivilstand id, taken
 * from the person's civil status while the civil status field shows a text.
 */
class FormsfwCivilStatusBindingTest {

    /** A person with the given civil status and nothing else. */
    private static PersonalInfo personWith(CivilStatus status) {
        // Only getCivilStatusValue carries data here; the other getters return null.
        return new PersonalInfo() {
            public CivilStatus getCivilStatusValue() { return status; }
            public Gender getGender() { return null; }
            public Religion getReligion() { return null; }
            public Date getBirthDate() { return null; }
            public Date getMarriageDate() { return null; }
        };
    }

    private static ComboValue fieldShowing(String text) {
        ComboValue field = new ComboValue("Zivilstand_ST");
        field.setText(text);
        return field;
    }

    @Test
    void aMarriedPersonIsVerheiratet() {
        CivilStatusBinding binding = new CivilStatusBinding(fieldShowing("marié"), personWith(CivilStatus.Married));
        // The field shows the French text "marié", but the id comes from CivilStatus.Married,
        // which gives verheiratet.
        assertEquals(Zivilstand.verheiratet.getId(), binding.getValue().getIndex());
    }

    @Test
    void aDissolvedPartnershipIsNotADivorce() {
        CivilStatusBinding binding = new CivilStatusBinding(fieldShowing("partenariat dissous"), personWith(CivilStatus.RP_Divorced));
        // RP_Divorced maps to the id for a dissolved partnership, not to the divorce id.
        assertEquals(Zivilstand.aufgeloeste_Partnerschaft.getId(), binding.getValue().getIndex());
    }

    @Test
    void aBlankFieldOrNoStatusGivesNoId() {
        // Both cases give -1: a blank field hides a status the person does have, and a filled
        // field with a null status leaves nothing to map.
        assertEquals(-1, new CivilStatusBinding(fieldShowing(""), personWith(CivilStatus.Single)).getValue().getIndex());
        assertEquals(-1, new CivilStatusBinding(fieldShowing("célibataire"), personWith(null)).getValue().getIndex());
    }

    @Test
    void theIdFollowsTheField() {
        ComboValue field = fieldShowing("");
        CivilStatusBinding binding = new CivilStatusBinding(field, personWith(CivilStatus.Widowed));
        assertEquals(-1, binding.getValue().getIndex());
        // The binding is not rebuilt: once the text reads veuf, the next getValue returns the
        // widowed id.
        field.setText("veuf");
        assertEquals(Zivilstand.verwitwet.getId(), binding.getValue().getIndex());
    }
}
