/*
 * Holds two identifiers for a person, personId and ahvNumber, as plain strings serialized in that
 * order.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personIdentificationType", propOrder = {
        "personId",
        "ahvNumber"

})
public class PersonIdentificationType {

    protected String personId;
    // Stored as given with no format check; stays null until set.
    protected String ahvNumber;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String value) {
        this.personId = value;
    }

    public String getAhvNumber() {
        return ahvNumber;
    }

    public void setAhvNumber(String value) {
        this.ahvNumber = value;
    }

}
