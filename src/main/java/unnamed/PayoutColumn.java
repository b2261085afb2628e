package unnamed;

/**
 * Enum setting Labels for Table.
 * 
 */
enum PayoutColumn implements MeasureInfo {

	 /**
     * Original Waehrung.
     */
    colOriginalCurrency("details/originalCurrency", FrameworkText.getText("tablePayouts.colWaerung"),true), //$NON-NLS-1$

    /**
     * Original Nominalbetrag.
     */
    colNominal("details/asset/nominal", FrameworkText.getText("tablePayouts.colNominell"),true), //$NON-NLS-1$

    /**
     * Valorennummer.
     */
    colSecuritiesNumber("details/securitiesNumber", FrameworkText.getText("tablePayouts.colValoren"),true), //$NON-NLS-1$

    /**
     * Ist Steuerwet in %.
     */
    colIsTaxValuePercent("details/asset/isTaxValuePercent", FrameworkText.getText("tablePayouts.colIstSteuerwert%"),true), //$NON-NLS-1$

    /**
     * Steuerwert in anlagewaehrung.
     */
    colTaxValue("details/asset/taxValue", AbstractTaxValueTable.taxValueHeader,true), //$NON-NLS-1$

    /**
     * Steuerwert in CHF.
     */
    colTaxValueCHF("details/asset/taxValueCHF", AbstractTaxValueTable.taxValueChfHeader,true), //$NON-NLS-1$

    /**
     * Steuerwert in %.
     */
    colTaxValueInPercent("details/asset/taxValue", AbstractTaxValueTable.taxValuePercentHeader,true), //$NON-NLS-1$

    /**
     * Emission bei Bankkassenobligation.
     */
    colEmmisionDate("details/asset/periodStart", FrameworkText.getText("tablePayouts.colEmmisionDate"),true), //$NON-NLS-1$

    /**
     * Laufzeit Von.
     */
    colPeriodStart("details/asset/periodStart", FrameworkText.getText("tablePayouts.colPeriodStart"),true), //$NON-NLS-1$

    /**
     * Laufzeit Bis.
     */
    colPeriodEnd("details/asset/periodEnd", FrameworkText.getText("tablePayouts.colPeriodEnd"),true), //$NON-NLS-1$

    /**
     * Laufzeit Von bei spezial Fall(Index und Basks).
     */
    colLaufzeiVon("details/asset/periodStart", FrameworkText.getText("tablePayouts.colLaufzeiVon"),true), //$NON-NLS-1$

    /**
     * Laufzeit Bis bei spezial Fall(Index und Basks).
     */
    colLaufzeitBis("details/asset/periodEnd", FrameworkText.getText("tablePayouts.colLaufzeitBis"),true), //$NON-NLS-1$

    /**
     * Ausgabepreis.
     */
    colIssuePrice("details/asset/issuePrice", FrameworkText.getText("tablePayouts.colIssuePrice"),true), //$NON-NLS-1$

    /**
     * Rueckzahlungspreis.
     */
    colRedemptionPrice("details/asset/redemptionPrice", FrameworkText.getText("tablePayouts.colRedemptionPrice"),true), //$NON-NLS-1$

    /**
     * Datum Ex.
     */
    colExDate("exDate", FrameworkText.getText("tablePayouts.colDatumEx"), false), //$NON-NLS-1$

    /**
     * Datum Pay.
     */
    colPayDate("payDate", FrameworkText.getText("tablePayouts.colDatumPay"), false), //$NON-NLS-1$

    /**
     * Zinsen Datum Pay.
     */
    colZinsenPayDate("payDate", FrameworkText.getText("tablePayouts.colZinsenDatumPay"), false), //$NON-NLS-1$

    /**
     * Zinssatz.
     */
    colInterestRate("interestRate", FrameworkText.getText("tablePayouts.colInterestRate"), false), //$NON-NLS-1$

    /**
     * Coupon.
     */
    colCoupon("coupon", FrameworkText.getText("tablePayouts.colCP"), false), //$NON-NLS-1$

    /**
     * Gratisaktien.
     */
    colBonusShare("bonusShare", FrameworkText.getText("tablePayouts.colGratisaktie"), false), //$NON-NLS-1$

