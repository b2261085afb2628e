/*
 * Marks a person block as in use when hasAnyFilled holds for its name fields or birth date. It
 * re-evaluates from these five sources and runs once at construction.
 */
package unnamed;

/**
 * Updates <code>isInUse</code>.
 */
class PersonNameEnabler extends DirtyTracker {

    final PersonData person;

    public PersonNameEnabler(PersonData person) {
        this.person = person;
        addSource(person.firstName);
        addSource(person.lastName);
        addSource(person.firstNameLastName);
        addSource(person.lastNameFirstName);
        addSource(person.birthDate);
        runUpdate();
    }

    @Override
    protected void onUpdate() {
        boolean filled = hasAnyFilled();
        person.isInUse.setValueOrClear(filled, true);
    }
}
