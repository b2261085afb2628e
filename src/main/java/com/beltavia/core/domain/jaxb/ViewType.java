package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import unnamed.ArrayEntity2;
import unnamed.ReferencedViewSource;
import unnamed.ViewStrategyOption;

/**
 * Strategy comes before the source elements in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "viewType", propOrder = {
    "strategy",
    "sources"
})
public class ViewType
    extends ArrayEntity2
{

    // The schema default applies only when the element is present but empty; an absent element
    // leaves the field null.
    @XmlElement(defaultValue = "removeUnused")
    protected ViewStrategyOption strategy;
    @XmlElement(name = "source", type = ReferencedViewSource.class)
    protected List<ReferencedViewSource> sources;

    /**
     * Gets the value of the strategy property.
     * 
     * @return
     *     possible object is
     *     {@link ViewStrategyOption }
     *     
     */
    public ViewStrategyOption getStrategy() {
        return strategy;
    }

    /**
     * Sets the value of the strategy property.
     * 
     * @param value
     *     allowed object is
     *     {@link ViewStrategyOption }
     *     
     */
    public void setStrategy(ViewStrategyOption value) {
        this.strategy = value;
    }

    /**
     * Gets the value of the sources property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sources property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSources().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReferencedViewSource }
     * 
     * 
     */
    public List<ReferencedViewSource> getSources() {
        if (sources == null) {
            // Created on first access, so an unread view carries no list.
            sources = new ArrayList<ReferencedViewSource>();
        }
        return this.sources;
    }

}
