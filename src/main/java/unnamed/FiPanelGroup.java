/*
 * Groups exactly two FiPanel rows, filled from the FIM and FIF import forms, and offers them as
 * domicile entries. When read-only state changes, the primary person's calculator totals are bound
 * to the first row and the secondary person's totals to the second. Imports from a form or from
 * another FiPanelGroup are passed down to each row in turn.
 */
package unnamed;

import java.util.logging.Logger;

public class FiPanelGroup extends AbstractTaxLayout
        implements ImportListener, ImportHandler, DomicileEntryProvider {
    private static final Logger logger = Logger.getLogger(FiPanelGroup.class.getName());

    public FiPanelGroup(AbstractTaxData data) {
        super(data, (byte) 109);
    }

    @Override
    public String getTag() {
        return "EG_FI_H";
    }

    /**
     * The cast relies on getEntry and newArray producing only FiPanel instances.
     */
    public FiPanel getFirst() {
        return (FiPanel)getEntryAt(0);
    }

    public FiPanel getSecond() {
        return (FiPanel)getEntryAt(1);
    }

    @Override
    protected FormModule[] newArray(int n) {
        return new FiPanel[n];
    }

    @Override
    public FormModule getEntry() {
        return new FiPanel(getForm());
    }

    @Override
    public int getCount() {
        // The count is fixed at two, one row for each import form and each calculator person.
        return 2;
    }

    @Override
    public void onReadOnlyChanged(boolean initializing) {
        // After the superclass handling, each row is bound to two calculator totals, first then
        // second, in the order used by a row's getTotals.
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
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void handleImport(TypeEntry entry, ImportOptions options) {
        DataImporter formParser = getImporter();
        // Each row is written only when its own form is present, so a missing FIM leaves the first
        // row unchanged and still lets FIF fill the second.
        ImportForm fi = entry.getEntry("FIM");
        // write first enclosure
        if (fi != null)
            getFirst().writeLayout(formParser, fi, options);
        // write second enclosure
        fi = entry.getEntry("FIF");
        if (fi != null)
            getSecond().writeLayout(formParser, fi, options);
    }

    @Override
    public void onImport(FormModule source, ImportOptions options) {
        // Sources of any other type are ignored. Otherwise rows are copied position by position
        // from the source group.
        if (source instanceof FiPanelGroup) {
            getFirst().copyFrom(((FiPanelGroup)source).getFirst(), options);
            getSecond().copyFrom(((FiPanelGroup)source).getSecond(), options);
        }
    }

    @Override
    public int getDomicileEntryCount() {
        return getCount();
    }

    @Override
    public DomicileEntry getEntry(int index) {
        // Valid indexes are 0 and 1, matching getDomicileEntryCount.
        return (FiPanel)getEntryAt(index);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
