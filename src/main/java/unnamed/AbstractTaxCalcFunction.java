package unnamed;

import com.beltavia.utc.calc.core.TaxCalcService;

import java.util.logging.Logger;

/**
 * Base class for tax calculation function implementations.
 */
public abstract class AbstractTaxCalcFunction<T extends TaxCalcService<? extends ServiceConfig>> extends AbstractTaxServiceFunction<T> {
    /**
     * Restricts the service type to tax calculation services on an ServiceConfig; adds no behaviour
     * of its own.
     */
    private final static Logger logger = Logger.getLogger(AbstractTaxCalcFunction.class.getName());
}
