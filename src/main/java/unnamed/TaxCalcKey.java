/*
 * Keys selecting income, child tax reduction and total tax values in TaxDetails.
 */
package unnamed;

public enum TaxCalcKey {
   IncomeRateDetermining,
   IncomeTotal,
   IncomeRegular,
   IncomeQualifiedPrivate,
   IncomeQualifiedBusiness,
   TaxReductionChildren,
   TaxTotal
}
