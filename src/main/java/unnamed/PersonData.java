/*
 * Entry block for one person. Its units are created in field initializers, each registered under
 * its key by the add*Unit helpers, and initialize wires the derived units. PersonNameEnabler
 * maintains isInUse, and four TextJoiners build combined name and address strings from the plain
 * units.
 */
package unnamed;

import java.util.logging.Logger;

public final class PersonData extends BlockEntry {

    private static final Logger logger = Logger.getLogger(PersonData.class.getName());

    public final BooleanUnit isInUse = addBooleanUnit("IsInUse");
    public final StringUnit
        firstName = addStringUnit("Vorname"),
        lastName = addStringUnit("Nachname"),
        firstNameLastName = addStringUnit("VornameNachname"),
        lastNameFirstName = addStringUnit("NachnameVorname"),
        streetAndNumber = addStringUnit("StrasseNr"),
        zipCode = addStringUnit("Plz"),
        city = addStringUnit("Ort"),
        zipCodeCity = addStringUnit("PlzOrt"),
        fullAddress = addStringUnit("StrasseNrPlzOrt");
    public final LocalDateUnit birthDate = addLocalDateUnit("Geburtsdatum");
    public final DoubleUnit
        alimonyReceived = addDoubleUnit("UnterhaltErhalten"),
        alimonyPaid = addDoubleUnit("UnterhaltGeleistet");

    @Override
    protected void initialize() {
        new PersonNameEnabler(this);
        // Argument order sets the output order: the next joiner puts lastName first, with ", "
        // between the parts.
        new TextJoiner(firstNameLastName, " ", firstName, lastName);
        new TextJoiner(lastNameFirstName, ", ", lastName, firstName);
        new TextJoiner(zipCodeCity, " ", zipCode, city);
        // fullAddress joins zipCodeCity, which is itself the output of the joiner created on the
        // line above.
        new TextJoiner(fullAddress, ", ", streetAndNumber, zipCodeCity);
    }

}
