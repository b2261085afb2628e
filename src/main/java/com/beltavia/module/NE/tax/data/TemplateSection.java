/*
 * Fills the cover template section from shared tax data. clearCache links the three reference
 * parts and the taxpayer's value field from the common reference form into the template's text
 * fields. handle copies the page pattern, formatted name and document id from the page settings
 * into the template's labels and barcode field.
 */
package com.beltavia.module.NE.tax.data;

import java.util.logging.Logger;

import com.beltavia.app.tool.StringUtils;
import unnamed.FormModule;
import unnamed.PageNameSettings;
import unnamed.PageSetupHandler;

/**
 * Section "VORLAGE".
 **/
public class TemplateSection extends FormModule implements PageSetupHandler {
	private static final Logger logger = Logger.getLogger(TemplateSection.class.getName());

	public TemplateSection(final TaxData data) {
		super(data, (byte) 37);
	}

	@Override
	public String getTag() {
		return "VORLAGE";
	}

	@Override
	public void applyActive(final boolean active) {
	}

	@Override
	public void clearCache() {
		// getData() is cast to TaxData, and linkCommonFields supplies the reference form whose
		// parts feed the four template fields below.
		final TaxReferenceForm refInfo = ((TaxData) getData()).linkCommonFields();
		refInfo.linkField(refInfo.getReferencePart1(), getElement(ReferenceCoverTemplate.refTextField1));
		refInfo.linkField(refInfo.getReferencePart2(), getElement(ReferenceCoverTemplate.refTextField2));
		refInfo.linkField(refInfo.getReferencePart3Full(), getElement(ReferenceCoverTemplate.refTextField3));
		final ValueHolder taxpayerInfo = refInfo.getTaxpayerFields();
		refInfo.linkField(taxpayerInfo.getValueField(), getElement(ReferenceCoverTemplate.nameTextField));
	}

	@Override
	public void onPrepare() {
	}

	@Override
	public void handle(final PageNameSettings pageInfo) {
		// Each call overwrites all three elements, so the settings from the latest call are the
		// ones shown.
		getElement(ReferenceCoverTemplate.referenceLabel).setText(pageInfo.getPattern());
		final String value1 = pageInfo.getFormattedName();
		getElement(ReferenceCoverTemplate.titleLabel).setText(value1);
		String value2 = pageInfo.getDocumentId();
		// The document id is upper-cased only when it is not blank; a blank or null value is
		// written unchanged.
		if (StringUtils.isNotBlank(value2)) {
			value2 = value2.toUpperCase();
		}
		getElement(ReferenceCoverTemplate.barcodePage1Field).setText(value2);
	}

	@Override
	public boolean isActive() {
		// This section always reports itself active, whatever applyActive receives, since
		// applyActive does nothing.
		return true;
	}
}
