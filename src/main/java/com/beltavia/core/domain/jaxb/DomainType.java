package com.beltavia.core.domain.jaxb;

import java.math.BigInteger;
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

import unnamed.Enumeration2;
import unnamed.ImportEntry;
import unnamed.InterfaceDeclaration;
import unnamed.RepeatingStructure;

/**
 * Binds a domain document; with field access JAXB reads and writes the fields directly, so getters
 * and setters are bypassed during unmarshalling and the defaults in the getters apply only to Java
 * callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "domainType", propOrder = {
    "importReferences",
    "interfaceDeclarations",
    "enumerationDeclarations",
    "structure"
})
public class DomainType {

    // Each import element becomes an ImportEntry; the list stays null until the document contains
    // one or a getter is called.
    @XmlElement(name = "import", type = ImportEntry.class)
    protected List<ImportEntry> importReferences;
    @XmlElement(name = "interface", type = InterfaceDeclaration.class)
    protected List<InterfaceDeclaration> interfaceDeclarations;
    @XmlElement(name = "enumeration", type = Enumeration2.class)
    protected List<Enumeration2> enumerationDeclarations;
    // The element name defaults to the field name "structure", and every entry is created as a
    // RepeatingStructure.
    @XmlElement(type = RepeatingStructure.class)
    protected List<StructureType> structure;
    // CollapsedStringAdapter trims the value and collapses inner whitespace runs to one space, so
    // " a  b " is read as "a b".
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String id;
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String version;
    // Optional; when the attribute is absent the field stays null and no attribute is written on
    // output.
    @XmlAttribute(name = "upgradeLevel")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger upgradeLevel;

    /**
     * Gets the value of the importReferences property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the importReferences property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getImportReferences().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ImportEntry }
     * 
     * 
     */
    public List<ImportEntry> getImportReferences() {
        // Creating the list lazily means an empty list and an absent element both marshal to no
        // elements, so the two cannot be told apart after a round trip.
        if (importReferences == null) {
            importReferences = new ArrayList<ImportEntry>();
        }
        return this.importReferences;
    }

    /**
     * Gets the value of the interfaceDeclarations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interfaceDeclarations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterfaceDeclarations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link InterfaceDeclaration }
     * 
     * 
     */
    public List<InterfaceDeclaration> getInterfaceDeclarations() {
        if (interfaceDeclarations == null) {
            interfaceDeclarations = new ArrayList<InterfaceDeclaration>();
        }
        return this.interfaceDeclarations;
    }

    /**
     * Gets the value of the enumerationDeclarations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the enumerationDeclarations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEnumerationDeclarations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Enumeration2 }
     * 
     * 
     */
    public List<Enumeration2> getEnumerationDeclarations() {
        if (enumerationDeclarations == null) {
            enumerationDeclarations = new ArrayList<Enumeration2>();
        }
        return this.enumerationDeclarations;
    }

    /**
     * Gets the value of the structure property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the structure property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStructure().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StructureType }
     * 
     * 
     */
    public List<StructureType> getStructure() {
        if (structure == null) {
            structure = new ArrayList<StructureType>();
        }
        return this.structure;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the upgradeLevel property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getUpgradeLevel() {
        // An absent attribute reads as zero, but the field stays null, so marshalling still omits
        // the attribute.
        if (upgradeLevel == null) {
            // A fresh instance is returned on each call, so changing it never alters this object.
            return new BigInteger("0");
        } else {
            return upgradeLevel;
        }
    }

    /**
     * Sets the value of the upgradeLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setUpgradeLevel(BigInteger value) {
        this.upgradeLevel = value;
    }

}
