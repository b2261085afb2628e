/*
 * Holds at most one calculation service per service class for a single tax year and module.
 * Factories fill it through addTaxCalcService, and callers fetch services by class.
 * clearServiceRegistry destroys each service before emptying the map.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.utc.domain.ModuleType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

public class TaxCalcServiceRegistry
{
	private static final Logger LOGGER = Logger.getLogger(TaxCalcServiceRegistry.class.getName());

	/**
	 * Keyed by service class, so adding a second service of the same class replaces the first
	 * without destroying it.
	 */
	private final ConcurrentMap<Class<? extends TaxCalcService>, TaxCalcService> services = new ConcurrentHashMap<Class<? extends TaxCalcService>, TaxCalcService>();
	private final TaxRegistryId registryId;
	
	private TaxCalcServiceRegistry(final TaxRegistryId registryId)
	{
		this.registryId = registryId;
	}
	
	public static TaxCalcServiceRegistry createInstance(final int taxYear, final ModuleType moduleType)
	{
		return new TaxCalcServiceRegistry(new TaxRegistryId(taxYear, moduleType));
	}
	
	public TaxRegistryId getTaxRegistryId()
	{
		return this.registryId;
	}
	
	
	public <T extends TaxCalcService> boolean hasTaxCalcService(final Class<T> serviceType)
	{
		synchronized(services)
		{
			final TaxCalcService service = services.get(serviceType);
			return service != null;
		}
	}
	
	/**
	 * Returns null when no service is registered under that class.
	 */
	public <T extends TaxCalcService> T getTaxCalcService(final Class<T> serviceType)
	{
		return (T) services.get(serviceType);
	}

	
	public <T extends TaxCalcService<? extends TaxCalcConfig>> void addTaxCalcService(final Class<T> serviceType, final T service)
	{
		services.put(serviceType, service);
	}

	public <T extends TaxCalcService<? extends TaxCalcConfig>> void removeTaxCalcService(final Class<T> serviceType)
	{
		services.remove(serviceType);
	}

	/**
	 * Each service is destroyed first, so none of them keeps its registry and config after the map
	 * is emptied.
	 */
	public void clearServiceRegistry()
	{
		for (Map.Entry<Class<? extends TaxCalcService>, TaxCalcService> entry : services.entrySet())
		{
			entry.getValue().destroyService();
		}
		services.clear();
	}
	
}
