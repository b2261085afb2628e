/*
 * Fills the barcode page of the declaration. clearCache links the taxpayer's identifier, names,
 * address lines, reference number and email from the common reference form into the page's text
 * fields. onReadOnlyChanged connects four income figures and copies three lottery amounts.
 * loadPages spreads a byte array over fifteen PDF417 barcode fields and numbers the page markers.
 * onPrepare must run before loadPages, because it builds the pageFields and secondaryFields arrays
 * that loadPages reads; annexCount is written only by loadPages and read by isAllowed.
 */
package com.beltavia.module.NE.tax.data;

import java.util.List;
import java.util.logging.Logger;

import unnamed.AbstractControl;
import unnamed.AppConfig;
import unnamed.BarcodeModel;
import unnamed.ComboValue;
import unnamed.FormModule;
import unnamed.StringConcatenator;
import unnamed.Pdf417Filler;

/**
 * Page holding the barcode fields.
 */
public final class FormBCPage extends FormModule {

    private static final Logger logger = Logger.getLogger(FormBCPage.class.getName());

    /**
     * Package-visible so that TitleUpdater can reach the common fields through this page.
     */
    TaxData taxData;

    /**
     * The fifteen barcode fields bcp001 to bcp015 in order, built in onPrepare and filled by
     * loadPages.
     */
    private BarcodeModel[] pageFields;

    /**
     * The six page marker fields, built in onPrepare; loadPages clears all of them before writing
     * some.
     */
    private ComboValue[] secondaryFields;

    /**
     * Number of barcode pages from the last loadPages; it stays 0 until loadPages has run.
     */
    private int annexCount;


    public FormBCPage(TaxData taxData) {
        super(taxData, (byte) 21);
        this.taxData = taxData;
    }

    @Override
    public String getTag() {
        return "BC";
    }

    @Override
    public void applyActive(boolean isActive) {
    }

    @Override
    public void clearCache() {
        // Every link below takes its value from this common reference form, and each linkField
        // call ties one of its values to one text field of this page.
        TaxReferenceForm commonFields = taxData.linkCommonFields();

        commonFields.linkField(commonFields.getIdentifier(), getField(TaxBcFields.text000));

        commonFields.linkField(commonFields.getNameField(), getField(TaxBcFields.text001));

        commonFields.linkField(commonFields.getFirstName(), getField(TaxBcFields.text002));

        commonFields.linkField(commonFields.getTaxpayerFields().getCompleteAddress(), getField(TaxBcFields.text003));

        // The five entries of the NamesAddr5b group go to text004 through text008 by position, so
        // entry 0 goes to text004.
        commonFields.linkField(commonFields.getTaxpayerFields().getGroup("NamesAddr5b").getField(0), getField(TaxBcFields.text004));

        commonFields.linkField(commonFields.getTaxpayerFields().getGroup("NamesAddr5b").getField(1), getField(TaxBcFields.text005));

        commonFields.linkField(commonFields.getTaxpayerFields().getGroup("NamesAddr5b").getField(2), getField(TaxBcFields.text006));

        commonFields.linkField(commonFields.getTaxpayerFields().getGroup("NamesAddr5b").getField(3), getField(TaxBcFields.text007));

        commonFields.linkField(commonFields.getTaxpayerFields().getGroup("NamesAddr5b").getField(4), getField(TaxBcFields.text008));

        // The identifier is linked a second time, so text000 and text009 show the same value.
        commonFields.linkField(commonFields.getIdentifier(), getField(TaxBcFields.text009));

        commonFields.linkField(commonFields.getReferenceNrWithWhitespace(), getField(TaxBcFields.text010));

        // The cantonal version joins street and house number with a space; the other version joins
        // street number and PO box with a comma and a space. Either way, the joined ComboValue is
        // what gets linked to text011.
        if (AppConfig.getInstance().isKantonVersion()) {
            ComboValue joined = new ComboValue();
            new StringConcatenator(commonFields.getAddress().getStreet(), commonFields.getAddress().getHouseNumber(), joined, " ");
            commonFields.linkField(joined, getField(TaxBcFields.text011));
        } else {
            ComboValue joined = new ComboValue();
            new StringConcatenator(commonFields.getAddress().getStreetNumber(), commonFields.getAddress().getPoBox(), joined, ", ");
            commonFields.linkField(joined, getField(TaxBcFields.text011));
        }

        ComboValue joined = new ComboValue();
        new StringConcatenator(commonFields.getAddress().getPostalCode(), commonFields.getAddress().getCity(), joined, ", ");
        commonFields.linkField(joined, getField(TaxBcFields.text012));

        commonFields.linkField(commonFields.getAddress().getCountry(), getField(TaxBcFields.text014));

        commonFields.linkField(commonFields.getPrimaryPerson().getEmail(), getField(TaxBcFields.text045));
    }

