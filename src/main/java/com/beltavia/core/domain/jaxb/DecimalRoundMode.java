/*
 * Maps the schema's decimalRoundMode strings to enum constants, with JAXB using each @XmlEnumValue
 * text.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for decimalRoundMode.
 */
@XmlType(name = "decimalRoundMode")
@XmlEnum
public enum DecimalRoundMode {

    @XmlEnumValue("half-up")
    HALF_UP("half-up"),
    @XmlEnumValue("half-down")
    HALF_DOWN("half-down"),
    @XmlEnumValue("up")
    UP("up"),
    @XmlEnumValue("down")
    DOWN("down"),
    @XmlEnumValue("floor")
    FLOOR("floor"),
    @XmlEnumValue("ceiling")
    CEILING("ceiling"),
    @XmlEnumValue("no-rounding")
    NO_ROUNDING("no-rounding");
    private final String value;

    DecimalRoundMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() for an exact, case-sensitive match, so "floor" gives FLOOR, while "FLOOR" or
     * null throws IllegalArgumentException carrying the input.
     */
    public static DecimalRoundMode fromValue(String v) {
        for (DecimalRoundMode c: DecimalRoundMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
