package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.DomainContextAware;
import unnamed.SimpleParam;

/**
 * <p>Java class for callCommandType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "callCommandType", propOrder = {
    "actualParams"
})
public class CallCommandType {

    // The XML element is named withParam, and every entry is unmarshalled as SimpleParam even
    // though the list is typed DomainContextAware.
    @XmlElement(name = "withParam", type = SimpleParam.class)
    protected List<DomainContextAware> actualParams;
    // Required attribute whose whitespace is collapsed on unmarshal.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;

    /**
     * Gets the value of the actualParams property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the actualParams property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActualParams().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SimpleParam }
     * 
     * 
     */
    public List<DomainContextAware> getActualParams() {
        // The list is created on first access, so the getter returns an empty list rather than
        // null when no withParam elements were read.
        if (actualParams == null) {
            actualParams = new ArrayList<DomainContextAware>();
        }
        return this.actualParams;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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

}
