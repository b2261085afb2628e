/*
 * Handles the complementary questions form, whose postal and bank account fields are tied to the
 * shared reference form's bank data by clearCache. canActivate copies any non-empty page values
 * into that bank data and then drops the page's stored copies. It first moves a value saved under
 * the older "FB/TxTitulaire" key into the postal holder field. resetData stores copies of the five
 * account fields before resetting them. onFinish registers the answer, fill-in and IBAN checks,
 * and createBarcodeWriter passes the shared reference form on to Annexe100Export.
 */
package com.beltavia.module.NE.tax.data;

import java.util.logging.Logger;

import unnamed.AbstractValue;
import unnamed.ComboValue;
import unnamed.DataKey;
import unnamed.FormModule;
import unnamed.AbstractBarcodeDataWriter;
import unnamed.IbanCase;
import unnamed.ValidationChecks;
import unnamed.ValidatingCase;
import unnamed.AnyNonZeroCase;
import unnamed.ConditionalGroupCase;
import unnamed.RadioGroupCase;

public class Annexe100Page extends FormModule // Formular
{
	private static final Logger logger = Logger.getLogger(Annexe100Page.class.getName());

	private TaxData taxData;

	public Annexe100Page(TaxData taxData) {
		super(taxData, (byte) 23);
		this.taxData = taxData;
	}

	@Override
	public String getTag() {
		return "FB";
	}

	@Override
	public void applyActive(boolean active) {
	}

	@Override
	public void clearCache() {
		TaxReferenceForm c = taxData.linkCommonFields();
		c.linkField(c.getBank().getPostIban(), containsValue(FormFB.txIbanPost));
		c.linkField(c.getBank().getPostAccountOpener(), containsValue(FormFB.txTitulairePost));
		c.linkField(c.getBank().getIban(), containsValue(FormFB.txIbanBank));
		c.linkField(c.getBank().getAccountOpener(), containsValue(FormFB.txTitulaireBank));
		c.linkField(c.getBank().getBankName(), containsValue(FormFB.tx009));
	}

	public void resetData() {
		String fb_titulaire = "FB/TxTitulaire"; // old ID
		// A holder saved under the older key is kept as a stored value and then removed from the
		// form's values.
		if (hasValue(fb_titulaire)) {
			storeValue(getValueByKey(fb_titulaire));
			removeValue(fb_titulaire);
		}
		// Each field is cloned before it is reset. The stored copy keeps the entered value while
		// the field itself is emptied.
		for (DataKey id : new DataKey[] { FormFB.txIbanPost, FormFB.txTitulairePost, FormFB.txIbanBank, FormFB.txTitulaireBank, FormFB.tx009 }) {
			storeValue((AbstractValue) bindValue(id).clone());
			bindValue(id).reset(); // reset the data
		}
	}

	public void canActivate() {
		final TaxReferenceForm c = taxData.linkCommonFields();

		// backwards compatibility: hat es bei einem alten Save
		ComboValue titulaireFB = (ComboValue) getValueByKey("FB/TxTitulaire");
		// This is null when the save has no value under the older key, and then nothing is moved.
		if (titulaireFB != null) {
			containsValue(FormFB.txTitulairePost).applyText(titulaireFB.getDisplayText());
			removeStoredValue(titulaireFB); // remove value from form
		}

		// Only non-empty page values overwrite the shared bank data, so an empty field leaves the
		// shared value unchanged.
		if (!bindValue(FormFB.txIbanPost).isEmpty()) {
			c.getBank().getPostIban().applyText(bindValue(FormFB.txIbanPost).getDisplayText());
		}
		if (!bindValue(FormFB.txTitulairePost).isEmpty()) {
			c.getBank().getPostAccountOpener().applyText(bindValue(FormFB.txTitulairePost).getDisplayText());
		}
		if (!bindValue(FormFB.txIbanBank).isEmpty()) {
			c.getBank().getIban().applyText(bindValue(FormFB.txIbanBank).getDisplayText());
		}
		if (!bindValue(FormFB.txTitulaireBank).isEmpty()) {
			c.getBank().getAccountOpener().applyText(bindValue(FormFB.txTitulaireBank).getDisplayText());
		}
		if (!bindValue(FormFB.tx009).isEmpty()) {
			c.getBank().getBankName().applyText(bindValue(FormFB.tx009).getDisplayText());
		}
		// The stored copies are removed after the copying, whether or not they were empty.
		removeStoredValue(bindValue(FormFB.txIbanPost));
		removeStoredValue(bindValue(FormFB.txTitulairePost));
		removeStoredValue(bindValue(FormFB.txIbanBank));
		removeStoredValue(bindValue(FormFB.txTitulaireBank));
		removeStoredValue(bindValue(FormFB.tx009));

	}

