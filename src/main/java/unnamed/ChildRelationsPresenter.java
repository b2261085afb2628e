/*
 * Keeps a FractionValue holding the number of child-parent relations in the current tax
 * declaration's main form, and exposes it as the year fraction. The constructor subscribes to
 * ChildrenChangedEvent on the context's event bus and computes the first count. Each later event
 * recounts into the same instance, and dispose unregisters from the bus and drops the source.
 */
package unnamed;

import com.beltavia.eventbus.Subscribe;
import com.beltavia.utc.domain.UtdTaxDeclaration;

import java.util.List;
import java.util.logging.Logger;

/**
 * Provides the number of child-parent relations of the current tax declaration.
 */
public class ChildRelationsPresenter implements PeriodProvider
{
    private static final Logger LOGGER = Logger.getLogger(ChildRelationsPresenter.class.getName());
    private TaxDeclarationContextProvider taxDataSource;
    /**
     * One instance lives as long as this presenter, and getYearFraction hands out this same
     * object, so anyone holding it sees later recounts.
     */
    private FractionValue childRelationCount = new FractionValue();

    /**
     * Instantiates a new child relations presenter.
     *
     * @param source the source
     */
    public ChildRelationsPresenter(TaxDeclarationContextProvider source)
    {
        taxDataSource = source;
        taxDataSource.getUtcContext().getEventBus().get(ChildrenChangedEvent.class).register(this);
        updateCount();
    }

    /**
     * Dispose.
     */
    public void dispose()
    {
        if (taxDataSource != null)
        {
            if (taxDataSource.getUtcContext() != null && taxDataSource.getUtcContext().getEventBus() != null)
            {
                taxDataSource.getUtcContext().getEventBus().get(ChildrenChangedEvent.class).remove(this);
            }
            taxDataSource = null;
        }
    }

    /**
     * On change child data.
     *
     * @param event the event
     */
    @Subscribe
    public void onChangeChildData(ChildrenChangedEvent event)
    {
        updateCount();
    }

    /**
     * Update count.
     */
    private void updateCount()
    {
        UtdTaxDeclaration declaration = taxDataSource.getTaxDeclaration();
        // With no declaration, the previous count is kept rather than reset.
        if (declaration == null)
        {
            return;
        }
        List children = declaration.getContent().getMainForm().getChildParentRelations();
        if (children != null)
        {
            // For example, a list of three relations stores 3.0, while a null list resets the
            // value instead.
            childRelationCount.assignValue(Double.valueOf(children.size()));
        }
        else
        {
            childRelationCount.reset();
        }
    }

    @Override
    public FractionValue getYearFraction()
    {
        return childRelationCount;
    }
}
