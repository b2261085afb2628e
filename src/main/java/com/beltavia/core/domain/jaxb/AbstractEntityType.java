package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.ChildScopeContainer;
import unnamed.ExpressionValueEntity;
import unnamed.PropagatingNode;
import unnamed.ValueParam;
import unnamed.SecondaryArray;

/**
 * <p>Java class for abstractEntityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractEntityType", propOrder = {
    "active",
    "enable"
})
@XmlSeeAlso({
    // These subtypes are registered so that the JAXB context knows about them when only this base
    // type is bound.
    SecondaryArray.class,
    ChildScopeContainer.class,
    ExpressionValueEntity.class
})
public abstract class AbstractEntityType
    extends PropagatingNode
{

    // The schema default of true is used only when the element is present but empty; the field
    // stays null when the element is absent.
    @XmlElement(type = ValueParam.class, defaultValue = "true")
    protected ValueParam active;
    @XmlElement(type = ValueParam.class, defaultValue = "true")
    protected ValueParam enable;
    // Required identifier; CollapsedStringAdapter trims leading and trailing whitespace and
    // collapses inner runs to a single space before the value is stored.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;
    // Named with a leading underscore because extends is a Java keyword; the XML attribute name
    // stays "extends".
    @XmlAttribute(name = "extends")
    protected Boolean _extends;
    @XmlAttribute(name = "relevant")
    protected Boolean relevant;

    /**
     * Gets the value of the active property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setActive(ValueParam value) {
        this.active = value;
    }

    /**
     * Gets the value of the enable property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getEnable() {
        return enable;
    }

    /**
     * Sets the value of the enable property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setEnable(ValueParam value) {
        this.enable = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the extends property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isExtends() {
        // A missing attribute is treated as false.
        if (_extends == null) {
            return false;
        } else {
            return _extends;
        }
    }

    /**
     * Sets the value of the extends property.
     * 
     * @param value
     *     allowed object is
     *     {@link boolean }
     *     
     */
    public void setExtends(Boolean value) {
        this._extends = value;
    }

    /**
     * Gets the value of the relevant property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isRelevant() {
        // A missing attribute defaults to true, the opposite of isExtends.
        if (relevant == null) {
            return true;
        } else {
            return relevant;
        }
    }

    /**
     * Sets the value of the relevant property.
     * 
     * @param value
     *     allowed object is
     *     {@link boolean }
     *     
     */
    public void setRelevant(Boolean value) {
        this.relevant = value;
    }

}
