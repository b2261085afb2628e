/*
 * JAXB binding for a named interface: a required, whitespace-collapsed name and a list of item
 * elements, each bound to InterfaceItem.
 */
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

import unnamed.InterfaceItem;

/**
 * <p>Java class for interfaceType complex type: a named list of items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "interfaceType", propOrder = {
    "items"
})
public class InterfaceType {

    // Each repeated item element becomes one entry, in document order; with no item elements the
    // field stays null until getItems is called.
    @XmlElement(name = "item", type = InterfaceItem.class)
    protected List<InterfaceItem> items;
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;

    // Creates the list lazily and returns it live, so additions go straight into the object that
    // gets marshalled.
    public List<InterfaceItem> getItems() {
        if (items == null) {
            items = new ArrayList<InterfaceItem>();
        }
        return this.items;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
