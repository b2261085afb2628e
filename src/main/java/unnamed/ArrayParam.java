/*
 * Binds an array parameter to its data context and turns it into one repeatable processor field.
 * setDomainContext parses the array reference first, then resolves each item against the
 * reference's target container, so items must be relative to the array. createProcessorParam
 * builds each item's binding under a "name." prefix and wraps them all in the field.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ActualArrayParamType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArrayParam extends ActualArrayParamType {
    private static final Logger logger = Logger
            .getLogger(ArrayParam.class.getName());

    @Override
    public void setDomainContext(DataContext dataContext,
            ScopeContainer container) {
        // If the reference does not parse, no items are resolved, since their parent container
        // would be unknown.
        try {
            getReference().<Void, ScopeContainer> parse(dataContext, null,
                    container);
        } catch (ParseException e) {
            logger.log(Level.WARNING, "Invalid array reference-expression.", e);
            return;
        }

        ScopeContainer arrayParent = (ScopeContainer) getReference()
                .getTarget();
        for (DomainContextAware item : getItems())
            try {
                item.setDomainContext(dataContext, arrayParent);
            } catch (ParseException e) {
                logger.log(Level.WARNING,
                        "Invalid array-item reference-expression. Must be relative to array.", e);
            }
    }

    @Override
    public ParameterBinding createProcessorParam(ComponentFactory ctx,
            String parentContextPath) throws IllegalArgumentException {
        try {
            // For example, parent path "order." and name "lines" give items the prefix
            // "order.lines.", and the field itself is named "order.lines".
            String contextPath = parentContextPath + getName() + ".";
            List<ParameterBinding> items = new ArrayList<>(getItems().size());
            for (DomainContextAware item : getItems())
                items.add(item.createProcessorParam(ctx, contextPath));
            return ctx.createRepeatableField(parentContextPath + getName(),
                    getReference().getNode(), getMode(), items);
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, "Error creating parameter: "
                    + parentContextPath + getName(), e);
            // Rethrown after logging, so the caller still sees the failure.
            throw e;
        }
    }
}
