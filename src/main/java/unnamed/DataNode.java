package unnamed;

import java.math.BigDecimal;

/**
 * A composite parameter of a processor: a node of the domain model whose own parameters are
 * bound under it, read and written in the scope of one of its elements.
 */
public interface DataNode extends ParameterBinding {

    /**
     * The scope of the node's element at the given index, seen from the given scope.
     */
    ScopeView getElementContext(ScopeView scope, int index);

    /** The binding of a repeatable sub-parameter. */
    RepeatableField getRepeatable(ParameterDescriptor parameter);

    /** The binding of a composite sub-parameter. */
    DataNode getNode(ParameterDescriptor parameter);

    /** The binding of a single-value sub-parameter. */
    ValueParameterBinding getValueBinding(ParameterDescriptor parameter);

    Object getValue(ScopeView scope, ParameterDescriptor parameter);

    String getString(ScopeView scope, ParameterDescriptor parameter);

    Boolean getBoolean(ScopeView scope, ParameterDescriptor parameter);

    BigDecimal getDecimal(ScopeView scope, ParameterDescriptor parameter);

    /**
     * Writes a sub-parameter's value in the given element scope.
     *
     * @return whether the value changed
     */
    boolean setValue(ScopeView scope, ParameterDescriptor parameter, Object value, UpdateSource source);
}
