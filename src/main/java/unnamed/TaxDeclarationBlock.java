/*
 * Declares the root block of a tax declaration. Each unit and sub-block is registered in its field
 * initializer through the BlockContainer add methods, under its stored name. Field initializers
 * run in textual order, so the order of these fields is the order of registration. The constructor
 * sets the block's name. initialize sets the version and creates the canton-abbreviation and
 * tax-period sync helpers, passing them this block.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Root block of the tax declaration with its units and sub-lists.
 */
public final class TaxDeclarationBlock extends BlockContainer {

    private static final Logger logger = Logger.getLogger(TaxDeclarationBlock.class.getName());

    public final IntegerUnit
        version = addIntegerUnit("Version");
    public final IntegerUnit
        cantonCode = addIntegerUnit("KantonCode");
    public final StringUnit
        cantonAbbreviation = addStringUnit("KantonKuerzel");
    public final IntegerUnit
        taxYear = addIntegerUnit("Steuerjahr");
    public final LocalDateUnit
        taxYearBegin = addLocalDateUnit("SteuerjahrBeginn"),
        taxYearEnd = addLocalDateUnit("SteuerjahrEnde"),
        taxPeriodBegin = addLocalDateUnit("SteuerperiodeBeginn"),
        taxPeriodEnd = addLocalDateUnit("SteuerperiodeEnde");
    public final DoubleUnit
        taxPeriodFractionDays = addDoubleUnit("SteuerperiodeFraktionTage"),
        taxPeriodFractionMonths = addDoubleUnit("SteuerperiodeFraktionMonate");
    public final BooleanUnit
        hasPartner = addBooleanUnit("HasPartner");

    /**
     * Sub-lists are added as blocks under stored names that differ from the field names, e.g.
     * kindList is stored as KindList and debts as Schulden.
     */
    public final ChildList
        kindList = addBlock("KindList", new ChildList());
    public final PersonDataList
        exPartnerList = addBlock("ExpartnerList",
            new PersonDataList());
    public final PersonTable
        personList = addBlock("PersonList",
            new PersonTable());
    public final BooleanUnit
        isPillarPayments = addBooleanUnit("IsSaeulenBeitraege");
    public final DebtList
        debts = addBlock("Schulden", new DebtList());

    /**
     * The stored name of the root block is UtdNp, which does not follow the class name.
     */
    public TaxDeclarationBlock() {
        setName("UtdNp");
    }

    @Override
    protected void initialize() {
        // Set on each initialize, so the stored version is always 1 afterwards.
        version.setInt(1);
        // Sync helpers register on their source units and update once when created.
        new CantonAbbreviationSync(this);
        new TaxPeriodSync(this);
    }
}
