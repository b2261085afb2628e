/*
 * Ties a main field and a secondary field of a SecondaryArray together in both directions. The
 * constructor hangs a dependant on each field's dependency space. When a change arrives for a
 * field that is shielded in the scope, the other field is shielded, publishes its update and
 * propagates the change, then its shield is lowered. updateValue writes into the secondary field,
 * either in the given scope or, for user updates with fanOut, in the matching entry under each
 * parent scope of the owner.
 */
package unnamed;

class ScopeSyncBinding implements ValueUpdatable {

  
  final ConditionalEntity source;
  final ConditionalEntity target;
  /**
   * When true, USER updates go to the entries found under the owner's parent scopes instead of
   * only the given scope.
   */
  private final boolean fanOut;
  final SecondaryArray owner;
  
  /**
   * Creates a new two-way binding between two fields.
   * 
   * @param owner             Array owning the binding.
   * @param fanOut            Whether user updates are applied to the entries of all parent scopes.
   * @param mainField         Main Field.
   * @param secondaryField    Secondary Field kept in sync with mainField
   */
  public ScopeSyncBinding(SecondaryArray owner, boolean fanOut, ConditionalEntity mainField, ConditionalEntity secondaryField) {
    this.owner = owner;
    this.fanOut = fanOut;
    this.source = mainField;
    this.target = secondaryField;
    this.source.getDependencySpace().addDependant(new Dependant() {
      @Override
      public void onPropagate(Object sender, ScopeView scope, Changed args) {
        // Reacts only while the main field's path is shielded in this scope. The finally lowers
        // the secondary field's shield even when publishing or propagation throws.
        if (scope.isShielded(source.getPath())) {
          try {
            scope.raiseShield(target.getPath());
            target.publishUpdate(scope);
            target.getDependencySpace().propagate(target, scope, args);
          }
          finally {
            scope.lowerShield(target.getPath());
          }
        }
      }
    });
    this.target.getDependencySpace().addDependant(new Dependant() {
      @Override
      public void onPropagate(Object sender, ScopeView scope, Changed args) {
        // Mirror of the listener above, from the secondary field back to the main field.
        if (scope.isShielded(target.getPath())) {
          try {
            scope.raiseShield(source.getPath());
            source.publishUpdate(scope);
            source.getDependencySpace().propagate(source, scope, args);
          }
          finally {
            scope.lowerShield(source.getPath());
          }
        }
      }
    });
  }

  @Override
  public ConditionalEntity getTarget() {
    return target;
  }
  
  @Override
  public boolean updateValue(ScopeView scope, Object value, UpdateSource source) {
    if (fanOut && source == UpdateSource.USER) {
      boolean handled = false;
      // Example: the owner yields three parent scopes, one resolves to no entry and is skipped,
      // and the others return false and true, so the result is true. With no parent scopes the
      // result is false. |= updates every entry instead of stopping at the first success.
      for (ScopeNode id : owner.evalParentScopeIds(scope)) {
        ScopeView parentScope = scope.forScope(id);
        ScopeView entryScope = owner.resolveEntry(parentScope, scope, (ExpressionValueEntity)this.source, value);
        if (entryScope != null) {
          handled |= ((ValueEntity)target).updateValue(entryScope, value, source);
        }
      }
      return handled;
    }
    // Other sources, or fanOut switched off, update the secondary field in the given scope only.
    return ((ValueEntity)target).updateValue(scope, value, source);
  }
  
  @Override
  public boolean updateValue(ScopeView scope, String dataPath, Object value, UpdateSource source) {
    // The data-path form never fans out.
    return ((ValueEntity)target).updateValue(scope, dataPath, value, source);
  }
  
}
