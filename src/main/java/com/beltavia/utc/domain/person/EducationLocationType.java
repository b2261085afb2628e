/*
 * Lists six education locations that combine scope (same commune, same canton, other canton) with
 * daily return or no return. The XML codes run "1" to "6": odd codes mean daily return and even
 * codes mean no return. ChildParentsRelationType sorts them into internal and external residence.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "educationType")
@XmlEnum
public enum EducationLocationType {

    @XmlEnumValue("1") sameCommuneDailyReturn("1"),

    @XmlEnumValue("2") sameCommuneNoReturn("2"),

    @XmlEnumValue("3") sameCantonDailyReturn("3"),

    @XmlEnumValue("4") sameCantonNoReturn("4"),

    @XmlEnumValue("5") otherCantonDailyReturn("5"),

    @XmlEnumValue("6") otherCantonNoReturn("6");

    private final String value;

    private EducationLocationType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the code string exactly; for example "4" gives sameCantonNoReturn. Any other input,
     * including null, throws IllegalArgumentException.
     */
    public static EducationLocationType fromValue(String v) {
        for (EducationLocationType child : values()) {
            if (child.value.equals(v)) {
                return child;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
