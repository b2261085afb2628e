/*
 * Fixed value node that returns the same value for every scope and ignores dependants and
 * propagation, because its value cannot change.
 */
package unnamed;

import java.util.logging.Logger;

public class ConstantValue<T> implements DependencySpace, ValueNode {
    private static final Logger logger = Logger.getLogger(ConstantValue.class.getName());

    public ConstantValue(T value) {
        this.value = value;
    }

    private T value;

    @Override
    public DependencySpace getDependencySpace() {
        return this;
    }

    @Override
    public void addDependant(Dependant dependant) {
        // A constant never changes, nothing to notify
    }

    @Override
    public void propagate(Object source, ScopeView scope, Changed changed) {
        // No change
    }

    @Override
    public T getValue4(ScopeView scope) {
        return value;
    }

    @Override
    public String getExpressionText() {
        // Renders null as the text null and wraps strings in double quotes, so a string ab becomes
        // "ab" while the number 5 stays 5, and the text reads as a literal.
        String s = value == null ? "null" : String.valueOf(value);
        if (value instanceof String) {
            s = "\"" + s + "\"";
        }
        return s;
    }

    @Override
    public String toString() {
        return getExpressionText();
    }

    @Override
    public boolean isEntityReference() {
        return false;
    }

    @Override
    public ArrayNode getArrayNode() {
        return null;
    }
}
