/*
 * Names every input and output parameter of the repartition calculator, each with a string
 * identifier and a direction. A dotted identifier sits under the parent named by its prefix; for
 * example, repCantComm.asset.repartitionRate sits under repCantComm.asset. The calculator's
 * parameterFor resolves identifiers through fromValue. The ParameterDescriptor methods expose the
 * direction, optionality and repeatability of each parameter.
 */
package unnamed;

enum RepartitionField
  implements ParameterDescriptor
{
  /**
   * Output flag that the calculator sets to true while doProcess runs and to false in its finally
   * block.
   */
  ownActiveState("ownActiveState", ParameterDirection.OUTPUT),
  MODULECODE("moduleCode", ParameterDirection.INPUT),
  TAXMUNICIPALITY("taxMunicipality", ParameterDirection.INPUT),
  TARGETCANTON("targetCanton", ParameterDirection.INPUT),
  REPVAL_CORR_MD_P("repValCorrMainDomicilOnPurchase", ParameterDirection.INPUT),
  REPDIFF_CORR_MD_P("repDiffCorrMainDomicilOnPurchase", ParameterDirection.INPUT),
  REPVAL_CORR_MD_S("repValCorrMainDomicilOnSale", ParameterDirection.INPUT),
  REPDIFF_CORR_MD_S("repDiffCorrMainDomicilOnSale", ParameterDirection.INPUT),
  BUSINESS_CORR_MD_S("businessCorrMainDomicilOnStartInTp", ParameterDirection.INPUT),
  BUSINESS_CORR_MD_E("businessCorrMainDomicilOnEndInTp", ParameterDirection.INPUT),
  BUSINESS_PS_CORR_MD_S("businessPsCorrMainDomicilOnStartInTp", ParameterDirection.INPUT),
  BUSINESS_PS_CORR_MD_E("businessPsCorrMainDomicilOnEndInTp", ParameterDirection.INPUT),
  /**
   * Input list of objects; the calculator groups each element by its common canton, commune and
   * object type.
   */
  REPOBJS("repObjects", ParameterDirection.INPUT),
  REPOBJS_COMMON("repObjects.common", ParameterDirection.INPUT),
  REPOBJS_COMMON_OBJECTTYPE("repObjects.common.objectType", ParameterDirection.INPUT),
  REPOBJS_COMMON_CANTON("repObjects.common.canton", ParameterDirection.INPUT),
  REPOBJS_COMMON_COMMUNE("repObjects.common.commune", ParameterDirection.INPUT),
  REPOBJS_COMMON_REVENUE("repObjects.common.revenue", ParameterDirection.INPUT),
  REPOBJS_COMMON_BUSINESS_CAPITAL("repObjects.common.businessEquityCapital", ParameterDirection.INPUT),
  REPOBJS_COMMON_PART_INTEREST("repObjects.common.partnerLoanInterest", ParameterDirection.INPUT),
  REPOBJS_COMMON_BUSINESS_DEBT_INTEREST("repObjects.common.businessDebtInterest", ParameterDirection.INPUT),
  REPOBJS_TAXVALUE("repObjects.taxValue", ParameterDirection.INPUT),
  REPOBJS_REP_VALUE("repObjects.repartitionValue", ParameterDirection.INPUT),
  REPOBJS_REP_DIFF("repObjects.repartitionDifference", ParameterDirection.INPUT),
  /**
   * Output list with one row per grouped location; the calculator sizes it to the number of
   * locations.
   */
  REPCC("repCantComm", ParameterDirection.OUTPUT),
  REPCC_CANTON("repCantComm.canton", ParameterDirection.OUTPUT),
  REPCC_COMMUNE("repCantComm.commune", ParameterDirection.OUTPUT),
  REPCC_OBJTYPE("repCantComm.objectType", ParameterDirection.OUTPUT),
  REPCC_AS("repCantComm.asset", ParameterDirection.OUTPUT),
  REPCC_AS_PROPERTYTAXVALUE("repCantComm.asset.propertyTaxValue", ParameterDirection.OUTPUT),
  REPCC_AS_REP_RATE("repCantComm.asset.repartitionRate", ParameterDirection.OUTPUT),
  REPCC_AS_REP_VALUE("repCantComm.asset.repartitionValue", ParameterDirection.OUTPUT),
  REPCC_AS_REPVAL_CORR_MD_P("repCantComm.asset.repValCorrMainDomicilOnPurchase", ParameterDirection.OUTPUT),
  REPCC_AS_REPVAL_CORR_MD_S("repCantComm.asset.repValCorrMainDomicilOnSale", ParameterDirection.OUTPUT),
  REPCC_AS_BUSINESS_INV_PROP("repCantComm.asset.businessInvestmentProperties", ParameterDirection.OUTPUT),
  REPCC_AS_BUSINESS_ASSET("repCantComm.asset.businessAsset", ParameterDirection.OUTPUT),
  REPCC_AS_BUSINESS_CORR_MD_S("repCantComm.asset.businessCorrMainDomicilOnStartInTp", ParameterDirection.OUTPUT),
  REPCC_AS_BUSINESS_CORR_MD_E("repCantComm.asset.businessCorrMainDomicilOnEndInTp", ParameterDirection.OUTPUT),
  REPCC_AS_PARTBUSINESS_PS("repCantComm.asset.partBusinessPartnership", ParameterDirection.OUTPUT),
  /**
   * Accumulated repartition difference; the calculator writes it here or to the TaxA field below,
   * depending on the target canton.
   */
  REPCC_AS_PROP_REP_DIFF_NETA("repCantComm.asset.propertyRepartitionDiffNetA", ParameterDirection.OUTPUT),
  REPCC_AS_PROP_REP_DIFF_TAXA("repCantComm.asset.propertyRepartitionDiffTaxA", ParameterDirection.OUTPUT),
  REPCC_REV("repCantComm.revenue", ParameterDirection.OUTPUT),
  REPCC_REV_PROP("repCantComm.revenue.propertyRevenue", ParameterDirection.OUTPUT),
  REPCC_REV_BUSINESS_CAPITAL("repCantComm.revenue.businessEquityCapital", ParameterDirection.OUTPUT),
  REPCC_REV_PART_INTEREST("repCantComm.revenue.partnerLoanInterest", ParameterDirection.OUTPUT),
  REPCC_REV_BUSINESS_DEBT_INTEREST("repCantComm.revenue.businessDebtInterest", ParameterDirection.OUTPUT),
  REPCC_REV_INDEPENDENT("repCantComm.revenue.independent", ParameterDirection.OUTPUT),
  REPCC_REV_PARTNERSHP("repCantComm.revenue.partnership", ParameterDirection.OUTPUT),
  /**
   * The calculator writes CANTONS_WITH_REPARTITION only when this value equals BigDecimal.ZERO.
   */
  PROC_INDEX("procIndex", ParameterDirection.INPUT),
  CANTONS_WITH_REPARTITION("cantonsWithRepartition", ParameterDirection.OUTPUT);
  
  private final String m_value;

  private final ParameterDirection m_nature;

  private final boolean m_optional;

  private final boolean m_list;

  /**
   * Full constructor; no constant calls it directly, so optional and list always come from the
   * two-argument form.
   */
  RepartitionField(String value, ParameterDirection nature, boolean optional, boolean list)
  {
    m_value = value;
    m_nature = nature;
    m_optional = optional;
    m_list = list;
  }

  RepartitionField(String value, ParameterDirection nature)
  {
    // Outputs are optional and inputs are required. list is always false, so isRepeatable returns
    // false for every constant, including repObjects and repCantComm.
    this(value, nature, (nature == ParameterDirection.OUTPUT), false);
  }

  /**
   * Exact, case-sensitive match on the identifier. For example,
   * "repCantComm.asset.repartitionRate" gives REPCC_AS_REP_RATE, while an unknown, null or
   * differently cased name throws IllegalArgumentException.
   */
  public static RepartitionField fromValue(String value)
  {
    for (RepartitionField field : RepartitionField.values())
    {
      if (field.m_value.equals(value))
      {
        return field;
      }
    }
    throw new IllegalArgumentException("Unknown argument name: " + value);
  }

  @Override
  public boolean isRepeatable()
  { 
    return m_list;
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
}
