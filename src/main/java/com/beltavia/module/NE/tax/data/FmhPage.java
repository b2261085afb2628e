package com.beltavia.module.NE.tax.data;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractDataKey;
import unnamed.AbstractTaxLayout;
import unnamed.Binding;
import unnamed.BindingFactory;
import unnamed.BindingProvider;
import unnamed.BooleanValue;
import unnamed.DataImporter;
import unnamed.DataModelSession;
import unnamed.FormModule;
import unnamed.ImportHandler;
import unnamed.ImportListener;
import unnamed.ImportOptions;
import unnamed.ScopeView;
import unnamed.Submodule;
import unnamed.TypeEntry;

/**
 * Holds eight sub-pages of type Annexe060Page: slots 0 to 3 are the primary person's, slots 4 to 7
 * the secondary person's.
 */
public final class FmhPage extends AbstractTaxLayout implements BindingProvider, ImportListener,
		ImportHandler {

	private static final Logger log = Logger.getLogger(FmhPage.class.getName());
	private TaxData taxData;
	private static final String skipMessageKey = AbstractDataKey.makeKey(
			"FMH", "SkipContextMsg_FM_Page2");

	public FmhPage(TaxData taxData) {
		super(taxData, (byte) 8);
		this.taxData = taxData;
	}

	public String getTag() {
		return "FMH";
	}

	public void applyActive(boolean activeSrc) {
		super.applyActive(activeSrc);

		addValueOfType(skipMessageKey, (byte) 4, false);
	}

	public BooleanValue canActivate() {
		return findBooleanValue(qualifyName(skipMessageKey));
	}

	/**
	 * Must stay equal to the number of slots read by the accessors below; provideBindings loops over
	 * this count.
	 */
	public int getCount() {
		return 8;
	}

	public FormModule getEntry() {
		return new Annexe060Page(getForm());
	}
	
	protected FormModule[] newArray(int size) {
		return new Annexe060Page[size];
	}
	
	public void onReadOnlyChanged(boolean readOnly) {
		super.onReadOnlyChanged(readOnly);
		// The first commit set each entry's totals (getTotals) from the person's value here: the
		// person's name on the entry. The entry's total is Nr209, an amount, and no field of annex 6
		// is found for the name, so nothing is bound (bound to the situation code, an amount typed
		// on annex 6 overwrote GH's Situation_ST).
	}

	/**
	 * The man's sub-pages are in slots 0 to 3, the woman's in slots 4 to 7.
	 */
	public Annexe060Page getMale1() {
		return (Annexe060Page) getSubmoduleAt(0);
	}

	public Annexe060Page getMale2() {
		return (Annexe060Page) getSubmoduleAt(1);
	}

	public Annexe060Page getMale3() {
		return (Annexe060Page) getSubmoduleAt(2);
	}

	public Annexe060Page getMale4() {
		return (Annexe060Page) getSubmoduleAt(3);
	}

	public Annexe060Page getFemale1() {
		return (Annexe060Page) getSubmoduleAt(4);
	}

	public Annexe060Page getFemale2() {
		return (Annexe060Page) getSubmoduleAt(5);
	}

	public Annexe060Page getFemale3() {
		return (Annexe060Page) getSubmoduleAt(6);
	}

	public Annexe060Page getFemale4() {
		return (Annexe060Page) getSubmoduleAt(7);
	}

	/**
	 * Accepts an entry only when its value count is between 0 and 3 inclusive; a count of 4 or
	 * more, or a negative one, is refused.
	 */
	public boolean isAllowed(Submodule em) {
		int valueCount = ((Submodule) em).getValueCount();
		return valueCount >= 0 && valueCount <= 3;
	}

	/**
	 * The model must itself be an FmhPage, or the casts throw ClassCastException. Each slot is
	 * built from the slot with the same index in the model.
	 */
	public void onImport(FormModule model, ImportOptions options) {
		getMale1().buildLayout(((FmhPage) model).getMale1(), options);
		getMale2().buildLayout(((FmhPage) model).getMale2(), options);
		getMale3().buildLayout(((FmhPage) model).getMale3(), options);
		getMale4().buildLayout(((FmhPage) model).getMale4(),
				options);
		getFemale1().buildLayout(((FmhPage) model).getFemale1(), options);
		getFemale2().buildLayout(((FmhPage) model).getFemale2(), options);
		getFemale3().buildLayout(((FmhPage) model).getFemale3(), options);
		getFemale4().buildLayout(((FmhPage) model).getFemale4(), options);
	}

	public boolean isValid() {
		return true;
	}

	/**
	 * Keys R1M to R4M feed slots 0 to 3 and R1F to R4F feed slots 4 to 7. A missing key leaves
	 * that slot as it was.
	 */
	public void handleImport(TypeEntry entry, ImportOptions options) {
		DataImporter dataImporter = getDependencyTracker();
		if (entry.hasEntry("R1M")) {
			getMale1().loadValues(dataImporter,
					entry.getEntry("R1M"), options);
		}
		if (entry.hasEntry("R2M")) {
			getMale2().loadValues(dataImporter,
					entry.getEntry("R2M"), options);
		}
		if (entry.hasEntry("R3M")) {
			getMale3().loadValues(dataImporter,
					entry.getEntry("R3M"), options);
		}
		if (entry.hasEntry("R4M")) {
			getMale4().loadValues(dataImporter,
					entry.getEntry("R4M"), options);
		}
		if (entry.hasEntry("R1F")) {
			getFemale1().loadValues(dataImporter,
					entry.getEntry("R1F"), options);
		}
		if (entry.hasEntry("R2F")) {
			getFemale2().loadValues(dataImporter,
					entry.getEntry("R2F"), options);
		}
		if (entry.hasEntry("R3F")) {
			getFemale3().loadValues(dataImporter,
					entry.getEntry("R3F"), options);
		}
		if (entry.hasEntry("R4F")) {
			getFemale4().loadValues(dataImporter,
					entry.getEntry("R4F"), options);
		}
	}

	public List<Binding> provideBindings(DataModelSession session,
			BindingFactory bindingFactory, ScopeView entityPath) {
		List<Binding> result = new ArrayList<Binding>();
		// Every slot must implement BindingProvider, or the cast fails.
		for (int i = 0; i < getEntryCount(); i++)
			result.addAll(((BindingProvider) getSubmoduleAt(i))
					.provideBindings(session, bindingFactory, entityPath));

		return result;
	}
}
