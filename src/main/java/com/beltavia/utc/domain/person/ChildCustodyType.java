/*
 * Maps who holds child custody to the XML codes "1" to "3"; value and fromValue convert between a
 * constant and its code.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "childCustodyType")
@XmlEnum
public enum ChildCustodyType {
	@XmlEnumValue("1")
	taxablePerson("1"), @XmlEnumValue("2")
	otherPerson("2"), @XmlEnumValue("3")
	joint("3");
	
	private final String value;

	ChildCustodyType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matching is exact string equality, so "01" or " 1" finds nothing and throws.
	 */
	public static ChildCustodyType fromValue(String value) {
		for (ChildCustodyType c : ChildCustodyType.values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
