/*
 * Copies last year's values from two entries of an import form into this section's fields, and
 * exposes those fields for binding. handleImport first reads page 1 of the GHS entry and sets
 * values on the dependency tracker's importer in four groups, calling finishImport with 1, 2, 3
 * and 4 after each group. It then reads page 0 of the IFA entry, resets the importer and calls
 * finishImport(3) a second time, so section 3 is filled last from the IFA values. Activation and
 * cache clearing are overridden with empty bodies, and bindings come from a TaxDataFieldMapping
 * built on each call.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.ImportForm;
import unnamed.ImportField;
import unnamed.FormModule;
import unnamed.ImportHandler;
import unnamed.ImportOptions;
import unnamed.ImportPage;
import unnamed.ScopeView;
import unnamed.TypeEntry;

/**
 * Data section for G3.
 */
public class G3Section extends FormModule implements BindingProvider, ImportHandler {

	private static final Logger log = Logger.getLogger(G3Section.class.getName());

	public G3Section(TaxData data) {
		super(data, (byte) 45);
	}

	public String getTag() {
		return "G3";
	}

	/**
	 * The empty body replaces the inherited behaviour, so activating this section runs no
	 * superclass activation logic.
	 */
	public void applyActive(boolean activeSrc) {
		// ignored, intended
	}

	/**
	 * As with applyActive, the empty override means the superclass's cache clearing never runs for
	 * this section.
	 */
	public void clearCache() {
		// ignored, intended
	}

