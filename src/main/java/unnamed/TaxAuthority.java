package unnamed;

/**
 * different ways of processing are reflected by that enum
 * 
 */

public enum TaxAuthority {
   /**
    * Constant names are used as they stand; code elsewhere may rely on them, so renaming is not
    * local.
    */
   KantonatleSteuerverwaltung, /* kantonale Steuerverwaltung */
   ESTV /* Eidg. Steuerverwaltung */
}
