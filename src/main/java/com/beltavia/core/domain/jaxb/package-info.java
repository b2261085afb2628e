/**
 * Places the JAXB classes of this package in one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.domainmodel.example/xmlns/domain/1", elementFormDefault = XmlNsForm.QUALIFIED)
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
