/*
 * JAXB adapter between XML text and Date, handing parsing to DateTimeConverter.parseDateTime and
 * formatting to DateTimeConverter.printDateTime, so both conversion rules live there.
 */
package com.beltavia.utc.xml.xmladapter;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.DateTimeConverter;

/**
 * Date / Time converter. Used for JAXB.
 */
public class Adapter1 extends XmlAdapter<String, Date> {

	@Override
	public Date unmarshal(String value) {
		return DateTimeConverter.parseDateTime(value);
	}

	@Override
	public String marshal(Date value) {
		return DateTimeConverter.printDateTime(value);
	}

}
