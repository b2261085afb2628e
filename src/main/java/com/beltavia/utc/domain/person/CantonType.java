/*
 * Maps the XML cantonType to canton abbreviations: value() writes the constant's name, and
 * fromValue reads it back only on an exact, case-sensitive match.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for cantonType: a canton by its two-letter abbreviation.
 */
@XmlType(name = "cantonType")
@XmlEnum
public enum CantonType {

    AG, AI, AR, BE, BL, BS, FR, GE, GL, GR, JU, LU, NE, NW, OW, SG, SH, SO, SZ, TG, TI, UR, VD, VS, ZG, ZH;

    public String value() {
        return name();
    }

    public static CantonType fromValue(String v) {
        for (CantonType c: CantonType.values()) {
            if (c.name().equals(v)) {
                return c;
            }
        }
        // Lowercase text, null or "CH", which has no constant here, ends here.
        throw new IllegalArgumentException(v);
    }

}
