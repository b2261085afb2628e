package unnamed;

/**
 * Kinds of table changes forwarded to the domain model.
 */
enum TableChangeType {

   ValueChanged, // bereits bestehende Zellen
   RowAdded,     // ZB. wenn append gemacht wird
   RowInserted,  // neu eingefügte Line
   RowDeleted;   // wenn eine Line gelöscht wurde

}
