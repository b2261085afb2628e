/*
 * Exposes the delegate's date rule through a proxy entity. Each query first maps the caller's
 * scope to the proxy's child scope and asks the delegate there; it returns null when there is no
 * child scope. resolveConstraints is overridden to return the typed getDelegate result.
 */
package unnamed;

import java.util.Date;

class DateConstraints extends ConstraintsWrapper implements DateRule {

    public DateConstraints(ProxyEntity entity) {
        super(entity);
    }

    protected DateRule getDelegate() {
        // The call uses super because this class overrides resolveConstraints to call this method;
        // a plain call would recurse. It throws ClassCastException if the constraints are not a
        // DateRule.
        return (DateRule) super.resolveConstraints();
    }

    @Override
    public Integer getYear(final ScopeView scopeView) {
        final ScopeView childContext = getEntity().getChildScope(scopeView);
        if (childContext != null) {
            return getDelegate().getYear(childContext);
        } else {
            return null;
        }
    }

    @Override
    public Date getMinDate(final ScopeView scopeView) {
        final ScopeView childContext = getEntity().getChildScope(scopeView);
        if (childContext != null) {
            return getDelegate().getMinDate(childContext);
        } else {
            return null;
        }
    }

    @Override
    public Date getMaxDate(final ScopeView scopeView) {
        final ScopeView childContext = getEntity().getChildScope(scopeView);
        if (childContext != null) {
            return getDelegate().getMaxDate(childContext);
        } else {
            return null;
        }
    }

    @Override
    protected Evaluable resolveConstraints() {
        return getDelegate();
    }
}
