package com.beltavia.utc.domain;

import com.beltavia.utc.domain.itax.ContentType;
import com.beltavia.utc.domain.itax.HeaderType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, and the element order is fixed to header then
 * content. The empty type name makes this an anonymous type bound to the root element
 * taxDeclaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "header",
    "content"
})
@XmlRootElement(name = "taxDeclaration")
public class UtdTaxDeclaration {

    @XmlElement(required = true)
    protected HeaderType header;
    @XmlElement(required = true)
    protected ContentType content = new ContentType();
    
    // The no-argument constructor is the one JAXB uses when unmarshalling. It gives the
    // declaration an empty header.
    public UtdTaxDeclaration() {
    	super();
    	this.header = new HeaderType();
    	}
    // Builds a declaration whose header carries the given date and module.
    public UtdTaxDeclaration(int date, ModuleType moduleType) {
		this.header = new HeaderType(date);
		this.header.setModule(moduleType);
	}
    /**
     * Gets the value of the header property.
     * 
     * @return
     *     possible object is
     *     {@link HeaderType }
     *     
     */
    public HeaderType getHeader() {
        return header;
    }

    /**
     * Sets the value of the header property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeaderType }
     *     
     */
    public void setHeader(HeaderType value) {
        this.header = value;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link ContentType }
     *     
     */
    public ContentType getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContentType }
     *     
     */
    public void setContent(ContentType value) {
        this.content = value;
    }

}
