package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import unnamed.CompositeParam;

/**
 * <p>Java class for actualArrayParamType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actualArrayParamType")
public class ActualArrayParamType
    extends CompositeParam
{


}
