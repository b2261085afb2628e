/*
 * Writes the barcode data for the complementary questions form under a fixed header,
 * "130;1;1;Questions complémentaires 2014;". Tables are added whole and other values as barcodes,
 * but the two account holder fields are added only when they are filled. The primary units are the
 * reference parts taken from the shared reference form.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractValue;
import unnamed.AbstractAnnexReport;
import unnamed.FormModule;
import unnamed.Table;

class Annexe100Export extends AbstractAnnexReport {
	private TaxReferenceForm pageData;
	final Annexe100Page annexe;

	public Annexe100Export(Annexe100Page annexe, FormModule module, TaxReferenceForm data) {
		super(module);
		this.annexe = annexe;
		pageData = data;
	}

	@Override
	public String getName() {
		StringBuffer sb = new StringBuffer();
		sb.append("130;");
		sb.append("1;");
		sb.append("1;");
		sb.append("Questions compl\u00E9mentaires");
		sb.append(" ");
		sb.append(2014);
		sb.append(";");
		return sb.toString();
	}

	@Override
	protected void addUnits(List units) {
		// Names are compared without regard to case. Every value other than the bank and postal
		// holders is added even when empty.
		for (int i = 0; i < units.size(); i++) {
			AbstractValue v = (AbstractValue) units.get(i);
			if (v instanceof Table) {
				addTable((Table) v);
			} else {
				if (v.getName().equalsIgnoreCase(annexe.containsValue((FormFB.txTitulaireBank)).getName())) {
					if (!v.isEmpty()) {
						addBarcode(v);
					}
					// continue skips the general addBarcode below, so a filled holder is added
					// exactly once.
					continue;
				}
				if (v.getName().equalsIgnoreCase(annexe.containsValue((FormFB.txTitulairePost)).getName())) {
					if (!v.isEmpty()) {
						addBarcode(v);
					}
					continue;
				}
				addBarcode(v);
			}
		}
	}

	protected ArrayList collectRows() {
		ArrayList v = new ArrayList();
		pageData.collectReferenceParts(v);
		return v;
	}

	@Override
	protected List getPrimaryUnits() {
		return collectRows();
	}

}
