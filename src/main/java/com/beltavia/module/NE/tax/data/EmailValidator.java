/*
 * Validation case for one email value: an empty value passes, and a filled one passes only when it
 * contains exactly one @ sign; otherwise an error message quoting the address is set.
 */
package com.beltavia.module.NE.tax.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AbstractCase;
import unnamed.CheckResult;
import unnamed.ComboValue;
import unnamed.DataTools;

class EmailValidator extends AbstractCase {
	private ComboValue email;
	private Pattern pattern;
	
	final TaxReferenceForm form;

	public EmailValidator(TaxReferenceForm form, ComboValue email) {
		super();
		pattern = Pattern.compile("\\@");
		this.form = form;
		this.email = email;
		addValue(this.email);
	}

	@Override
	protected CheckResult computeStatus() {
		if (email.isEmpty()) {
			return CheckResult.OK;
		}
		String address = DataTools.getStringValue(email);
		// test: only one @ allowed
		boolean isValid = true;
		Matcher matcher = pattern.matcher(address);
		int offset = 0;
		int count = 0;
		// Each search resumes at the end of the previous match, so every @ is counted once:
		// "a@b@c" counts 2 and "abc" counts 0, and both fail.
		while(matcher.find(offset)) {
			count++;
			offset = matcher.end();
		}
		if (count!=1) {
			isValid = false;
		}
		if (!isValid) {
			setErrorMessage("Adresse email '" + address + "' n'est pas valable.");
			return CheckResult.ERROR;
		} else {
			return CheckResult.OK;
		}
	}

}
