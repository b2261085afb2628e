/*
 * Supplies the header of an annex report: a fixed semicolon-separated name, and rows gathered from
 * the reference form passed in as block1.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

/**
 * Barcode data of Annexe 7.
 **/
class AnnexeHeader extends AbstractAnnexReport {
	final UsAnnexSection owner;
	private TaxReferenceForm source;

	public AnnexeHeader(final UsAnnexSection owner, final FormModule header, final TaxReferenceForm block1) {
		super(header);
		this.owner = owner;
		this.source = block1;
	}

	@Override
	public String getName() {
		// Builds "102;1;1;ANNEXE 7 / R-US 164 2014;", with the year appended as an int after a
		// space.
		final StringBuffer sb = new StringBuffer();
		sb.append("102;");
		sb.append("1;");
		sb.append("1;");
		sb.append("ANNEXE 7 / R-US 164");
		sb.append(" ");
		sb.append(2014);
		sb.append(";");
		return sb.toString();
	}

	protected ArrayList collectRows() {
		// A new empty list is filled on each call, so repeated calls don't pile up rows.
		final ArrayList result = new ArrayList();
		this.source.collectReferenceParts(result);
		return result;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List getPrimaryUnits() {
		final List units = this.collectRows();
		return units;
	}
}
