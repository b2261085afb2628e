/*
 * Supplies the input slots and the three derived boolean sheets that a ContributionHandler reads
 * and writes, and owns that handler. Here every input getter returns null and hasExtendedSlots is
 * false, so the handler skips those inputs when computing and attaching; subclasses override the
 * getters to supply real values. The constructor builds the sheets, then the handler, which stays
 * attached until doRelease disposes it.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Creates the three derived sheets before the handler, because the handler writes them in its
 * constructor.
 */
public class ContributionModule extends ManagedComponent implements ContributionProvider {
    private static final Logger logger = Logger.getLogger(ContributionModule.class.getName());

    /**
     * Outputs of the handler: floor follows the first contribution check, ground the second, and
     * saeulen combines both with positive slots O and P.
     */
    private BooleanValue saeulenSheet;
    private BooleanValue s2FloorSheet;
    private BooleanValue s2GroundSheet;

    /**
     * Package-private; set to null in doRelease, so a repeated release does not dispose it twice.
     */
    ContributionHandler handler;

    /**
     * createSheets and createHandler are overridable and run during construction, so a subclass
     * override runs before that subclass's own fields are initialized.
     */
    public ContributionModule(AbstractTaxData inOwner) {
        super(inOwner);
        createSheets();
        // Requires a module of type AbstractTaxDataNP with a tax calculator, or creation fails.
        handler = createHandler();
    }

    protected void createSheets() {
        saeulenSheet = new BooleanValue("SaeulenBeitraege");
        s2FloorSheet = new BooleanValue("Beitraege_S2_ST");
        s2GroundSheet = new BooleanValue("Beitraege_S2_EG");
    }

    /**
     * Disposes the handler first so it stops writing into the sheets.
     */
    @Override
    protected void doRelease() {
        // Nothing is released when getModule returns null.
        AbstractTaxData module = getModule();
        if (module != null) {
            if (handler != null) {
                handler.dispose();
                handler = null;
            }
            saeulenSheet = null;
        }
    }

    @Override
    public FractionValue getSlotG() {
        return null;
    }

    @Override
    public FractionValue getSlotH() {
        return null;
    }

    @Override
    public FractionValue getSlotI() {
        return null;
    }

    @Override
    public FractionValue getSlotJ() {
        return null;
    }

    @Override
    public FractionValue getSlotF() {
        return null;
    }

    @Override
    public FractionValue getSlotX() {
        return null;
    }

    /**
     * With sheets B to E and slots M to P all null, the handler sets floor to false, ground to
     * null without the married value or false with it, and saeulen to false.
     */
    @Override
    public FractionValue getSlotM() {
        return null;
    }

    @Override
    public FractionValue getSlotN() {
        return null;
    }

    @Override
    public FractionValue getSlotO() {
        return null;
    }

    @Override
    public FractionValue getSlotP() {
        return null;
    }

    @Override
    public BooleanValue getSheetB() {
        return null;
    }

    @Override
    public BooleanValue getSheetC() {
        return null;
    }

    @Override
    public BooleanValue getSheetD() {
        return null;
    }

    @Override
    public BooleanValue getSheetE() {
        return null;
    }

    @Override
    public BooleanValue getSaeulenSheet() {
        return saeulenSheet;
    }

    @Override
    public BooleanValue getS2FloorSheet() {
        return s2FloorSheet;
    }

    @Override
    public BooleanValue getS2GroundSheet() {
        return s2GroundSheet;
    }

    protected ContributionHandler createHandler() {
        // The married value becomes the handler's extra-sheet switch, and getMinNettolohnBvg of
        // the St and Eg persons become its first and second comparison amounts.
        Calculator calculator = ((AbstractTaxDataNP)getModule()).getTaxCalculator();
        return new ContributionHandler(this, getModule().getMarriedValue(),
                calculator.getStPerson().getMinNettolohnBvg(),
                calculator.getEgPerson().getMinNettolohnBvg() );
    }

    @Override
    public FractionValue getSlotCAlt() {
        return null;
    }

    @Override
    public FractionValue getSlotDAlt() {
        return null;
    }

    @Override
    public FractionValue getSlotFAlt() {
        return null;
    }

    @Override
    public FractionValue getSlotGAlt() {
        return null;
    }

    /**
     * Both alternate getters delegate, so overriding getSlotK or getSlotL changes them too.
     */
    @Override
    public FractionValue getSlotHAlt() {
        return getSlotK();
    }

    @Override
    public FractionValue getSlotIAlt() {
        return getSlotL();
    }

    @Override
    public BooleanValue getSheetEAlt() {
        return null;
    }

    @Override
    public FractionValue getSlotR() {
        return null;
    }

    @Override
    public FractionValue getSlotS() {
        return null;
    }

    /**
     * With no extended slots the handler ignores slots R and S and the calculator slot values.
     */
    @Override
    public boolean hasExtendedSlots() {
        return false;
    }

    @Override
    public FractionValue getSlotK() {
        return null;
    }

    @Override
    public FractionValue getSlotL() {
        return null;
    }
}
