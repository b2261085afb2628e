package com.beltavia.module.NE.tax.data;

import unnamed.BooleanValue;
import unnamed.ComboValue;
import unnamed.PersonFieldSet;

/**
 * A person field set that exposes one status field for that person.
 */
public interface FieldProvider extends PersonFieldSet {

	ComboValue getField();

	// The person's fields under the names the NE reference form uses.

	/** Name and first name on one line. */
	default ComboValue getCombinedName() {
		return getFullName();
	}

	default ComboValue getMaritalStatus() {
		return getCivilStatus();
	}

	default ComboValue getConfession() {
		return getReligion();
	}

	/** The 13-digit AVS number. */
	default ComboValue getInsuranceNumber() {
		return getNewAhvNumber();
	}

	default ComboValue getProfession() {
		return getOccupation();
	}

	default ComboValue getWorkplace() {
		return getWorkPlace();
	}

	/** Affiliated to a pension fund (2nd pillar): yes. */
	default BooleanValue getPillarYes() {
		return getPensionFundYes();
	}

	/** Affiliated to a pension fund (2nd pillar): no. */
	default BooleanValue getPillarNo() {
		return getPensionFundNo();
	}
}
