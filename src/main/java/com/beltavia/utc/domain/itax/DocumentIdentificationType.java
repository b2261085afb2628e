/*
 * Identifies a document by canton and type strings for XML binding, with an optional module
 * extension written before them as propOrder requires. The accessors only store and return values;
 * binding uses the fields directly.
 */
package com.beltavia.utc.domain.itax;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
	name = "documentIdentificationType", 
	propOrder = { 
		"moduleExtension", 
		"documentCanton", 
		"documentType"
	})
public class DocumentIdentificationType {
    protected ModuleExtensionType moduleExtension;
    // required = true marks both strings as mandatory elements in the bound schema type; the
    // setters still accept null without checking.
    @XmlElement(required = true)
    protected String documentCanton;
    @XmlElement(required = true)
    protected String documentType;

    public ModuleExtensionType getmoduleExtension() {
        return moduleExtension;
    }

    public void setmoduleExtension(ModuleExtensionType value) {
        this.moduleExtension = value;
    }

    public String getDocumentCanton() {
        return documentCanton;
    }

    public void setDocumentCanton(String value) {
        this.documentCanton = value;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String value) {
        this.documentType = value;
    }
}
