/*
 * Lists the parameters the cantonal processor reads and writes, each bound to the string path it
 * has in the data model, with dotted paths for nested values such as "cantonal.repCantComm.uuid".
 * Every constant carries a direction, an optional flag and a repeatable flag. The two-argument
 * constructor makes OUTPUT parameters optional and INPUT ones required, while the three-argument
 * form sets optional explicitly. No constant uses the four-argument constructor, so isRepeatable
 * returns false for every constant. fromValue maps a path string back to its constant.
 */
package unnamed;

enum TaxField implements ParameterDescriptor
{
    /**
     * BIDI_DIRECT, as the processor both reads this flag and resets it to null.
     */
    forceRecalculation("forceRecalculation", ParameterDirection.BIDI_DIRECT),
    multiTaxRepartitionProcessorActiveState("multiTaxRepartitionProcessorActiveState", ParameterDirection.INPUT),
    TAXPERIODSTART("taxPeriodStart", ParameterDirection.INPUT),
    TAXPERIODEND("taxPeriodEnd", ParameterDirection.INPUT),
    MARITALSTATE("maritalState", ParameterDirection.INPUT),
    /**
     * The third argument true marks the parameter as optional despite being an input.
     */
    MaritalStateSince("maritalStateSince", ParameterDirection.INPUT, true),
    HASPARTNER("hasPartner", ParameterDirection.INPUT),
    P1("p1", ParameterDirection.INPUT),
    P1_DATEOFBIRTH("p1.dateOfBirth", ParameterDirection.INPUT),
    P1_GENDER("p1.gender", ParameterDirection.INPUT),
    P1_RELIGION("p1.religion", ParameterDirection.INPUT),
    P1_YEARSOFFIRESERVICE("p1.yearsOfFireservice", ParameterDirection.INPUT, true),
    P1_FIRESERVICEFREE("p1.fireServiceFree", ParameterDirection.INPUT),
    P2("p2", ParameterDirection.INPUT),
    P2_DATEOFBIRTH("p2.dateOfBirth", ParameterDirection.INPUT),
    P2_GENDER("p2.gender", ParameterDirection.INPUT),
    P2_RELIGION("p2.religion", ParameterDirection.INPUT),
    P2_YEARSOFFIRESERVICE("p2.yearsOfFireservice", ParameterDirection.INPUT, true),
    P2_FIRESERVICEFREE("p2.fireServiceFree", ParameterDirection.INPUT),
    CHILDREN("children", ParameterDirection.INPUT, true),
    CHILDREN_ISMINOR("children.isMinor", ParameterDirection.INPUT, true),
    CHILDREN_RELIGION("children.religion", ParameterDirection.INPUT, true),
    CHILDREN_DEDUCTION("children.deduction", ParameterDirection.INPUT, true),
    supportedPersonWithParentsTaxReductionCount("supportedPersonWithParentsTaxReductionCount", ParameterDirection.INPUT),
    CHILDCOUNT_WITHPARENTSTAXREDUCTION("childCountWithParentsTaxReduction", ParameterDirection.INPUT),
    childReligionCountRomCath("childReligionCountRomCath", ParameterDirection.INPUT),
    childReligionCountEvRef("childReligionCountEvRef", ParameterDirection.INPUT),
    childReligionCountChristCath("childReligionCountChristCath", ParameterDirection.INPUT),
    childReligionCountIsraelic("childReligionCountIsraelic", ParameterDirection.INPUT),
    childReligionCountOther("childReligionCountOther", ParameterDirection.INPUT),
    /**
     * Parameters prefixed "cantonal." live inside each cantonal entry, and "cantonal.repCantComm."
     * ones inside the commune rows nested in it.
     */
    CANTONAL("cantonal", ParameterDirection.INPUT),
    CANTONAL_taxRepartitionProcessorActiveState("cantonal.taxRepartitionProcessorActiveState", ParameterDirection.INPUT),
    CANTONAL_TARGETCANTON("cantonal.targetCanton", ParameterDirection.INPUT),
    CANTONAL_REPCC("cantonal.repCantComm", ParameterDirection.INPUT),
    CANTONAL_REPCC_UUID("cantonal.repCantComm.uuid", ParameterDirection.INPUT),
    CANTONAL_REPCC_CANTON("cantonal.repCantComm.canton", ParameterDirection.INPUT),
    CANTONAL_REPCC_COMMUNE("cantonal.repCantComm.commune", ParameterDirection.INPUT),
    CANTONAL_REPCC_AS_REGULAR("cantonal.repCantComm.assetRegular", ParameterDirection.INPUT),
    CANTONAL_REPCC_REV_REGULAR("cantonal.repCantComm.revenueRegular", ParameterDirection.INPUT),
    CANTONAL_REPCC_REV_DEDUCTION_PART_TAXATION("cantonal.repCantComm.deductionPartialTaxation", ParameterDirection.INPUT),
    /**
     * An OUTPUT built with the two-argument constructor, hence optional; the processor writes the
     * communal church-tax sum here.
     */
    CANTONAL_REPCC_COMMUNALTAX("cantonal.repCantComm.taxCommunal", ParameterDirection.OUTPUT),
    CANTONAL_ASSETRATEDETERMINING("cantonal.assetRateDetermining", ParameterDirection.INPUT),
    CANTONAL_INCOMERATEDETERMINING("cantonal.incomeRateDetermining", ParameterDirection.INPUT),
    /**
     * Output for the canton's tax, written per cantonal entry.
     */
    CANTONAL_TAX_CANTONAL("cantonal.taxCantonal", ParameterDirection.OUTPUT),
    /**
     * When true, the processor skips recalculation for changes coming from this entry.
     */
    CANTONAL_PROCESSOR_UPDATE_ACTIVE("cantonal.processorUpdateActive", ParameterDirection.INPUT),
    withholdingTax("withholdingTax", ParameterDirection.INPUT),
    withholdingTaxPrevYear("withholdingTaxPrevYear", ParameterDirection.INPUT),
    IncomeGross("incomeGross", ParameterDirection.INPUT, true),
    INCOMERATEDETERMINING_MAINCANTON("incomeRateDeterminingMainCanton", ParameterDirection.INPUT, true),
    INCOMERATEDETERMINING_CH("incomeRateDeterminingCH", ParameterDirection.INPUT),
    INCOMEREGULAR_CH("incomeRegularCH", ParameterDirection.INPUT),
    INCOMEQUALIFIED_PRIVATE("incomeQualifiedPrivate", ParameterDirection.INPUT),
    INCOMEQUALIFIED_PRIVATE_FEDERAL("incomeQualifiedPrivateFederal", ParameterDirection.INPUT),
    ASSETQUALIFIED_PRIVATE("assetQualifiedPrivate", ParameterDirection.INPUT),
    INCOMEQUALIFIED_BUSINESS("incomeQualifiedBusiness", ParameterDirection.INPUT),
    INCOMEQUALIFIED_BUSINESS_FEDERAL("incomeQualifiedBusinessFederal", ParameterDirection.INPUT),
    ASSETQUALIFIED_BUSINESS("assetQualifiedBusiness", ParameterDirection.INPUT),
    qualifiedNeutral("qualifiedNeutral", ParameterDirection.INPUT),
    incomeLottery("incomeLottery", ParameterDirection.INPUT),
    NETINCOMEWEALTH("netIncomeWealth", ParameterDirection.INPUT),
    TAXABLEINCOMEWEALTH("taxableIncomeWealth", ParameterDirection.INPUT),
    /**
     * Output for the sum over all TaxCalcKey tax values; the trailing comma before the semicolon
     * is legal Java.
     */
    TAX_CH("taxCH", ParameterDirection.OUTPUT),;

