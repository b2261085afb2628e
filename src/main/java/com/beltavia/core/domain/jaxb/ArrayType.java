package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import unnamed.ArrayConstraintsAdapter;
import unnamed.ChildScopeContainer;
import unnamed.EntryConstraints;
import unnamed.SourcedView;

/**
 * <p>Java class for arrayType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrayType", propOrder = {
    "constraints",
    "entryConstraints"
})
@XmlSeeAlso({
    // Lets SourcedView, a subclass, be marshalled and unmarshalled through ArrayType.
    SourcedView.class
})
public class ArrayType
    extends ChildScopeContainer
{

    // Stays null when the element is absent; the getter overrides one from the superclass and
    // narrows its return type.
    @XmlElement(type = ArrayConstraintsAdapter.class)
    protected ArrayConstraintsAdapter constraints;
    @XmlElement(type = EntryConstraints.class)
    protected EntryConstraints entryConstraints;

    /**
     * Gets the value of the constraints property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayConstraintsAdapter }
     *     
     */
    @Override
    public ArrayConstraintsAdapter getConstraints() {
        return constraints;
    }

    /**
     * Sets the value of the constraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayConstraintsAdapter }
     *     
     */
    public void setConstraints(ArrayConstraintsAdapter value) {
        this.constraints = value;
    }

    /**
     * Gets the value of the entryConstraints property.
     * 
     * @return
     *     possible object is
     *     {@link EntryConstraints }
     *     
     */
    public EntryConstraints getEntryConstraints() {
        return entryConstraints;
    }

    /**
     * Sets the value of the entryConstraints property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntryConstraints }
     *     
     */
    public void setEntryConstraints(EntryConstraints value) {
        this.entryConstraints = value;
    }

}