    /**
     * Bemerkung.
     */
    colBemerkung("bemerkung", FrameworkText.getText("tablePayouts.colBemerkung"), false), //$NON-NLS-1$

    /**
     * Withholding Tax.
     */
    colWithholdingTax("withholdingTax", FrameworkText.getText("tablePayouts.colWithholdingTax"), false), //$NON-NLS-1$

    /**
     * Ertragswarung.
     */
    colRevenueCurrency("revenueCurrency", FrameworkText.getText("tablePayouts.colWaerung"), false), //$NON-NLS-1$

    /**
     * Regular Ertrag.
     */
    colRegularReverue("regularReverue", FrameworkText.getText("tablePayouts.colBruttoErtragFrW"), false), //$NON-NLS-1$

    /**
     * KEP in CHF.
     */
    colKepCHF("kepCHF", FrameworkText.getText("tablePayouts.colKEP"), false), //$NON-NLS-1$

    /**
     * Ertrag in CHF.
     */
    colRegularRevenueCHF("regularRevenueCHF", FrameworkText.getText("tablePayouts.colBruttoErtragCHF"), false), //$NON-NLS-1$

    /**
     * Zinsen brutto CHF.
     */
    colZinsenBruttoCHF("regularRevenueCHF", FrameworkText.getText("tablePayouts.colZinsenBruttoCHF"), false), //$NON-NLS-1$

    /**
     * IUP.
     */
    colIUP("iup", FrameworkText.getText("tablePayouts.colIUP"), false), //$NON-NLS-1$

    /**
     * Ertrag in CHF.
     */
    colErtragCHF("regularRevenueCHF", FrameworkText.getText("tablePayouts.colErtragCHF"), false), //$NON-NLS-1$

    /**
     * Ertrag mit Vst.
     */
    colTaxableRevenueA("taxableRevenueA", FrameworkText.getText("tablePayouts.colErtragMitVSt"), false), //$NON-NLS-1$

    /**
     * Ertrag ohne Vst.
     */
    colTaxableRevenueB("taxableRevenueB", FrameworkText.getText("tablePayouts.colErtragOhneVSt"), false), //$NON-NLS-1$

    /**
     * Ertrag in CHF.
     */
    colTaxableRevenueDA("taxableRevenueB", FrameworkText.getText("tablePayouts.colErtragCHF"), false), //$NON-NLS-1$

    /**
     * Pausch. Steueranr.
     */
    colFlatRateTaxCharging("flatRateTaxCharging", FrameworkText.getText("tablePayouts.colPauschSteueranr"), false), //$NON-NLS-1$

    /**
     * Rueckbehalt USA.
     */
    colTaxSecureUSA("taxSecureUSA", FrameworkText.getText("tablePayouts.colRueckbechaltUSA"), false); //$NON-NLS-1$

  

    /**
     * Path into the row's domain object, returned as the label; several constants share one path,
     * so the path alone does not name a single column.
     */
    private final String m_domainPath;

    /**
     * Localized header text, resolved once when the enum is initialized; returned by getUnit, not
     * getLabel.
     */
    private final String m_title;

    /**
     * True for the columns whose path starts with "details/", false for those read from the payout
     * row itself.
     */
    private final boolean m_external;

    /**
     * Enum constructors are implicitly private; the modifier only states it.
     */
    private PayoutColumn(String domainPath, String title, boolean external) {
        m_domainPath = domainPath;
        m_title = title;
        m_external = external;
    }

    /**
     * Returns the domain path, not the header text; isExternalFor matches fields against this
     * value.
     */
    @Override
    public String getLabel() {
        return m_domainPath;
    }

    /**
     * Returns the header title, kept in the field the interface exposes as its unit.
     */
    @Override
    public String getUnit() {
        return m_title;
    }

    public boolean isExternal() {
        return m_external;
    }

    /**
     * Matches the field's label against each column's domain path, ignoring case, in declaration
     * order. Because paths repeat (for example "payDate" for colPayDate and colZinsenPayDate), the
     * first constant with that path decides. A label that matches no column gives false, as does
     * an empty enum.
     */
    public static boolean isExternalFor(AbstractControl field) {
        for (PayoutColumn column : PayoutColumn.values()) {
            if (column.getLabel().equalsIgnoreCase(field.getLabel())) {
                return column.isExternal();
            }
        }
        return false;
    }

}
