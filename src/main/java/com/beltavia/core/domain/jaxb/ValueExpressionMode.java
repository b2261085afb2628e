package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for valueExpressionMode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name="valueExpressionMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="standard"/>
 *     &lt;enumeration value="carry-over"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "valueExpressionMode")
@XmlEnum
public enum ValueExpressionMode {

    /**
     * The XML literal differs from the constant name, so use value() and fromValue(), not name()
     * and valueOf().
     */
    @XmlEnumValue("standard")
    STANDARD("standard"),
    @XmlEnumValue("carry-over")
    CARRY_OVER("carry-over");
    private final String value;

    ValueExpressionMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches case-sensitively; an unknown string, including null, throws IllegalArgumentException
     * carrying that string.
     */
    public static ValueExpressionMode fromValue(String v) {
        for (ValueExpressionMode c: ValueExpressionMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
