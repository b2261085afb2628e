package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import unnamed.BooleanEntity;
import unnamed.ConditionalEntity;
import unnamed.DateEntity;
import unnamed.DecimalDataItem;
import unnamed.DefaultExpressionString;
import unnamed.StringEntity;
import unnamed.StringValueExpression;
import unnamed.ValueParam;

/**
 * <p>Java class for abstractValueEntityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractValueEntityType", propOrder = {
    "expression",
    "calculate",
    "_default"
})
@XmlSeeAlso({
    BooleanEntity.class,
    StringEntity.class,
    DateEntity.class,
    DecimalDataItem.class
})
public abstract class AbstractValueEntityType
    extends ConditionalEntity
{

    // All three elements are optional and stay null when absent; propOrder fixes the order in
    // which they are written: expression, calculate, default.
    @XmlElement(type = StringValueExpression.class)
    protected StringValueExpression expression;
    @XmlElement(type = ValueParam.class)
    protected ValueParam calculate;
    // The field carries an underscore because default is a Java keyword; it maps to the XML
    // element "default".
    @XmlElement(name = "default", type = DefaultExpressionString.class)
    protected DefaultExpressionString _default;

    /**
     * Gets the value of the expression property.
     * 
     * @return
     *     possible object is
     *     {@link StringValueExpression }
     *     
     */
    public StringValueExpression getExpression() {
        return expression;
    }

    /**
     * Sets the value of the expression property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringValueExpression }
     *     
     */
    public void setExpression(StringValueExpression value) {
        this.expression = value;
    }

    /**
     * Gets the value of the calculate property.
     * 
     * @return
     *     possible object is
     *     {@link ValueParam }
     *     
     */
    public ValueParam getCalculate() {
        return calculate;
    }

    /**
     * Sets the value of the calculate property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValueParam }
     *     
     */
    public void setCalculate(ValueParam value) {
        this.calculate = value;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link DefaultExpressionString }
     *     
     */
    public DefaultExpressionString getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link DefaultExpressionString }
     *     
     */
    public void setDefault(DefaultExpressionString value) {
        this._default = value;
    }

}
