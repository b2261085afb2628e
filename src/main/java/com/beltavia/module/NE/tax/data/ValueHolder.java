package com.beltavia.module.NE.tax.data;

import unnamed.AbstractValue;
import unnamed.ComboValue;
import unnamed.FieldSet;

/**
 * A field set that exposes a single value field.
 */
public interface ValueHolder extends FieldSet {
	
	public ComboValue getValueField();

	// The numbered lines of the taxpayer's address (code 0016): 1 salutation, 2 name, 3 name
	// supplement, 4 the value field (c/o), 5 post office box, 6 street, 7 postal code and city.

	default ComboValue getAddressLine1() {
		return getSalutation();
	}

	default ComboValue getAddressLine3() {
		return getAddressSupplement();
	}

	default ComboValue getAddressLine5() {
		return getPoBox();
	}

	default ComboValue getAddressLine7() {
		return getCityPostal();
	}

	/** Street and number, as shown after the name. */
	default ComboValue getAddressLabel() {
		return getStreetNumber();
	}
	/**
	 * The taxpayer's name line of the postal address, which the annexes show in their header.
	 */
	public default ComboValue getNameField() {
		return getAddressName();
	}

	public default ComboValue getPrimaryField() {
		return getNameField();
	}

	/**
	 * The taxpayer's telephone number.
	 */
	public AbstractValue getTelephoneField();

	// The parts the address block (NameAddressBlock) joins into the seven lines of "NamesAddr7",
	// blank parts left out: salutation, name, street, the value field (c/o), post office box,
	// postal code and city, country.

	default ComboValue getLine1Field() {
		return getSalutation();
	}

	default ComboValue getLine2Field() {
		return getAddressName();
	}

	default ComboValue getLine3Field() {
		return getStreetNumber();
	}

	/** The post office box; the block writes it with its prefix. */
	default ComboValue getPostcodeField() {
		return getPoBox();
	}

	default ComboValue getLocalityField() {
		return getCityPostal();
	}

}
