/*
 * With field access JAXB bypasses the accessors, which only read and write the same field.
 */
package com.beltavia.utc.domain.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A Double element value that also carries the isManualInput attribute of AbstractSimpleType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doubleType")
public class DoubleType extends AbstractSimpleType implements IValueType<Double> {

    @XmlValue
    protected Double value;

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public void setValue(Double value) {
        this.value = value;
    }
}
