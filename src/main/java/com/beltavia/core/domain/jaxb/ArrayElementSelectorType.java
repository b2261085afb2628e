package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.PathReference;
import unnamed.PropagatingNode;
import unnamed.ValueParam;

/**
 * <p>Java class for arrayElementSelectorType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "arrayElementSelectorType", propOrder = {
    "indexExpression",
    "primary"
})
public class ArrayElementSelectorType
    extends PropagatingNode
{

    // Both child elements are required by the schema, but only the JAXB schema rules check this;
    // the setters accept null.
    @XmlElement(required = true, type = ValueParam.class)
    protected ValueParam indexExpression;
    @XmlElement(required = true, type = PathReference.class)
    protected PathReference primary;
    // The whitespace of the id is collapsed on unmarshal, so " a  b " is stored as "a b".
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;
    @XmlAttribute(name = "relevant")
    protected Boolean relevant;

    /**
     * Gets the value of the indexExpression property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getIndexExpression() {
        return indexExpression;
    }

    /**
     * Sets the value of the indexExpression property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setIndexExpression(ValueParam value) {
        this.indexExpression = value;
    }

    /**
     * Gets the value of the primary property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getPrimary() {
        return primary;
    }

    /**
     * Sets the value of the primary property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setPrimary(PathReference value) {
        this.primary = value;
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
     * Gets the value of the relevant property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isRelevant() {
        // When the attribute is absent the element is treated as relevant.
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
