/*
 * Abstract JAXB base that gives subclasses an optional isManualInput XML attribute, mapped into
 * each subclass's own type because the class is @XmlTransient.
 */
package com.beltavia.utc.domain.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractSimpleType")
@XmlTransient
public abstract class AbstractSimpleType {

    @XmlAttribute(required = false)
    private Boolean isManualInput;

    public void setIsManualInput(boolean input) {
        // False is stored as null, so the attribute is written only when true.
        this.isManualInput = (input ? true : null);
    }

    public boolean isManualInput() {
        return Boolean.TRUE.equals(isManualInput);
    }
}
