package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.beltavia.core.domain.jaxb.ValueExpressionMode;

/**
 * Base of the processors (calculators and rules) of the model: each parameter, named in the
 * configuration and resolved by the subclass (parameterFor), is bound to one binding or, for a
 * repeatable parameter, to several. A processing run reads and writes the values through them.
 */
public abstract class AbstractProcessor implements Processor {

    private final Map<ParameterDescriptor, List<ParameterBinding>> bindings = new HashMap<ParameterDescriptor, List<ParameterBinding>>();

    /**
     * The parameter of the given configuration name.
     *
     * @throws IllegalArgumentException for a name the processor does not know
     */
    protected abstract ParameterDescriptor parameterFor(String name) throws IllegalArgumentException;

    protected abstract void doProcess(ProcessingContext context, ScopeView scope, Changed change);

    /**
     * Binds a parameter by its configuration name; a parameter that is not repeatable takes one
     * binding only.
     */
    public void bind(String parameterName, ParameterBinding binding) {
        ParameterDescriptor parameter = parameterFor(parameterName);
        List<ParameterBinding> list = bindings.get(parameter);
        if (list == null) {
            list = new ArrayList<ParameterBinding>();
            bindings.put(parameter, list);
        } else if (!parameter.isRepeatable()) {
            throw new IllegalArgumentException("Parameter " + parameterName + " is bound twice");
        }
        list.add(binding);
    }

    /**
     * Throws for the first parameter that must be bound and is not.
     */
    public void checkBindings(ParameterDescriptor[] parameters) {
        for (ParameterDescriptor parameter : parameters) {
            if (!parameter.isOptional() && getCount(parameter) == 0) {
                throw new IllegalStateException("Parameter " + parameter + " of " + getClass().getSimpleName()
                        + " is not bound");
            }
        }
    }

    public void process(ProcessingContext context, ScopeView scope, Changed change) {
        doProcess(context, scope, change);
    }

    protected List<ParameterBinding> getBindings(ParameterDescriptor parameter) {
        List<ParameterBinding> list = bindings.get(parameter);
        return list == null ? Collections.<ParameterBinding>emptyList() : Collections.unmodifiableList(list);
    }

    protected int getCount(ParameterDescriptor parameter) {
        return getBindings(parameter).size();
    }

    protected ParameterBinding getBinding(ParameterDescriptor parameter, int index) {
        return getBindings(parameter).get(index);
    }

    /**
     * The binding of a parameter; null where an optional parameter is not bound.
     */
    protected ParameterBinding getFirstBinding(ParameterDescriptor parameter) {
        List<ParameterBinding> list = getBindings(parameter);
        return list.isEmpty() ? null : list.get(0);
    }

    protected RepeatableField getRepeatable(ParameterDescriptor parameter) {
        return (RepeatableField) getFirstBinding(parameter);
    }

    protected ValueParameterBinding getValueBinding(ParameterDescriptor parameter) {
        return (ValueParameterBinding) getFirstBinding(parameter);
    }

    protected ValueParameterBinding getValueBinding(ParameterDescriptor parameter, int index) {
        return (ValueParameterBinding) getBinding(parameter, index);
    }

    /**
     * The value of a parameter in the scope; null where an optional parameter is not bound.
     */
    protected Object getValue(ScopeView scope, ParameterDescriptor parameter) {
        ParameterBinding binding = getFirstBinding(parameter);
        return binding == null ? null : binding.getValue(scope);
    }

    protected Boolean getBoolean(ScopeView scope, ParameterDescriptor parameter) {
        return (Boolean) getValue(scope, parameter);
    }

    protected String getString(ScopeView scope, ParameterDescriptor parameter) {
        Object value = getValue(scope, parameter);
        return value == null ? null : value.toString();
    }

    protected Date getDate(ScopeView scope, ParameterDescriptor parameter) {
        return (Date) getValue(scope, parameter);
    }

    protected BigDecimal getDecimal(ScopeView scope, ParameterDescriptor parameter) {
        Object value = getValue(scope, parameter);
        if (value == null || value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        return new BigDecimal(value.toString());
    }

    /**
     * Writes a parameter's value as a change of the model; an unbound optional parameter is
     * skipped.
     */
    protected void setValue(ScopeView scope, ParameterDescriptor parameter, Object value) {
        ValueParameterBinding binding = getValueBinding(parameter);
        if (binding != null) {
            binding.setValue(scope, value, UpdateSource.MODEL);
        }
    }

    private DataContext dataContext;

    /** Keeps the data context the processor was created in. */
    @Override
    public void configure(DataContext context) {
        this.dataContext = context;
    }

    protected DataContext getDataContext() {
        return dataContext;
    }

    /** Binds a created parameter binding under its parameter name. */
    @Override
    public void addBinding(ParameterBinding binding) {
        bind(binding.getParameterName(), binding);
    }

    @Override
    public void onInit(ScopeView scope) {
    }

    @Override
    public void onStart(ScopeView scope) {
    }

    @Override
    public void onStop(ScopeView scope) {
    }

    /** A parameter bound to an expression that is not calculated: its value is read as is. */
    @Override
    public ParameterBinding createBinding(final String name, final ValueNode expression, ValueExpressionMode mode) {
        final ParameterDescriptor parameter = parameterFor(name);
        return new ParameterBinding() {
            @Override
            public String getParameterName() {
                return name;
            }

            @Override
            public Object getValue(ScopeView root) {
                return expression.getValue4(root);
            }

            @Override
            public boolean isOptional() {
                return parameter.isOptional();
            }

            @Override
            public ValueParameterBinding asValueBinding() {
                return null;
            }
        };
    }

    /** A parameter bound to the value field that the path names. */
    @Override
    public ParameterBinding createValueBinding(String name, ArrayNode node, ValueExpressionMode mode) {
        return new ModelFieldBinding(this, parameterFor(name), node, name);
    }

    /** Composite parameters have no binding here; the processor refuses them. */
    @Override
    public ParameterBinding createNode(String name, ArrayNode node, ValueExpressionMode mode, List<ParameterBinding> items) {
        throw new IllegalArgumentException("Composite parameter " + name + " is not supported by "
                + getClass().getSimpleName());
    }

    /** Repeatable parameters have no binding here; the processor refuses them. */
    @Override
    public ParameterBinding createRepeatableField(String name, ArrayNode node, ValueExpressionMode mode, List<ParameterBinding> items) {
        throw new IllegalArgumentException("Repeatable parameter " + name + " is not supported by "
                + getClass().getSimpleName());
    }
}
