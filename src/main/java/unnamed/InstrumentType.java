/*
 * Classifies instruments by group and kind; each constant carries a code of the form GROUP.KIND,
 * matching its name with the underscore turned into a dot.
 */
package unnamed;

/**
 * Security types of an instrument, each with its dotted code (getCode).
 */
public enum InstrumentType {
   // ======= Bond
   BOND_BOND("BOND.BOND")
  ,BOND_CONVERTABLE ("BOND.CONVERTABLE")
  ,BOND_OPTION ("BOND.OPTION")
   ,COINBULL_COINGOLD ("COINBULL.COINGOLD") ,COINBULL_GOLD ("COINBULL.GOLD"),COINBULL_PALLADIUM ("COINBULL.PALLADIUM")
   ,COINBULL_PLATINUM ("COINBULL.PLATINUM") ,COINBULL_SILVER ("COINBULL.SILVER")
   ,CURRNOTE_CURRENCY ("CURRNOTE.CURRENCY") ,CURRNOTE_CURRYEAR ("CURRNOTE.CURRYEAR")
   ,DEVT_COMBINEDPRODUCT ("DEVT.COMBINEDPRODUCT") ,DEVT_FUNDSIMILARASSET ("DEVT.FUNDSIMILARASSET"),DEVT_INDEXBASKET ("DEVT.INDEXBASKET")
  ,FUND_ACCUMULATION ("FUND.ACCUMULATION") ,FUND_DISTRIBUTION ("FUND.DISTRIBUTION"),FUND_REALESTATE ("FUND.REALESTATE")
  ,SHARE_BEARERCERT ("SHARE.BEARERCERT")
  ,SHARE_BONUS ("SHARE.BONUS")
  ,SHARE_COMMON ("SHARE.COMMON")
  ,SHARE_NOMINAL ("SHARE.NOMINAL")
  ,SHARE_PARTCERT ("SHARE.PARTCERT")
  ,SHARE_PREFERRED ("SHARE.PREFERRED")
  ,SHARE_TRANSFERABLE ("SHARE.TRANSFERABLE")
   ;

   /**
    * Set once by the constructor and not changed afterwards, though not declared final.
    */
   private String m_code;

   private InstrumentType(final String code) {
      m_code = code;
   }

   /**
    * Returns the dotted code, e.g. SHARE_COMMON gives "SHARE.COMMON", whereas name() would give
    * the underscored form.
    */
   public String getCode() {
      return m_code;
   }
}
