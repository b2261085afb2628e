/*
 * Keys for TaxReturn.getResult, grouped by their comments into income, wealth and tax amount
 * results.
 */
package unnamed;

public enum TaxResultKey {
   // Income
   IncomeGross,
   IncomeNet,
   IncomeRateDetermining,
   IncomeRegular,
   IncomeQualifiedPrivate,
   IncomeQualifiedBusiness,
   IncomeWealth,
   IncomePensionCapital,
   IncomeLottery,
   IncomeTaxReductionChildren,

   // Wealth
   AssetRateDetermining,
   AssetRegular,
   AssetQualifiedPrivate,
   AssetQualifiedBusiness,

   // Tax amounts
   TaxCantonal,
   TaxTotalMunicipal,
   TaxTotalReformed,
   TaxTotalRomanCatholic,
   TaxTotalChristianCatholic,
   TaxTotalIsraelic,
   TaxPersonal,
   TaxFireservice,
   TaxOther,
   ProgressionRate,
   TaxReduction,
   TaxLottery,
   TaxTotalSchool
}