	public void handleImport(TypeEntry oeForm, ImportOptions options) {
		// Without a GHS entry only the GHS block is skipped; the IFA block below still runs.
		ImportForm m2 = oeForm.getEntry("GHS");

		// set new values
		DataImporter importer = getDependencyTracker();
		
		// Reads the page at index 1 of GHS; a null page skips only this block, and the IFA import
		// still runs.
		ImportPage page = m2 != null ? m2.getPage(1) : null;
		// A null page skips the whole GHS pass, including all four finishImport calls, not just
		// some of its groups.
		if(page != null) {
			// Resets the importer so that no values from an earlier section reach this pass.
			importer.reset();
			
			// Each of N000, N002 and N004 supplies two targets: the sum of column 2 and the sum of
			// column 3.
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr000_1), importer.sumColumn(page.getField("N000"), 2));
			// Column 3 of N000 goes to Nr001_1 and column 2 goes to Nr000_1, so one source field
			// fills two targets. The same pattern repeats for N002 and N004.
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr001_1), importer.sumColumn(page.getField("N000"), 3));
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr002_1), importer.sumColumn(page.getField("N002"), 2));
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr003_1), importer.sumColumn(page.getField("N002"), 3));
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr004_1), importer.sumColumn(page.getField("N004"), 2));
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr005_1), importer.sumColumn(page.getField("N004"), 3));

			// From here on, each field is passed whole to setValueFromText, which converts its
			// text. Nothing is summed, unlike the three column pairs above.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr008_1), (page.getField("N006"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr009_1), (page.getField("N007"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr010_1), (page.getField("N008"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr011_1), (page.getField("N009"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr012_1), (page.getField("N010"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr013_1), (page.getField("N011"))); 
			// The target keys Nr369 to Nr405 step by 4, while their sources N012 to N021 step by
			// 1.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr369), (page.getField("N012"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr373), (page.getField("N013"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr377), (page.getField("N014"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr381), (page.getField("N015"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr385), (page.getField("N016"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr389), (page.getField("N017"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr393), (page.getField("N018"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr397), (page.getField("N019"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr401), (page.getField("N020"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr405), (page.getField("N021"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr014_1), (page.getField("N022"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr015_1), (page.getField("N023"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr016_1), (page.getField("N024"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr017_1), (page.getField("N025"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr018_1), (page.getField("N026"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr019_1), (page.getField("N027"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr020_1), (page.getField("N028"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr021_1), (page.getField("N029"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr022_1), (page.getField("N030"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr023_1), (page.getField("N031"))); 
			// The sources here are not in target order: N048 feeds Nr029_1, which sits between
			// N044 and N045 in key order.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr028_1), (page.getField("N044"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr030_1), (page.getField("N045"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr031_1), (page.getField("N046"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr032_1), (page.getField("N047"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr029_1), (page.getField("N048"))); 

			// finishImport runs after each group, with numbers 1 to 4 in order, so every group of
			// values is in place before its section is filled.
			finishImport(importer, 1);
			
			// Group 2 starts here; its values are applied by finishImport(importer, 2) below.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr036_1), (page.getField("N067"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr037_1), (page.getField("N068"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr038_1), (page.getField("N069"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr039_1), (page.getField("N070"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr040_1), (page.getField("N071"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr041_1), (page.getField("N072"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr042_1), (page.getField("N073"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr043_1), (page.getField("N074"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr044_1), (page.getField("N075"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr045_1), (page.getField("N076"))); 
			// N091 and N092 come before N082 here, so the source numbers are out of order; each
			// pairing is fixed by the key named on its line.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr046_1), (page.getField("N091"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr047_1), (page.getField("N092"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr048_1), (page.getField("N082"))); 
	
			importer.setValueFromText(resolveKey(TaxNrFields.Nr058_1), (page.getField("N077"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr059_1), (page.getField("N078"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr061_1), (page.getField("N079"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr062_1), (page.getField("N080"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr063_1), (page.getField("N081"))); 

			// Nr372 is the last value of group 2, taken from N083.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr372), (page.getField("N083"))); 

			finishImport(importer, 2);
			
			// N067 to N073, N076 and N091 were already read for the group above; they are copied
			// again here into the targets of section 3.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr068_1), (page.getField("N067"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr069_1), (page.getField("N068"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr070_1), (page.getField("N069"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr071_1), (page.getField("N070"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr072_1), (page.getField("N071"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr073_1), (page.getField("N072"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr074_1), (page.getField("N073"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr077_1), (page.getField("N076"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr078_1), (page.getField("N091"))); 
			// Nr088_1 set here can be overwritten by the IFA import below, which writes N013 to
			// the same key.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr088_1), (page.getField("N079"))); 
			
			finishImport(importer, 3); 
					
			// Group 4 reads N053 to N063 and then N084 to N088. The first two targets, Nr112_1 and
			// Nr113_1, come ahead of Nr096_1 in this order.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr112_1), (page.getField("N053"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr113_1), (page.getField("N054"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr096_1), (page.getField("N055"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr097_1), (page.getField("N056"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr098_1), (page.getField("N057"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr099_1), (page.getField("N058"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr100_1), (page.getField("N059"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr101_1), (page.getField("N060"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr102_1), (page.getField("N061"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr103_1), (page.getField("N062"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr104_1), (page.getField("N063"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr105_1), (page.getField("N084"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr106_1), (page.getField("N085"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr108_1), (page.getField("N086"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr445), (page.getField("N087"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr449), (page.getField("N088"))); 
						
			// The last GHS group. After this call the method goes on to the IFA entry whatever the
			// GHS values were.
			finishImport(importer, 4);
		}
		
		// Without an IFA entry the method returns after the GHS import.
		ImportForm m3 = oeForm.getEntry("IFA");
		if (m3 == null)
			return;

		// set new values
		
		page = m3.getPage(0);
		// If IFA exists but has no page 0, nothing more is set and section 3 keeps what the GHS
		// pass gave it.
		if(page != null) {
			// The importer is reset again between the two passes, so this batch holds only IFA
			// values.
			importer.reset();

			importer.setValueFromText(resolveKey(TaxNrFields.Nr066_1), (page.getField("N014"))); 
			
			ImportField fa = page.getField("N004");
			ImportField fb = page.getField("N005");
			// The sum starts at 0.0, so with both fields missing Nr075_1 is still set, to 0.0. For
			// example, N004 = 40 and N005 = 60 gives 100.0.
			double sum = 0.0;
			// new Double parses the text, so a value that is not numeric throws
			// NumberFormatException. Missing or null fields add 0, so N004 = 100 and no N005 gives
			// 100.
			if(fa != null && fa.getValue() != null) sum += new Double(fa.getValue());
			if(fb != null && fb.getValue() != null) sum += new Double(fb.getValue());
			// Nr075_1 is set with setDoubleValue, because the stored value is the computed sum and
			// not the text of either field.
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr075_1), sum);

			importer.setValueFromText(resolveKey(TaxNrFields.Nr076_1), (page.getField("N006"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr079_1), (page.getField("N017"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr081_1), (page.getField("N016"))); 

			ImportField hsoll = page.getField("N008");
			ImportField haben = page.getField("N009");
			// With N008 = 250 and N009 = 50, lsumme becomes 300.0 and is stored in Nr085_1.
			double lsumme = 0.0;
			// Same rule for N008 plus N009: both missing stores 0.0, not an empty value.
			if(hsoll != null && hsoll.getValue() != null) lsumme += new Double(hsoll.getValue());
			if(haben != null && haben.getValue() != null) lsumme += new Double(haben.getValue());
			importer.setDoubleValue(resolveKey(TaxNrFields.Nr085_1), lsumme);
			
			importer.setValueFromText(resolveKey(TaxNrFields.Nr086_1), (page.getField("N010"))); 
			// This is the second write to Nr088_1. The GHS pass took it from N079; this IFA pass
			// takes it from N013 before section 3 is filled again.
			importer.setValueFromText(resolveKey(TaxNrFields.Nr088_1), (page.getField("N013"))); 

			importer.setValueFromText(resolveKey(TaxNrFields.Nr092_1), (page.getField("N011"))); 
			importer.setValueFromText(resolveKey(TaxNrFields.Nr093_1), (page.getField("N012"))); 
			
			// Fills section 3 a second time, now with the IFA values for the shared keys.
			finishImport(importer, 3);				
		}
	}

	/**
	 * A new TaxDataFieldMapping is built for this section on every call, so bindings are created
	 * afresh each time.
	 */
	public List<Binding> provideBindings(DataModelSession session, BindingFactory factory, ScopeView entityPath) {
		return new TaxDataFieldMapping(this, session, factory).createBindings(entityPath);		 
	}

	/**
	 * Always reports invalid.
	 */
	public boolean isValid() {
		return false;
	}

}
