/*
 * Caches one service registry per tax year and module. initialize clears any existing registries
 * and instantiates the configured factory classes. The first get for an id then builds a new
 * registry, lets every factory fill it and stores it. Each later get returns the stored registry.
 * removeRegistry and clearRegistry destroy the services of the registries they drop.
 */
package com.beltavia.utc.calc.core;

import com.beltavia.tax.components.interfaces.ITaxDataProvider;
import com.beltavia.utc.domain.ModuleType;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.logging.Logger;

class TaxRegistry implements ITaxRegistry
{
	private static final Logger LOGGER = Logger.getLogger(TaxRegistry.class.getName());

	/**
	 * A concurrent map, so concurrent lookups and first insertions need no outside lock.
	 */
	private final ConcurrentMap<TaxRegistryId, TaxCalcServiceRegistry> instances = new ConcurrentHashMap<TaxRegistryId, TaxCalcServiceRegistry>();
	/**
	 * Stays null until initialize runs, and get iterates it when building a registry, so
	 * initialize must come before the first get.
	 */
	private Set<? extends TaxCalcServiceFactory> serviceFactories;
	private final ITaxDataProvider m_taxDataProvider;
	
	public TaxRegistry(final ITaxDataProvider taxDataProvider)
	{
		m_taxDataProvider = taxDataProvider;
	}

	@Override
	public void initialize(final IServiceFactoryProvider serviceFactoryProvider)
	{
		// Registries built with the previous factories are destroyed first, so every later
		// registry comes from the new set.
		clearRegistry();
		this.serviceFactories = collectServiceFactories(serviceFactoryProvider);
	}
	
	
	/**
	 * Each class is created through its no-argument constructor. Any failure is wrapped in a
	 * RuntimeException, which ends initialization before the new factories are stored.
	 */
	private Set<TaxCalcServiceFactory> collectServiceFactories(final IServiceFactoryProvider serviceFactoryProvider)
	{
		final Set<TaxCalcServiceFactory> factories = new HashSet<TaxCalcServiceFactory>();
		try
		{
			for (Class<? extends TaxCalcServiceFactory> factoryClazzz : serviceFactoryProvider.findTaxCalcServiceFactories())
			{
				final TaxCalcServiceFactory factory = factoryClazzz.newInstance();
				factories.add(factory);
			}
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
		return factories;
	}


	@Override
	public boolean hasRegistry(final int taxYear, final ModuleType moduleType)
	{
		return instances.containsKey(new TaxRegistryId(taxYear, moduleType));
	}

	@Override
	public TaxCalcServiceRegistry get(final int taxYear, final ModuleType module)
	{
		return get(new TaxRegistryId(taxYear, module));
	}

	/**
	 * The first registry stored for an id is kept; a later one with the same id is ignored.
	 */
	@Override
	public void set(final TaxCalcServiceRegistry Instance)
	{
		if (!instances.containsKey(Instance.getTaxRegistryId()))
		{
			instances.put(Instance.getTaxRegistryId(), Instance);		
		}
	}

	/**
	 * Each caller fills its own new instance before storing it, and the stored one is returned.
	 */
	@Override
	public TaxCalcServiceRegistry get(final com.beltavia.utc.calc.core.TaxRegistryId taxRegistryId)
	{
		if (!instances.containsKey(taxRegistryId))
		{
			final TaxCalcServiceRegistry instance = TaxCalcServiceRegistry.createInstance(taxRegistryId.getTaxYear(), taxRegistryId.getModuleType());

			for (TaxCalcServiceFactory factory : this.serviceFactories)
			{
				factory.registerTaxCalcServices(this, instance);
			}
			// Under concurrent first calls two instances can be filled; only the first stored one
			// is returned, and the other one's services are destroyed.
			if (instances.putIfAbsent(taxRegistryId, instance) != null)
			{
				instance.clearServiceRegistry();
			}
		}
		// Reads the map again, so the caller receives whichever instance was stored first, which
		// can be another thread's.
		return instances.get(taxRegistryId);
	}

	@Override
	public void removeRegistry(final int taxYear, final ModuleType module)
	{
		final TaxRegistryId taxRegistryId = new TaxRegistryId(taxYear, module);
		// The registry is removed before its services are destroyed, so later get calls for this
		// id build a fresh one.
		final TaxCalcServiceRegistry instance = instances.remove(taxRegistryId);
		instance.clearServiceRegistry();
	}

	@Override
	public void clearRegistry()
	{
		// Destroys the services of every registry before the map is emptied.
		for (Map.Entry<TaxRegistryId, TaxCalcServiceRegistry> entry : instances.entrySet())
		{
			entry.getValue().clearServiceRegistry();
		}
		instances.clear();
	}

	@Override
	public ITaxDataProvider getTaxDataProvider()
	{
		return m_taxDataProvider;
	}

}
