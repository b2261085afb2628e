/*
 * Builds the barcode export data for one annex 6 entry, chosen by the entry index given at
 * construction. getName assembles a semicolon-separated header from that index and, as a side
 * effect, writes the same label into the page's title field. Before export, preProcess gives
 * default references to barcode-table rows that are missing required values. The primary units are
 * the reference parts taken from the shared reference form, which the page also links in
 * clearCache.
 */
package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import unnamed.Table;
import unnamed.AbstractAnnexReport;
import unnamed.FormModule;

class Annexe060Export extends AbstractAnnexReport {

	private TaxReferenceForm pageData;
	/**
	 * Entry index 0 to 7. It selects both the code from Annexe060Page.entryCode and the label used
	 * in the header.
	 */
	private int entryIndex;

	final Annexe060Page form;

	public Annexe060Export(Annexe060Page form, FormModule module, TaxReferenceForm data, int entryIndex) {
		super(module);
		this.form = form;
		pageData = data;
		this.entryIndex = entryIndex;
	}

	@Override
	public String getName() {
		// Example: entry 4 gives "030;2;1;ANNEXE 6 Activité principale épouse 2014 (code 200);",
		// because entryCode(4) is 2. An index outside 0 to 7 leaves the label empty, and entryCode
		// then returns -1.
		StringBuffer sb = new StringBuffer();

		sb.append("030;");
		sb.append(Annexe060Page.entryCode(entryIndex) + ";");
		sb.append("1;");
		sb.append("ANNEXE 6");
		sb.append(" ");

		String label = "";
		switch (entryIndex) {
			case 0:
				label = "Activit\u00E9 principale contribuable 2014 (code 180)";
				break;
			case 1:
				label = "Activit\u00E9 principale hors canton contribuable 2014 (code 220)";
				break;
			case 2:
				label = "Activit\u00E9 accessoire contribuable 2014 (code 240)";
				break;
			case 3:
				label = "Soci\u00E9t\u00E9s contribuable 2014 (code 280)";
				break;
			case 4:
				label = "Activit\u00E9 principale \u00E9pouse 2014 (code 200)";
				break;
			case 5:
				label = "Activit\u00E9 principale hors canton \u00E9pouse 2014 (code 220)";
				break;
			case 6:
				label = "Activit\u00E9 accessoire \u00E9pouse 2014 (code 240)";
				break;
			case 7:
				label = "Soci\u00E9t\u00E9s \u00E9pouse 2014 (code 280)";
				break;
		}
		sb.append(label);
		sb.append(";");

		// Each call to getName also overwrites the page's annex title with the label, so the title
		// follows the entry index.
		form.containsValue(MainFormFields.annexTitle).applyText(label);

		return sb.toString();
	}

	protected ArrayList collectRows() {
		ArrayList v = new ArrayList();
		pageData.collectReferenceParts(v);
		return v;
	}

	@Override
	protected void preProcess() {
		Table t = form.containsValue(MainFormFields.barcodeTable);

		// Only the first seven rows of the barcode table have reference numbers. Any further row
		// gets no default and only logs a warning.
		int[] refNrs = { 60, 61, 62, 64, 66, 68, 70 };
		for (int i = 0; i < t.getMaxLength(); i++) {

			if (i < refNrs.length) {

				// Only rows still missing required values get defaults. For example, row 2 gets
				// "1/0062/1/N" as its amount and "1/0062/2/A" as its page 2 value.
				if (!t.getRow(i).hasAllRequired(false)) {
					Integer refNr = refNrs[i];
					setValue(t.getCell(i, MainFormFields.rowAmount), String.format("1/%04d/1/N", refNr));
					setValue(t.getCell(i, MainFormFields.page2A006), String.format("1/%04d/2/A", refNr));
				}

			}
			else {
				Annexe060Page.logger4.log(Level.WARNING, "unexpected",
						new StringBuilder().append("no barcode field no defined for row ").append(i).append(". ")
						.append("Max allowed row count for table [").append(t.getName()).append("] is ").append(refNrs.length).append(".").toString());
			}
		}
	}

	@Override
	protected List getPrimaryUnits() {
		return collectRows();
	}
}
