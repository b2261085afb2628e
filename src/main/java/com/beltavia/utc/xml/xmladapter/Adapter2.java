/*
 * JAXB adapter between XML text and Long, delegating parsing to LongConverter.parseLong and output
 * to LongConverter.printLong.
 */
package com.beltavia.utc.xml.xmladapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.LongConverter;

/**
 * Long conversion. Used for JAXB.
 */
public class Adapter2 extends XmlAdapter<String, Long> {

	@Override
	public Long unmarshal(String value) {
		return LongConverter.parseLong(value);
	}

	@Override
	public String marshal(Long value) {
		return LongConverter.printLong(value);
	}

}
