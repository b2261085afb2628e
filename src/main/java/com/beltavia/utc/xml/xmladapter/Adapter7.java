/*
 * JAXB adapter between XML text and Double, delegating parsing and printing to
 * DoubleConverter.parseDouble and DoubleConverter.printDouble.
 */
package com.beltavia.utc.xml.xmladapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.DoubleConverter;

public class Adapter7 extends XmlAdapter<String, Double> {

	@Override
	public Double unmarshal(String string) {
		return DoubleConverter.parseDouble(string);
	}

	@Override
	public String marshal(Double aDouble) {
		return DoubleConverter.printDouble(aDouble);
	}

}
