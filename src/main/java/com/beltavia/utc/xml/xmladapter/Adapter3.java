/*
 * JAXB adapter between XML text and Date, delegating to DateConverter in both directions;
 * PersonType binds dateOfBirth through it as an XML schema date.
 */
package com.beltavia.utc.xml.xmladapter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.DateConverter;

/**
 * Date converter. Used for JAXB.
 */
public class Adapter3 extends XmlAdapter<String, Date> {

    @Override
    public Date unmarshal(String value) {
        return DateConverter.parseDate(value);
    }

    @Override
    public String marshal(Date value) {
        return DateConverter.printDate(value);
    }

}
