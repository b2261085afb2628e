/*
 * Forwards each propagated change to the element entity's onIndexUpdate, so the stored index is
 * re-evaluated.
 */
package unnamed;

class IndexDependant implements Dependant {
    final ArrayElementEntity entity;

    IndexDependant(ArrayElementEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onPropagate(final Object source, final ScopeView scopeView, final Changed event) {
        entity.onIndexUpdate(scopeView, event);
    }
}
