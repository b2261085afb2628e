/*
 * Maps the three discipline levels to and from their XML token strings, and fromValue checks each
 * constant for an exact, case-sensitive match.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "enumDiscipline")
@XmlEnum
public enum EnumDiscipline {

    @XmlEnumValue("lenient")
    LENIENT("lenient"),
    @XmlEnumValue("strict")
    STRICT("strict"),
    @XmlEnumValue("rigid")
    RIGID("rigid");
    private final String value;

    EnumDiscipline(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static EnumDiscipline fromValue(String v) {
        for (EnumDiscipline c: EnumDiscipline.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Null or any unlisted string, such as "Strict", reaches this line, and the exception
        // carries that input as its message.
        throw new IllegalArgumentException(v);
    }

}
