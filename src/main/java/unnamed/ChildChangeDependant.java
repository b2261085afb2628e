/*
 * Dependency listener that forwards each propagated change, with its scope view, to the wrapper's
 * onChildChange; the source object is ignored.
 */
package unnamed;

class ChildChangeDependant implements Dependant {
    final ArrayEntityWrapper wrapper;

    ChildChangeDependant(ArrayEntityWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onPropagate(final Object source, final ScopeView scopeView, final Changed event) {
        wrapper.onChildChange(scopeView, event);
    }
}
