package com.beltavia.utc.domain;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for moduleType: the federal module (CH) or the canton whose declaration a document
 * belongs to, written as its two-letter code.
 */
@XmlType(name = "moduleType")
@XmlEnum
public enum ModuleType {

    CH, AG, AI, AR, BE, BL, BS, FR, GE, GL, GR, JU, LU, NE, NW, OW, SG, SH, SO, SZ, TG, TI, UR, VD, VS, ZG, ZH;

    public String value() {
        return name();
    }

    /**
     * Unknown codes and null give IllegalArgumentException; no default value is returned.
     */
    public static ModuleType fromValue(String v) {
        for (ModuleType c: ModuleType.values()) {
            if (c.name().equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
