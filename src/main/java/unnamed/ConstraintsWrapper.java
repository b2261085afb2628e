/*
 * Base for constraint views of a proxy entity. Each call resolves the delegate's constraints
 * afresh, so isEvaluable follows the current delegate. Subclasses narrow resolveConstraints to a
 * typed rule.
 */
package unnamed;

class ConstraintsWrapper implements Evaluable {

    private final ProxyEntity entity;
    private DependencySpace dependencySpace;

    public ConstraintsWrapper(final ProxyEntity entity) {
        this.entity = entity;
    }

    public ProxyEntity getEntity() {
        return entity;
    }

    protected Evaluable resolveConstraints() {
        return getEntity().getDelegate().getConstraints();
    }

    @Override
    public boolean isEvaluable() {
        return resolveConstraints().isEvaluable();
    }

    @Override
    public DependencySpace getDependencySpace() {
        return this.dependencySpace;
    }
}