    /**
     * Update readonly status of the tax info and lottery fields which are used in
     * the barcode.
     * @param isReadOnly the new read-only status
     */
    @Override
    public void onReadOnlyChanged(boolean isReadOnly) {
        getField(TaxBcFields.number000).connect(taxData.getIncome().incomeSource, isReadOnly);
        getField(TaxBcFields.number001).connect(taxData.getIncome().wealthSource, isReadOnly);
        getField(TaxBcFields.number002).connect(taxData.getIncome().income, isReadOnly);
        getField(TaxBcFields.number003).connect(taxData.getIncome().wealth, isReadOnly);

        // The lottery amounts are copied rather than connected, so this refreshes them on every
        // read-only change.
        copyLotteryAmounts();
    }

    /**
     * WH's lottery amounts are copied, not bound: again once a stored declaration's forms are all
     * read (TaxData.readData).
     */
    void copyLotteryAmounts() {
        getField(TaxBcFields.number004).copyFrom(taxData.getLotteryWinnings().getField(ColumnIds.impot));
        getField(TaxBcFields.number005).copyFrom(taxData.getLotteryWinnings().getField(ColumnIds.retenueUsa));
        getField(TaxBcFields.number006).copyFrom(taxData.getLotteryWinnings().getField(ColumnIds.imputationD1));
    }

    /**
     * Initialize all fields
     */
    @Override
    public void onPrepare() {
        // Sets the filer text now; setControls sets it again after the layout's controls have
        // passed their values.
        setFilerText();

        // The updater is not kept in a field: it registers itself on the taxpayer title and copies
        // the title at once.
        new TitleUpdater(this);

        pageFields = new BarcodeModel[]{
                getField(TaxBcFields.bcp001), getField(TaxBcFields.bcp002), getField(TaxBcFields.bcp003),
                getField(TaxBcFields.bcp004), getField(TaxBcFields.bcp005), getField(TaxBcFields.bcp006),
                getField(TaxBcFields.bcp007), getField(TaxBcFields.bcp008), getField(TaxBcFields.bcp009),
                getField(TaxBcFields.bcp010), getField(TaxBcFields.bcp011), getField(TaxBcFields.bcp012),
                getField(TaxBcFields.bcp013), getField(TaxBcFields.bcp014), getField(TaxBcFields.bcp015)};

        secondaryFields = new ComboValue[]{
                getField(TaxBcFields.bcPageOne), getField(TaxBcFields.bcPageTwo), getField(TaxBcFields.bcPageThree),
                getField(TaxBcFields.bcPageFour), getField(TaxBcFields.bcPageFive), getField(TaxBcFields.bcPageSix)};
    }

    /**
     * The layout's controls pass their values to the fields (DataTools.fillValue) as the forms are
     * loaded, which a new declaration does after onPrepare: Bc000, to which its control gives no
     * text, takes its text again.
     */
    @Override
    public void setControls(List<AbstractControl> controls, int index) {
        super.setControls(controls, index);
        setFilerText();
    }

    private void setFilerText() {
        if (AppConfig.getInstance().isKantonVersion()) {
            getField(TaxBcFields.bc000).setText("Cantonal Filer");
        } else {
            getField(TaxBcFields.bc000).setText("Desk Filer version " + AppConfig.getInstance().getName());
        }
    }

    public void loadPages(byte[] bs) {
        getField(TaxBcFields.ml000).setText(taxData.buildAttachmentList());

        for (int i = 0; i < secondaryFields.length; i++) {
            secondaryFields[i].clear();
        }

        Pdf417Filler filler = new Pdf417Filler(bs, pageFields, 3, getField(TaxBcFields.barcodeWarningLabel));

        filler.fill();
        annexCount = filler.getPageCount();
        // i is the number written into each marker: annexCount + 1.
        int i = annexCount + 1;

        int j = 0;
        // Markers are written at the first annexCount positions and always at the last one, with j
        // numbering them in order. Example: annexCount 2 gives i = 3, and positions 0, 1 and 5 get
        // j = 1, 2 and 3. Each text is the fixed prefix followed by j, 0, i, 00 and 1, and
        // positions 2 to 4 stay cleared.
        for (int k = 0; k < secondaryFields.length; k++) {
            if ((k < annexCount) || (k == secondaryFields.length - 1)) {
                j++;
                String s = "19962014130" + j + "0" + i + "00" + "1";
                secondaryFields[k].setText(s);
            }
        }
    }

    @Override
    public boolean isAllowed(int taxYear, int canton) {
        // Cantons 0 and 5 are never allowed; any other canton is allowed when it is at least
        // annexCount. Example: with annexCount 2, canton 1 is refused and canton 2 is accepted.
        // Before loadPages, annexCount is 0, so every other non-negative canton passes.
        if ((canton == 0) || (canton == 5))
            return false;
        return canton > annexCount - 1;
    }
}
