/*
 * Maps religion codes between XML strings and enum constants; each constant stores the same code
 * in its @XmlEnumValue and its value field, so value() and fromValue() convert in both directions.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for religionType.
 */
@XmlType(name = "religionType")
@XmlEnum
public enum ReligionType {

    /**
     * Evangelisch-reformierte Kirche
     * 
     */
    @XmlEnumValue("111")
    evangelisch_reformiert ("111"),
    
    /**
     * Römisch-katholische Kirche
     * 
     */
    @XmlEnumValue("121")
    roemisch_katholisch ("121"),
    
    /**
     * Christkatholische Kirche
     * 
     */
    @XmlEnumValue("122")
    christkatholisch ("122"),
    
    /**
     * Israelitische Gemeinden
     * 
     */
    @XmlEnumValue("211")
    israelitisch ("211"),
    
    /**
     * Konfessionslos
     * 
     */
    @XmlEnumValue("711")
    konfessionslos ("711"),
    
    /**
     * Andere nicht anerkannte Gemeinschaften und Bekenntnisfreie
     * 
     */
    @XmlEnumValue("811")
    nicht_anerkannte_Gemeinschaft ("811"),

    /**
     * Unknown.
     */
    @XmlEnumValue("000")
    unbekannt ("000");        

    private final String value;

    ReligionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() for an exact, case-sensitive match, so "121" gives roemisch_katholisch and
     * "000" gives unbekannt. Any other code, including null, falls through and throws
     * IllegalArgumentException carrying that code.
     */
    public static ReligionType fromValue(String v) {
        for (ReligionType c: ReligionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
