/*
 * Maps child activities to the XML codes "1" to "4", and converts between a constant and its code
 * in both directions.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "childActivityType")
@XmlEnum
public enum ChildActivityType {

	@XmlEnumValue("1")
	student("1"),
	@XmlEnumValue("2")
	apprentice("2"),
	@XmlEnumValue("3")
	employee("3"),
	@XmlEnumValue("4")
	other("4");

	private final String value;

	ChildActivityType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans every constant in turn; an unmatched code, null included, throws
	 * IllegalArgumentException carrying that code.
	 */
	public static ChildActivityType fromValue(String value) {
		for (ChildActivityType c : ChildActivityType.values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}

}
