/*
 * JAXB adapter between XML text and Integer, delegating parsing to IntegerConverter.parseInteger
 * and output to IntegerConverter.printInteger.
 */
package com.beltavia.utc.xml.xmladapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.IntegerConverter;

/**
 * Integer adapter.
 */
public class Adapter5 extends XmlAdapter<String, Integer> {

	@Override
	public Integer unmarshal(String value) {
		return IntegerConverter.parseInteger(value);
	}

	@Override
	public String marshal(Integer value) {
		return IntegerConverter.printInteger(value);
	}

}
