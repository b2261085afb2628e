/*
 * Exposes the delegate's decimal minimum and maximum through a proxy entity. Each query is
 * evaluated in the proxy's child scope and returns null when there is none.
 */
package unnamed;

import java.math.BigDecimal;

class DecimalConstraints extends ConstraintsWrapper implements DecimalRule {

    public DecimalConstraints(ProxyEntity entity) {
        super(entity);
    }

    protected DecimalRule getDelegate() {
        // The call uses super because the override below calls this method; a plain call would
        // recurse.
        return (DecimalRule) super.resolveConstraints();
    }

    @Override
    public BigDecimal getMinimum(final ScopeView scopeView) {
        final ScopeView childContext = getEntity().getChildScope(scopeView);
        if (childContext != null) {
            return getDelegate().getMinimum(childContext);
        } else {
            return null;
        }
    }

    @Override
    public BigDecimal getMaximum(final ScopeView scopeView) {
        final ScopeView childContext = getEntity().getChildScope(scopeView);
        if (childContext != null) {
            return getDelegate().getMaximum(childContext);
        } else {
            return null;
        }
    }

    @Override
    protected Evaluable resolveConstraints() {
        return getDelegate();
    }
}
