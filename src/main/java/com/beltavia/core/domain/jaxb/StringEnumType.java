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

import unnamed.EnumValueFilter;
import unnamed.ExpressionString;
import unnamed.PathReference;

/**
 * JAXB binds the fields directly, so the getters below run only for callers, never during
 * unmarshalling; the element order follows propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringEnumType", propOrder = {
    "resourceId",
    "valueFilters",
    "factoryId",
    "values",
    "params"
})
public class StringEnumType {

    // Collapsed to a token on unmarshal: leading and trailing whitespace is dropped and inner runs
    // become one space.
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String resourceId;
    // Each repeated filter element adds one entry; with none present the field stays null until
    // the getter creates it.
    @XmlElement(name = "filter", type = EnumValueFilter.class)
    protected List<EnumValueFilter> valueFilters;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String factoryId;
    @XmlElement(type = PathReference.class)
    protected PathReference values;
    @XmlElement(name = "param", type = ExpressionString.class)
    protected List<ExpressionString> params;
    // Left null when the attribute is absent, so a reader can tell "unset" from an explicit value.
    @XmlAttribute(name = "discipline")
    protected EnumDiscipline discipline;

    /**
     * Gets the value of the resourceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * Sets the value of the resourceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceId(String value) {
        this.resourceId = value;
    }

    /**
     * Gets the value of the valueFilters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valueFilters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValueFilters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnumValueFilter }
     * 
     * 
     */
    public List<EnumValueFilter> getValueFilters() {
        // Created lazily, so an instance with no filters carries no list until someone asks for
        // one.
        if (valueFilters == null) {
            valueFilters = new ArrayList<EnumValueFilter>();
        }
        return this.valueFilters;
    }

    /**
     * Gets the value of the factoryId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFactoryId() {
        return factoryId;
    }

    /**
     * Sets the value of the factoryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFactoryId(String value) {
        this.factoryId = value;
    }

    /**
     * Gets the value of the values property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getValues() {
        return values;
    }

    /**
     * Sets the value of the values property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setValues(PathReference value) {
        this.values = value;
    }

    /**
     * Gets the value of the params property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the params property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParams().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExpressionString }
     * 
     * 
     */
    public List<ExpressionString> getParams() {
        if (params == null) {
            params = new ArrayList<ExpressionString>();
        }
        return this.params;
    }

    /**
     * Gets the value of the discipline property.
     * 
     * @return
     *     possible object is
     *     {@link EnumDiscipline }
     *     
     */
    public EnumDiscipline getDiscipline() {
        // An absent discipline attribute reads as STRICT, though the field itself stays null and
        // is not written back out.
        if (discipline == null) {
            return EnumDiscipline.STRICT;
        } else {
            return discipline;
        }
    }

    /**
     * Sets the value of the discipline property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnumDiscipline }
     *     
     */
    public void setDiscipline(EnumDiscipline value) {
        this.discipline = value;
    }

}
