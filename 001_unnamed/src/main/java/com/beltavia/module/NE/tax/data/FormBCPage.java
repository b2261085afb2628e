package com.beltavia.module.NE.tax.data;

import java.util.logging.Logger;

import unnamed.AppConfig;
import unnamed.BarcodeModel;
import unnamed.ComboValue;
import unnamed.FormModule;
import unnamed.JoinedSourceField;
import unnamed.Pdf417Filler;

/**
 * Page holding the barcode fields.
 */
public final class FormBCPage extends FormModule {

    private static final Logger logger = Logger.getLogger(FormBCPage.class.getName());

    TaxData taxData;

    private BarcodeModel[] pageFields;

    private ComboValue[] secondaryFields;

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

    /**
     * Links the barcode page text fields to the shared identity and address fields; the identity
     * number feeds both text000 and text009.
     */
    @Override
    public void clearCache() {
        TaxReferenceForm commonFields = taxData.linkCommonFields();

        commonFields.link(commonFields.getIdentity().getNumber(), getField(FormBCKeys.text000));

        commonFields.link(commonFields.getNameField(), getField(FormBCKeys.text001));

        commonFields.link(commonFields.getFirstNameField(), getField(FormBCKeys.text002));

        commonFields.link(commonFields.getAddressField(), getField(FormBCKeys.text003));

        commonFields.link(commonFields.getNamesBlock().getGroup("NamesAddr5b").getLine(0), getField(FormBCKeys.text004));

        commonFields.link(commonFields.getNamesBlock().getGroup("NamesAddr5b").getLine(1), getField(FormBCKeys.text005));

        commonFields.link(commonFields.getNamesBlock().getGroup("NamesAddr5b").getLine(2), getField(FormBCKeys.text006));

        commonFields.link(commonFields.getNamesBlock().getGroup("NamesAddr5b").getLine(3), getField(FormBCKeys.text007));

        commonFields.link(commonFields.getNamesBlock().getGroup("NamesAddr5b").getLine(4), getField(FormBCKeys.text008));

        commonFields.link(commonFields.getIdentity().getNumber(), getField(FormBCKeys.text009));

        commonFields.link(commonFields.getReferenceField(), getField(FormBCKeys.text010));

        // The street line is built differently per version: street and house number with a space,
        // or address line and post box with a comma.
        if (AppConfig.getInstance().isKantonVersion()) {
            ComboValue joined = new ComboValue();
            new JoinedSourceField(commonFields.getAddress().getStreet(), commonFields.getAddress().getHouseNumber(), joined, " ");
            commonFields.link(joined, getField(FormBCKeys.text011));
        } else {
            ComboValue joined = new ComboValue();
            new JoinedSourceField(commonFields.getAddress().getAddressLine(), commonFields.getAddress().getPostBox(), joined, ", ");
            commonFields.link(joined, getField(FormBCKeys.text011));
        }

        // Zip code and city are always joined with a comma and space.
        ComboValue joined = new ComboValue();
        new JoinedSourceField(commonFields.getAddress().getZipCode(), commonFields.getAddress().getCity(), joined, ", ");
        commonFields.link(joined, getField(FormBCKeys.text012));

        commonFields.link(commonFields.getAddress().getCountry(), getField(FormBCKeys.text014));

        commonFields.link(commonFields.getAddress().getEmail(), getField(FormBCKeys.text045));
    }

    /**
     * Update readonly status of the tax info and lottery fields which are used in
     * the barcode.
     * @param isReadOnly the new read-only status
     */
    @Override
    public void onReadOnlyChanged(boolean isReadOnly) {
        getField(FormBCKeys.number000).bindTo(taxData.getIncome().totalIncome, isReadOnly);
        getField(FormBCKeys.number001).bindTo(taxData.getIncome().totalWealth, isReadOnly);
        getField(FormBCKeys.number002).bindTo(taxData.getIncome().taxableIncome, isReadOnly);
        getField(FormBCKeys.number003).bindTo(taxData.getIncome().taxableWealth, isReadOnly);

        getField(FormBCKeys.number004).copyFrom(taxData.getLotteryWinnings().getField(LotteryWinningsKeys.impot));
        getField(FormBCKeys.number005).copyFrom(taxData.getLotteryWinnings().getField(LotteryWinningsKeys.retenueUsa));
        getField(FormBCKeys.number006).copyFrom(taxData.getLotteryWinnings().getField(LotteryWinningsKeys.imputationD1));
    }

    /**
     * Initialize all fields
     */
    @Override
    public void onPrepare() {
        if (AppConfig.getInstance().isKantonVersion()) {
            getField(FormBCKeys.bc000).setText("Cantonal Filer");
        } else {
            getField(FormBCKeys.bc000).setText("Desk Filer version " + AppConfig.getInstance().getName());
        }

        // Registers a listener on the title field; it is not stored here.
        new TitleUpdater(this);

        pageFields = new BarcodeModel[]{
                getField(FormBCKeys.bcp001), getField(FormBCKeys.bcp002), getField(FormBCKeys.bcp003),
                getField(FormBCKeys.bcp004), getField(FormBCKeys.bcp005), getField(FormBCKeys.bcp006),
                getField(FormBCKeys.bcp007), getField(FormBCKeys.bcp008), getField(FormBCKeys.bcp009),
                getField(FormBCKeys.bcp010), getField(FormBCKeys.bcp011), getField(FormBCKeys.bcp012),
                getField(FormBCKeys.bcp013), getField(FormBCKeys.bcp014), getField(FormBCKeys.bcp015)};

        secondaryFields = new ComboValue[]{
                getField(FormBCKeys.bcPageOne), getField(FormBCKeys.bcPageTwo), getField(FormBCKeys.bcPageThree),
                getField(FormBCKeys.bcPageFour), getField(FormBCKeys.bcPageFive), getField(FormBCKeys.bcPageSix)};
    }

    /**
     * Fills the barcode fields from the given bytes, then numbers the secondary page fields.
     * onPrepare must have run first, as the arrays are built there.
     */
    public void loadPages(byte[] bs) {
        getField(FormBCKeys.ml000).setSource(taxData.getSalary());

        for (int i = 0; i < secondaryFields.length; i++) {
            secondaryFields[i].clear();
        }

        Pdf417Filler filler = new Pdf417Filler(bs, pageFields, 3, getField(FormBCKeys.bcSummary));

        filler.fill();
        annexCount = filler.getPageCount();
        // The page count excludes this page, so one is added for the code text.
        int i = annexCount + 1;

        int j = 0;
        for (int k = 0; k < secondaryFields.length; k++) {
            // The first annexCount fields and always the last field get a code; the counter j
            // counts only the fields that got one.
            if ((k < annexCount) || (k == secondaryFields.length - 1)) {
                j++;
                // With 2 annex pages the codes hold counters 1, 2 and 3, each with the total of 3.
                String s = "19962014130" + j + "0" + i + "00" + "1";
                secondaryFields[k].setText(s);
            }
        }
    }

    @Override
    public boolean isAllowed(int taxYear, int canton) {
        // Cantons 0 and 5 are always refused; otherwise it depends on the annex count of the last
        // load.
        if ((canton == 0) || (canton == 5))
            return false;
        return canton > annexCount - 1;
    }
}
