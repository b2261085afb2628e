/*
 * A layout with exactly two FoEditor rows, one per person: index 0 is the first and index 1 the
 * second. onReadOnlyChanged binds each row to the two totals of the matching calculator person. It
 * also ties each row's Tx012 field to that person's second total through a ValueSynchronizer.
 * handleImport fills the rows from the "FOM" and "FOF" import forms, and onImport copies section
 * data from another OwnerPairBlock. The rows are also served as domicile entries.
 */
package unnamed;

import java.util.logging.Logger;

public class OwnerPairBlock extends AbstractTaxLayout implements ImportListener, ImportHandler, DomicileEntryProvider {
	private static final Logger logger = Logger.getLogger(OwnerPairBlock.class.getName());

	public OwnerPairBlock(AbstractTaxData dataModel2) {
		super(dataModel2, (byte) 107);
	}

	@Override
	public String getTag() {
		return "EG_FO_H";
	}

	public FoEditor getFirstPerson() {
		// The cast holds because the entries are built by getEntry and typed by newArray as
		// FoEditor.
		return (FoEditor) getEntryAt(0);
	}

	@Override
	protected FormModule[] newArray(int length) {
		return new FoEditor[length];
	}

	public FoEditor getSecondPerson() {
		return (FoEditor) getEntryAt(1);
	}

	@Override
	public FormModule getEntry() {
		return new FoEditor(getDataModel());
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public void onReadOnlyChanged(boolean v) {
		super.onReadOnlyChanged(v);
		// This cast requires the data model to be an AbstractTaxDataNP.
		Calculator tc = ((AbstractTaxDataNP) getDataModel()).getTaxCalculator();

		bindValues(0, new AbstractValue[] { tc.getPrimaryPerson().getFirstTotal(), tc.getPrimaryPerson().getSecondTotal() });
		bindValues(1, new AbstractValue[] { tc.getSecondaryPerson().getFirstTotal(), tc.getSecondaryPerson().getSecondTotal() });

		// The synchronizers run after bindValues and link Tx012 to the same second total that was
		// just bound for that person. The objects are not kept in a field.
		new ValueSynchronizer(getFirstPerson().getValue(EgFoForm.Tx012), tc.getPrimaryPerson().getSecondTotal());
		new ValueSynchronizer(getSecondPerson().getValue(EgFoForm.Tx012), tc.getSecondaryPerson().getSecondTotal());
	}

	@Override
	public void onPrepare() {
		super.onPrepare();
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public void handleImport(TypeEntry entry, ImportOptions opts) {
		DataImporter u = getDataImporter();

		// A missing "FOM" or "FOF" form is skipped, so only the rows whose form is present change.
		ImportForm fo_m = entry.getEntry("FOM");
		if (fo_m != null)
			getFirstPerson().fillFormData(u, fo_m, opts);

		ImportForm fo_f = entry.getEntry("FOF");
		if (fo_f != null)
			getSecondPerson().fillFormData(u, fo_f, opts);
	}

	@Override
	public void onImport(FormModule dm, ImportOptions opts) {
		// Copying happens only from another OwnerPairBlock, matching first to first and second to
		// second.
		if (dm instanceof OwnerPairBlock) {
			getFirstPerson().writeSections(((OwnerPairBlock) dm).getFirstPerson(), opts);
			getSecondPerson().writeSections(((OwnerPairBlock) dm).getSecondPerson(), opts);
		}
	}

	@Override
	public int getDomicileEntryCount() {
		return getCount();
	}

	@Override
	public DomicileEntry getEntry(int i) {
		return (FoEditor) getEntryAt(i);
	}

}
