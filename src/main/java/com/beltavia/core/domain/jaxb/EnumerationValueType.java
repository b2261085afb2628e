/*
 * JAXB binding whose only content is the element's text, held in value, with no attributes or
 * child elements.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for enumerationValueType complex type: one value of an enumeration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enumerationValueType", propOrder = {
    "value"
})
public class EnumerationValueType {

    // @XmlValue maps the whole text content, and with no adapter set the text is kept untrimmed.
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
