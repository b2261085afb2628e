package unnamed;

/**
 * Quelle mit einem Pfad und dem zugehörigen Scope.
 */
public interface ScopedSource {

   /**
    * Den Pfad innerhalb des ScopeNode Informationsgeflechtes
    */
   String getPath();

   /**
    * Den Scope der diesem {@link ScopedSource} entspricht
    */
   ScopeNode getScope();

}
