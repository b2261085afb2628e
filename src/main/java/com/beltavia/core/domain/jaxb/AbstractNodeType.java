/*
 * Abstract JAXB base for the abstractNodeType complex type; it declares no fields of its own.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import unnamed.ArrayElementEntity;
import unnamed.ConditionalEntity;
import unnamed.ConditionalSelector;
import unnamed.Implementation;
import unnamed.ProcessorBinding;

/**
 * <p>Java class for abstractNodeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractNodeType")
@XmlSeeAlso({
    // @XmlSeeAlso makes the JAXB context also bind these five subclasses, so they can be read and
    // written through this type.
    Implementation.class,
    ArrayElementEntity.class,
    ProcessorBinding.class,
    ConditionalEntity.class,
    ConditionalSelector.class
})
public abstract class AbstractNodeType {


}
