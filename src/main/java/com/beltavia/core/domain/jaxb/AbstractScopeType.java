package com.beltavia.core.domain.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import unnamed.ArrayElementEntity;
import unnamed.ArrayEntity2;
import unnamed.BooleanEntity;
import unnamed.ConditionalEntity;
import unnamed.ConditionalSelector;
import unnamed.DateEntity;
import unnamed.DecimalDataItem;
import unnamed.Implementation;
import unnamed.ProcessorBinding;
import unnamed.PropagatingNode;
import unnamed.RepeatingStructure;
import unnamed.SecondaryArray;
import unnamed.SourcedView;
import unnamed.StringEntity;

/**
 * <p>Java class for abstractScopeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractScopeType", propOrder = {
    "implementedInterfaces",
    "standardElementChoice"
})
@XmlSeeAlso({
    RepeatingStructure.class,
    ArrayEntity2 .class
})
public abstract class AbstractScopeType
    extends ConditionalEntity
{

    // Each repeated "implements" element is unmarshalled into this list in document order.
    @XmlElement(name = "implements", type = Implementation.class)
    protected List<Implementation> implementedInterfaces;
    // The XML element name chooses the Java type of each entry, and document order across the
    // mixed element kinds is kept in one list; the field type is PropagatingNode, so every mapped
    // type here is expected to be assignable to it.
    @XmlElements({
        @XmlElement(name = "structure", type = RepeatingStructure.class),
        @XmlElement(name = "array", type = ArrayEntity2 .class),
        @XmlElement(name = "secondaryArray", type = SecondaryArray.class),
        @XmlElement(name = "view", type = SourcedView.class),
        @XmlElement(name = "processor", type = ProcessorBinding.class),
        @XmlElement(name = "decimal", type = DecimalDataItem.class),
        @XmlElement(name = "string", type = StringEntity.class),
        @XmlElement(name = "date", type = DateEntity.class),
        @XmlElement(name = "boolean", type = BooleanEntity.class),
        @XmlElement(name = "entitySelector", type = ConditionalSelector.class),
        @XmlElement(name = "arrayElementSelector", type = ArrayElementEntity.class)
    })
    protected List<PropagatingNode> standardElementChoice;

    /**
     * Gets the value of the implementedInterfaces property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the implementedInterfaces property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImplementedInterfaces().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Implementation }
     * 
     * 
     */
    public List<Implementation> getImplementedInterfaces() {
        // The list is created lazily, so this getter never returns null, while the field itself
        // stays null until it is first accessed.
        if (implementedInterfaces == null) {
            implementedInterfaces = new ArrayList<Implementation>();
        }
        return this.implementedInterfaces;
    }

    /**
     * Gets the value of the standardElementChoice property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the standardElementChoice property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStandardElementChoice().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RepeatingStructure }
     * {@link ArrayEntity2 }
     * {@link SecondaryArray }
     * {@link SourcedView }
     * {@link ProcessorBinding }
     * {@link DecimalDataItem }
     * {@link StringEntity }
     * {@link DateEntity }
     * {@link BooleanEntity }
     * {@link ConditionalSelector }
     * {@link ArrayElementEntity }
     * 
     * 
     */
    public List<PropagatingNode> getStandardElementChoice() {
        // Lazily created like implementedInterfaces, so callers can add entries without a null
        // check.
        if (standardElementChoice == null) {
            standardElementChoice = new ArrayList<PropagatingNode>();
        }
        return this.standardElementChoice;
    }

}
