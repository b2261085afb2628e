/*
 * Builds, on each call, the full list of bindings that tie the tax repartition page's form fields
 * to data model paths. createBindings moves through four scopes in a fixed order: address,
 * personal data, tax repartition and its revenueChTotals group. It resolves each scope from the
 * incoming scope and attaches the bindings that follow to it. Inside the tax repartition scope,
 * two multi-column tables read the same repCH rows with different column sets, and each may add an
 * extra binding of the page's source directory when it is templated. Every path is first passed
 * through substitute with the caller's index map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the form bindings for the tax repartition page, mapping data model paths to the form
 * fields of the EgSa2Fields layout.
 */
public class TaxRepartitionFields extends BindingBuilder {

   /**
    * All three collaborators are handed to the BindingBuilder base class unchanged.
    */
   public TaxRepartitionFields(final FormModule formModule, final DataModelSession session, final BindingFactory factory) {
      // The class declares no fields, so the bindings produced later depend only on the arguments
      // of createBindings and on what BindingBuilder holds.
      super(formModule, session, factory);
   }

   /**
    * Each path is passed through substitute with the given index before use, so the same builder
    * can serve several indexed data sets. The returned list is new on each call.
    */
   @Override
   public List<Binding> createBindings(final ScopeView scope, final Map<String, String> index) {

      // Bindings are appended in the order of the statements below, so the returned list starts
      // with the three address fields and ends with ertragUeText.
      final List<Binding> bindings = new ArrayList<>();

      // Address
      final String ADDRESS_PATH = "/personalData/address/";
      // Each group of bindings resolves its own scope first, and the bindings that follow reuse
      // that scopeView. Moving a binding into another group silently changes the scope it is
      // resolved against.
      ScopeView scopeView = resolvePath(scope, substitute(ADDRESS_PATH, index));
      // The field names here do not match the paths they are bound to; the path decides which
      // value appears, not the field name.
      bindings.add(createBinding(EgSa2Fields.lbWohnkanton, scopeView, substitute("/personalData/address/fullNames", index)));
      // The full path is written out here rather than built from ADDRESS_PATH, so changing that
      // constant alone leaves these three bindings on their old paths.
      bindings.add(createBinding(EgSa2Fields.lbWohnsitz, scopeView, substitute("/personalData/address/streetAndNumber", index)));
      bindings.add(createBinding(EgSa2Fields.lbDauerStpfl, scopeView, substitute("/personalData/address/zipAndCity", index)));

      // Each resolvePath call starts from the incoming scope, not from the previous scopeView. The
      // personal data scope is therefore not nested under the address scope, even though its path
      // is the parent of ADDRESS_PATH.
      final String PERSONAL_DATA_PATH = "/personalData/";
      // Reassigns scopeView, so every binding added after this line and before the next
      // resolvePath uses the personal data scope.
      scopeView = resolvePath(scope, substitute(PERSONAL_DATA_PATH, index));
      // identification is the only value bound in the personal data scope.
      bindings.add(createBinding(EgSa2Fields.lbIdentification, scopeView, substitute("/personalData/identification", index)));

      // taxRepartition sits beside personalData at the root, so its path does not extend any
      // earlier constant.
      final String TAX_REPARTITION_PATH = "/taxRepartition/";
      // This scope also serves both table bindings further down, because neither table resolves a
      // scope of its own.
      scopeView = resolvePath(scope, substitute(TAX_REPARTITION_PATH, index));

      // capitalInterestRate is a single value for the whole page, bound to kalkZinssatz; the row
      // columns kalkZinsG and kalkZinsG2 are bound separately in the revenue table below.
      bindings.add(createBinding(EgSa2Fields.kalkZinssatz, scopeView, substitute("/taxRepartition/capitalInterestRate", index)));
      // Both checkboxes are bound to the same considerForeignLost path, so changing one should be
      // reflected in the other.
      bindings.add(createBinding(EgSa2Fields.cbUebernAuslVerl, scopeView, substitute("/taxRepartition/considerForeignLost", index)));
      // Only the DataKey differs from the binding above; path and index map are identical, so both
      // entries reach the returned list.
      bindings.add(createBinding(EgSa2Fields.cbUebernAuslVerl2, scopeView, substitute("/taxRepartition/considerForeignLost", index)));

      // revenueCH
      // Revenue and deduction tables for this year

      bindings.add(createMultiBinding(
         EgSa2Fields.tb000,              // revenue table
         scopeView,
         substitute("/taxRepartition/repCH", index),
         new String[]{"country", "revenue/propertyRevenue", "revenue/businessEquityCapital", "revenue/equityCapitalInterest", "revenue/partnerLoanInterest"
            , "revenue/businessDebtInterest", "revenue/securitiesRevenue", "revenue/undistributedHeritageRevenue", "revenue/adminCostsMovableAsset", "revenue/revenueOnAssets"
            , "revenue/corrRevenueOnAssets", "revenue/adjustedRevenueOnAssets", "asset/assetQuota", "revenue/debtInterestDist", "revenue/businessDebtInterestDist"
            , "revenue/paymentPensionDist", "revenue/revenueOnAssets2", "revenue/distDebtInterest", "revenue/corrRevenueOnAssets2", "revenue/equityCapitalInterest2"
            , "revenue/revenueOnAssets3", "revenue/independent", "revenue/partnership", "revenue/dependentMainP1", "revenue/dependentMainP2"
            , "revenue/dependentSideline", "revenue/pensionAHVIV", "revenue/pension", "revenue/lostIncomeCompensation", "revenue/alimonies"
            , "revenue/otherRevenue", "revenue/lumpSumPayments", "revenue/otherRevenue1", "revenue/otherRevenue2", "revenue/revenueSubtotal"},
         new DataKey[]{EgSa2Fields.txCountry, EgSa2Fields.ertragLg, EgSa2Fields.eigenkapitalG, EgSa2Fields.kalkZinsG, EgSa2Fields.gesDarlZins
            , EgSa2Fields.schuldzinsenG, EgSa2Fields.ertragWs, EgSa2Fields.ertragUe, EgSa2Fields.verwKosten, EgSa2Fields.vermErtrag
            , EgSa2Fields.gewinnungskostenUebers, EgSa2Fields.vermErtrag2, EgSa2Fields.aktivAnteil2, EgSa2Fields.schuldzinsenNA, EgSa2Fields.schuldzinsenGNA
            , EgSa2Fields.rentenNA, EgSa2Fields.subTotalVermErtr, EgSa2Fields.umlageUngedeckZinsenKantonal, EgSa2Fields.gewinnungskostenUebers2, EgSa2Fields.kalkZinsG2
            , EgSa2Fields.subTotalVermErtr2, EgSa2Fields.selbstErwerb, EgSa2Fields.personenGes, EgSa2Fields.unselbstErwerbP1, EgSa2Fields.unselbstErwerbP2
            , EgSa2Fields.unselbstNebenerwerb, EgSa2Fields.ahvIvRente, EgSa2Fields.renten, EgSa2Fields.ausfallentsch, EgSa2Fields.unterhalt
            , EgSa2Fields.sonstEink, EgSa2Fields.kapitalAbfind, EgSa2Fields.sonstEink1, EgSa2Fields.sonstEink2, EgSa2Fields.einkommen}
      ));
      // If the revenue table is templated, the source directory is additionally bound to the repCH
      // path, with this builder passed as the last argument. The column name array and the
      // FormField array must stay the same length and in the same order, since they are paired by
      // position.
      if (isTemplated(EgSa2Fields.tb000)) {
         // The cast is checked only at run time: if getSource() returns something other than a
         // SubmoduleDirectory, a ClassCastException ends createBindings without a result. The
         // revenue table above pairs 35 names with 35 fields. For example, the second name,
         // revenue/propertyRevenue, goes to ertragLg, and asset/assetQuota, the only column
         // besides country outside revenue/, goes to aktivAnteil2.
         bindings.add(createBinding((SubmoduleDirectory) getSource(), scopeView, substitute("/taxRepartition/repCH", index), this));
      }

      // The deduction table reads the same repCH rows as the revenue table, using a different
      // column set. Its first column again binds "country", here to txCountry2. Both arrays must
      // stay aligned by position.
      bindings.add(createMultiBinding(
         EgSa2Fields.tb002,              // deduction table
         scopeView,
         substitute("/taxRepartition/repCH", index),
         new String[]{"country", "revenue/paymentAlimony", "revenue/insuranceAndInterest", "revenue/ahvForNonWorking", "revenue/deductionDiseaseAndAccident"
            , "revenue/deductionCharity", "revenue/employmentBothPartner", "revenue/furtherDeductionNonparentalSupervision", "revenue/politicalDonations",
              "revenue/otherDeductions", "revenue/otherDeductions1", "revenue/otherDeductions2"
            , "revenue/socialDeductionChild", "revenue/socialDeductionSupportedPerson", "revenue/socialDeductionJointTaxLiability",
              "revenue/otherSocialDeductions1", "revenue/otherSocialDeductions2", "revenue/deductionPartialTaxation", "revenue/deductionsSubtotal", "revenue/taxableRevenue"
            , "revenue/tax", "revenue/jobExpensesP1", "revenue/jobExpensesP2", "revenue/contributionsPillar3aP1", "revenue/contributionsPillar3aP2"
            , "revenue/contributionsPillar2AHVIV", "revenue/otherExpenses", "revenue/otherExpenses1", "revenue/otherExpenses2", "revenue/netRevenue"
            , "revenue/compensation", "revenue/netRevenue2", "revenue/netRevenueQuota"},
         new DataKey[]{EgSa2Fields.txCountry2, EgSa2Fields.unterhaltBez, EgSa2Fields.versSparkap, EgSa2Fields.ahvNichtErw, EgSa2Fields.krankheitKosten
            , EgSa2Fields.gemZuwendung, EgSa2Fields.zva, EgSa2Fields.fremdbetr, EgSa2Fields.parteispenden, EgSa2Fields.sonstAbz3
            , EgSa2Fields.sonstAbz4, EgSa2Fields.sonstAbz5, EgSa2Fields.kinderabz, EgSa2Fields.unterstPers, EgSa2Fields.gemStpflAbz
            , EgSa2Fields.sonstAbz7, EgSa2Fields.sonstAbz8, EgSa2Fields.teilbestAbz, EgSa2Fields.abzTotal, EgSa2Fields.stbEinkommen
            , EgSa2Fields.steuerTotal, EgSa2Fields.baP1, EgSa2Fields.baP2, EgSa2Fields.s3P1, EgSa2Fields.s3P2
            , EgSa2Fields.ahvS2, EgSa2Fields.sonstAbz, EgSa2Fields.sonstAbz1, EgSa2Fields.sonstAbz2, EgSa2Fields.reineinkommen
            , EgSa2Fields.ausgleich, EgSa2Fields.reineinkommen2, EgSa2Fields.reineinkAnteile}
      ));
      // Same extra source binding as for the revenue table, added only when the deduction table is
      // templated. If both tables are templated, the identical binding is added twice.
      if (isTemplated(EgSa2Fields.tb002)) {
         // The deduction table pairs 33 names with 33 fields. The tenth pair,
         // revenue/otherDeductions with sonstAbz3, reappears in the totals below as sonstAbz3Text
         // on otherDeductionsTotal.
         bindings
            .add(createBinding((SubmoduleDirectory) getSource(), scopeView, substitute("/taxRepartition/repCH", index), this));
      }

      // revenueChTotals
      final String TAX_REPARTITION_REVENUE_SUMMEN_PATH = "/taxRepartition/revenueChTotals/";
      // From here on, all bindings use the revenueChTotals scope, for the total row shown under
      // the two tables.
      scopeView = resolvePath(scope, substitute(TAX_REPARTITION_REVENUE_SUMMEN_PATH, index));
      // The totals are listed in alphabetical order of path name, not in table order, so a new
      // total belongs at its path's place in that order. Each Text field mirrors the table field
      // of the same stem: vermErtrag2 shows revenue/adjustedRevenueOnAssets per row, and
      // vermErtrag2Text shows adjustedRevenueOnAssetsTotal here.
      bindings.add(createBinding(EgSa2Fields.vermErtrag2Text, scopeView, substitute("/taxRepartition/revenueChTotals/adjustedRevenueOnAssetsTotal", index)));
      bindings.add(createBinding(EgSa2Fields.verwKostenText, scopeView, substitute("/taxRepartition/revenueChTotals/adminCostsMovableAssetTotal", index)));
      bindings.add(createBinding(EgSa2Fields.ahvNichtErwText, scopeView, substitute("/taxRepartition/revenueChTotals/ahvForNonWorkingTotal", index)));
      bindings.add(createBinding(EgSa2Fields.unterhaltText, scopeView, substitute("/taxRepartition/revenueChTotals/alimoniesTotal", index)));
      // assetQuota lives under asset/ in the table rows, but its total sits directly under
      // revenueChTotals like every other total.
      bindings.add(createBinding(EgSa2Fields.aktivAnteil2Text, scopeView, substitute("/taxRepartition/revenueChTotals/assetQuotaTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.schuldzinsenGNAText, scopeView, substitute("/taxRepartition/revenueChTotals/businessDebtInterestDistTotal", index)));
      bindings.add(createBinding(EgSa2Fields.schuldzinsenGText, scopeView, substitute("/taxRepartition/revenueChTotals/businessDebtInterestTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.eigenkapitalGText, scopeView, substitute("/taxRepartition/revenueChTotals/businessEquityCapitalTotal", index)));
      // compensationTotal pairs with the deduction table's ausgleich column; this one scope mixes
      // revenue and deduction totals.
      bindings.add(createBinding(EgSa2Fields.ausgleichText, scopeView, substitute("/taxRepartition/revenueChTotals/compensationTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.ahvS2Text, scopeView, substitute("/taxRepartition/revenueChTotals/contributionsPillar2AHVIVTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.s3P1Text, scopeView, substitute("/taxRepartition/revenueChTotals/contributionsPillar3aP1Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.s3P2Text, scopeView, substitute("/taxRepartition/revenueChTotals/contributionsPillar3aP2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.gewinnungskostenUebers2Text, scopeView, substitute("/taxRepartition/revenueChTotals/corrRevenueOnAssets2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.gewinnungskostenUebersText, scopeView, substitute("/taxRepartition/revenueChTotals/corrRevenueOnAssetsTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.schuldzinsenNAText, scopeView, substitute("/taxRepartition/revenueChTotals/debtInterestDistTotal", index)));
      bindings.add(createBinding(EgSa2Fields.gemZuwendungText, scopeView, substitute("/taxRepartition/revenueChTotals/deductionCharityTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.krankheitKostenText, scopeView, substitute("/taxRepartition/revenueChTotals/deductionDiseaseAndAccidentTotal", index)));
      bindings.add(createBinding(EgSa2Fields.teilbestAbzText, scopeView,
         substitute("/taxRepartition/revenueChTotals/deductionPartialTaxationTotal", index)));
      // deductionsTotal belongs to the deduction table's revenue/deductionsSubtotal column through
      // abzTotal and abzTotalText; the path names differ between row and total.
      bindings.add(createBinding(EgSa2Fields.abzTotalText, scopeView, substitute("/taxRepartition/revenueChTotals/deductionsTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.unselbstErwerbP1Text, scopeView, substitute("/taxRepartition/revenueChTotals/dependentMainP1Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.unselbstErwerbP2Text, scopeView, substitute("/taxRepartition/revenueChTotals/dependentMainP2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.unselbstNebenerwerbText, scopeView, substitute("/taxRepartition/revenueChTotals/dependentSidelineTotal", index)));
      // The field stem differs from the table's umlageUngedeckZinsenKantonal; the pairing with the
      // revenue/distDebtInterest column holds through the path, not the field name.
      bindings.add(createBinding(EgSa2Fields.umlageUngedeckZinsenKantonText, scopeView, substitute("/taxRepartition/revenueChTotals/distDebtInterestTotal", index)));
      bindings.add(createBinding(EgSa2Fields.zvaText, scopeView, substitute("/taxRepartition/revenueChTotals/employmentBothPartnerTotal", index)));
      bindings.add(createBinding(EgSa2Fields.kalkZinsG2Text, scopeView, substitute("/taxRepartition/revenueChTotals/equityCapitalInterest2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.kalkZinsGText, scopeView, substitute("/taxRepartition/revenueChTotals/equityCapitalInterestTotal", index)));
      bindings.add(createBinding(EgSa2Fields.fremdbetrText, scopeView,
         substitute("/taxRepartition/revenueChTotals/furtherDeductionNonparentalSupervisionTotal", index)));
      bindings.add(createBinding(EgSa2Fields.selbstErwerbText, scopeView, substitute("/taxRepartition/revenueChTotals/independentTotal", index)));
      bindings.add(createBinding(EgSa2Fields.versSparkapText, scopeView, substitute("/taxRepartition/revenueChTotals/insuranceAndInterestTotal", index)));
      // The P1 and P2 totals are bound separately, matching the separate baP1 and baP2 table
      // columns.
      bindings.add(createBinding(EgSa2Fields.baP1Text, scopeView, substitute("/taxRepartition/revenueChTotals/jobExpensesP1Total", index)));
      bindings.add(createBinding(EgSa2Fields.baP2Text, scopeView, substitute("/taxRepartition/revenueChTotals/jobExpensesP2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.ausfallentschText, scopeView, substitute("/taxRepartition/revenueChTotals/lostIncomeCompensationTotal", index)));
      bindings.add(createBinding(EgSa2Fields.kapitalAbfindText, scopeView, substitute("/taxRepartition/revenueChTotals/lumpSumPaymentsTotal", index)));
      bindings.add(createBinding(EgSa2Fields.reineinkommen2Text, scopeView, substitute("/taxRepartition/revenueChTotals/netRevenue2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.reineinkAnteileText, scopeView, substitute("/taxRepartition/revenueChTotals/netRevenueQuotaTotal", index)));
      bindings.add(createBinding(EgSa2Fields.reineinkommenText, scopeView, substitute("/taxRepartition/revenueChTotals/netRevenueTotal", index)));
      // The Desc and Total paths come in pairs, binding a text field for the free description and
      // a field for the sum of the same row.
      bindings.add(createBinding(EgSa2Fields.txSonstAbz4, scopeView, substitute("/taxRepartition/revenueChTotals/otherDeductions1Desc", index)));
      // Numbering shifts here: otherDeductions1 maps to sonstAbz4 and otherDeductions2 to
      // sonstAbz5, as in the deduction table, so the field suffix cannot be derived from the path
      // suffix.
      bindings.add(createBinding(EgSa2Fields.sonstAbz4Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherDeductions1Total", index)));
      bindings.add(createBinding(EgSa2Fields.txSonstAbz5, scopeView, substitute("/taxRepartition/revenueChTotals/otherDeductions2Desc", index)));
      bindings.add(createBinding(EgSa2Fields.sonstAbz5Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherDeductions2Total", index)));
      // otherDeductionsTotal goes to sonstAbz3Text, the total of the tenth deduction column.
      bindings.add(createBinding(EgSa2Fields.sonstAbz3Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherDeductionsTotal", index)));
      // The Desc paths have no column in either table; these bindings are the only place the
      // descriptions are bound.
      bindings.add(createBinding(EgSa2Fields.txSonstAbz1, scopeView, substitute("/taxRepartition/revenueChTotals/otherExpenses1Desc", index)));
      bindings.add(createBinding(EgSa2Fields.sonstAbz1Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherExpenses1Total", index)));
      bindings.add(createBinding(EgSa2Fields.txSonstAbz2, scopeView, substitute("/taxRepartition/revenueChTotals/otherExpenses2Desc", index)));
      bindings.add(createBinding(EgSa2Fields.sonstAbz2Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherExpenses2Total", index)));
      // The field sonstAbz, without a number, pairs with otherExpenses, while sonstAbz1 and
      // sonstAbz2 pair with otherExpenses1 and otherExpenses2.
      bindings.add(createBinding(EgSa2Fields.sonstAbzText, scopeView, substitute("/taxRepartition/revenueChTotals/otherExpensesTotal", index)));
      bindings.add(createBinding(EgSa2Fields.txSonstEink1, scopeView, substitute("/taxRepartition/revenueChTotals/otherRevenue1Desc", index)));
      bindings.add(createBinding(EgSa2Fields.sonstEink1Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherRevenue1Total", index)));
      bindings.add(createBinding(EgSa2Fields.txSonstEink2, scopeView, substitute("/taxRepartition/revenueChTotals/otherRevenue2Desc", index)));
      bindings.add(createBinding(EgSa2Fields.sonstEink2Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherRevenue2Total", index)));
      // Revenue follows the same pattern: otherRevenue, otherRevenue1 and otherRevenue2 map to
      // sonstEink, sonstEink1 and sonstEink2.
      bindings.add(createBinding(EgSa2Fields.sonstEinkText, scopeView, substitute("/taxRepartition/revenueChTotals/otherRevenueTotal", index)));
      // otherSocialDeductions1 and otherSocialDeductions2 map to sonstAbz7 and sonstAbz8,
      // continuing the shifted numbering of the deduction fields.
      bindings.add(createBinding(EgSa2Fields.txSonstAbz7, scopeView, substitute("/taxRepartition/revenueChTotals/otherSocialDeductions1Desc", index)));
      bindings
         .add(createBinding(EgSa2Fields.sonstAbz7Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherSocialDeductions1Total", index)));
      bindings.add(createBinding(EgSa2Fields.txSonstAbz8, scopeView, substitute("/taxRepartition/revenueChTotals/otherSocialDeductions2Desc", index)));
      bindings
         .add(createBinding(EgSa2Fields.sonstAbz8Text, scopeView, substitute("/taxRepartition/revenueChTotals/otherSocialDeductions2Total", index)));
      bindings.add(createBinding(EgSa2Fields.gesDarlZinsText, scopeView, substitute("/taxRepartition/revenueChTotals/partnerLoanInterestTotal", index)));
      bindings.add(createBinding(EgSa2Fields.personenGesText, scopeView, substitute("/taxRepartition/revenueChTotals/partnershipTotal", index)));
      bindings.add(createBinding(EgSa2Fields.unterhaltBezText, scopeView, substitute("/taxRepartition/revenueChTotals/paymentAlimonyTotal", index)));
      bindings.add(createBinding(EgSa2Fields.rentenNAText, scopeView, substitute("/taxRepartition/revenueChTotals/paymentPensionDistTotal", index)));
      bindings.add(createBinding(EgSa2Fields.ahvIvRenteText, scopeView, substitute("/taxRepartition/revenueChTotals/pensionAHVIVTotal", index)));
      bindings.add(createBinding(EgSa2Fields.rentenText, scopeView, substitute("/taxRepartition/revenueChTotals/pensionTotal", index)));
      bindings
         .add(createBinding(EgSa2Fields.parteispendenText, scopeView, substitute("/taxRepartition/revenueChTotals/politicalDonationsTotal", index)));
      // The total path is propRevenueTotal, while the row column is revenue/propertyRevenue. Both
      // feed the ertragLg stem, so a rename must change each spelling separately.
      bindings.add(createBinding(EgSa2Fields.ertragLgText, scopeView, substitute("/taxRepartition/revenueChTotals/propRevenueTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.subTotalVermErtrText, scopeView, substitute("/taxRepartition/revenueChTotals/revenueOnAssets2Total", index)));
      bindings.add(
         createBinding(EgSa2Fields.subTotalVermErtr2Text, scopeView, substitute("/taxRepartition/revenueChTotals/revenueOnAssets3Total", index)));
      bindings.add(createBinding(EgSa2Fields.vermErtragText, scopeView, substitute("/taxRepartition/revenueChTotals/revenueOnAssetsTotal", index)));
      // revenueTotal is the total of the revenue table's last column, revenue/revenueSubtotal,
      // which is bound through einkommen here and einkommenText.
      bindings.add(createBinding(EgSa2Fields.einkommenText, scopeView, substitute("/taxRepartition/revenueChTotals/revenueTotal", index)));
      bindings.add(createBinding(EgSa2Fields.ertragWsText, scopeView, substitute("/taxRepartition/revenueChTotals/securitiesRevenueTotal", index)));
      bindings.add(createBinding(EgSa2Fields.kinderabzText, scopeView, substitute("/taxRepartition/revenueChTotals/socialDeductionChildTotal", index)));
      bindings.add(createBinding(EgSa2Fields.gemStpflAbzText, scopeView,
         substitute("/taxRepartition/revenueChTotals/socialDeductionJointTaxLiabilityTotal", index)));
      bindings.add(createBinding(EgSa2Fields.unterstPersText, scopeView,
         substitute("/taxRepartition/revenueChTotals/socialDeductionSupportedPersonTotal", index)));
      // A checkbox is bound to taxableRevenueAbroad, a path in the totals group that has no
      // "Total" suffix.
      bindings.add(createBinding(EgSa2Fields.cbOutputRelevantData, scopeView,
         substitute("/taxRepartition/revenueChTotals/taxableRevenueAbroad", index)));
      // taxableRevenueTotal is the total of revenue/taxableRevenue, the twentieth deduction
      // column, which is bound to stbEinkommen.
      bindings.add(createBinding(EgSa2Fields.stbEinkommenText, scopeView, substitute("/taxRepartition/revenueChTotals/taxableRevenueTotal", index)));
      bindings.add(
         createBinding(EgSa2Fields.ertragUeText, scopeView, substitute("/taxRepartition/revenueChTotals/undistributedHeritageRevenueTotal", index)));

      // Counting the statements above, the list holds 83 bindings: 3 address, 1 personal, 3 tax
      // repartition, 2 tables and 74 totals. It holds 84 or 85 when one or both tables are
      // templated.
      return bindings;
   }
}
