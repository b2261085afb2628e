/*
 * Maps the reason for external child care to the XML codes "1" and "2", converting in both
 * directions.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "childExternalCareCostsReasonType")
@XmlEnum
public enum ChildExternalCareCostsReasonType {
	@XmlEnumValue("1")
	job("1"), @XmlEnumValue("2")
	illness("2");
	private final String value;

	ChildExternalCareCostsReasonType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static ChildExternalCareCostsReasonType fromValue(String value) {
		for (ChildExternalCareCostsReasonType c : ChildExternalCareCostsReasonType
				.values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}

}
