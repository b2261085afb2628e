/*
 * JAXB binding that holds an expression as the text content of its element, with no attributes or
 * children.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for expressionStringType complex type: the text of an expression.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expressionStringType", propOrder = {
    "value"
})
public class ExpressionStringType {

    // No adapter is set, so whitespace around the expression text is kept as written.
    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
