package unnamed;

import com.beltavia.utc.calc.core.TaxCalcService;

/**
 * Common interface to mark services which are targeted from tax calculations; they all run on a
 * TaxConfigValues configuration.
 */
public interface TaxService extends TaxCalcService<TaxConfigValues> {

}
