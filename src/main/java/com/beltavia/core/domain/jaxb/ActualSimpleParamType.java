/*
 * JAXB binding for a named simple parameter; the expression content comes from
 * ValueExpressionStringType, and this type adds only the required name attribute.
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
 * <p>Java class for actualSimpleParamType complex type: a named value expression handed to a
 * processor.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "actualSimpleParamType")
public class ActualSimpleParamType
    extends ValueExpressionStringType
{

    /**
     * CollapsedStringAdapter trims the name and folds inner whitespace runs to single spaces when
     * the document is read.
     */
    @XmlAttribute(name = "name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "Name")
    protected String name;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
