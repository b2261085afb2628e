/*
 * Lists the two alimony directions; their XML strings are the constant names themselves.
 */
package com.beltavia.utc.domain.person;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "alimonyType")
@XmlEnum
public enum AlimonyType {

	paid, received;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws on unknown text.
	 */
	public static AlimonyType fromValue(String v) {
		return valueOf(v);
	}

}
