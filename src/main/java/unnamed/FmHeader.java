/*
 * Holds two FmEditor entries, routes imported forms into them and exposes them as domicile
 * entries. handleImport passes the "FMM" form to entry 0 and the "FMF" form to entry 1 through one
 * shared importer. onImport copies sections from another FmHeader editor by editor.
 * onReadOnlyChanged binds each entry to its person's totals and links each editor's text017 to
 * that person's second total, so both entries must exist when it runs.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Header container holding the two EG_FM editors.
 */
public class FmHeader extends AbstractTaxLayout implements ImportListener, 
		ImportHandler, DomicileEntryProvider {
	private final static Logger log = Logger.getLogger(FmHeader.class.getName());
	
	public FmHeader(AbstractTaxData dataModel) {
		super(dataModel, (byte) 106);
	}

	@Override
	public String getTag() {
		return "EG_FM_H";
	}

	public FmEditor getFirstEditor() {
		return (FmEditor) getEntryAt(0);
	}
	
	public FmEditor getSecondEditor() {
		return (FmEditor) getEntryAt(1);
	}

	@Override
	protected FormModule[] newArray(int size) {
		return new FmEditor[size];
	}
	
	@Override
	public FormModule getEntry() {
		return new FmEditor(getDataModel());
	}

	@Override
	public int getCount() {
		return 2;
	}
	
	@Override
	public boolean isValid() {
		return true;
	}
	
	@Override
	public void onReadOnlyChanged(boolean ro) {
		super.onReadOnlyChanged(ro);
		// The cast needs the data model to be an AbstractTaxDataNP; any other model throws
		// ClassCastException here.
		AbstractTaxDataNP p = (AbstractTaxDataNP) getDataModel();
		Calculator calc = p.getTaxCalculator();
		
		bindValues(0, new AbstractValue[] {
			calc.getPrimaryPerson().getFirstTotal(),
			calc.getPrimaryPerson().getSecondTotal(),
		});
		
		bindValues(1, new AbstractValue[] {
			calc.getSecondaryPerson().getFirstTotal(),
			calc.getSecondaryPerson().getSecondTotal(),
		});

		// Keep each editor's text017 in sync with the matching person value.
		new ValueSynchronizer(getFirstEditor().getValue(EgFmForm.text017), 
			calc.getPrimaryPerson().getSecondTotal());
		new ValueSynchronizer(getSecondEditor().getValue(EgFmForm.text017), 
				calc.getSecondaryPerson().getSecondTotal());
	}
	
	@Override
	public void onPrepare() {
		super.onPrepare();

	}

	/******************************************************************************************
	 * Import
	 */

	@Override
	public void handleImport(TypeEntry rf, ImportOptions flgs) {
		// "FMM" fills the first editor and "FMF" the second; an absent entry is skipped.
		DataImporter imp = getImporter();
		ImportForm form = rf.getEntry("FMM");
		if (form != null) {
			getFirstEditor().fillFormData(imp, form, flgs);
		}
		form = rf.getEntry("FMF");
		if (form != null) {
			getSecondEditor().fillFormData(imp, form, flgs);
		}
	}
	
	/******************************************************************************************
	 * Data exchange
	 */
	
	@Override
	public void onImport(FormModule repl, ImportOptions options) {
		if (repl instanceof FmHeader) {
			FmHeader src = (FmHeader) repl;
			getFirstEditor().writeSections(src.getFirstEditor(), options);
			getSecondEditor().writeSections(src.getSecondEditor(), options);
		}
	}

	/**
	 * Reports the same count as getCount, so there are always two domicile entries.
	 */
	@Override
	public int getDomicileEntryCount() {
		return getCount();
	}

	/**
	 * Unlike getEntry(), which builds a new editor, this returns the existing entry at pos.
	 */
	@Override
	public DomicileEntry getEntry(int pos) {
		return (FmEditor) getEntryAt(pos);
	}
}
