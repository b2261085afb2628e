/*
 * Handles the rental income section. Bindings come from TaxDataFormBuilder. handleImport copies
 * fourteen numeric values from page 1 of the "GHS" import form into the section's number fields.
 * Outside the Kanton version, onFinish adds an optional plausibility check that ties the
 * analysis-failed checkbox to fields 081 and 082. isValid always returns true.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractValue;
import unnamed.AppConfig;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.FormModule;
import unnamed.ImportHandler;
import unnamed.ImportOptions;
import unnamed.NotEmptyChecker;
import unnamed.ImportPage;
import unnamed.ScopeView;
import unnamed.TypeEntry;
import unnamed.ValidatingCase;

/**
 * Section "VE" for rental income.
 **/

public class VeSection extends FormModule implements BindingProvider, ImportHandler {
	private static final Logger logger = Logger.getLogger(VeSection.class.getName());

	public VeSection(final TaxData data) {
		super(data, (byte) 47);
	}

	@Override
	public String getTag() {
		return "VE";
	}

	@Override
	public void applyActive(final boolean active) {
	}

	@Override
	public List<Binding> provideBindings(final DataModelSession session, final BindingFactory bindingFactory,
			final ScopeView scopeView) {
		// Every binding for this section comes from TaxDataFormBuilder, whatever the version.
		return new TaxDataFormBuilder(this, session, bindingFactory).createBindings(scopeView);
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void onFinish() {
		// The check exists only outside the Kanton version; in the Kanton version onFinish adds
		// nothing.
		if (AppConfig.getInstance().isNotKantonVersion()) {
			// The message text comes from the "ErrMsg_Plausibility" resource. The anonymous
			// subclass sets itself up in an instance initializer, so the case is complete before
			// addCheck receives it.
			this.addCheck(new ValidatingCase(this.getLocalizedText("ErrMsg_Plausibility")) {
				{
					this.setOptional(true);
					this.addCondition(new NotEmptyChecker(
							(VeSection.this.getElement(RentalIncomeFormFields.analysisFailedCheckbox))));
					this.addValues(new AbstractValue[] {
							VeSection.this.getElement(RentalIncomeFormFields.numberField081),
							VeSection.this.getElement(RentalIncomeFormFields.numberField082) });
				}
			});
		}
	}

	@Override
	public void handleImport(final TypeEntry ticket, final ImportOptions options) {
		// Without a "GHS" entry nothing is imported and applyImport is not called.
		final ImportForm cadaster = ticket.getEntry("GHS");
		if (cadaster == null) {
			return;
		}
		final DataImporter importHelper = this.getDependencyTracker();
		// Only page 1 is read. When it is missing the method ends without resetting or applying
		// the helper.
		final ImportPage vall = cadaster.getPage(1);
		if (vall != null) {
			importHelper.reset();
			// Each call parses the text of one source field into its target number field. Sources
			// N053 to N063 fill fields 176 through 212 in order, with 204a and 236 placed between
			// 204 and 212.
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField176),
					vall.getField("N053"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField180),
					vall.getField("N054"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField184),
					vall.getField("N055"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField188),
					vall.getField("N056"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField192),
					vall.getField("N057"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField196),
					vall.getField("N058"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField200),
					vall.getField("N059"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField204),
					vall.getField("N060"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField204a),
					vall.getField("N061"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField236),
					vall.getField("N062"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField212),
					vall.getField("N063"));
			// N084 to N086 come after N063 and map to fields outside the 176 to 212 run.
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField174),
					vall.getField("N084"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberField227),
					vall.getField("N085"));
			importHelper.setValueFromText(
					this.getElement(RentalIncomeFormFields.numberFieldN086),
					vall.getField("N086"));
			// Runs only when the page exists, with 4 passed as in the other sections' import
			// calls.
			this.applyImport(importHelper, 4);
		}
	}
}
