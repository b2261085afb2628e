/*
 * Finds a tax calculation service of a subclass-chosen type in a registry taken from the data
 * context, keyed by tax year and module type. bindReferences must run before any lookup so the
 * registry is present. getTaxCalcService does the lookup for evaluation, and passesFilter repeats
 * the same lookup to let an item change through only when that service says it requires the
 * changed item.
 */
package unnamed;

import com.beltavia.utc.calc.core.ITaxRegistry;
import com.beltavia.utc.calc.core.IUtcId;
import com.beltavia.utc.calc.core.IUtcService;
import com.beltavia.utc.calc.core.IUtcTaxGlobalsCH;
import com.beltavia.utc.calc.core.TaxCalcConfig;
import com.beltavia.utc.calc.core.TaxCalcService;
import com.beltavia.utc.domain.ModuleType;

import java.util.logging.Logger;

public abstract class AbstractTaxServiceFunction <T extends TaxCalcService<? extends TaxCalcConfig>> extends InterfaceBridgeProvider {

    /**
     * Log target.
     */
    private static final Logger LOG = Logger.getLogger(AbstractTaxServiceFunction.class.getName());

    /**
     * Access to the global registry of tax calc services.
     */
    private ITaxRegistry taxRegistry;

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindReferences(DataContext context) {
        super.bindReferences(context);
        final Object obj = context.getValue("taxRegistry");
        if (!(obj instanceof ITaxRegistry)) {
            // Binding fails at once when the context holds no registry or an object of another
            // type, so a bound function always holds an ITaxRegistry.
            throw new IllegalStateException("taxRegistry is missing");
        }
        this.taxRegistry = (ITaxRegistry) obj;
    }

    /**
     * Returns the TaxCalcService.
     * 
     * @param cl
     *            the class of the service
     * @return the tax calc service or null
     */
    @SuppressWarnings("unchecked")
    protected T getTaxCalcService(Class<T> cl, ScopeView scope, IUtcTaxGlobalsCH globals) {
        // A module type from the scope wins; the globals' module type is only the fallback when
        // the scope yields none.
        ModuleType mt = readModuleType(scope);
        if (mt == null) {
            mt = ModuleType.fromValue(globals.getModuleType());
        }
        // A tax year of zero or below counts as unset, so no registry lookup happens and null is
        // returned.
        if (globals.getTaxYear() > 0) {
            T calc = (T) taxRegistry.get(globals.getTaxYear(), mt).getTaxCalcService(cl);
            if (calc == null) {
                LOG.severe("No service found for " + cl.getName());
            }
            return calc;
        } else {
            return null;
        }
    }

    protected abstract Class<T> getServiceClass();

    @Override
    protected boolean passesFilter(ScopeView scope, ItemChange itemChange) {
        // The service is looked up again on each change check, with globals built from the same
        // scope; a null or non-IUtcService result rejects the change.
        final TaxCalcService<?> taxCalcService = getTaxCalcService(getServiceClass(), scope, createGlobalsBridge(scope));
        if (taxCalcService instanceof IUtcService) {
            IUtcService service = (IUtcService) taxCalcService;
            IUtcId itemId = createInterfaceId(itemChange.getInterfaceName(), itemChange.getItemName());
            return itemId != null && service.requires(itemId);
        } else {
            return false;
        }
    }

}