    /**
     * The path string that fromValue matches against.
     */
    private final String m_value;

    /**
     * Direction reported by getDirection.
     */
    private final ParameterDirection m_nature;

    /**
     * Optional flag reported by isOptional.
     */
    private final boolean m_optional;

    /**
     * Repeatable flag reported by isRepeatable.
     */
    private final boolean m_list;

    TaxField(String value, ParameterDirection nature, boolean optional, boolean list)
    {
        this.m_value = value;
        this.m_nature = nature;
        this.m_optional = optional;
        this.m_list = list;
    }

    TaxField(String value, ParameterDirection nature, boolean optional)
    {
        // Delegates with the list flag set to false.
        this(value, nature, optional, false);
    }


    TaxField(String value, ParameterDirection nature)
    {
        // Optional exactly when the direction is OUTPUT: TAX_CH becomes optional, MARITALSTATE
        // required.
        this(value, nature, nature == ParameterDirection.OUTPUT, false);
    }

    /**
     * Linear, case-sensitive scan: "taxCH" gives TAX_CH, while "TaxCH" or null matches nothing and
     * raises IllegalArgumentException.
     */
    public static TaxField fromValue(String value)
    {
        for (TaxField m : values())
        {
            if (m.m_value.equals(value))
            {
                return m;
            }
        }
        throw new IllegalArgumentException("Unknown argument name: " + value);
    }

    @Override
    public ParameterDirection getDirection()
    {
        return m_nature;
    }

    @Override
    public boolean isOptional()
    {
        return m_optional;
    }

    @Override
    public boolean isRepeatable()
    {
        return m_list;
    }
}
