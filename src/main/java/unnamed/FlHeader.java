/*
 * Holds the two FlEditor entries of this layout and routes imported data into them by position.
 * handleImport hands one shared importer to the first editor for the "FLM" form and to the second
 * editor for the "FLF" form, and skips any form the entry lacks. onImport copies sections from
 * another FlHeader editor by editor, 0 to 0 and 1 to 1. onReadOnlyChanged passes the primary
 * person's totals to bindValues for entry 0 and the secondary person's totals for entry 1.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Header container for displaying all data from both tax-return forms.
 */
public final class FlHeader extends AbstractTaxLayout implements ImportListener, ImportHandler {
	private final static Logger log = Logger.getLogger(FlHeader.class.getName());
	
	public FlHeader(AbstractTaxData dataModel) {
		super(dataModel, (byte) 111);
	}

	@Override
	public String getTag() {
		return "EG_FL_H";
	}

	/**
	 * Child 0 receives the "FLM" form and child 1 the "FLF" form. The cast assumes the children
	 * are FlEditor, which getEntry creates.
	 */
	public FlEditor getFirstEditor() {
		return (FlEditor) getEntryAt(0);
	}
	
	public FlEditor getSecondEditor() {
		return (FlEditor) getEntryAt(1);
	}

	@Override
	protected FormModule[] newArray(int size) {
		return new FlEditor[size];
	}
	
	@Override
	public FormModule getEntry() {
		// Each call builds a new FlEditor on this layout's data model, which is what lets
		// getFirstEditor and getSecondEditor cast their entries.
		return new FlEditor(getDataModel());
	}
	
	@Override
	public int getCount() {
		// There are always exactly two editors, one for each form.
		return 2;
	}

	@Override
	public boolean isValid() {
		// Always true, so this layout itself never reports a validation failure.
		return true;
	}
	
	@Override
	public void onReadOnlyChanged(boolean ro) {
		super.onReadOnlyChanged(ro);
		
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
		DataImporter imp = getImporter();
		ImportForm form = rf.getEntry("FLM");
		if (form != null) {
			getFirstEditor().fillFormData(imp, form, flgs);
		}
		form = rf.getEntry("FLF");
		if (form != null) {
			getSecondEditor().fillFormData(imp, form, flgs);
		}
	}
	
	/******************************************************************************************
	 * Data exchange
	 */
	
	@Override
	public void onImport(FormModule repl, ImportOptions options) {		
		if (repl instanceof FlHeader) {
			getFirstEditor().writeSections(((FlHeader) repl).getFirstEditor(), options);
			getSecondEditor().writeSections(((FlHeader) repl).getSecondEditor(), options);
		}
	}
}