	@Override
	public void applyLifecycle(ValidationChecks v) {
		v.addInputCheck(FormFB.bcPage1);
		v.addInputCheck(FormFB.cb004);
	}

	@Override
	public void onFinish() {
		{
			// Both bcPage1 and cb004 belong to the radio group check whose message blocks printing
			// until the questions are answered.
			RadioGroupCase c = new RadioGroupCase("L'impression de votre d\u00E9claration d'imp\u00F4t ne sera possible qu'apr\u00E8s avoir r\u00E9pondu aux questions compl\u00E9mentaires.");
			c.addValue(containsValue((FormFB.bcPage1)));
			c.addValue(containsValue((FormFB.cb004)));
			addCheck(c);
		}

		{
			ValidatingCase c = new ValidatingCase("Questions compl\u00E9mentaires, compte postal non remplie");
			// The postal account checks depend on cb005, and the bank checks depend on cb012. The
			// bank check requires both the IBAN and the bank name.
			c.addCondition(new AnyNonZeroCase(containsValue((FormFB.cb005))));
			c.addCondition(new ConditionalGroupCase(containsValue((FormFB.txIbanPost)), false));
			addCheck(c);
		}
		{
			ValidatingCase c = new ValidatingCase("Questions compl\u00E9mentaires, compte bancaire non remplie");
			c.addCondition(new AnyNonZeroCase(containsValue((FormFB.cb012))));
			c.addCondition(new ConditionalGroupCase(containsValue((FormFB.txIbanBank)), false));
			c.addCondition(new ConditionalGroupCase(containsValue((FormFB.tx009)), false));
			addCheck(c);
		}
		{
			// The postal and bank holder checks use the same message. Each is gated by its own
			// account flag.
			ValidatingCase c = new ValidatingCase("Questions compl\u00E9mentaires, titulaire du compte postal ou bancaire non remplie");
			c.addCondition(new AnyNonZeroCase(containsValue((FormFB.cb005))));
			c.addCondition(new ConditionalGroupCase(containsValue((FormFB.txTitulairePost)), false));
			addCheck(c);
		}
		{
			ValidatingCase c = new ValidatingCase("Questions compl\u00E9mentaires, titulaire du compte postal ou bancaire non remplie");
			c.addCondition(new AnyNonZeroCase(containsValue((FormFB.cb012))));
			c.addCondition(new ConditionalGroupCase(containsValue((FormFB.txTitulaireBank)), false));
			addCheck(c);
		}

		// Both IBANs the page shows (the common account data's) are checked against the common
		// account check source; the prefix is put before any error text. Each finding keeps its
		// place on this page (FB's own copy), so it opens this form and not the common one's (GH).
		{
			IbanCase c = new IbanCase(taxData.linkCommonFields().getBank().getPostIban(), taxData.linkCommonFields().getCountry(), true, "Questions compl\u00E9mentaires, ");
			c.setPrimaryValue(containsValue(FormFB.txIbanPost));
			addCheck(c);
		}
		{
			IbanCase c = new IbanCase(taxData.linkCommonFields().getBank().getIban(), taxData.linkCommonFields().getCountry(), true, "Questions compl\u00E9mentaires, ");
			c.setPrimaryValue(containsValue(FormFB.txIbanBank));
			addCheck(c);
		}
	}

	@Override
	public AbstractBarcodeDataWriter createBarcodeWriter() {
		return new Annexe100Export(this, this, taxData.linkCommonFields());
	}

	@Override
	public String getNamespaceName() {
		return "Annexe100";
	}

}
