package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for enumerationValueType complex type: one value of an enumeration, with an
 * optional key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumerationValueType", propOrder = {
    "value"
})
public class EnumerationValueType {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "key")
    protected String key;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

}
