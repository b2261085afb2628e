package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import unnamed.ExpressionValueEntity;

/**
 * <p>Java class for booleanEntityType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "booleanEntityType")
public class BooleanEntityType
    extends ExpressionValueEntity
{


}
