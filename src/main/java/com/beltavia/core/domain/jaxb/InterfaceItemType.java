/*
 * JAXB binding for an interface item that carries a required, whitespace-collapsed name and an
 * optional flag defaulting to false.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for interfaceItemType complex type: a named item that implementations of an
 * interface supply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "interfaceItemType")
public class InterfaceItemType {

    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;
    /**
     * Held as a Boolean so that an absent attribute stays null and is left out when marshalled.
     */
    @XmlAttribute(name = "optional")
    protected Boolean optional;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Maps null to false, so callers get a primitive without a null check; setOptional(null)
     * restores the default.
     */
    public boolean isOptional() {
        if (optional == null) {
            return false;
        } else {
            return optional;
        }
    }

    public void setOptional(Boolean value) {
        this.optional = value;
    }

}
