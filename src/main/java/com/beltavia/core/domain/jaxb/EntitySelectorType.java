package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.PropagatingNode;
import unnamed.PathReference;
import unnamed.ExpressionString;

/**
 * A node that holds a condition and one or two path references; falseValue is the only optional
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entitySelectorType", propOrder = {
    "condition",
    "trueValue",
    "falseValue"
})
public class EntitySelectorType
    extends PropagatingNode
{

    @XmlElement(required = true, type = ExpressionString.class)
    protected ExpressionString condition;
    @XmlElement(required = true, type = PathReference.class)
    protected PathReference trueValue;
    @XmlElement(type = PathReference.class)
    protected PathReference falseValue;
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;
    @XmlAttribute(name = "relevant")
    protected Boolean relevant;
    // The leading underscore is there because "extends" is a Java keyword; the XML attribute is
    // still named "extends".
    @XmlAttribute(name = "extends")
    protected Boolean _extends;

    /**
     * Gets the value of the condition property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionString }
     *     
     */
    public ExpressionString getCondition() {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionString }
     *     
     */
    public void setCondition(ExpressionString value) {
        this.condition = value;
    }

    /**
     * Gets the value of the trueValue property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getTrueValue() {
        return trueValue;
    }

    /**
     * Sets the value of the trueValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setTrueValue(PathReference value) {
        this.trueValue = value;
    }

    /**
     * Gets the value of the falseValue property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getFalseValue() {
        return falseValue;
    }

    /**
     * Sets the value of the falseValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setFalseValue(PathReference value) {
        this.falseValue = value;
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
     */
    public boolean isRelevant() {
        // An absent relevant attribute counts as true, which is the opposite of the extends
        // default below.
        if (relevant == null) {
            return true;
        } else {
            return relevant;
        }
    }

    /**
     * Sets the value of the relevant property.
     * 
     */
    public void setRelevant(Boolean value) {
        this.relevant = value;
    }

    /**
     * Gets the value of the extends property.
     * 
     */
    public boolean isExtends() {
        // An absent extends attribute counts as false.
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
