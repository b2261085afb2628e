/*
 * Lists seven marital statuses, each bound to an XML code from "1" to "7"; JAXB writes them under
 * the schema name meritalStatusType.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "meritalStatusType")
@XmlEnum
public enum MaritalStatusType {

    @XmlEnumValue("1")	ledig("1"),
    @XmlEnumValue("2")	verheiratet("2"),
    @XmlEnumValue("3")	verwitwet("3"),
    @XmlEnumValue("4")	geschieden("4"),
    @XmlEnumValue("5")	unverheiratet("5"),		
    @XmlEnumValue("6")	in_eingetragenen_Partnerschaft("6"),
    @XmlEnumValue("7")	aufgeloeste_Partnerschaft("7");
    
    private final String value;

    MaritalStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the numeric code exactly, so fromValue("2") returns verheiratet while
     * fromValue("verheiratet") throws IllegalArgumentException.
     */
    public static MaritalStatusType fromValue(String v) {
        for (MaritalStatusType c: MaritalStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
