package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

import unnamed.PropagatingNode;
import unnamed.ImplementationItem;

/**
 * Binds an implementation of the interface named by the interface attribute, listing its items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "implementationType", propOrder = {
    "items"
})
public class ImplementationType
    extends PropagatingNode
{

    // The XML element is "item" while the field is "items"; each entry is created as
    // ImplementationItem.
    @XmlElement(name = "item", type = ImplementationItem.class)
    protected List<ImplementationItem> items;
    // The underscore avoids the Java keyword; the attribute is still "interface" and no whitespace
    // adapter is applied to it.
    @XmlAttribute(name = "interface", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String _interface;
    @XmlAttribute(name = "extends")
    protected Boolean _extends;

    /**
     * Gets the value of the items property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the items property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ImplementationItem }
     * 
     * 
     */
    public List<ImplementationItem> getItems() {
        if (items == null) {
            items = new ArrayList<ImplementationItem>();
        }
        return this.items;
    }

    /**
     * Gets the value of the interface property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInterface() {
        return _interface;
    }

    /**
     * Sets the value of the interface property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInterface(String value) {
        this._interface = value;
    }

    /**
     * Gets the value of the extends property.
     * 
     */
    public boolean isExtends() {
        // An absent extends attribute reads as false, so leaving it out and writing false behave
        // the same for callers.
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
