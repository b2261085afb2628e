/*
 * Exposes the delegate's count for a proxy entity. getCount asks the delegate directly, without
 * mapping a scope, and fails if the delegate is not Countable.
 */
package unnamed;

class IntegerConstraints extends ConstraintsWrapper implements Countable {

    public IntegerConstraints(ProxyEntity entity) {
        super(entity);
    }

    protected Countable getIntegerConstraints() {
        return (Countable) super.resolveConstraints();
    }

    @Override
    public Integer getCount() {
        return getIntegerConstraints().getCount();
    }

    @Override
    protected Evaluable resolveConstraints() {
        return getIntegerConstraints();
    }
}
