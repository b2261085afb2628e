/*
 * Lists where a child lives: the taxable person's household, the other person's, or a shared one,
 * with XML codes "1" to "3". The schema type name is childCareType. ChildParentsRelationType tests
 * its homeLocation against these constants.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "childCareType")
@XmlEnum
public enum HouseholdType {

    /**
     * Living in the taxable person's household.
     */
    @XmlEnumValue("1") taxablePerson("1"),

    /**
     * Living in the other person's household.
     */
    @XmlEnumValue("2") otherPerson("2"),
    
    /**
     * Living in a shared household.
     */
    @XmlEnumValue("3") shared("3");

    private final String value;

    HouseholdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the code, not the constant name, so fromValue("shared") throws and
     * fromValue("3") returns shared.
     */
    public static HouseholdType fromValue(String v) {
        for (HouseholdType c: HouseholdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
