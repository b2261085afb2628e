/*
 * JAXB reads and writes the value field directly, so the accessors are plain field access with no
 * conversion.
 */
package com.beltavia.utc.domain.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A String element value that also carries the isManualInput attribute of AbstractSimpleType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringType")
public class StringType extends AbstractSimpleType implements IValueType<String> {

    @XmlValue
    protected String value;

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
