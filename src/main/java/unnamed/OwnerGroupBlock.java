/*
 * A layout with exactly two OwnerPersonBlock rows: index 0 is reached through getFirstPerson and
 * index 1 through getSecondPerson. The rows are created by getEntry and typed by newArray. When
 * the read-only state changes, each row is bound to the two totals of the matching person in the
 * tax calculator. Data arrives in one of two ways: handleImport fills each row from its own import
 * form, and onImport copies from another OwnerGroupBlock row by row. The same rows are also
 * exposed as domicile entries.
 */
package unnamed;

import java.util.logging.Logger;

public class OwnerGroupBlock extends AbstractTaxLayout implements ImportListener, ImportHandler, DomicileEntryProvider {
	private static final Logger logger = Logger.getLogger(OwnerGroupBlock.class.getName());

	public OwnerGroupBlock(AbstractTaxData dataModel) {
		super(dataModel, (byte) 110);
	}

	@Override
	public String getTag() {
		return "EG_FZ_H";
	}

	/**
	 * The cast relies on the entries coming from getEntry and newArray, both of which produce
	 * OwnerPersonBlock.
	 */
	public OwnerPersonBlock getFirstPerson() {
		return (OwnerPersonBlock) getEntryAt(0);
	}

	@Override
	protected FormModule[] newArray(int length) {
		return new OwnerPersonBlock[length];
	}

	public OwnerPersonBlock getSecondPerson() {
		return (OwnerPersonBlock) getEntryAt(1);
	}

	@Override
	public FormModule getEntry() {
		return new OwnerPersonBlock(getDataModel());
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public void onReadOnlyChanged(boolean v) {
		super.onReadOnlyChanged(v);
		// The data model must be an AbstractTaxDataNP, or this cast throws ClassCastException.
		Calculator tc = ((AbstractTaxDataNP) getDataModel()).getTaxCalculator();
		
		// Row 0 is bound to the primary person's totals and row 1 to the secondary person's, each
		// in the order first total, then second total.
		bindValues(0, new AbstractValue[] { tc.getPrimaryPerson().getFirstTotal(), tc.getPrimaryPerson().getSecondTotal() });
		bindValues(1, new AbstractValue[] { tc.getSecondaryPerson().getFirstTotal(), tc.getSecondaryPerson().getSecondTotal() });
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

		// Each form is optional: if "FZM" or "FZF" is missing, that row keeps its current values.
		ImportForm fzm = entry.getEntry("FZM");
		if (fzm != null)
			getFirstPerson().writeMemberFields(u, fzm, opts);

		ImportForm fzf = entry.getEntry("FZF");
		if (fzf != null)
			getSecondPerson().writeMemberFields(u, fzf, opts);
	}

	@Override
	public void onImport(FormModule dm, ImportOptions opts) {
		// Modules of any other type are ignored.
		if (dm instanceof OwnerGroupBlock) {
			getFirstPerson().writeTo(((OwnerGroupBlock) dm).getFirstPerson(), opts);
			getSecondPerson().writeTo(((OwnerGroupBlock) dm).getSecondPerson(), opts);
		}
	}

	@Override
	public int getDomicileEntryCount() {
		return getCount();
	}

	@Override
	public DomicileEntry getEntry(int i) {
		// This getEntry(int) overloads the no-argument getEntry(), which creates a new row; this
		// one returns an existing row by index.
		return (OwnerPersonBlock) getEntryAt(i);
	}

}
