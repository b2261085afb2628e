/*
 * JAXB adapter between XML text and an Integer year, delegating parsing and printing to
 * YearConverter.parseYear and YearConverter.printYear.
 */
package com.beltavia.utc.xml.xmladapter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import unnamed.YearConverter;

/**
 * Year expression.
 */
public class Adapter4 extends XmlAdapter<String, Integer> {

	@Override
	public Integer unmarshal(String value) {
		return YearConverter.parseYear(value);
	}

	@Override
	public String marshal(Integer value) {
		return YearConverter.printYear(value);
	}

}
