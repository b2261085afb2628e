/*
 * Keeps service registries keyed by tax year and module type. The registries are built from the
 * factories found through the provider given to initialize, and a shared tax data provider is
 * available to them.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.utc.domain.ModuleType;

public interface ITaxRegistry
{
	void initialize(final IServiceFactoryProvider serviceFactoryProvider);
	
	ITaxDataProvider getTaxDataProvider();
	
	boolean hasRegistry(final int taxYear, final ModuleType moduleType);
	
	TaxCalcServiceRegistry get(final int taxYear, final ModuleType module);
	void set(final TaxCalcServiceRegistry instance);
	
	TaxCalcServiceRegistry get(final TaxRegistryId taxRegistryId);
	
	void removeRegistry(final int taxYear, final ModuleType module);

	void clearRegistry();
}
