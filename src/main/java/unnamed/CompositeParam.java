/*
 * Binds a composite parameter to its domain context and turns it into a node binding that holds
 * its child items. setDomainContext parses the parameter's reference against the outer container,
 * then binds each item against the reference's target. createProcessorParam asks each item for its
 * binding under an extended path. It then passes that list, the reference's node and the mode to
 * the factory's createNode.
 */
package unnamed;

import com.beltavia.core.domain.jaxb.ActualCompositeParamType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CompositeParam extends ActualCompositeParamType 
        implements
            DomainContextAware {
    private static final Logger LOGGER = Logger
            .getLogger(CompositeParam.class.getName());

    @Override
    public void setDomainContext(DataContext dataContext,
            ScopeContainer container) {
        try {
            getReference().parse(dataContext, null, container);
        } catch (ParseException e) {
            LOGGER.log(Level.WARNING, "Invalid parent reference-expression.", e);
            return;
        }

        // Items are resolved relative to the referenced target; a failed parent parse leaves all
        // items unbound.
        ScopeContainer arrayParent = (ScopeContainer) getReference().getTarget();
        // A failing item is logged and the loop moves on, so the other items still get bound.
        for (DomainContextAware item : getItems()) {
            try {
                item.setDomainContext(dataContext, arrayParent);
            } catch (ParseException e) {
                LOGGER.log(
                        Level.WARNING,
                        "Invalid array-item reference-expression. Must be relative to array.",
                        e);
            }
        }
    }

    @Override
    public ParameterBinding createProcessorParam(ComponentFactory ctx,
            String parentContextPath) throws IllegalArgumentException {
        try {
            // Child paths take this name plus a dot, e.g. "a." plus "b" gives "a.b." for the
            // children.
            String contextPath = parentContextPath + getName() + ".";
            // The list is sized to the item count and keeps the items' declaration order.
            List<ParameterBinding> items = new ArrayList<>(getItems().size());
            for (DomainContextAware item : getItems()) {
                items.add(item.createProcessorParam(ctx, contextPath));
            }
            // The node itself is named without the trailing dot, e.g. "a" plus "b" gives "a.b".
            return ctx.createNode(parentContextPath + getName(), getReference()
                    .getNode(), getMode(), items);
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.WARNING, "Error creating parameter: "
                    + parentContextPath + getName(), e);
            // Logged with the full path, then rethrown.
            throw e;
        }
    }
}
