/*
 * JAXB binding for an import: a required src attribute and an optional version. Both are xs:token
 * values read through CollapsedStringAdapter, so leading and trailing whitespace is dropped and
 * inner runs become one space.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for importType complex type: another domain to merge in, named by its id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importType")
public class ImportType {

    @XmlAttribute(name = "src", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String src;
    /**
     * Optional and without a default, so getVersion returns null when the attribute is absent.
     */
    @XmlAttribute(name = "version")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String version;

    public String getSrc() {
        return src;
    }

    public void setSrc(String value) {
        this.src = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
