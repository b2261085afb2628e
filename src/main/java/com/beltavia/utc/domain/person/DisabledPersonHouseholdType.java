/*
 * Lists the two households a disabled person can live in. Each constant carries the XML code ("1"
 * or "2") that JAXB writes under the schema type name disabledPersonLocationType.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "disabledPersonLocationType")
@XmlEnum
public enum DisabledPersonHouseholdType {

    /**
     * Living in the taxpayer's household.
     */
    @XmlEnumValue("1") taxpayerHousehold("1"),

    /**
     * Living in the other household.
     */
    @XmlEnumValue("2") otherHousehold("2");
    private final String value;

    DisabledPersonHouseholdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact code match. An unknown code or null never matches, so the
     * method throws IllegalArgumentException with that input as the message.
     */
    public static DisabledPersonHouseholdType fromValue(String v) {
        for (DisabledPersonHouseholdType c : DisabledPersonHouseholdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
