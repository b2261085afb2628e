/*
 * Groups exactly two FaPanel rows, the first for the FAM import form and the second for FAF, and
 * offers them as domicile entries. onReadOnlyChanged binds the primary person's calculator totals
 * to the first row and the secondary person's totals to the second. handleImport and onImport pass
 * import data down to each row in turn.
 */
package unnamed;

import java.util.logging.Logger;

public class FaPanelGroup extends AbstractTaxLayout
        implements ImportListener, ImportHandler, DomicileEntryProvider {
    private static final Logger logger = Logger.getLogger(FaPanelGroup.class.getName());

    public FaPanelGroup(AbstractTaxData data) {
        super(data, (byte) 108);
    }

    @Override
    public String getTag() {
        return "EG_FA_H";
    }

    /**
     * The cast holds because getEntry and newArray create only FaPanel instances.
     */
    public FaPanel getFirst() {
        return (FaPanel)getEntryAt(0);
    }

    public FaPanel getSecond() {
        return (FaPanel)getEntryAt(1);
    }

    @Override
    protected FormModule[] newArray(int n) {
        return new FaPanel[n];
    }

    @Override
    public FormModule getEntry() {
        return new FaPanel(getForm());
    }

    @Override
    public int getCount() {
        // The count is fixed at two, matching getFirst, getSecond and the two import forms.
        return 2;
    }

    @Override
    public void onReadOnlyChanged(boolean initializing) {
        // After the superclass handling, row 0 is bound to the primary person's first and second
        // totals and row 1 to the secondary person's. Both arrays use the same order as a row's
        // getTotals.
        super.onReadOnlyChanged(initializing);

        Calculator calculator = ((AbstractTaxDataNP)getForm()).getTaxCalculator();

        bindValues(0, new AbstractValue[]{
                calculator.getPrimaryPerson().getFirstTotal(),
                calculator.getPrimaryPerson().getSecondTotal()
        });
        bindValues(1, new AbstractValue[]{
                calculator.getSecondaryPerson().getFirstTotal(),
                calculator.getSecondaryPerson().getSecondTotal()
        });
    }

    @Override
    public void handleImport(TypeEntry entry, ImportOptions options) {
        DataImporter formParser = getImporter();
        // Either form may be missing. Each row is written only when its own form exists, so a
        // missing FAM does not stop FAF from being written.
        ImportForm fa = entry.getEntry("FAM");
        // write first enclosure
        if (fa != null)
            getFirst().writeLayout(formParser, fa, options);
        // write second enclosure
        fa = entry.getEntry("FAF");
        if (fa != null)
            getSecond().writeLayout(formParser, fa, options);
    }

    @Override
    public void onImport(FormModule source, ImportOptions options) {
        // Sources of any other type are ignored and leave both rows unchanged. Otherwise each row
        // copies from the row at the same position in the source.
        if (source instanceof FaPanelGroup) {
            getFirst().copyFrom(((FaPanelGroup)source).getFirst(), options);
            getSecond().copyFrom(((FaPanelGroup)source).getSecond(), options);
        }
    }

    @Override
    public int getDomicileEntryCount() {
        return getCount();
    }

    @Override
    public DomicileEntry getEntry(int index) {
        // Any index other than 0 or 1 falls outside the two rows that getDomicileEntryCount
        // reports.
        return (FaPanel)getEntryAt(index);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
