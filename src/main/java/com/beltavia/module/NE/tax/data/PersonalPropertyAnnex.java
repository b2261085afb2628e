/*
 * Module for the annex tagged PP. clearCache links the shared reference parts and the taxpayer's
 * primary field into four header controls, applyLifecycle registers input checks on TO_1200_F and
 * TO_1200_R, and applyActive marks seven controls dirty.
 */
package com.beltavia.module.NE.tax.data;

import java.util.logging.Logger;

import unnamed.FormModule;
import unnamed.ValidationChecks;

public class PersonalPropertyAnnex extends FormModule {
	
	private static final Logger logger = Logger.getLogger(PersonalPropertyAnnex.class.getName());

	private TaxData taxData;

	public PersonalPropertyAnnex(TaxData taxData) {
		super(taxData, (byte)13);
		this.taxData = taxData;
	}

	@Override
	public String getTag() {
		return "PP";
	}


	@Override
	public void applyActive(boolean active) {
		// The active flag is ignored, so the same seven controls are marked dirty on activation
		// and deactivation alike.
		getControl(TextMandataire2.NR000).setDirty(true);
		getControl(TextMandataire2.NR002).setDirty(true);
		getControl(TextMandataire2.NR006).setDirty(true);
		getControl(TextMandataire2.NR007).setDirty(true);
		getControl(TextMandataire2.NR013).setDirty(true);
		getControl(TextMandataire2.NR015).setDirty(true);
		getControl(TextMandataire2.NR017).setDirty(true);

	}


	@Override
	public void clearCache() {
		// assign common fields
		TaxReferenceForm form = taxData.linkCommonFields();
		form.linkField(form.getReferencePart1(), getControl(TextMandataire2.TX000));
		form.linkField(form.getReferencePart2(), getControl(TextMandataire2.TX002));
		form.linkField(form.getReferencePart3Full(), getControl(TextMandataire2.TX003));
		form.linkField(form.getTaxpayerFields().getPrimaryField(), getControl(TextMandataire2.TX004));
	}

	@Override
	public void applyLifecycle(ValidationChecks rules) {
		
		rules.addInputCheck(TextMandataire2.TO_1200_F);
		rules.addInputCheck(TextMandataire2.TO_1200_R);
		
	}

	@Override
	public boolean isAllowed(int y, int x) {
		// Column 0 is read-only in every row; every other column is editable.
		return x > 0;
	}

	

}
