package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.ExpressionString;
import unnamed.PathReference;
import unnamed.ViewSourceEntry;

/**
 * Element order is fixed as reference, filter, then entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "viewSourceType", propOrder = {
    "reference",
    "filter",
    "entries"
})
public class ViewSourceType {

    // Required in the schema, but nothing here checks it; the field is null until set or
    // unmarshalled.
    @XmlElement(required = true, type = PathReference.class)
    protected PathReference reference;
    @XmlElement(type = ExpressionString.class)
    protected ExpressionString filter;
    // Schema requires at least one entry, yet an empty list is still possible in memory and only
    // shows up on validation.
    @XmlElement(name = "entry", required = true, type = ViewSourceEntry.class)
    protected List<ViewSourceEntry> entries;

    /**
     * Gets the value of the reference property.
     * 
     * @return
     *     possible object is
     *     {@link PathReference }
     *     
     */
    public PathReference getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     * 
     * @param value
     *     allowed object is
     *     {@link PathReference }
     *     
     */
    public void setReference(PathReference value) {
        this.reference = value;
    }

    /**
     * Gets the value of the filter property.
     * 
     * @return
     *     possible object is
     *     {@link ExpressionString }
     *     
     */
    public ExpressionString getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpressionString }
     *     
     */
    public void setFilter(ExpressionString value) {
        this.filter = value;
    }

    /**
     * Gets the value of the entries property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the entries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ViewSourceEntry }
     * 
     * 
     */
    public List<ViewSourceEntry> getEntries() {
        // Lazily created live list; changes to it go straight into the marshalled output.
        if (entries == null) {
            entries = new ArrayList<ViewSourceEntry>();
        }
        return this.entries;
    }

}
