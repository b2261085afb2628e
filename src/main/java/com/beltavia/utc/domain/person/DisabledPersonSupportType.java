/*
 * Records support given to a disabled person: the person, which household they live in, and the
 * amount. JAXB maps the fields directly, in propOrder order.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disabledPersonSupportType", propOrder = {
        "person",
        "household",
        "supportAmount"
})
public class DisabledPersonSupportType {

    // Created up front so callers can fill in the person without calling setPerson first.
    protected PersonType person = new PersonType();
    // Null until set; JAXB writes it as the enum's code string.
    protected DisabledPersonHouseholdType household;
    // Nullable wrapper; stays null until set and is not checked for sign.
    protected Double supportAmount;

    public PersonType getPerson() {
        return person;
    }

    public void setPerson(PersonType disabledPerson) {
        this.person = disabledPerson;
    }

    public DisabledPersonHouseholdType getHousehold() {
        return household;
    }

    public void setHousehold(DisabledPersonHouseholdType location) {
        this.household = location;
    }

    public Double getSupportAmount() {
        return supportAmount;
    }

    public void setSupportAmount(Double supportAmount) {
        this.supportAmount = supportAmount;
    }

}
