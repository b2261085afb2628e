/*
 * Produces the Annexe 4 report section, whose primary units are the reference parts collected from
 * the TaxReferenceForm given by Annexe4Page.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

class Annexe4Section extends AbstractAnnexReport {
	private TaxReferenceForm settings;
	final Annexe4Page annexePage;

	public Annexe4Section(
		final Annexe4Page annexe4Page,
		final FormModule parent,
		final TaxReferenceForm settings) {
		super(parent);
		this.annexePage = annexe4Page;
		this.settings = settings;
	}

	@Override
	public String getName() {
		// Yields the fixed header "107;1;1;ANNEXE 4 2014;", in the same layout as Annexe 1 but
		// with code 107.
		final StringBuffer result = new StringBuffer();
		result.append("107;");
		result.append("1;");
		result.append("1;");
		result.append("ANNEXE 4");
		result.append(" ");
		result.append(2014);
		result.append(";");
		return result.toString();
	}

	protected ArrayList collectRows() {
		final ArrayList rows = new ArrayList();
		settings.collectReferenceParts(rows);
		return rows;
	}

	@Override
	protected List getPrimaryUnits() {
		return collectRows();
	}
}
