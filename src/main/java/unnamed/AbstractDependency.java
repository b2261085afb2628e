/*
 * Base for expression nodes that act as their own dependency space and hold at most one dependant.
 * The first addDependant call with a non-null dependant fixes it, and later calls are ignored.
 * propagate and onPropagate forward changes to that dependant with this node as the source, and do
 * nothing while no dependant is stored.
 */
package unnamed;

/**
 * Basis implementation of {@link DependencySpace} interface and target of
 * dependencies.
 */
public abstract class AbstractDependency implements DependencySpace, Dependant, ValueNode {
    private Dependant dependant;

    @Override
    public abstract String getExpressionText();

    @Override
    public boolean isEntityReference() {
        return false;
    }

    /**
     * The argument is ignored: this is true only while no dependant is stored, and subclasses use
     * it to subscribe to their operands once.
     */
    protected boolean isUnlinked(Dependant dependant) {
        return this.dependant == null;
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    @Override
    public void addDependant(Dependant dependant) {
        if (this.dependant == null) {
            this.dependant = dependant;
        }
    }

    @Override
    public void propagate(Object source, ScopeView scope, Changed changed) {
        if (dependant != null) {
            dependant.onPropagate(this, scope, changed);
        }
    }

    @Override
    public void onPropagate(Object source, ScopeView scope, Changed changed) {
        propagate(this, scope, changed);
    }

    @Override
    public String toString() {
        return getExpressionText();
    }

    @Override
    public ArrayNode getArrayNode() {
        return null;
    }
}
