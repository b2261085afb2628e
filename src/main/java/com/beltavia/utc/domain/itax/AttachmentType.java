package com.beltavia.utc.domain.itax;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The files list is written as repeated file elements and comes first in the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachmentType", propOrder = {
    "files",
    "documentIdentification",
    "moduleExtension",
    "title",
    "documentFormat",
    "attachedToNumber"
})
public class AttachmentType {

    // One element named file is written for each list entry.
    @XmlElement(name = "file", required = true)
    protected List<AttachmentFileType> files;
    protected DocumentIdentificationType documentIdentification;
    protected ModuleExtensionType moduleExtension;
    @XmlElement(required = true)
    protected String title;
    @XmlElement(required = true)
    protected String documentFormat;
    protected String attachedToNumber;

    /**
     * Gets the value of the file property.
     * 
     */
    public List<AttachmentFileType> getFiles() {
        // The list is created lazily, so getFiles never returns null.
        if (files == null) {
            files = new ArrayList<AttachmentFileType>();
        }
        return this.files;
    }

    /**
     * Gets the value of the documentIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentIdentificationType }
     *     
     */
    public DocumentIdentificationType getDocumentIdentification() {
        return documentIdentification;
    }

    /**
     * Sets the value of the documentIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentIdentificationType }
     *     
     */
    public void setDocumentIdentification(DocumentIdentificationType value) {
        this.documentIdentification = value;
    }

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
     * Gets the value of the title property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the documentFormat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentFormat() {
        return documentFormat;
    }

    /**
     * Sets the value of the documentFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentFormat(String value) {
        this.documentFormat = value;
    }

    /**
     * Gets the value of the attachedToNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttachedToNumber() {
        return attachedToNumber;
    }

    /**
     * Sets the value of the attachedToNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttachedToNumber(String value) {
        this.attachedToNumber = value;
    }
    // The given list replaces the current one directly, and null is allowed because getFiles
    // recreates the list on its next call.
    public void setFiles(List<AttachmentFileType> files) {
    	this.files = files;
    }
    
}
