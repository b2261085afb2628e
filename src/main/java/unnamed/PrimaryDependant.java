/*
 * Forwards each change in the primary path's dependencies to the element entity's onPrimaryChange,
 * ignoring the source.
 */
package unnamed;

class PrimaryDependant implements Dependant {
    final ArrayElementEntity entity;

    PrimaryDependant(ArrayElementEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onPropagate(final Object source, final ScopeView scopeView, final Changed event) {
        entity.onPrimaryChange(scopeView, event);
    }
}
