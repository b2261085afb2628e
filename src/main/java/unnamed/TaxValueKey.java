package unnamed;

/** Defines the keys for the values to be stored. */
public enum TaxValueKey {
   /** The details on declarations by the user. */
   Declared,

   /** The amount deducted from the tax base. */
   DeductedLocal,

   /** The amount of the tax base local to the canton that is taxable. */
   TaxableLocal,

   /** The amount of the tax base local to the canton that is not taxable at all. */
   NotTaxableLocal,
   /** The amount of the tax base from income or wealth external to the canton. */
   TaxableExternal,

   /** The rate for income or assets. */
   Taxrate,

   /** The rate for income, possibly non-linear */
   IncomeRate,

   /** The rate for assets, possibly non-linear. */
   AssetRate,

   /** The %-multiplier for tax. */
   Quota,

   /** The tax base for income */
   IncomeTax,

   /** The tax base for assets */
   AssetTax,

   /** The tax administration's tax value. */
   Tax
}
