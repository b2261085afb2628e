package unnamed;

import static unnamed.ParameterDirection.INPUT;
import static unnamed.ParameterDirection.OUTPUT;

/**
 * Felder für die Verteilung ungedeckter Schuldzinsen.
 */
enum ReportField
    implements ParameterDescriptor
{
  /**
   * Liste pro Kanton.
   */
  REPCC("repCantComm", INPUT),

  /**
   * Kanton, genau ein Wert.
   */
  REPCC_CANTON("repCantComm.canton", INPUT),

  /**
   * Vermögenwerte, genau ein Vorkommen.
   */
  REPCC_AS("repCantComm.asset", INPUT),
  /**
   * Anteil Vermögenswerte, genau ein Vorkommen.
   */
  REPCC_AS_QUOTA("repCantComm.asset.assetQuota", INPUT),

  /**
   * Ertrag, genau ein Vorkommen.
   */
  REPCC_REV("repCantComm.revenue", INPUT),
  /**
   * Ertrag auf Vermögenswerten, genau ein Vorkommen.
   */
  REPCC_REV_REVENUE("repCantComm.revenue.revenueOnAssets", INPUT),

  /**
   * Liste pro Verteilungsschritt für {@link #REPCC_REV_DIST_REVENUE} und
   * {@link #REPCC_REV_DIST_D_INTEREST}.
   */
  REPCC_REV_DIST("repCantComm.revenue.distUncoveredInterest", OUTPUT),
  /**
   * Ungedeckte Schuldzinsen bei der aktuellen Abrechnungsstufe.
   */
  REPCC_REV_DIST_U_INTEREST("repCantComm.revenue.distUncoveredInterest.uncoveredDebtInterest",
      OUTPUT),
  /**
   * Verbliebener Aktivenanteil.
   */
  REPCC_REV_DIST_QUOTA("repCantComm.revenue.distUncoveredInterest.residualAssetQuota", OUTPUT),
  /**
   * Zugewiesener Schuldzinsenanteil.
   */
  REPCC_REV_DIST_D_INTEREST("repCantComm.revenue.distUncoveredInterest.distDebtInterest", OUTPUT),
  /**
   * Nach Verrechnung mit Schuldzinsen verbliebenes Revenue.
   */
  REPCC_REV_DIST_REVENUE("repCantComm.revenue.distUncoveredInterest.residualRevenue", OUTPUT),
  /**
   * Ungedeckte und zugewiesene Schuldzinsen, Summe über alle Verteilungsschritte.
   */
  REPCC_REV_D_INTEREST_TOTAL("repCantComm.revenue.distDebtInterestTotal", OUTPUT, true),

  /**
   * Totale Werte pro Stufe der Schuldzinsen, Quoten, Revenue.
   */
  DIST_TOTALS("distUncoveredInterestTotals", OUTPUT),
  DIST_TOTALS_U_INTEREST("distUncoveredInterestTotals.uncoveredDebtInterest", OUTPUT),

  DIST_TOTALS_QUOTA("distUncoveredInterestTotals.residualAssetQuota", OUTPUT),
  DIST_TOTALS_D_INTEREST("distUncoveredInterestTotals.distDebtInterest", OUTPUT),
  DIST_TOTALS_REVENUE("distUncoveredInterestTotals.residualRevenue", OUTPUT);



  /**
   * m_value is the external parameter name and is matched exactly by findByValue.
   */
  private ReportField(String __value, ParameterDirection __nature, boolean __optional,
      boolean __list)
  {
    m_value = __value;
    m_nature = __nature;
    m_optional = __optional;
    m_list = __list;
  }



  private ReportField(String __value, ParameterDirection __nature, boolean __optional)
  {
    this(__value, __nature, __optional, false);
  }



  /**
   * Ausgabefelder sind optional.
   */
  private ReportField(String __value, ParameterDirection __nature)
  {
    // OUTPUT fields default to optional and INPUT fields to required. None of these constructors
    // marks a field as repeatable.
    this(__value, __nature, __nature == OUTPUT, false);
  }



  /**
   * Liest eine Instanz anhand des String-Wertes.
   */
  public static ReportField findByValue(String __value)
  {
    // This is a linear scan over values(), and the first match wins, so parameter names must stay
    // unique.
    for (ReportField __nameEnum : values())
    {
      if (__nameEnum.m_value.equals(__value))
        return __nameEnum;
    }
    // An unknown name throws instead of returning null, so callers of parameterFor get an
    // exception.
    throw new IllegalArgumentException("Unknown argument name: " + __value);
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

  private final String m_value;
  private final ParameterDirection m_nature;
  private final boolean m_optional;
  private final boolean m_list;
}
