/*
 * JAXB binding for a processor element within the PropagatingNode hierarchy: a required name, an
 * optional id that is returned by the overridden getId, an extends flag that defaults to false,
 * and an ordered list of actual parameters. Each parameter comes from a param, composite or array
 * element and is bound to SimpleParam, CompositeParam or ArrayParam.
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
import unnamed.PropagatingNode;
import unnamed.SimpleParam;

/**
 * <p>Java class for processorType complex type: a processor, named as registered, with the
 * parameters bound to it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processorType", propOrder = {
    "actualParams"
})
public class ProcessorType
    extends PropagatingNode
{

    // On reading, the element name picks the class; on writing, the class picks the element name.
    // The list keeps document order.
    @XmlElements({
        @XmlElement(name = "param", type = SimpleParam.class),
        @XmlElement(name = "composite", type = CompositeParam.class),
        @XmlElement(name = "array", type = ArrayParam.class)
    })
    protected List<DomainContextAware> actualParams;
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;
    // The underscore is needed because extends is a Java keyword; the XML attribute keeps the name
    // extends.
    @XmlAttribute(name = "extends")
    protected Boolean _extends;

    // Returns the live list, created on the first call; there is no setter, so changes go through
    // this list.
    public List<DomainContextAware> getActualParams() {
        if (actualParams == null) {
            actualParams = new ArrayList<DomainContextAware>();
        }
        return this.actualParams;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    // An absent attribute reads as false while the field stays null.
    public boolean isExtends() {
        if (_extends == null) {
            return false;
        } else {
            return _extends;
        }
    }

    public void setExtends(Boolean value) {
        this._extends = value;
    }

}
