/*
 * Declares no fields, so JAXB reads and writes this type without any content.
 */
package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "creditorNameType")
public class CreditorNameType {
}
