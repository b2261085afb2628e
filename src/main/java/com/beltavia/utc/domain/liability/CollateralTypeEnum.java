/*
 * Lists the collateral kinds as an XML enumeration whose text equals each constant's name.
 * fromValue uses valueOf, so matching is exact and case-sensitive, and an unknown name throws
 * IllegalArgumentException.
 */
package com.beltavia.utc.domain.liability;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Collateral")
@XmlEnum
public enum CollateralTypeEnum {

	Property, SavingBooks, LifeInsurancePolicy, Securities, Jewellery, Guarantor;

	public String value() {
		return name();
	}

	public static CollateralTypeEnum fromValue(final String value) {
		return valueOf(value);
	}

}
