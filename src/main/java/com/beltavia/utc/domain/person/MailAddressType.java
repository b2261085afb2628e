/*
 * JAXB sets fullAddress directly by field access; lacking a setter, other code can only set it
 * from the package or a subclass.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mailAddressType")
/**
 * A postal address, read back as one text.
 */
public class MailAddressType {

    protected String fullAddress;

    public String getFullAddress() {
        return fullAddress;
    }
}
