package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order is moduleExtension, then pathFileName, then internalSortOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachmentFileType", propOrder = {
    "moduleExtension",
    "pathFileName",
    "internalSortOrder"
})
public class AttachmentFileType {

    protected ModuleExtensionType moduleExtension;
    // pathFileName is marked required in the schema, but nothing here enforces that it is
    // non-null.
    @XmlElement(required = true)
    protected String pathFileName;
    // This is a boxed Integer, so null means the sort order is absent.
    protected Integer internalSortOrder;

    /**
     * Gets the value of the moduleExtension property.
     * 
     * @return
     *     possible object is
     *     {@link ModuleExtensionType }
     *     
     */
    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    /**
     * Sets the value of the moduleExtension property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModuleExtensionType }
     *     
     */
    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    /**
     * Gets the value of the pathFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPathFileName() {
        return pathFileName;
    }

    /**
     * Sets the value of the pathFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPathFileName(String value) {
        this.pathFileName = value;
    }

    /**
     * Gets the value of the internalSortOrder property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getInternalSortOrder() {
        return internalSortOrder;
    }

    /**
     * Sets the value of the internalSortOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setInternalSortOrder(Integer value) {
        this.internalSortOrder = value;
    }

}
