/*
 * Pairs a bank name and a saving book number, both held as StringType, for XML binding in that
 * order.
 */
package com.beltavia.utc.domain.liability;

import com.beltavia.utc.domain.common.StringType;

import java.util.logging.Logger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "savingBookType", propOrder = { "bankName", "bookNumber" })
public class SavingBookType {

	private static final Logger LOGGER = Logger.getLogger(SavingBookType.class
			.getName());

	private StringType bankName;
	private StringType bookNumber;

	// JAXB needs this no-argument constructor to create an instance before filling its fields. The
	// two-argument constructor is for building entries in code and stores the given references as
	// they are.
	public SavingBookType() {
	}

	public SavingBookType(final StringType bankName,
			final StringType bookNumber) {
		this.bankName = bankName;
		this.bookNumber = bookNumber;
	}

	public StringType getBankName() {
		return bankName;
	}

	public void setBankName(final StringType bankName) {
		this.bankName = bankName;
	}

	public StringType getBookNumber() {
		return bookNumber;
	}

	public void setBookNumber(final StringType bookNumber) {
		this.bookNumber = bookNumber;
	}

}
