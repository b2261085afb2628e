/*
 * JAXB adapter between XML text and Boolean, delegating parsing to
 * BooleanFlagConverter.parseBoolean and output to BooleanFlagConverter.formatBoolean.
 */
package com.beltavia.utc.xml.xmladapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.BooleanFlagConverter;

public class Adapter6 extends XmlAdapter<String, Boolean> {
	@Override
	public Boolean unmarshal(String string) {
		return BooleanFlagConverter.parseBoolean(string);
	}

	@Override
	public String marshal(Boolean bool) {
		return BooleanFlagConverter.formatBoolean(bool);
	}
}
