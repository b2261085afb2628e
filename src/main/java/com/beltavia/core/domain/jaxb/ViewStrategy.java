package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for viewStrategy.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name="viewStrategy">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="removeUnused"/>
 *     &lt;enumeration value="freezeUsed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "viewStrategy")
@XmlEnum
public enum ViewStrategy {

    /**
     * The XML spellings are camel case while the constants use underscores; keep both in step when
     * adding values.
     */
    @XmlEnumValue("removeUnused")
    REMOVE_UNUSED("removeUnused"),
    @XmlEnumValue("freezeUsed")
    FREEZE_USED("freezeUsed");
    private final String value;

    ViewStrategy(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup; anything else, null included, throws IllegalArgumentException.
     */
    public static ViewStrategy fromValue(String v) {
        for (ViewStrategy c: ViewStrategy.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
