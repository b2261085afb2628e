/*
 * Binds a single parameter. setDomainContext parses its expression against the given container.
 * createProcessorParam turns it into one factory binding named by the parent path plus the
 * parameter name.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ActualSimpleParamType;

import java.text.ParseException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SimpleParam extends ActualSimpleParamType
        implements
            DomainContextAware {
    private static final Logger logger = Logger
            .getLogger(SimpleParam.class.getName());

    @Override
    public void setDomainContext(DataContext dataContext,
            ScopeContainer container) throws ParseException {
        // Parse errors go to the caller instead of being logged here.
        parse(dataContext, null, container);
    }

    @Override
    public ParameterBinding createProcessorParam(ComponentFactory ctx,
            String parentContextPath) throws IllegalArgumentException {
        try {
            // Calculated expressions bind by array node as value bindings; others bind the
            // expression itself.
            if(getExpression().isEntityReference())
                return ctx.createValueBinding(parentContextPath + getName(),
                        getExpression().getArrayNode(), getMode());
            else
                return ctx.createBinding(parentContextPath + getName(),
                        getExpression(), getMode());
        } catch (IllegalArgumentException e) {
            // Any factory failure is logged with the full parameter path and rethrown unchanged.
            logger.log(Level.WARNING, "Error creating parameter: "
                    + parentContextPath + getName(), e);
            throw e;
        }
    }

    @Override
    public String toString() {
        // Reports the raw name and value fields directly.
        return "ActualSimpleParam [name=" + name + ", value=" + value + "]";
    }
}
