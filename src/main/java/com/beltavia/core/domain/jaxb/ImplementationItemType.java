package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.ExpressionString;

/**
 * Expression text that also carries a name and an extends flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "implementationItemType")
public class ImplementationItemType
    extends ExpressionString
{

    /**
     * The name is whitespace-collapsed before it is stored.
     */
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;
    @XmlAttribute(name = "extends")
    protected Boolean _extends;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the extends property.
     * 
     */
    public boolean isExtends() {
        // An absent extends attribute reads as false.
        if (_extends == null) {
            return false;
        } else {
            return _extends;
        }
    }

    /**
     * Sets the value of the extends property.
     * 
     */
    public void setExtends(Boolean value) {
        this._extends = value;
    }

}
