/*
 * Lifecycle of a calculation service: initialize, read the config, destroy.
 */
package com.beltavia.utc.calc.core;

public interface TaxCalcService<T extends TaxCalcConfig>
{
	void initService();
	T getServiceConfig();
	void destroyService();
}
