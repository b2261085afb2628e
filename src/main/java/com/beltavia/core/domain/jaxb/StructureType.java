/*
 * JAXB binding for the structureType schema type; it adds no fields of its own and takes all its
 * content from ChildScopeContainer.
 */
package com.beltavia.core.domain.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import unnamed.ChildScopeContainer;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "structureType")
public class StructureType
    extends ChildScopeContainer
{


}
