/*
 * JAXB binding for a composite parameter: a required path reference followed by an ordered list of
 * items, each bound from a param, composite or array element to SimpleParam, CompositeParam or
 * ArrayParam. The name attribute is required and read through CollapsedStringAdapter. The mode
 * attribute falls back to STANDARD when absent.
 */
package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import unnamed.ArrayParam;
import unnamed.CompositeParam;
import unnamed.DomainContextAware;
import unnamed.PathReference;
import unnamed.SimpleParam;

/**
 * <p>Java class for actualCompositeParamType complex type: a parameter made of named items that
 * are resolved relative to a referenced entity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actualCompositeParamType", propOrder = {
    "reference",
    "items"
})
public class ActualCompositeParamType {

    @XmlElement(required = true, type = PathReference.class)
    protected PathReference reference;
    // The XML element name decides which class each entry becomes, and on output the entry's class
    // picks the element name; entries keep document order.
    @XmlElements({
        @XmlElement(name = "param", type = SimpleParam.class),
        @XmlElement(name = "composite", type = CompositeParam.class),
        @XmlElement(name = "array", type = ArrayParam.class)
    })
    protected List<DomainContextAware> items;
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;
    @XmlAttribute(name = "mode")
    protected ValueExpressionMode mode;

    public PathReference getReference() {
        return reference;
    }

    public void setReference(PathReference value) {
        this.reference = value;
    }

    // Returns the live list, created empty on the first call, so callers add items to it directly;
    // there is no setter.
    public List<DomainContextAware> getItems() {
        if (items == null) {
            items = new ArrayList<DomainContextAware>();
        }
        return this.items;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // An absent mode attribute reads as STANDARD, but the field stays null, so the attribute is
    // still left out when marshalled.
    public ValueExpressionMode getMode() {
        if (mode == null) {
            return ValueExpressionMode.STANDARD;
        } else {
            return mode;
        }
    }

    public void setMode(ValueExpressionMode value) {
        this.mode = value;
    }

}
